/*
 * Describes a lottery's sale schedule and current issue: Gson fills most fields from JSON, with
 * three of them renamed, while remain and remainString are countdown values that are parcelled
 * along with the server fields. The Parcelable write and read sequences mirror each other across
 * all fourteen fields and mix writeString, writeInt and writeLong, so a change in order or type on
 * one side shifts every later field on the other.
 */
package tv.com.yy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrizeTime implements Parcelable {
	public String enddate;// 停止销售日期
	public String enddatetime;// 停止销售时间点
	public String endtime;// 停止销售时，分，秒
	@SerializedName("lotteryname")
	public String name;// 彩票名，如胜负彩
	public String now;// 当前服务器时间
	public String prize;// 某期彩票编号
	public String prizepool;// 奖池，彩票当期活动奖池累积额度
	public int todayflag;// 当天不销售标识
	@SerializedName("locode")
	public String loNo;
	@SerializedName("yearlonum")
	public String lonum;
	/**
	 * Starts empty for a new object; after unparcelling it holds whatever was written, null
	 * included.
	 */
	public String remainString = ""; // 剩余开奖时间字符串
	public long remain; // 剩余开奖时间
	public String description;// 彩种描述
	public String state;// 刮刮乐彩种状态(0,1,2,3,4,5) 0-正在销售,1-已售罄,2-已停售,3-待上市,4-已开奖,5-已派奖

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.enddate);
		dest.writeString(this.enddatetime);
		dest.writeString(this.endtime);
		dest.writeString(this.name);
		dest.writeString(this.now);
		dest.writeString(this.prize);
		dest.writeString(this.prizepool);
		// todayflag and remain are primitives, so createFromParcel must use the matching readInt
		// and readLong at the same positions rather than readString.
		dest.writeInt(this.todayflag);
		dest.writeString(this.loNo);
		dest.writeString(this.lonum);
		dest.writeString(this.remainString);
		dest.writeLong(this.remain);
		dest.writeString(this.description);
		dest.writeString(this.state);
	}

	public static final Parcelable.Creator<PrizeTime> CREATOR = new Parcelable.Creator<PrizeTime>() {
		public PrizeTime createFromParcel(Parcel source) {
			PrizeTime prizeTime = new PrizeTime();
			prizeTime.enddate = source.readString();
			prizeTime.enddatetime = source.readString();
			prizeTime.endtime = source.readString();
			prizeTime.name = source.readString();
			prizeTime.now = source.readString();
			prizeTime.prize = source.readString();
			prizeTime.prizepool = source.readString();
			prizeTime.todayflag = source.readInt();
			prizeTime.loNo = source.readString();
			prizeTime.lonum = source.readString();
			prizeTime.remainString = source.readString();
			prizeTime.remain = source.readLong();
			prizeTime.description = source.readString();
			prizeTime.state = source.readString();
			return prizeTime;
		}

		public PrizeTime[] newArray(int size) {
			return new PrizeTime[size];
		}
	};
}
