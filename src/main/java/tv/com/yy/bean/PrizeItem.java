/*
 * Holds one prize tier of a draw as four strings and parcels them in the fixed order id, name,
 * zhushu, money; createFromParcel reads in that same order, so both must change together.
 */
package tv.com.yy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrizeItem implements Parcelable {
	public String id;// 0 代表中奖注数
	public String name;
	public String zhushu;
	public String money;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.zhushu);
		dest.writeString(this.money);
	}

	public static final Parcelable.Creator<PrizeItem> CREATOR = new Parcelable.Creator<PrizeItem>() {
		public PrizeItem[] newArray(int size) {
			return new PrizeItem[size];
		};

		// Any field written as null is read back as null; no defaults are applied.
		public PrizeItem createFromParcel(Parcel source) {
			PrizeItem prizeItem = new PrizeItem();
			prizeItem.id = source.readString();
			prizeItem.name = source.readString();
			prizeItem.zhushu = source.readString();
			prizeItem.money = source.readString();
			return prizeItem;
		}
	};
}
