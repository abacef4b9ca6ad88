/*
 * Application object that holds state shared by the whole process. This covers the current user,
 * login and purchase flags, points, sellable lottery codes, draw times, upgrade and new-version
 * data, message and win counters, and a pending tab id. Each piece is kept in a plain field behind
 * a getter and setter. onCreate initialises HttpTool with this application, which the platform
 * runs before any activity starts.
 */
package lanmeNo;

import android.app.Application;

import com.yy.util.HttpTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.Upgrade;
import tv.com.yy.bean.User;

public class LotteryApp extends Application{
	
	/**
	 * Points start at 10 with a ceiling of 10000. The setters accept any value, so keeping jifen
	 * within jifenMax is left to callers.
	 */
	int jifen = 10;
	int jifenMax = 10000;
	
	public int getJifen() {
		return jifen;
	}

	public void setJifen(int jifen) {
		this.jifen = jifen;
	}
	public int getJifenMax() {
		return jifenMax;
	}

	public void setJifenMax(int jifenMax) {
		this.jifenMax = jifenMax;
	}
	long maxserver = 0;
	
	
	
	
	public long getMaxserver() {
		return maxserver;
	}

	public void setMaxserver(long maxserver) {
		this.maxserver = maxserver;
	}

	/**
	 * Raw map whose keys are the sellable lottery codes. Only key presence is consulted here, and
	 * the values are never read.
	 */
	HashMap sellable = new HashMap();
	
	Upgrade upgrade;

	public Upgrade getUpgrade() {
		return upgrade;
	}

	public void setUpgrade(Upgrade upgrade) {
		this.upgrade = upgrade;
	}
	List<PrizeTime> prizetime;
	public List<PrizeTime> getPrizetime() {
		return prizetime;
	}

	public void setPrizetime(List<PrizeTime> prizetime) {
		this.prizetime = prizetime;
	}
	private boolean loginChanged;
	public boolean isLoginChanged() {
		return loginChanged;
	}

	public void setLoginChanged(boolean loginChanged) {
		this.loginChanged = loginChanged;
	}
	boolean isbuy = false;
	public boolean isIsbuy() {
		return isbuy;
	}

	public void setIsbuy(boolean isbuy) {
		this.isbuy = isbuy;
	}

	public void setSellable(HashMap sellable) {
		this.sellable = sellable;
	}
	
	/**
	 * Returns true only if locode is a key in sellable. Until setSellable supplies a map, the
	 * initial empty map makes every code unsupported.
	 */
	public boolean IsSupport(String locode){
		return this.sellable.containsKey(locode);
	}

	private User user = null;
	
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	private Map<Integer, String> qiHaoMap;

	public Map<Integer, String> getQiHaoMap() {
		return qiHaoMap;
	}

	public void setQiHaoMap(Map<Integer, String> qiHaoMap) {
		this.qiHaoMap = qiHaoMap;
	}
	
	private boolean netStatus = true;
	
	public boolean isNetStatus() {
		return netStatus;
	}

	public void setNetStatus(boolean netStatus) {
		this.netStatus = netStatus;
	}

	private boolean hasNewVersion = false;

	public boolean isHasNewVersion() {
		return hasNewVersion;
	}

	public void setHasNewVersion(boolean hasNewVersion) {
		this.hasNewVersion = hasNewVersion;
	}
	
	
	boolean needToWarnNewVersion = false;

	public boolean isNeedToWarnNewVersion() {
		return needToWarnNewVersion;
	}
	

	public void setNeedToWarnNewVersion(boolean needToWarnNewVersion) {
		this.needToWarnNewVersion = needToWarnNewVersion;
	}
	
	
	boolean hasNewMsg = false;

	public boolean isHasNewMsg() {
		return hasNewMsg;
	}

	public void setHasNewMsg(boolean hasNewMsg) {
		this.hasNewMsg = hasNewMsg;
	}
	int winCount = 0;
	
	public int getWinCount() {
		return winCount;
	}

	public void setWinCount(int winCount) {
		this.winCount = winCount;
	}
	
	
	
	/**
	 * 0 doubles as "no pending tab", which is why getTabId writes 0 after handing the value out.
	 */
	private int tabId = 0;

	// Returns the pending tab id once and resets it
	public int getTabId() {
		int tem = tabId;
		tabId = 0;
		return tem;
	}

	public void setTabId(int tabId) {
		this.tabId = tabId;
	}
	
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		// HttpTool receives the application context here, so it is ready for every later component
		// of the process.
		HttpTool.init(this);
	}
}
