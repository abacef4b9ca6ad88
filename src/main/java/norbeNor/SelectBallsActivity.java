/*
 * Lets the user pick lottery numbers on grids of ball views, counts the bets those picks make and
 * submits a purchase. onCreate binds the views and starts a background fetch of the current issue
 * number. It then sets up the grids for the lottery code in the "caizhong" extra and restores
 * earlier picks, price, multiple and issue count from the intent. Every ball change goes through
 * one listener that dispatches by code to a per-game method. That method recomputes num (bet
 * count) and lotterynum (the pick string) and sets lock, which gates the buy button. The charged
 * amount is always num × price × BuyCount × Stages.
 */
package norbeNor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;
import com.yy.util.HtmlTool;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import lanmeNo.frame;

import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.BettingReader;
import tv.jalnevan.reader.GetBettingListReader;
import tv.jalnevan.view.TVtoast;
import tv.jalnevan.view.zixuanview;
import tv.jalnevan.view.zixuanview.BallSelectListener;

public class SelectBallsActivity extends BaseActivity {
	/**
	 * Number of bets the current picks form; 0 means no valid bet yet.
	 */
	long num = 0;
	/**
	 * Price per bet: 2 normally, 3 when the add-on toggle is on.
	 */
	int price = 2;
	int BuyCount = 1;
	int Stages = 1;
	/**
	 * Highest multiple offered as the last entry of the multiple dialog; games that don't set it
	 * keep 50.
	 */
	int MaxCount = 50;
	/**
	 * Pick string sent with the bet: areas joined by "|" for two-area games, positions joined by
	 * "，" for digit games, matching the splits in SetLastNum.
	 */
	String lotterynum = null;
	/**
	 * Play code sent with the bet; "01" with the add-on or for the three-digit games, "00"
	 * otherwise.
	 */
	String ziwanfa = null;
	/**
	 * True only while the picks form a valid bet; the buy button does nothing but show toastmsg
	 * until then.
	 */
	Boolean lock = false;
	/**
	 * True while the rule menu overlay is shown; BACK and MENU close it first.
	 */
	Boolean menu = false;
	/**
	 * Position grids in display order; SetLastNum fills them by index and clean resets each one.
	 */
	List<zixuanview> red = new ArrayList<zixuanview>();
	zixuanview redview, redview2, redview3, redview4, redview5, redview6,redview7,
			blueview;
	String type, nowqihao, toastmsg;
	TVtoast toast;
	FrameLayout kongbai1, kongbai2, jiange1, jiange2, zuxuanjiange1,
			zuxuanjiange2;
	TextView title, touzhu, qihao, zhushu, split, tishi, 
			zhuihao, beitou, rulebutton, zu3, zu6, zhuijiabutton;
	/**
	 * Focus saved when the menu opens, so closing it can return focus there; null falls back to
	 * the first grid.
	 */
	View focusview;
	LinearLayout jiantou, thisview, fenge, ruleview;
	BallSelectListener OnBallSelectListener;
	Animation animation;
	/**
	 * Time of the last "press again" prompt, used by BACK to measure the 2000 ms window.
	 */
	long lasttime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_balls);
		toast = new TVtoast(getBaseContext());

		findview();

		// Runs asynchronously, so nowqihao stays null until its doComplet has matched this game's
		// code.
		new GetnewBetting(this).execute();

		frame.isbuy = false;

		// Must follow findview, since init configures and wires the views findview binds.
		init();

	}

	@Override
	protected void onResume() {
		// If the rule menu was left open when another screen started, it is closed on return and
		// focus is restored as BACK would do.
		if (ruleview.getVisibility() == View.VISIBLE) {
			ruleview.setVisibility(View.GONE);
			if (focusview != null) {
				focusview.requestFocus();
			} else {
				redview.restartfocus();
			}
			menu = false;
		}
		super.onResume();
	}

	public void hidejiange() {
		jiange1.setVisibility(View.GONE);
		jiange2.setVisibility(View.GONE);
	}

	public void hideziwanfa() {
		zu3.setVisibility(View.GONE);
		zu6.setVisibility(View.GONE);
	}

	public void showziwanfa() {
		zu3.setVisibility(View.VISIBLE);
		zu6.setVisibility(View.VISIBLE);
	}

	public void hidezuxkongbai() {
		zuxuanjiange1.setVisibility(View.GONE);
		zuxuanjiange2.setVisibility(View.GONE);
	}

	public void showzuxkongbai() {
		zuxuanjiange1.setVisibility(View.VISIBLE);
		zuxuanjiange2.setVisibility(View.VISIBLE);
	}

	public void findview() {
		redview = (zixuanview) findViewById(R.id.redview);
		redview2 = (zixuanview) findViewById(R.id.redview2);
		redview3 = (zixuanview) findViewById(R.id.redview3);
		redview4 = (zixuanview) findViewById(R.id.redview4);
		redview5 = (zixuanview) findViewById(R.id.redview5);
		redview6 = (zixuanview) findViewById(R.id.redview6);
		redview7 = (zixuanview) findViewById(R.id.redview7);
		
		blueview = (zixuanview) findViewById(R.id.blueview);
		kongbai1 = (FrameLayout) findViewById(R.id.kongbai);
		kongbai2 = (FrameLayout) findViewById(R.id.kongbai2);
		jiange1 = (FrameLayout) findViewById(R.id.selectbai1);
		jiange2 = (FrameLayout) findViewById(R.id.selectbai2);
		zuxuanjiange1 = (FrameLayout) findViewById(R.id.kongbaizu1);
		zuxuanjiange2 = (FrameLayout) findViewById(R.id.kongbaizu2);
		jiantou = (LinearLayout) findViewById(R.id.selectjiantou);
		split = (TextView) findViewById(R.id.split);
		zu3 = (TextView) findViewById(R.id.menubutton2);
		zu6 = (TextView) findViewById(R.id.menubutton3);
		zhuijiabutton = (TextView) findViewById(R.id.zhuijia);
		zhuihao = (TextView) findViewById(R.id.zhuihao);
		beitou = (TextView) findViewById(R.id.beitou);
		tishi = (TextView) findViewById(R.id.tishititle);
		rulebutton = (TextView) findViewById(R.id.menubutton1);
		ruleview = (LinearLayout) findViewById(R.id.setballmenu);
		red.add(redview);
		red.add(redview2);
		red.add(redview3);
		red.add(redview4);
		red.add(redview5);
		red.add(redview6);
		red.add(redview7);
		title = (TextView) findViewById(R.id.title);
		touzhu = (TextView) findViewById(R.id.select_buy);
		qihao = (TextView) findViewById(R.id.qihao);
		zhushu = (TextView) findViewById(R.id.select_zhushu);
		thisview = (LinearLayout) findViewById(R.id.selectballsview);
		fenge = (LinearLayout) findViewById(R.id.fenge);
	}

	/**
	 * Restores state passed by the caller. Two-area games split the picks on "|", so "a|b" fills
	 * both grids and a string without "|" fills only the first. Other games split on "，" and fill
	 * red by index, so the string must not have more parts than the seven grids.
	 */
	public void SetLastNum(Boolean IsSSQType) {
		lotterynum = this.getIntent().getStringExtra("lotterynum");
		if (lotterynum != null) {
			if (IsSSQType) {
				String parts[] = lotterynum.split("\\|");
				if (parts.length == 2) {
					redview.SetBallsNum(parts[0]);
					blueview.SetBallsNum(parts[1]);
				} else {
					redview.SetBallsNum(parts[0]);
				}
			} else {
				String parts[] = lotterynum.split("，");
				for (int i = 0; i < parts.length; i++) {
					red.get(i).SetBallsNum(parts[i]);
				}
			}
		}
		// An extra price of 3 turns the add-on on and sets its play code; any other value leaves
		// ziwanfa as the branch set it.
		this.price = this.getIntent().getIntExtra("price", 2);
		if (price == 2) {
			zhuijiabutton.setSelected(false);
		} else if (price == 3) {
			zhuijiabutton.setSelected(true);
			ziwanfa = "01";
		}

		this.Stages = this.getIntent().getIntExtra("Stages", 1);
		this.BuyCount = this.getIntent().getIntExtra("BuyCount", 1);
		zhuihao.setText("买" + Stages + "期");
		beitou.setText("投" + BuyCount + "倍");

		// The count is only restored when the caller marked the total line visible; a positive
		// count also sets lock, so the user can buy without picking again.
		if (this.getIntent().getIntExtra("Visibility", View.INVISIBLE) == View.VISIBLE) {
			num = getIntent().getLongExtra("num", 0);
			if (num > 0) {
				lock = true;
			}
			setTextzhushu();
		}
	}

	/**
	 * Sets up three digit grids for hundreds, tens and units, then restores picks into them. The
	 * steps are the same as the "0102" branch, plus hiding the group spacers and capping the
	 * multiple at 49.
	 */
	public void threedzhix() {
		hidezuxkongbai();
		ziwanfa = "01";
		redview.setattr(10, 10, 1, 0, "big");
		redview2.setattr(10, 10, 1, 0, "big");
		redview3.setattr(10, 10, 1, 0, "big");
		redview.SetHorTitle("百位");
		redview2.SetHorTitle("十位");
		redview3.SetHorTitle("个位");
		fenge.setVisibility(View.GONE);
		SetLastNum(false);
		toastmsg = "每位至少选择1个号，单注奖金1000元";
		MaxCount = 49;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		hidekongbai();
	}

	/**
	 * Configures the screen from the "caizhong" code, which must be present because it is compared
	 * with equals. Each branch sets grid layout and titles, play code and hint text, then restores
	 * picks. After that the shared listener and the button handlers are attached. An unknown code
	 * configures no grids but still wires every handler.
	 */
	public void init() {
		hideziwanfa();
		hidezuxkongbai();
		zhushu.setVisibility(View.INVISIBLE);
		type = this.getIntent().getStringExtra("caizhong");

		title.setText("买彩票");
		zhushu.setTextColor(getResources().getColor(R.color.black));
		if (type.equals("0000")) {
			ziwanfa = "00";
			redview.setattr(33, 11, 3, 1, "red");
			blueview.setattr(16, 6, 3, 1, "blue");
			redview.setname("红球（至少选6个红球）", R.color.ball_red);
			blueview.setname("蓝球（至少选1个蓝球）", R.color.ball_blue);
			toastmsg = "至少选6个红球，1个蓝球";
			MaxCount = 49;
			SetLastNum(true);
		} else if (type.equals("0100")) {
			hidejiange();
			zhuijiabutton.setVisibility(View.VISIBLE);
			ziwanfa = "00";
			redview.setattr(35, 12, 3, 1, "red");
			blueview.setattr(12, 4, 3, 1, "blue");
			redview.setname("前区（至少选5个号）", R.color.ball_red);
			blueview.setname("后区（至少选2个号）", R.color.ball_blue);
			toastmsg = "前区至少选5个号，后区至少选2个号";
			SetLastNum(true);
			// Toggling the add-on changes price and play code together, then redraws the total;
			// setTextzhushu only reveals the line when num is above 0.
			zhuijiabutton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (zhuijiabutton.isSelected()) {
						zhuijiabutton.setSelected(false);
						price = 2;
						ziwanfa = "00";
						setTextzhushu();
					} else {
						zhuijiabutton.setSelected(true);
						price = 3;
						ziwanfa = "01";
						setTextzhushu();
					}
				}
			});
		} else if (type.equals("0001")) {
			showziwanfa();
			threedzhix();
		} else if (type.equals("0102")) {
			ziwanfa = "01";
			redview.setattr(10, 10, 1, 0, "big");
			redview2.setattr(10, 10, 1, 0, "big");
			redview3.setattr(10, 10, 1, 0, "big");
			redview.SetHorTitle("百位");
			redview2.SetHorTitle("十位");
			redview3.SetHorTitle("个位");
			fenge.setVisibility(View.GONE);
			SetLastNum(false);
			toastmsg = "每位至少选择1个号，单注奖金1000元";
			tishi.setText(toastmsg);
			tishi.setVisibility(View.VISIBLE);
			hidekongbai();
		} else if (type.equals("0103")) {
			ziwanfa = "00";
			redview.setattr(10, 10, 1, 0, "red");
			redview2.setattr(10, 10, 1, 0, "red");
			redview3.setattr(10, 10, 1, 0, "red");
			redview4.setattr(10, 10, 1, 0, "red");
			redview5.setattr(10, 10, 1, 0, "red");
			redview.SetHorTitle("万位");
			redview2.SetHorTitle("千位");
			redview3.SetHorTitle("百位");
			redview4.SetHorTitle("十位");
			redview5.SetHorTitle("个位");
			fenge.setVisibility(View.GONE);
			SetLastNum(false);
			toastmsg = "每位至少选择1个号，单注奖金10万元";
			tishi.setText(toastmsg);
			tishi.setVisibility(View.VISIBLE);
			hidekongbai();
		} else if (type.equals("0101")) {
			ziwanfa = "00";
			redview.setattr(10, 10, 1, 0, "red");
			redview2.setattr(10, 10, 1, 0, "red");
			redview3.setattr(10, 10, 1, 0, "red");
			redview4.setattr(10, 10, 1, 0, "red");
			redview5.setattr(10, 10, 1, 0, "red");
			redview6.setattr(10, 10, 1, 0, "red");
			redview7.setattr(10, 10, 1, 0, "red");
			redview.SetHorTitle("第一位");
			redview2.SetHorTitle("第二位");
			redview3.SetHorTitle("第三位");
			redview4.SetHorTitle("第四位");
			redview5.SetHorTitle("第五位");
			redview6.SetHorTitle("第六位");
			redview7.SetHorTitle("第七位");
			fenge.setVisibility(View.GONE);
			SetLastNum(false);
			toastmsg = "每位至少选择1个号，单注最高奖金500万元";
			tishi.setText(toastmsg);
			tishi.setVisibility(View.VISIBLE);
			hidekongbai();
			
		} else if (type.equals("0002")) {
			ziwanfa = "00";
			redview.setattr(30, 12, 3, 1, "big");
			fenge.setVisibility(View.GONE);
			SetLastNum(true);
			toastmsg = "至少选7个号，单注最高奖金500万元";
			tishi.setText(toastmsg);
			tishi.setVisibility(View.VISIBLE);
			MaxCount = 49;
			hidekongbai();
			
		}
		
		// Creates OnBallSelectListener before the loop below hands it to the grids; calling it
		// later would attach null.
		setlistener();
		for (int i = 0; i < red.size(); i++) {
			red.get(i).setOnBallSelectListener(OnBallSelectListener);
		}
		blueview.setOnBallSelectListener(OnBallSelectListener);
		touzhu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Buying needs a valid bet and a logged-in frame.user; without a user the login
				// screen opens, and without a valid bet the game's hint is shown.
				if (lock) {

					if (frame.user != null) {
						// 发起购买请求
						new GetBetting(SelectBallsActivity.this).execute();
					} else {
						toast.showmsg("请先登录");
						Intent in = new Intent(SelectBallsActivity.this,
								LoginregisterActivity.class);
						startActivity(in);
					}
				} else {
					toast.showmsg(toastmsg);
				}
			}
		});
		rulebutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						LotteryRulesActivity.class);
				in.putExtra("caizhong", type);
				startActivity(in);
			}
		});
		split.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clean();
			}
		});

		zhuihao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each label is a number followed by one character, so dropping the last character
				// and parsing gives the count, e.g. "10期" gives Stages = 10.
				final String list[] = { "1期", "2期", "3期", "4期", "5期", "10期",
						"25期", "50期" };
				new AlertDialog.Builder(SelectBallsActivity.this)
						.setTitle("选择追号期数")
						.setItems(list,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Stages = Integer
												.parseInt(list[which]
														.substring(
																0,
																list[which]
																		.length() - 1));
										zhuihao.setText("买" + Stages + "期");
										// The total is only redrawn when a bet exists; otherwise
										// it would show ￥0.
										if (num > 0) {
											setTextzhushu();
										}
									}
								}).create().show();
			}
		});
		beitou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The last entry comes from MaxCount, e.g. "49倍" for the two-area "0000" game, or
				// "50倍" for games that keep the default. It is parsed the same way as the issue
				// list.
				final String list[] = { "1倍", "2倍", "3倍", "4倍", "5倍", "10倍",
						"25倍", MaxCount + "倍" };
				new AlertDialog.Builder(SelectBallsActivity.this)
						.setTitle("选择购买倍数")
						.setItems(list,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										BuyCount = Integer
												.parseInt(list[which]
														.substring(
																0,
																list[which]
																		.length() - 1));
										beitou.setText("投" + BuyCount + "倍");
										if (num > 0) {
											setTextzhushu();
										}
									}
								}).create().show();
			}
		});

		animation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.itemview_translate_down);
		thisview.setAnimation(animation);

		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// Until the first successful purchase clears "isfirstbuy" (default true), the arrow
			// bounces 20 px up in 400 ms steps. Reverse mode with 5 repeats plays it six times.
			@Override
			public void onAnimationEnd(Animation animation) {

				if (getSharedPreferences("userInfo", Activity.MODE_PRIVATE)
						.getBoolean("isfirstbuy", true)) {
					Animation an = new TranslateAnimation(0, 0, 0, -20);
					an.setDuration(400);
					an.setRepeatCount(5);
					an.setRepeatMode(Animation.REVERSE);
					jiantou.setAnimation(an);
				}
			}
		});
	}

	/**
	 * Builds a coloured line from the count and the total. For example num 3, price 2, BuyCount 2
	 * and Stages 5 give "您已选择3注，共￥60元". It only ever makes the line visible; callers hide it when
	 * the bet becomes invalid.
	 */
	public void setTextzhushu() {

		HtmlTool htmltool = new HtmlTool();
		htmltool.AddColor("#000000", "您已选择" + num + "注，共");
		htmltool.AddColor("#c41414", "￥" + num * price * BuyCount * Stages);
		htmltool.AddColor("#000000", "元");
		zhushu.setText(htmltool.ToSpannedText());
		if (num > 0) {
			zhushu.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
				// Moving up from the top of a grid switches to the SSQ screen. The current state
				// is passed under the same extra names SetLastNum reads, and this screen then
				// finishes.
				if (redview.GetIsFirst()||blueview.GetIsFirst()) {
					Intent in = new Intent(this, SSQ.class);
					in.putExtra("caizhong", type);
					in.putExtra("lotterynum", lotterynum);
					in.putExtra("num", num);
					in.putExtra("Visibility", zhushu.getVisibility());
					in.putExtra("BuyCount", BuyCount);
					in.putExtra("Stages", Stages);
					in.putExtra("price", price);
					startActivity(in);
					finish();
				}
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				long n = Calendar.getInstance().getTime().getTime();
				// Because && binds tighter than ||, an open menu always takes this branch.
				// Otherwise it is taken only when picks exist and 2000 ms have passed since the
				// last prompt. A second press within 2000 ms, or any press with nothing picked,
				// falls through to the default back handling.
				if ((n - lasttime) >= 2000 && GetIsSelect() || menu) {
					if (!menu) {
						toast.showmsg("再按一次返回首页");
						lasttime = n;
						return true;
					} else if (menu) {
						ruleview.setVisibility(View.GONE);
						if (focusview != null) {
							focusview.requestFocus();
						} else {
							redview.restartfocus();
						}
						menu = false;
						return true;
					}
				}
			}
			// MENU toggles the rule overlay. Opening it saves the current focus and moves focus to
			// the rules button; closing restores the saved focus. The key is always consumed.
			if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				if (ruleview.getVisibility() == View.VISIBLE) {
					ruleview.setVisibility(View.GONE);
					if (focusview != null) {
						focusview.requestFocus();
					} else {
						redview.restartfocus();
					}
					menu = false;
				} else {
					ruleview.setVisibility(View.VISIBLE);
					focusview = getCurrentFocus();
                    rulebutton.requestFocus();
					menu = true;
				}
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Reports whether there is anything worth warning about before leaving: a bet, the add-on on,
	 * or a pick string that still holds characters after separators and spaces are removed. For
	 * example "，，" strips to empty and counts as nothing picked.
	 */
	public Boolean GetIsSelect() {
		String stripped = "";
		if (lotterynum != null) {
			stripped = lotterynum.trim().replace("，", "").replace("\\|", "")
					.replace("|", "").replace(" ", "");
		}
		if (num > 0 || zhuijiabutton.isSelected()) {
			return true;
		} else {
			if (lotterynum != null && !"".equals(lotterynum)) {
				if (stripped != null && !"".equals(stripped)) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Returns every grid, the price, multiples, issue count, pick string and lock to their
	 * starting values. ziwanfa is only reset when the add-on was on, so games whose base code is
	 * "01" keep it.
	 */
	public void clean() {
		for (int i = 0; i < red.size(); i++) {
			red.get(i).reset();
			red.get(i).setlock(true);
		}
		price = 2;
		// The add-on's play code goes with its price.
		if (zhuijiabutton.isSelected()) {
			ziwanfa = "00";
		}
		zhuijiabutton.setSelected(false);
		blueview.reset();
		blueview.setlock(true);
		lotterynum = null;
		num = 0;
		BuyCount = 1;
		Stages = 1;
		lock = false;
		zhuihao.setText("买" + Stages + "期");
		beitou.setText("投" + BuyCount + "倍");
		zhushu.setVisibility(View.INVISIBLE);
	}

	public void hidekongbai() {
		kongbai1.setVisibility(View.GONE);
		kongbai2.setVisibility(View.GONE);
	}

	/**
	 * One listener serves every grid. It ignores the count it is passed and has the game's method
	 * recompute num from all grids. Both three-digit codes share ThreeDlistener.
	 */
	public void setlistener() {
		OnBallSelectListener = new BallSelectListener() {

			@Override
			public void OnBallSelectChange(long geshu) {
				if (type.equals("0000")) {
					SSQlistener();
				} else if (type.equals("0100")) {
					DLTlistener();
				} else if (type.equals("0001")) {
					ThreeDlistener();
				} else if (type.equals("0102")) {
					ThreeDlistener();
				} else if (type.equals("0103")) {
					PAIWUlistener();
				} else if (type.equals("0101")) {
					QXClistener();
				} else if (type.equals("0002")) {
					QLClistener();
				}
			}
		};
	}

	/**
	 * Bet count comes from Getzhushu.GetSSQ with the red and blue counts. If it throws, num and
	 * lotterynum keep their previous values, and the lock rules below still run on the current
	 * counts.
	 */
	public void SSQlistener() {
		Getzhushu getzhushu = new Getzhushu();
		try {
			num = getzhushu.GetSSQ(redview.getballsnum(),
					blueview.getballsnum());
			lotterynum = redview.getballs() + "|" + blueview.getballs();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// More than 15 red balls locks further choices; 6 to 16 red with at least one blue enables
		// buying.
		if (redview.getballsnum() > 15) {
			redview.setlock(false);
			redview.settoast("最多选择16个红球");
			lock = blueview.getballsnum() > 0;
			setTextzhushu();
		} else if (redview.getballsnum() > 5 && blueview.getballsnum() > 0
				&& redview.getballsnum() < 16) {
			redview.setlock(true);
			lock = true;
			setTextzhushu();
		} else {
			lock = false;
			redview.setlock(true);
			zhushu.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Bet count is C(front, 5) × C(back, 2); for example 6 front and 3 back numbers give 6 × 3 =
	 * 18 bets.
	 */
	public void DLTlistener() {
		Getzhushu getzhushu = new Getzhushu();
		try {
			num = getzhushu.C(redview.getballsnum(), 5)
					* getzhushu.C(blueview.getballsnum(), 2);
			lotterynum = redview.getballs() + "|" + blueview.getballs();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The front area needs 5 to 16 numbers and the back area at least 2 before buying is
		// allowed; above 15 the grid stops taking more.
		if (redview.getballsnum() > 15) {
			redview.setlock(false);
			redview.settoast("前区最多选择16个号");
			lock = blueview.getballsnum() > 1;
			setTextzhushu();
		} else if (redview.getballsnum() > 4 && blueview.getballsnum() > 1
				&& redview.getballsnum() < 16) {
			redview.setlock(true);
			lock = true;
			setTextzhushu();
		} else {
			lock = false;
			redview.setlock(true);
			zhushu.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Bet count is C(n, 7); for example 8 picked numbers give 8 bets. Above 21 picks the grid is
	 * locked and the total redrawn, but lock keeps whatever value the previous change left.
	 */
	public void QLClistener() {
		Getzhushu getzhushu = new Getzhushu();
		try {
			num = getzhushu.C(redview.getballsnum(), 7);
			lotterynum = redview.getballs();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (redview.getballsnum() > 21) {
			redview.setlock(false);
			redview.settoast("前区最多选择22个号");
			setTextzhushu();
		} else if (redview.getballsnum() > 6 && redview.getballsnum() < 22) {
			redview.setlock(true);
			lock = true;
			setTextzhushu();
		} else {
			redview.setlock(true);
			lock = false;
			zhushu.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Each position is chosen independently, so the bet count is the product of the three counts.
	 * For example 2, 3 and 1 picks give 6 bets. Any empty position makes it 0 and clears lock.
	 */
	public void ThreeDlistener() {
		num = redview.getballsnum() * redview2.getballsnum()
				* redview3.getballsnum();
		lotterynum = redview.getballs() + "，" + redview2.getballs() + "，"
				+ redview3.getballs();
		if (redview.getballsnum() > 0 && redview2.getballsnum() > 0
				&& redview3.getballsnum() > 0) {
			setTextzhushu();
			lock = true;
		} else {
			lock = false;
			zhushu.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Same rule as the three-digit game over five positions, e.g. two picks in each position give
	 * 2^5 = 32 bets.
	 */
	public void PAIWUlistener(){
		num = redview.getballsnum() * redview2.getballsnum()
				* redview3.getballsnum()* redview4.getballsnum()
				* redview5.getballsnum();
		lotterynum = redview.getballs() + "，" + redview2.getballs() + "，"
				+ redview3.getballs()+ "，" + redview4.getballs()+ "，" + redview5.getballs();
		if (redview.getballsnum() > 0&& redview2.getballsnum() > 0
				&& redview3.getballsnum()> 0&& redview4.getballsnum() > 0
				&& redview5.getballsnum()> 0) {
			setTextzhushu();
			lock = true;
		} else {
			lock = false;
			zhushu.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Same rule over seven positions; one pick in each gives a single bet.
	 */
	public void QXClistener(){
		num = redview.getballsnum() * redview2.getballsnum()
				* redview3.getballsnum()* redview4.getballsnum()
				* redview5.getballsnum()* redview6.getballsnum()
				* redview7.getballsnum();
		lotterynum = redview.getballs() + "，" + redview2.getballs() + "，"
				+ redview3.getballs()+ "，" + redview4.getballs()+ "，" + redview5.getballs()+ "，" + redview6.getballs()+ "，" + redview7.getballs();
		if (redview.getballsnum() > 0&& redview2.getballsnum() > 0
				&& redview3.getballsnum()> 0&& redview4.getballsnum() > 0
				&& redview5.getballsnum()> 0&& redview6.getballsnum() > 0
				&& redview7.getballsnum()> 0) {
			setTextzhushu();
			lock = true;
		} else {
			lock = false;
			zhushu.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Fetches the list of current issues and takes the issue number whose code matches this game.
	 * It runs at start and again when a purchase reports the issue closed.
	 */
	private class GetnewBetting extends
			ReaderTast<Integer, Integer, Integer> {
		GetBettingListReader newgetbetting;
		List<PrizeTime> prizeinfos = new LinkedList<PrizeTime>();

		public GetnewBetting(Activity activity) {
			super(activity);
		}

		@Override
		public Integer doReader(Integer... param)
				throws SocketTimeoutException, IOException, Exception {
			try {
				newgetbetting = new GetBettingListReader();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The reader's error code becomes the result handed to doComplet.
			return newgetbetting.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			try {
				if (result != 0) {
					toast.showmsg(newgetbetting.getErrorMsg());
				}
				if (newgetbetting.getPrizeTime() != null) {
					prizeinfos = newgetbetting.getPrizeTime();
					for (int i = 0; i < prizeinfos.size(); i++) {
						if (prizeinfos.get(i).loNo.equals(type)) {
							nowqihao = prizeinfos.get(i).lonum;
							qihao.setText(prizeinfos.get(i).name + " 第"
									+ nowqihao + "期");
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Submits the purchase for the current picks. The constructor disables the buy button and
	 * shows a busy label before the work starts, and wancheng restores both.
	 */
	private class GetBetting extends ReaderTast<Integer, Integer, Integer> {
		BettingReader getbetting;
		User user;
		List<PrizeTime> prizeinfos = new LinkedList<PrizeTime>();

		public GetBetting(Activity activity) {
			super(activity);
			touzhu.setText("正在购买...");
			touzhu.setClickable(false);
		}

		@Override
		public Integer doReader(Integer... param)
				throws SocketTimeoutException, IOException, Exception {
			try {
				// The amount sent is num × price × BuyCount × Stages. The issue-count argument is
				// Stages - 1, so a single issue sends 0. The bet count is cast to int for the
				// request.
				getbetting = new BettingReader(frame.user,
						TouzhuManage.getLotteryInfo(num * price * BuyCount
								* Stages, Stages - 1, BuyCount, (int) num,
								nowqihao, lotterynum, type, 0, ziwanfa));
				Log.i("getbetting", TouzhuManage.getLotteryInfo(num * price,Stages,BuyCount,
						(int)num,nowqihao, lotterynum, type,0, ziwanfa));
			} catch (Exception e) {
				e.printStackTrace();
				// The exception is rethrown after logging, so ReaderTast receives the failure
				// instead of a result.
				throw e;
			}
			return getbetting.getErrorCode();
		}

		@Override
		public void wancheng() {
			super.wancheng();
			touzhu.setText("购买");
			touzhu.setClickable(true);
		}

		/**
		 * Code 0 means success; 10010 means the issue has stopped selling; 10016 leads to the
		 * profile or recharge screen. Any other code shows the reader's message.
		 */
		@Override
		public void doComplet(Integer result) {
			try {
				if (result == 0) {
					// The returned user replaces frame.user, with the password copied over from
					// the previous user.
					user = getbetting.getUser();
					user.setPwd(frame.user.getPwd());
					frame.user = user;
					frame.Isbuy = true;
					clean();
					SharedPreferences userInfo = getSharedPreferences(
							"userInfo", MODE_PRIVATE);
					userInfo.edit()
							.putString(type + "SelectWay", "free")
							.commit();
					frame.SelectWay = "free";
					zhushu.setVisibility(View.INVISIBLE);
					toast.showmsg("投注成功！");
					// Clearing this flag stops the first-purchase arrow animation on later visits.
					userInfo.edit().putBoolean("isfirstbuy", false).commit();
					frame.isfirst = false;

				}else if (result==10010) {
					new AlertDialog.Builder(SelectBallsActivity.this)
							.setTitle("该期已经停止销售，购买最新一期？")
							.setMessage("")
							.setPositiveButton(
									"购买",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Choosing to buy only refetches the current issue
											// number; the user must press the buy button again to
											// resubmit.
											new GetnewBetting(SelectBallsActivity.this).execute();
										}
									}).setNegativeButton("取消", null).create()
							.show();
				} else {
					if (result == 10016) {
						// When the ID card or real name is missing or empty, the user is sent to
						// complete the profile first, with "chongzhi" telling that screen why.
						// Otherwise the recharge screen opens.
						if (frame.user.idcard == null||frame.user.truename == null
								||"".equals(frame.user.idcard)||"".equals(frame.user.truename)) {
							toast.showmsg("请先完善资料，以便完成充值");
							Intent in = new Intent(SelectBallsActivity.this,
									AboutmeActivity.class);
							in.putExtra("wanshanway", "chongzhi");
							startActivity(in);

						} else {
							toast.showmsg("余额不足，请充值。");
							Intent in = new Intent(SelectBallsActivity.this,
									ChongzhiActivity.class);
							startActivity(in);
						}
					}else {
						toast.showmsg(getbetting.getErrorMsg());
					}
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
