/*
 * Carries tip, recommendation and counter strings plus an optional PrizeTime, and moves them as a
 * Parcelable with the nested PrizeTime written last.
 */
package tv.com.yy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Recommand implements Parcelable {
	public String analysis;// 提示
	public String recommend;// 推荐
	public String renum;// 查看人数
	public String chosenum;// 投票数
	public PrizeTime prizetime;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.analysis);
		dest.writeString(this.recommend);
		dest.writeString(this.renum);
		dest.writeString(this.chosenum);
		// writeParcelable records the nested object's class, so reading it back needs a class
		// loader; a null prizetime round-trips as null.
		dest.writeParcelable(this.prizetime, flags);
	}

	public static final Parcelable.Creator<Recommand> CREATOR = new Parcelable.Creator<Recommand>() {

		public Recommand[] newArray(int size) {
			return new Recommand[size];
		};

		// Reads the four strings in write order before the nested object.
		public Recommand createFromParcel(Parcel source) {
			Recommand recommand = new Recommand();
			recommand.analysis = source.readString();
			recommand.recommend = source.readString();
			recommand.renum = source.readString();
			recommand.chosenum = source.readString();
			recommand.prizetime = source.readParcelable(getClass()
					.getClassLoader());
			return recommand;
		}
	};
}
