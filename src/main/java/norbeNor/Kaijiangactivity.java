/*
 * Shows a horizontally scrolling set of draw-result tiles, each filled from the PrizeInfo record
 * whose loNo code matches it. findview binds the views. init styles each tile and records in `key`
 * the code it stands for. setkaijiang copies name, issue and numbers onto the matching tile.
 * Results come from the cached frame.prizeinfos on creation, and from the Getlottery task on
 * resume or when the navigation's load listener fires; that task writes the new list back to
 * frame.prizeinfos. The shared flag frame.iskai is cleared by a tile click so that returning from
 * the detail screen skips one reload.
 */
package norbeNor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.lanmeno.cc.R;
import com.yy.util.LotteryType;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import lanmeNo.frame;

import tv.com.yy.bean.PrizeInfo;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.GetLotteryListReader;
import tv.jalnevan.view.KaijiangItemView;

public class Kaijiangactivity extends BaseActivity {
	/**
	 * Result tiles, all bound in findview; each appears both in the `key` map and in one branch of
	 * setkaijiang.
	 */
	KaijiangItemView SSQ, THREED, QLC, DLT, PAI3, PAI5, QXC, SYY, SSC, K3,
			S11xuan5, GD11XUAN5, CQSSC;
	HorizontalScrollView hor;
	/**
	 * Reused on every refresh: Getlottery clears and refills this same list and also publishes it
	 * as frame.prizeinfos.
	 */
	List<PrizeInfo> data = new LinkedList<PrizeInfo>();
	/**
	 * Tile-to-code map read by the click listener; a view missing from it yields a null title
	 * lookup and a null "type" extra.
	 */
	HashMap<View, String> key = new HashMap<View, String>();
	navigationActivity.ToLoadListener loadlistener;
	FrameLayout miaoz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.kaijiang);
		findview();
		init();
		// Shows the last loaded results right away, before any network reply arrives.
		if (frame.prizeinfos != null) {
			setkaijiang(frame.prizeinfos);
		}
		// When the container itself takes focus, focus is passed on to the first tile and the
		// navigation entry stays marked selected.
		miaoz.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					SSQ.requestFocus();
					frame.cc.kaijiang.setSelected(true);// 点击的地方
				}

			}
		});
		// Lets the navigation bar trigger a reload of this page's results.
		loadlistener = new navigationActivity.ToLoadListener() {

			@Override
			public void onToLoadListener() {
				new Getlottery(Kaijiangactivity.this).execute();
			}
		};
		frame.cc.setLoadListener(loadlistener);
	}

	@Override
	protected void onResume() {

		super.onResume();
		// iskai is false only after a tile click, so coming back from the detail screen skips the
		// reload once and re-arms it; every other resume resets the scroll and reloads.
		if (frame.iskai) {
			hor.scrollTo(0, 0);
			new Getlottery(Kaijiangactivity.this).execute();
		} else {
			frame.iskai = true;
		}
	}

	@Override
	protected void onPause() {

		// After a tile click iskai is false, so the scroll position is kept while the detail
		// screen is open.
		if (frame.iskai) {
			hor.scrollTo(0, 0);
		}
		super.onPause();
	}

	public void findview() {
		SSQ = (KaijiangItemView) findViewById(R.id.ssqkaijiang);
		THREED = (KaijiangItemView) findViewById(R.id.threedkaijiang);
		QLC = (KaijiangItemView) findViewById(R.id.qlckaijiang);
		DLT = (KaijiangItemView) findViewById(R.id.dltkaijiang);
		PAI3 = (KaijiangItemView) findViewById(R.id.pai3kaijiang);
		PAI5 = (KaijiangItemView) findViewById(R.id.pai5kaijiang);
		QXC = (KaijiangItemView) findViewById(R.id.qxckaijiang);
		SYY = (KaijiangItemView) findViewById(R.id.SSYkaijiang);
		SSC = (KaijiangItemView) findViewById(R.id.XSSCkaijiang);
		K3 = (KaijiangItemView) findViewById(R.id.ksankaijiang);
		S11xuan5 = (KaijiangItemView) findViewById(R.id.SSxuanWkaijiang);
		GD11XUAN5 = (KaijiangItemView) findViewById(R.id.GD11xuan5kaijiang);
		CQSSC = (KaijiangItemView) findViewById(R.id.CQssckaijiang);
		hor = (HorizontalScrollView) findViewById(R.id.horsco);
		miaoz = (FrameLayout) findViewById(R.id.miaoz3);
	}

	/**
	 * Gives the tile the shared click listener and its background. When isdaoying is true it calls
	 * adddaoying, and then calls hide if this tile currently has focus. setxiaoguo runs last in
	 * both cases.
	 */
	public void zhuangzai(KaijiangItemView item, int tupian, boolean isdaoying) {
		item.setOnClickListener(listener);
		item.setbg(tupian);
		if (isdaoying) {
			item.adddaoying();
			if (item.isFocused()) {
				item.hide();
			}
		}
		item.setxiaoguo();

	}

	/**
	 * Runs again after each refresh from doComplet. HashMap.put overwrites the same keys, so the
	 * map keeps its 13 entries.
	 */
	public void init() {

		zhuangzai(SSQ, R.drawable.xm_kjh_shuangseqiu, false);
		zhuangzai(THREED, R.drawable.xm_kjh_3d, true);
		zhuangzai(QLC, R.drawable.xm_kjh_qlc, true);
		zhuangzai(DLT, R.drawable.xm_kjh_dlt, false);
		zhuangzai(PAI3, R.drawable.xm_kjh_pl3, true);
		zhuangzai(PAI5, R.drawable.xm_kjh_pl5, false);
		zhuangzai(K3, R.drawable.xm_kjh_shuangseqiu, true);

		key.put(SSQ, "0000");
		key.put(THREED, "0001");
		key.put(QLC, "0002");
		key.put(DLT, "0100");
		key.put(PAI3, "0102");
		key.put(PAI5, "0103");
		key.put(K3, "0205");

		zhuangzai(QXC, R.drawable.xm_kjh_qxc, false);
		zhuangzai(SYY, R.drawable.xm_kjh_shuangseqiu, false);
		zhuangzai(GD11XUAN5, R.drawable.xm_kjh_gd11x5, true);
		zhuangzai(S11xuan5, R.drawable.xm_kjh_dlt, false);
		zhuangzai(CQSSC, R.drawable.xm_kjh_qlc, true);
		zhuangzai(SSC, R.drawable.xm_kjh_pl5, true);
		key.put(QXC, "0101");
		key.put(SYY, "0201");
		key.put(GD11XUAN5, "0203");
		key.put(S11xuan5, "0204");
		key.put(CQSSC, "0202");
		key.put(SSC, "0200");

	}

	/**
	 * Each record is compared with the 13 codes and the first match fills one tile; a record with
	 * an unknown code is skipped. If two records share a code, the later one wins. The issue text
	 * is lonum plus "期", so a lonum of 15 for "0102" shows "15期" on PAI3.
	 */
	public void setkaijiang(List<PrizeInfo> listdata) {
		for (int i = 0; i < listdata.size(); i++) {
			if (listdata.get(i).loNo.equals("0000")) {
				SSQ.setname(listdata.get(i).name);
				SSQ.setqihao(listdata.get(i).lonum + "期");
				SSQ.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0002")) {
				QLC.setname(listdata.get(i).name);
				QLC.setqihao(listdata.get(i).lonum + "期");
				QLC.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0100")) {
				DLT.setname(listdata.get(i).name);
				DLT.setqihao(listdata.get(i).lonum + "期");
				DLT.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0102")) {
				PAI3.setname(listdata.get(i).name);
				PAI3.setqihao(listdata.get(i).lonum + "期");
				PAI3.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0103")) {
				PAI5.setname(listdata.get(i).name);
				PAI5.setqihao(listdata.get(i).lonum + "期");
				PAI5.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0001")) {
				THREED.setname(listdata.get(i).name);
				THREED.setqihao(listdata.get(i).lonum + "期");
				THREED.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0101")) {
				QXC.setname(listdata.get(i).name);
				QXC.setqihao(listdata.get(i).lonum + "期");
				QXC.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0201")) {
				SYY.setname(listdata.get(i).name);
				SYY.setqihao(listdata.get(i).lonum + "期");
				SYY.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0203")) {
				GD11XUAN5.setname(listdata.get(i).name);
				GD11XUAN5.setqihao(listdata.get(i).lonum + "期");
				GD11XUAN5.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0200")) {
				SSC.setname(listdata.get(i).name);
				SSC.setqihao(listdata.get(i).lonum + "期");
				SSC.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0204")) {
				S11xuan5.setname(listdata.get(i).name);
				S11xuan5.setqihao(listdata.get(i).lonum + "期");
				S11xuan5.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0202")) {
				CQSSC.setname(listdata.get(i).name);
				CQSSC.setqihao(listdata.get(i).lonum + "期");
				CQSSC.kainum(listdata.get(i).locontent);
			} else if (listdata.get(i).loNo.equals("0205")) {
				K3.setname(listdata.get(i).name);
				K3.setqihao(listdata.get(i).lonum + "期");
				// Unlike every other branch, the K3 tile gets its numbers through K3num instead of
				// kainum.
				K3.K3num(listdata.get(i).locontent);
			}

		}

	}

	/**
	 * Clears iskai before opening the detail screen so onResume skips the reload on return. It
	 * passes the tile's code as "type" and its LotteryType name as "title".
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			frame.iskai = false;
			Intent in = new Intent(Kaijiangactivity.this, kaijiangssq.class);
			in.putExtra("title", LotteryType.getName(key.get(v)));
			in.putExtra("type", key.get(v));
			startActivity(in);

		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// flag stays true only on the early returns below, which consume the key-down and skip the
		// default focus search.
		boolean flag = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			frame.cc.kaijiang.setSelected(true);// 点击的地方
			// Up from these tiles moves focus to the navigation entry. There is no return here, so
			// the event still reaches the default dispatch.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {// 点击向上方向键
																	// 第一列
				if (SSQ.isFocused() || QXC.isFocused() || DLT.isFocused()
						|| PAI5.isFocused() || S11xuan5.isFocused()
						|| SYY.isFocused()) {
					frame.cc.kaijiang.requestFocus();// 点击的地方
				}
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// back
				frame.cc.kaijiang.requestFocus();// 点击的地方
			}
			// Left from K3 or SYY scrolls back to the start and focuses QLC or DLT respectively.
			// This mirrors the Right case below.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {// 右滑动
				if (K3.isFocused() || SYY.isFocused()) {
					hor.scrollTo(0, 0);
					if (K3.isFocused()) {
						QLC.requestFocus();// 点击的地方
					} else {
						DLT.requestFocus();// 点击的地方
					}
					return flag;
				}
			}
			// Right from DLT or QLC scrolls to x=800 and focuses SYY or K3.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {// 左滑动
				if (DLT.isFocused() || QLC.isFocused()) {
					hor.scrollTo(800, 0);
					if (DLT.isFocused()) {
						SYY.requestFocus();// 点击的地方
					} else {
						K3.requestFocus();// 点击的地方
					}
					return flag;
				}
			}
			// Up from QLC jumps to SYY in the second scroll section at x=800.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
				// 向上左滑动
				if (QLC.isFocused()) {
					hor.scrollTo(800, 0);
					SYY.requestFocus();// 点击的地方
					return flag;
				}
			}
			// Up from GD11XUAN5 jumps to S11xuan5 in the last section at x=2500.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
				// 向上右滑动
				if (GD11XUAN5.isFocused()) {
					hor.scrollTo(2500, 0);
					S11xuan5.requestFocus();// 点击的地方
					return flag;
				}
			}
			// Right from QXC or GD11XUAN5 scrolls to x=2500 and focuses S11xuan5 or CQSSC.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
				// 向左滑动
				if (QXC.isFocused() || GD11XUAN5.isFocused()) {
					hor.scrollTo(2500, 0);
					if (QXC.isFocused()) {
						S11xuan5.requestFocus();// 点击的地方
					} else {
						CQSSC.requestFocus();// 点击的地方
					}
					return flag;
				}
			}
			// Left from GD11XUAN5 or S11xuan5 scrolls back to x=800 and focuses K3 or QXC.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {// 向右滑动
				if (GD11XUAN5.isFocused() || S11xuan5.isFocused()) {
					hor.scrollTo(800, 0);
					if (GD11XUAN5.isFocused()) {
						K3.requestFocus();// 点击的地方
					} else {
						QXC.requestFocus();// 点击的地方
					}
					return flag;
				}
			}
		}
		// Every key-up, and every key-down not consumed above, gets the default handling.
		flag = super.dispatchKeyEvent(event);
		return flag;
	}

	/**
	 * The first Back only moves focus to the navigation entry. A Back while that entry is focused
	 * leaves the screen.
	 */
	@Override
	public void onBackPressed() {
		if (frame.cc.kaijiang.isFocused()) {
			super.onBackPressed();
		} else {
			frame.cc.kaijiang.requestFocus();// 点击的地方
		}
	}

	/**
	 * Background load: doReader builds the reader and returns its error code. doComplet ignores
	 * that code and only checks whether prize infos came back.
	 */
	private class Getlottery extends ReaderTast<Integer, Integer, Integer> {
		GetLotteryListReader getlottery;

		public Getlottery(Activity activity) {
			super(activity);
		}

		@Override
		public Integer doReader(Integer... params)
				throws SocketTimeoutException, IOException, Exception {
			getlottery = new GetLotteryListReader();
			return getlottery.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			// A null list leaves the tiles and cache untouched. An empty list empties `data` but
			// updates no tile, so the old results stay visible.
			if (getlottery.getPrizeInfos() != null) {
				data.clear();
				data.addAll(getlottery.getPrizeInfos());
				// The global cache and this activity now share one list object, so the next
				// refresh's clear also empties the cache until it is refilled.
				frame.prizeinfos = data;
				setkaijiang(data);
				init();
			}
		}

		@Override
		public void wancheng() {
			super.wancheng();
		}
	}
}
