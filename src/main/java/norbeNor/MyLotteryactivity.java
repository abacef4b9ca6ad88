/*
 * Lists the user's orders. onCreate binds the views, hides frame.cc.zhongjiang and hands frame.cc
 * a ToLoadListener. Only when that listener runs does the screen clear the unseen-win count, start
 * getlottery and attach the click and selection listeners. Each getlottery page is appended to
 * cache, then addlottery filters and deduplicates it into caipiao, which backs Myadepter. Choosing
 * a row opens LotteryOrderActivity for that order's id, and selecting near the end of the list
 * requests another page while isload is true.
 */
package norbeNor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.GettextColour;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import lanmeNo.frame;

import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.SetSeeFlagAllReader;
import tv.jalnevan.reader.UserLotteryListReader;
import tv.jalnevan.view.TVtoast;

public class MyLotteryactivity extends BaseActivity {


	Myadepter adepter;

	/**
	 * 列表
	 */
	ListView mylist;

	TVtoast toast;

	/**
	 * The rows shown by Myadepter, filled only by addlottery. Inside getView the same name also
	 * names the holder class; Java reads it as the type in declarations and as this field in
	 * caipiao.get.
	 */
	List<MylotteryOder> caipiao = new ArrayList<MylotteryOder>();

	/**
	 * 请求列表类
	 */
	UserLotteryListReader lotterylist;
	TextView none;
	TextView loading;
	/**
	 * 本次加入列表的彩票数
	 */
	int lotterycount = 0;
	
	/**
	 * 用于判断列表的第一个item
	 */
	boolean first = false;
	/**
	 * 上拉箭头
	 */
	ImageView up;
	/**
	 * 下拉箭头
	 */
	ImageView down;

	long oderid1, joinid1;

	/**
	 * 是否继续加载
	 */
	boolean isload = true;

	/**
	 * 建立缓存区
	 */
	List<MylotteryOder> cache = new ArrayList<MylotteryOder>();

	/**
	 * Scratch flag that addlottery resets for each order.
	 */
	boolean add = true;

