/*
 * Holds one lottery draw result, filled from JSON by Gson (three fields renamed through
 * @SerializedName) and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a pair: they must handle the same ten fields in the same order, so
 * adding or moving a field means changing both sides.
 */
package tv.com.yy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PrizeInfo implements Parcelable{
	public String etime;// 截至时间
	@SerializedName("locode")
	public String loNo;// 彩票号
	public String locontent;// 开奖内容
	public String lonum;// 开奖号
	@SerializedName("lotteryname")
	public String name;// 彩种名
	public String prizeitems;// 奖级
	public String prizepool;// 奖池
	public String stime;// 开始时间
	@SerializedName("footballcompete")
	public FootBall footBall;// 足彩信息
	public List<PrizeItem> prizeitemlist;// 详细信息

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.etime);
		dest.writeString(this.loNo);
		dest.writeString(this.locontent);
		dest.writeString(this.lonum);
		dest.writeString(this.name);
		dest.writeString(this.prizeitems);
		dest.writeString(this.prizepool);
		dest.writeString(this.stime);
		// Nested Parcelable; a null footBall is written as a null marker and comes back as null.
		dest.writeParcelable(this.footBall, flags);
		dest.writeList(this.prizeitemlist);
	}

	public static final Parcelable.Creator<PrizeInfo> CREATOR = new Parcelable.Creator<PrizeInfo>() {
		public PrizeInfo createFromParcel(Parcel source) {
			PrizeInfo info = new PrizeInfo();
			info.etime = source.readString();
			info.loNo = source.readString();
			info.locontent = source.readString();
			info.lonum = source.readString();
			info.name = source.readString();
			info.prizeitems = source.readString();
			info.prizepool = source.readString();
			info.stime = source.readString();
			info.footBall = source.readParcelable(getClass().getClassLoader());
			// The list is allocated before readList fills it, so after unparcelling prizeitemlist
			// is non-null even when the sender's list was null or empty.
			info.prizeitemlist=new ArrayList<PrizeItem>();
			source.readList(info.prizeitemlist, getClass().getClassLoader());
			return info;
		}

		public PrizeInfo[] newArray(int size) {
			return new PrizeInfo[size];
		}
	};

}
