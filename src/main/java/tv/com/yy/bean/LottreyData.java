/*
 * Serializable bean for one lottery record or order, mostly plain getters and setters. getType and
 * getLotteryType derive a category from the loNo code through LotteryType. compare sorts records
 * by pv, and the static helpers turn numeric order and payout states into Chinese labels.
 */
package tv.com.yy.bean;

import com.yy.util.LotteryType;

import java.io.Serializable;
import java.util.Comparator;

public class LottreyData implements Serializable,Comparator<LottreyData> {
	private static final long serialVersionUID = 1L;

	/**
	 * Compares the first two characters of loNo with LotteryType.FC and LotteryType.TC and returns
	 * 1 only for a TC match. loNo must be non-null and at least two characters long, or substring
	 * throws.
	 */
	public int getType() {
		if (LotteryType.FC.equals(loNo.substring(0, 2))) {
			return 0;
		} else if (LotteryType.TC.equals(loNo.substring(0, 2))) {
			return 1;
		}
		return 0;
	}
	
	/**
	 * Passes the whole loNo, not just its prefix, to LotteryType.convert.
	 */
	public int getLotteryType() {
		return LotteryType.convert(loNo);
	}
	
	public String getOrderStateName() {
		return orderStateName;
	}

	public void setOrderStateName(String orderStateName) {
		this.orderStateName = orderStateName;
	}

	public String getPaiJiangStateName() {
		return paiJiangStateName;
	}

	public void setPaiJiangStateName(String paiJiangStateName) {
		this.paiJiangStateName = paiJiangStateName;
	}

	public String getPlayNo() {
		return playNo;
	}

	public void setPlayNo(String playNo) {
		this.playNo = playNo;
	}

	public String getPlayName() {
		return playName;
	}

	public void setPlayName(String playName) {
		this.playName = playName;
	}

	private String orderStateName;
	private String paiJiangStateName;
	
	private String playNo;
	private String playName;
	/**
	 * 是否已开奖
	 */
	private boolean isKaijiang = false;
	/**
	 * 倍数
	 */
	private int beishu;
	/**
	 * 倍数
	 */
	public int getBeishu() {
		return beishu;
	}

	public void setBeishu(int beishu) {
		this.beishu = beishu;
	}

	private int threeDType;

	public int getThreeDType() {
		return threeDType;
	}

	public void setThreeDType(int threeDType) {
		this.threeDType = threeDType;
	}
	
	public boolean isKaijiang() {
		return isKaijiang;
	}

	public void setKaijiang(boolean isKaijiang) {
		this.isKaijiang = isKaijiang;
	}

	//彩票编号
	private String loNo;
	//彩票名字
	private String loName;
	private String date;
	private String qiHao;// 期号
	private String nums;
	private int kid;
	private String deadLine;
	private String bonusDetail;// 中奖详情
	private long bonus;// 中奖金额
	private long bonusPool;// 奖池金额
	private String sum;

	private String time;
	// 派奖状态
	private int paiJiangState;
	// 订单状态
	private int orderState;
	private int isLook;
	private int awardId;
	private int issueNumber;
	private String startIssue;
	private String endIssue;
	private int surplusNumber;
	private String amount;// 金额
	private String strategy; // 策略名称
	/**
	 * Sort key for compare, where a higher pv sorts first.
	 */
	private long pv;
	
	
	public long getPv() {
		return pv;
	}

	public void setPv(long pv) {
		this.pv = pv;
	}

	public String getLoNo() {
		return loNo;
	}

	public void setLoNo(String loNo) {
		this.loNo = loNo;
	}

	public String getLoName() {
		return loName;
	}