	/**
	 * 加载更多监听
	 */
	navigationActivity.ToLoadListener loadlistener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylottery);
		adepter = new Myadepter();
		toast = new TVtoast(this);
		mylist = (ListView) findViewById(R.id.mylotterylist);
		none = (TextView) findViewById(R.id.nonelottery);
		loading = (TextView) findViewById(R.id.loadinglottery);
		up = (ImageView) findViewById(R.id.upjiant);
		down = (ImageView) findViewById(R.id.downjiant);

		frame.cc.zhongjiang.setVisibility(View.GONE);

		mylist.setAdapter(adepter);

		loadlistener = new navigationActivity.ToLoadListener() {

			@Override
			public void onToLoadListener() {
				// A positive unseen-win count is set to "0" locally, and SetSeeFlag runs
				// SetSeeFlagAllReader for frame.user; its doComplet ignores the result.
				if (Integer.parseInt(frame.user.winCnt) > 0) {
					frame.user.winCnt = "0";
					new SetSeeFlag(MyLotteryactivity.this).execute();
				}
				new getlottery(MyLotteryactivity.this).execute();
				mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent in = new Intent(MyLotteryactivity.this,
								LotteryOrderActivity.class);
						// Passed as a string because LotteryOrderActivity reads it with
						// getStringExtra("ID").
						in.putExtra("ID", caipiao.get(position).id + "");
						startActivity(in);
					}
				});

				mylist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// first records whether row 0 is selected; dispatchKeyEvent uses it to
						// send focus back to frame.cc.mylottery on D-pad up.
						frame.isnavigtion = false;
						if (position == 0) {
							first = true;
							frame.cc.mylottery.setSelected(true);
						} else {
							first = false;
						}
						// Reaching the second-to-last row starts the next page while isload is
						// still true. doReader does not read the two arguments.
						if (position == parent.getCount() - 2) {
							getid();
							if (isload) {
								new getlottery(MyLotteryactivity.this)
										.execute("", "");
							}
						}

						// The up arrow shows whenever a row exists above the selection; the down
						// arrow hides on the last row.
						if (position > 0) {
							up.setVisibility(View.VISIBLE);
						} else {
							up.setVisibility(View.INVISIBLE);
						}
						if (position >= parent.getCount() - 1) {
							down.setVisibility(View.INVISIBLE);
							getid();
						} else {
							down.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

			}
		};
		frame.cc.setLoadListener(loadlistener);
	}

	public void getid() {
	}

	/**
	 * Rescans all of cache on each call. The id check stops already-listed orders from being added
	 * again, so only new ones count toward lotterycount. Orders whose isprogram is not 0, or whose
	 * loNo is 0400, 0300 or 0500, are skipped. Example: with cache A(id 5), B(id 7) and an empty
	 * list, A enters through the empty-list branch, and the loop then finds id 5 so A is not added
	 * twice. B is added, lotterycount is 2, and a later call with C appended adds only C.
	 */
	public void addlottery() {
		for (int i = 0; i < cache.size(); i++) {
			MylotteryOder order = cache.get(i);
			if (order.isprogram == 0 && !order.loNo.equals("0400")
					&& !order.loNo.equals("0300") && !order.loNo.equals("0500")) {
				add = true;
				if (caipiao.size() < 1) {
					caipiao.add(order);
					lotterycount++;
				}
				for (int x = 0; x < caipiao.size(); x++) {
					if (order.id == caipiao.get(x).id) {
						add = false;
					}
				}
				if (add) {
					caipiao.add(order);
					lotterycount++;
				}
			}

		}
	}

	private class getlottery extends ReaderTast<String, Integer, Integer> {

		public getlottery(Activity act) {
			super(act);
			loading.setVisibility(View.VISIBLE);
		}

		@Override
		public Integer doReader(String... params) throws SocketTimeoutException,
				IOException, Exception {

			 // cache holds every order received, including those addlottery skips, and grows with
			 // each page, so each request sends a larger cache.size() than the one before.
			 lotterylist = new UserLotteryListReader(frame.user, 0, "",
			 cache.size(), 10);
			return lotterylist.getErrorCode();

		}

		@Override
		public void wancheng() {
			super.wancheng();
			loading.setVisibility(View.GONE);
		}

		@Override
		public void doComplet(Integer result) {
			if (result == 0) {
				if ((lotterylist.getOrder() == null
						|| lotterylist.getOrder().size() < 1) && caipiao.size() < 1) {
					none.setVisibility(View.VISIBLE);
					up.setVisibility(View.INVISIBLE);
					down.setVisibility(View.INVISIBLE);
				}
				if (lotterylist.getOrder() != null) {
					
					cache.addAll(lotterylist.getOrder());
					addlottery();
					// Keeps fetching, a page per task off the UI thread, until at least 9 new rows
					// are shown. A null page stops this and later loading; a failed fetch stops it
					// with the task's error.
					if (lotterycount < 9 && cache.size() > 0) {
						new getlottery(MyLotteryactivity.this).execute();
					} else {
						// lotterycount counts the rows added during the current run of chained
						// requests. Ending the run resets it, so the next run, started by
						// scrolling, counts from zero.
						lotterycount = 0;
					}
					
					adepter.notifyDataSetChanged();
				} else {
					isload = false;
					lotterycount = 0;
				}
			} else {
	
				toast.showmsg(lotterylist.getErrorMsg());
			}
		}

		@Override
		protected void onException() {
			super.onException();
			// Resets the counter after a failure, so a later run starts from zero.
			lotterycount = 0;
		}
	}

	public class Myadepter extends BaseAdapter {
		@Override
		public int getCount() {

			return caipiao.size();
		}

		@Override
		public Object getItem(int position) {
			return caipiao.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			caipiao holder;
			// Inflates the row once and keeps its views in a holder stored as the tag, so recycled
			// rows skip findViewById.
			if (convertView == null) {
				convertView = LinearLayout.inflate(getBaseContext(),
						R.layout.mylotterylistitem, null);
				holder = new caipiao();
				holder.jiangjin = (TextView) convertView
						.findViewById(R.id.jiangjin);
				holder.tupian = (ImageView) convertView
						.findViewById(R.id.typetupian);
				holder.type = (TextView) convertView.findViewById(R.id.type);
				holder.qihao = (TextView) convertView.findViewById(R.id.qihao);
				holder.data = (TextView) convertView.findViewById(R.id.data);
				holder.touzhu = (TextView) convertView.findViewById(R.id.touzhu);
				holder.zhuangtai = (TextView) convertView
						.findViewById(R.id.zhuangtai);
				holder.zhuihao = (ImageView) convertView
						.findViewById(R.id.wdcp_zhui);
				convertView.setTag(holder);
			}
			// Odd positions use the _shuang background and even positions use _dan, so row 1 is
			// shuang and row 2 is dan.
			if (position % 2 != 0) {
				convertView
						.setBackgroundResource(R.drawable.lotterylistitem_shuang);
			} else {
				convertView
						.setBackgroundResource(R.drawable.lotterylisetitem_dan);
			}
			holder = (caipiao) convertView.getTag();
			// orderstate is a string here, unlike the int in Order. States "2" and "3" show the
			// prize in text_red_white, "1" shows the state name in text_black_white, and every
			// other state shows the state name in text_gray_whte.
			if ("2".equals(caipiao.get(position).orderstate)
					|| "3".equals(caipiao.get(position).orderstate)) {
				holder.zhuangtai.setTextColor(GettextColour.getcolour(
						getBaseContext(), R.color.text_red_white));

				holder.zhuangtai.setText(caipiao.get(position).winbal + "元");
			} else if (("1".equals(caipiao.get(position).orderstate))) {
				holder.zhuangtai.setText(caipiao.get(position).statename);
				holder.zhuangtai.setTextColor(GettextColour.getcolour(
						MyLotteryactivity.this, R.color.text_black_white));
			} else {
				holder.zhuangtai.setText(caipiao.get(position).statename);
				holder.zhuangtai.setTextColor(GettextColour.getcolour(
						getBaseContext(), R.color.text_gray_whte));
			}
			// The wdcp_zhui icon appears only when tracenum is above 0.
			if (caipiao.get(position).tracenum > 0) {

				holder.zhuihao.setVisibility(View.VISIBLE);
			} else {
				holder.zhuihao.setVisibility(View.INVISIBLE);
			}
			holder.tupian.setBackgroundResource(GetLotteryDrawable
					.Getdrawable(caipiao.get(position).loNo));
			holder.type.setText(caipiao.get(position).lotteryname);
			if (caipiao.get(position).time != null
					&& !"".equals(caipiao.get(position).time)) {
				// Shows the first ten characters of time.
				holder.data.setText(caipiao.get(position).time.subSequence(0, 10));
			}

			holder.qihao.setText(caipiao.get(position).lonum + "期");
			holder.touzhu.setText(caipiao.get(position).amount + "元");
			return convertView;
		}

	}

	private class caipiao {
		/**
		 * 彩票的中奖金额
		 */
		TextView jiangjin;
		/**
		 * 彩票
		 */
		ImageView tupian;
		/**
		 * 彩票类型
		 */
		TextView type;
		/**
		 * 第几期
		 */
		TextView qihao;
		/**
		 * 购彩时间
		 */
		TextView data;
		/**
		 * 投注金额
		 */
		TextView touzhu;
		/**
		 * 彩票状态类型
		 */
		TextView zhuangtai;

		ImageView zhuihao;
	}

	@Override
	public void onBackPressed() {
		// The first back press moves focus to frame.cc.mylottery; only a back press while it
		// already has focus leaves the screen.
		if (frame.cc.mylottery.isFocused()) {
			super.onBackPressed();
		} else {
			frame.cc.mylottery.requestFocus();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Acts on key presses only, and every event still goes on to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			frame.cc.mylottery.setSelected(true);
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				up.setVisibility(View.INVISIBLE);
				frame.cc.mylottery.requestFocus();
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && first) {
				frame.cc.mylottery.requestFocus();
			}
		}
		return super.dispatchKeyEvent(event);
	}

	private class SetSeeFlag extends ReaderTast<String, String, Integer> {

		SetSeeFlagAllReader SeeFlag;

		public SetSeeFlag(Activity act) {
			super(act);
		}

		@Override
		public Integer doReader(String... params) throws SocketTimeoutException,
				IOException, Exception {

			SeeFlag = new SetSeeFlagAllReader(frame.user);
			return SeeFlag.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {

		}
	}
}
