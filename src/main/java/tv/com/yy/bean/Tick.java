/*
 * Records one chosen bet selection and parcels it. loNo is declared first but is written and read
 * sixth, so the order in writeToParcel and createFromParcel is the contract, not the declaration
 * order.
 */
package tv.com.yy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe: 选择的投注项
 */
public class Tick implements Parcelable {

	public String loNo;// 彩种编号
	public String locontent;// 玩法
	public String tipName;// 显示相关的
	public long zhushu;// 货币模式,例 2 表示20注
	/**
	 * For a new Tick, playNo defaults to "00" and buyCount to -1; parcelling keeps whatever values
	 * have been set since.
	 */
	public String playNo = "00";// 投注号码串
	public String ggway;
	public int buyCount = -1;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.locontent);
		dest.writeString(this.tipName);
		dest.writeLong(this.zhushu);
		dest.writeString(this.playNo);
		dest.writeString(this.ggway);
		dest.writeString(this.loNo);
		dest.writeInt(this.buyCount);
	}

	public static final Parcelable.Creator<Tick> CREATOR = new Parcelable.Creator<Tick>() {
		
		public Tick[] newArray(int size) {
			return new Tick[size];
		};

		
		public Tick createFromParcel(Parcel source) {
			Tick tick = new Tick();
			tick.locontent = source.readString();
			tick.tipName = source.readString();
			tick.zhushu = source.readLong();
			tick.playNo=source.readString();
			tick.ggway=source.readString();
			tick.loNo=source.readString();
			tick.buyCount=source.readInt();
			return tick;
		}
	};
}
