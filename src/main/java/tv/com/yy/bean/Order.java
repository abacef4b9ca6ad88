/*
 * Order record filled by Gson, where locode and type3dname land in loNo and playName. It is
 * flattened into an Android Parcel. writeToParcel and createFromParcel must handle the same subset
 * of fields in the same order. Fields they skip, such as buyway, seeflag, spf and ticketstate,
 * come back null or zero after unparcelling. getInfoList turns the order into label/value rows.
 */
package tv.com.yy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable {
	public String buyway;
	@SerializedName("locode")
	public String loNo; // 彩种编号
	@SerializedName("type3dname")
	public String playName;//玩法名字
	public long id;// 订单ID
	public int orderstate;// 订单的状态
	public String statename;// 订单的状态描述
	public String lonum;// 期号
	public int seeflag;// 是否被查看过的
	public String pjtime;
	public String state;
	public String locontent;
	public PrizeInfo prizeinfo;// 中奖情况
	public String type3d;
	public String lotteryname;
	public String ptime;
	public Long amount;// 投注金额
	public Double winbal;// 中奖金额
	public Double addwinbal;
	public Long buycount; // 倍数
	public Long notenum; // 注数
	public String time;
	public String ggway; // 过关方式
	public String jclonum;
	public String spf;
	public String tracestr;
	public List<FootBall> footballcompetes;
	public String ticketstate;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeInt(orderstate);
		dest.writeString(statename);
		dest.writeString(locontent);
		dest.writeParcelable(prizeinfo, flags);
		dest.writeString(loNo);
		dest.writeString(lonum);
		dest.writeString(type3d);
		dest.writeString(lotteryname);
		// amount, winbal, addwinbal, buycount and notenum are boxed types that get unboxed here,
		// so all five must be non-null before parcelling or a NullPointerException is thrown.
		dest.writeLong(amount);
		dest.writeDouble(winbal);
		dest.writeDouble(addwinbal);
		dest.writeLong(buycount);
		dest.writeLong(notenum);
		dest.writeString(time);
		dest.writeString(ggway);
		dest.writeString(ptime);
		// Each element of footballcompetes must be a type that Parcel.writeList accepts, and
		// readArrayList rebuilds the list as an ArrayList.
		dest.writeList(footballcompetes);
		dest.writeString(playName);
	}

	public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {

		@Override
		public Order[] newArray(int size) {
			return new Order[size];
		}

		@Override
		public Order createFromParcel(Parcel source) {
			Order order = new Order();
			order.id = source.readLong();
			order.orderstate = source.readInt();
			order.statename = source.readString();
			order.locontent = source.readString();
			// Inside the anonymous Creator, getClass() is that anonymous class, and its class
			// loader is used to load PrizeInfo.
			order.prizeinfo = source.readParcelable(getClass().getClassLoader());
			order.loNo = source.readString();
			order.lonum = source.readString();
			order.type3d = source.readString();
			order.lotteryname = source.readString();
			order.amount = source.readLong();
			order.winbal = source.readDouble();
			order.addwinbal = source.readDouble();
			order.buycount = source.readLong();
			order.notenum = source.readLong();
			order.time = source.readString();
			order.ggway = source.readString();
			order.ptime = source.readString();
			order.footballcompetes= source.readArrayList(getClass().getClassLoader());
			order.playName = source.readString();
			return order;
		}
	};
	
	/**
	 * A non-static inner class, so each row is created through an Order instance, as getInfoList
	 * does.
	 */
	public class Orderinfo {
		public String name;
		public String value;
		public Orderinfo(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}

	/**
	 * A loNo ending in 0300 shows only the pass mode, one ending in 0400 shows the issue and the
	 * pass mode, and any other shows only the issue. loNo must not be null.
	 */
	public List<Orderinfo> getInfoList() {
		List<Orderinfo> list = new ArrayList<Orderinfo>();
		list.add(new Orderinfo("彩种",playName));
		if(loNo.endsWith("0300")){
			list.add(new Orderinfo("过关方式",ggway));
		}else if(loNo.endsWith("0400")){
			list.add(new Orderinfo("期号","第" + lonum  + "期"));
			list.add(new Orderinfo("过关方式",ggway));
		}else{
			list.add(new Orderinfo("期号","第" + lonum  + "期"));
		}
		list.add(new Orderinfo("投注金额",amount + "元"));
		if(orderstate == 2 || orderstate == 3){
			// winbal+addwinbal is summed as numbers before string concatenation, so 10.0 and 2.5
			// give "12.5元". Either value being null throws on unboxing.
			list.add(new Orderinfo("奖金",winbal+addwinbal + "元"));
		}
		list.add(new Orderinfo("倍数",buycount + "倍"));
		list.add(new Orderinfo("注数",notenum + "注"));
		list.add(new Orderinfo("时间",time));
		return list;
	}
}
