/*
 * Application subclass that serves as a process-wide store for the user, update info, draw
 * schedules, sellable lotteries, the issue-number cache and several UI flags, all exposed through
 * plain getters and setters. onCreate initialises HttpTool with this Application at process start.
 * user, upgrade, prizetime and qiHaoMap stay null until their setters are called, so callers must
 * handle null.
 */
package tv.jalnevan.app;

import android.app.Application;

import com.yy.util.HttpTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.Upgrade;
import tv.com.yy.bean.User;

public class LotteryApp extends Application {
	int jifen = 10;
	int jifenMax = 10000;
	long maxserver = 0;
	/**
	 * Raw map keyed by lottery code; only its keys matter, because IsSupport checks containsKey.
	 * Until setSellable is called it is empty, so every code reports unsupported.
	 */
	HashMap sellable = new HashMap();
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	private User user = null;

	/**
	 * 追号列表的期号HashMap 采用HashMap的原因是 当选择期数由A到B到C以后，再重至A选注时候，要求期号不变
	 * 缓存各个期数产生与A B C HashMap的对应关系
	 */

	private Map<Integer, String> qiHaoMap;
	/**
	 * 是否买 是否卖
	 */
	boolean isbuy = false;
	/**
	 * Defaults to true, so the app assumes a network until setNetStatus(false) is called.
	 */
	private boolean netStatus = true;
	private boolean hasNewVersion = false;
	private boolean loginChanged = false;
	private int tabId = 0;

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

	public long getMaxserver() {
		return maxserver;
	}

	public void setMaxserver(long maxserver) {
		this.maxserver = maxserver;
	}

	public Upgrade getUpgrade() {
		return upgrade;
	}

	public void setUpgrade(Upgrade upgrade) {
		this.upgrade = upgrade;
	}

	public List<PrizeTime> getPrizetime() {
		return prizetime;
	}

	public void setPrizetime(List<PrizeTime> prizetime) {
		this.prizetime = prizetime;
	}

	boolean needToWarnNewVersion = false;
	Upgrade upgrade;
	List<PrizeTime> prizetime;// 所有的开奖时间
	boolean hasNewMsg = false;
	int winCount = 0;// 中奖推送标记变量

	public boolean isLoginChanged() {
		return loginChanged;
	}

	public void setLoginChanged(boolean loginChanged) {
		this.loginChanged = loginChanged;
	}

	public boolean isIsbuy() {
		return isbuy;
	}

	public void setIsbuy(boolean isbuy) {
		this.isbuy = isbuy;
	}

	/**
	 * Replaces the whole map rather than merging, so codes from an earlier call are dropped.
	 */
	public void setSellable(HashMap sp) {
		sellable = sp;
	}

	public boolean IsSupport(String loNo) {
		return sellable.containsKey(loNo);
	}

	public Map<Integer, String> getQiHaoMap() {
		return qiHaoMap;
	}

	public void setQiHaoMap(Map<Integer, String> qiHaoMap) {
		this.qiHaoMap = qiHaoMap;
	}

	public boolean isNetStatus() {
		return netStatus;
	}

	public void setNetStatus(boolean netStatus) {
		this.netStatus = netStatus;
	}

	public boolean isHasNewVersion() {
		return hasNewVersion;
	}

	public void setHasNewVersion(boolean hasNewVersion) {
		this.hasNewVersion = hasNewVersion;
	}

	public boolean isNeedToWarnNewVersion() {
		return needToWarnNewVersion;
	}

	public void setNeedToWarnNewVersion(boolean needToWarnNewVersion) {
		this.needToWarnNewVersion = needToWarnNewVersion;
	}

	public boolean isHasNewMsg() {
		return hasNewMsg;
	}

	public void setHasNewMsg(boolean hasNewMsg) {
		this.hasNewMsg = hasNewMsg;
	}

	public int getWinCount() {
		return winCount;
	}

	public void setWinCount(int winCount) {
		this.winCount = winCount;
	}

	/**
	 * 代码跳转时需调用，读取后重置为0
	 * 
	 * @return
	 */
	public int getTabId() {
		// Read-and-reset: after setTabId(2), the first getTabId() returns 2 and the next returns
		// 0, so a requested tab is applied only once.
		int id = tabId;
		tabId = 0;
		return id;
	}

	public void setTabId(int tabId) {
		this.tabId = tabId;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Runs once per process at startup; HttpTool receives the Application itself.
		HttpTool.init(this);

	}

}