	public void setLoName(String loName) {
		this.loName = loName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getQiHao() {
		return qiHao;
	}

	public void setQiHao(String qiHao) {
		this.qiHao = qiHao;
	}

	public String getNums() {
		return nums;
	}

	public void setNums(String nums) {
		this.nums = nums;
	}

	public int getKid() {
		return kid;
	}

	public void setKid(int kid) {
		this.kid = kid;
	}

	public String getDeadLine() {
		return deadLine;
	}

	public void setDeadLine(String deadLine) {
		this.deadLine = deadLine;
	}

	public String getBonusDetail() {
		return bonusDetail;
	}

	public void setBonusDetail(String bonusDetail) {
		this.bonusDetail = bonusDetail;
	}

	public long getBonus() {
		return bonus;
	}

	public void setBonus(long bonus) {
		this.bonus = bonus;
	}

	public long getBonusPool() {
		return bonusPool;
	}

	public void setBonusPool(long bonusPool) {
		this.bonusPool = bonusPool;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getPaiJiangState() {
		return paiJiangState;
	}

	public void setPaiJiangState(int paiJiangState) {
		this.paiJiangState = paiJiangState;
	}

	public int getOrderState() {
		return orderState;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public int getIsLook() {
		return isLook;
	}

	public void setIsLook(int isLook) {
		this.isLook = isLook;
	}

	public int getAwardId() {
		return awardId;
	}

	public void setAwardId(int awardId) {
		this.awardId = awardId;
	}

	public int getIssueNumber() {
		return issueNumber;
	}

	public void setIssueNumber(int issueNumber) {
		this.issueNumber = issueNumber;
	}

	public String getStartIssue() {
		return startIssue;
	}

	public void setStartIssue(String startIssue) {
		this.startIssue = startIssue;
	}

	public String getEndIssue() {
		return endIssue;
	}

	public void setEndIssue(String endIssue) {
		this.endIssue = endIssue;
	}

	public int getSurplusNumber() {
		return surplusNumber;
	}

	public void setSurplusNumber(int surplusNumber) {
		this.surplusNumber = surplusNumber;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}

	public void setStrategy(String strategy) {
		this.strategy = strategy;
	}

	public String getStrategy() {
		return strategy;
	}
	
	// 按pv降序排列
	@Override
	public int compare(LottreyData lottreyData1, LottreyData lottreyData2) {
		// Returns +1 when the first pv is smaller, so larger values come first: pv 10 against 5
		// gives -1 and the 10 goes ahead. It compares rather than subtracts, so large long values
		// cannot overflow the result. The instance's own fields are never read, so any instance
		// can serve as the comparator.
		return lottreyData1.getPv() < lottreyData2.getPv() ? +1 : lottreyData1.getPv() == lottreyData2.getPv() ? 0 : -1;
	}
	
	/**
	 * Each state is tested by its own if. States 2 and 3 share the winning label, and any value
	 * outside 0 to 5 returns an empty string.
	 */
	public static String getStateString(int state){
		String stateString = "";
		if(state == 2 || state == 3){
			stateString = "已中奖";
		}
		if(state == 0){
			stateString = "处理中";
		}
		if(state == 1){
			stateString = "待开奖";
		}
		if(state == 4){
			stateString = "未中奖";
		}
		if(state == 5){
			stateString = "已退回";
		}
		return stateString;
	}
	
	/**
	 * Only 0 and 1 have labels, and any other value returns an empty string.
	 */
	public static String getWinningState(int state){
		String statString = "";
		if(state == 0){
			statString = "未派奖";
		}
		if(state == 1){
			statString = "已派奖";
		}
		return statString;
	}

	/**
	 * 根据订单状态和派奖状态获得处理状态描述
	 * @return String
	 */
	public static String getDisposeStateString(int orderState,int winningState){
		// The ifs test disjoint cases, so their order does not matter. For orderState 2 or 3,
		// winningState chooses between the two payout labels. With any other winningState, or an
		// orderState outside 0 to 5, the result stays empty.
		String disposeState = "";
		if(orderState == 1 ){
			disposeState = "等待开奖";
		}
		if(orderState == 0){
			disposeState = "处理中";
		}
		if(orderState == 4){
			disposeState = "未中奖";
		}
		if(orderState == 5){
			disposeState = "已退回，资金已返入账户余额";
		}
		if(orderState == 2 && winningState == 0){
			disposeState = "未派奖";
		}
		if(orderState == 3 && winningState == 0){
			disposeState = "未派奖";
		}
		if(orderState == 2 && winningState == 1){
			disposeState = "已派奖";
		}
		if(orderState == 3 && winningState == 1){
			disposeState = "已派奖";
		}
		return disposeState;
	}
	
	/**
	 * Uses the stored name fields rather than the numeric tables above: the payout state name for
	 * orderState 2 or 3, the order state name otherwise. Either field is null if it was never set.
	 */
	public static String getDisposeStateString(LottreyData data){
		String paiJiangStateName = null;
		switch (data.getOrderState()) {
		case 2:
		case 3:
			paiJiangStateName = data.getPaiJiangStateName();
			break;
		default:
			paiJiangStateName = data.getOrderStateName();
			break;
		}
		return paiJiangStateName;
	}
}
