/*
 * Gson and Parcelable model of a placed guessing order: id, state, content, prize info, lottery
 * code, play type, amount bet, winnings and times. writeToParcel and CREATOR must keep the same
 * field order. lonum, playName and pjtime are not written to the parcel, so they come back null
 * after a round trip.
 */
package tv.com.yy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuessOrder implements Parcelable {
	public long id;
	public int state;
	public String statename;
	public String lonum;
	public String locontent;
	//中奖信息
	public PrizeInfo prizeinfo;
	@SerializedName("locode")
	public String loNo;
	public String type3d;
	@SerializedName("type3dname")
	public String playName;
	//投注金额
	public Long amount;
	//竞猜赚的钱
	public Double winbal;
	public String pjtime;
	public String time;
	
	/**
	 * A non-static inner class, so creating one needs an enclosing GuessOrder instance; it pairs a
	 * name with a value string.
	 */
	public class Orderinfo {
		public String name;
		public String value;
		public Orderinfo(String name, String numStr) {
			this.name = name;
			this.value = numStr;
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeInt(state);
		dest.writeString(statename);
		dest.writeString(locontent);
		// Nested Parcelable; it is read back using the CREATOR's class loader.
		dest.writeParcelable(prizeinfo, flags);
		dest.writeString(loNo);
		dest.writeString(type3d);
		// amount and winbal are boxed and may be null, so they go as values.
		dest.writeValue(amount);
		dest.writeValue(winbal);
		dest.writeString(time);
	}
	public static final Creator<GuessOrder> CREATOR = new Creator<GuessOrder>() {

		@Override
		public GuessOrder createFromParcel(Parcel source) {
			GuessOrder order = new GuessOrder();
			order.id = source.readLong();
			order.state = source.readInt();
			order.statename = source.readString();
			order.locontent = source.readString();
			order.prizeinfo = source.readParcelable(this.getClass().getClassLoader());
			order.loNo = source.readString();
			order.type3d = source.readString();
			// readValue returns null when null was written, so the boxed amount and winbal survive
			// as null.
			order.amount = (Long) source.readValue(null);
			order.winbal = (Double) source.readValue(null);
			order.time = source.readString();
			return order;
		}

		@Override
		public GuessOrder[] newArray(int size) {
			return new GuessOrder[size];
		}
	};
}
