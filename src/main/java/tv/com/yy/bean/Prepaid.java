/*
 * Payment method entry that can be flattened into an Android Parcel, plus a helper that groups
 * entries by ptype. writeToParcel and createFromParcel handle all eight fields in the same order,
 * and they must stay in step.
 */
package tv.com.yy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Prepaid implements Parcelable {
	public static final int ZFB_SAFT = 1;
	public static final int ZFB_WAP = 2;
	public static final int YL_YUYIN = 3;
	public static final int YL_SAFT = 4;
	public static final int LA_KA_LA = 5;
	public static final int CARD = 6;

	public int id;
	public int type;
	public int ptype;
	public String name;
	public String bz;
	public String tj;
	public String pname;
	public String img;

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<Prepaid> CREATOR = new Parcelable.Creator<Prepaid>() {

		@Override
		public Prepaid[] newArray(int size) {
			return new Prepaid[size];
		}

		@Override
		public Prepaid createFromParcel(Parcel source) {
			Prepaid prepaid = new Prepaid();
			
			prepaid.id = source.readInt();
			prepaid.type = source.readInt();
			prepaid.ptype = source.readInt();
			prepaid.name = source.readString();
			prepaid.bz = source.readString();
			prepaid.tj = source.readString();
			prepaid.pname = source.readString();
			prepaid.img = source.readString();
			
			return prepaid;
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(type);
		dest.writeInt(ptype);
		dest.writeString(name);
		dest.writeString(bz);
		dest.writeString(tj);
		dest.writeString(pname);
		dest.writeString(img);
	}
	
	/**
	 * Returns null for a null list. Otherwise it returns a TreeMap keyed by ascending ptype, with
	 * each list keeping input order, so ptypes 2, 1, 2 give {1=[second], 2=[first, third]}.
	 */
	public static Map<Integer, List<Prepaid>> getTypeList(List<Prepaid> prepaids) {
		if(prepaids == null){
			return null;
		}
		Map<Integer, List<Prepaid>> map = new TreeMap<Integer, List<Prepaid>>();
		for (int i = 0; i < prepaids.size(); i++) {
			Prepaid prepaid = prepaids.get(i);
			if (map.get(prepaid.ptype) == null) {
				List<Prepaid> list = new ArrayList<Prepaid>();
				list.add(prepaid);
				map.put(prepaid.ptype, list);
			} else {
				map.get(prepaid.ptype).add(prepaid);
			}
		}
		return map;
	}
}
