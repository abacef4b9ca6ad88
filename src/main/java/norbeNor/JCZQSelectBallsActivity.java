/*
 * Lets a user pick football matches for a betting order on a key-driven screen, then prices the
 * order and submits it. Getjczqbettinglist fetches the matches, sorts them by matchkey and groups
 * them by key into day pages in list. It then builds two sets of JCZQSelectView pages of up to ten
 * matches each, one for plain mode in msg and one for handicap mode in msgrq. Selection callbacks
 * from the views rebuild lotterynum, selectedballs and games, and setTextzhushu recomputes bet
 * count and cost through JCZQsuanfa. A mode switch must call SaveMSG before flipping isRQ and
 * SetLastNum after it, so each mode keeps its own picks, pass type and page position.
 */
package norbeNor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.DateTool;
import com.yy.util.HtmlTool;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import lanmeNo.frame;

import tv.com.yy.bean.FootBall;
import tv.com.yy.bean.JCZQSP;
import tv.com.yy.bean.JCZQattribute;
import tv.com.yy.bean.JCZQsuanfa;
import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.BettingReader;
import tv.jalnevan.reader.GetFootBallCompeteListReader;
import tv.jalnevan.view.JCZQSelectView;
import tv.jalnevan.view.JCZQView;
import tv.jalnevan.view.TVtoast;

/**
 * The visible page is always addressed as AllView.get(pager).get(index.get(pager)), so pager,
 * index and AllView must stay in step.
 */
public class JCZQSelectBallsActivity extends BaseActivity {

	List<FootBall> footBalls;
	LinearLayout rala;
	LinearLayout ballsview;
	RelativeLayout qihaotitle;
	TextView loading;
	TextView title;
	TextView qihao;
	TextView split;
	TextView beitou;
	TextView guoguan;
	TextView touzhu;
	TextView shouyi;
	TextView zhushu;
	TextView gamesnum;
	TextView menubutton1;
	TextView menubutton2;
	TextView rulebutton;
	LinearLayout lastday;
	LinearLayout nextday;
	LinearLayout ruleview;

	/**
	 * Pages of the mode on screen: the outer position is the day in list and the inner one is the
	 * page of ten matches. The inner lists are the same objects held in msg.AllView or
	 * msgrq.AllView.
	 */
	List<List<JCZQSelectView>> AllView = new ArrayList<List<JCZQSelectView>>();

	TVtoast toast;
	Animation translate;
	/**
	 * True while ruleview was opened by the menu key; the back key then closes it instead of
	 * leaving.
	 */
	Boolean menu = false;

	/**
	 * Used as the preference key for the mode, as the extra for the rules screen and as the
	 * lottery type in the order.
	 */
	String type = "0300";
	String wanfa;
	String ziwanfa;
	String noqihao = "";
	/**
	 * Pass type in the form "n*m"; on screen the * is shown as 串.
	 */
	String GGWay = "2*1";
	Boolean isRQ;
	String toastmsg = "至少选择2场比赛";
	public int MaxCount = 50;
	/**
	 * Number of picked matches, counted from the pieces of lotterynum.
	 */
	public int games = 0;
	public int BuyCount = 1;
	public String lotterynum = "";
	/**
	 * Becomes true only once at least two matches are picked; the buy button refuses the order
	 * while it is false.
	 */
	public Boolean lock = false;
	/**
	 * One snapshot per mode: msg for plain picks, msgrq for handicap picks.
	 */
	public MSG msg = new MSG();
	public MSG msgrq = new MSG();
	/**
	 * Latest result from JCZQsuanfa: num is the bet count, minsp and maxsp bound the prize.
	 */
	JCZQSP tick = new JCZQSP();
	/**
	 * Position of the day shown, within list.
	 */
	int pager = 0;
	/**
	 * Cost of one bet at multiplier 1; the order total is tick.num * price * BuyCount.
	 */
	int price = 2;

	List<JCZQattribute> selectedballs = new LinkedList<JCZQattribute>();
	/**
	 * Page number currently shown for each day, one entry per day, each starting at 0.
	 */
	List<Integer> index = new ArrayList<Integer>();
	/**
	 * Matches grouped by key, one inner list per day page.
	 */
	List<List<JCZQattribute>> list = new ArrayList<List<JCZQattribute>>();
	/**
	 * Staging list used while grouping; it is emptied by the grouping loop.
	 */
	List<JCZQattribute> data = new ArrayList<JCZQattribute>();
	DecimalFormat df = new DecimalFormat("#.00");
	JCZQView.WinOnClickListener ClickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jczq_selectball);
		// init uses the views found here, so this must run first; the fetch starts last, once
		// listeners exist.
		findview();
		init();
		new Getjczqbettinglist(this).execute();
	}

	public void findview() {
		rala = (LinearLayout) findViewById(R.id.rala);
		ballsview = (LinearLayout) findViewById(R.id.jczqballsview);
		qihaotitle = (RelativeLayout) findViewById(R.id.qihaotitle);
		nextday = (LinearLayout) findViewById(R.id.nextday);
		loading = (TextView) findViewById(R.id.loading);
		lastday = (LinearLayout) findViewById(R.id.lastday);
		rulebutton = (TextView) findViewById(R.id.menubutton1);
		ruleview = (LinearLayout) findViewById(R.id.setballmenu);
		menubutton1 = (TextView) findViewById(R.id.menubutton2);
		menubutton2 = (TextView) findViewById(R.id.menubutton3);
		qihao = (TextView) findViewById(R.id.qihao);
		title = (TextView) findViewById(R.id.jctitle);
		split = (TextView) findViewById(R.id.split);
		beitou = (TextView) findViewById(R.id.beitou);
		guoguan = (TextView) findViewById(R.id.guoguan);
		touzhu = (TextView) findViewById(R.id.select_buy);
		shouyi = (TextView) findViewById(R.id.shouyi);
		gamesnum = (TextView) findViewById(R.id.changshu);
		zhushu = (TextView) findViewById(R.id.select_zhushu);
		toast = new TVtoast(this.getBaseContext());
	}

	public void init() {
		SharedPreferences sp = this.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		sp.edit().putString(type + "wanfa", ziwanfa).commit();
		// The stored mode decides the start mode; SaveWay writes it after a successful purchase,
		// and a missing value ("00") means plain mode.
		if (sp.getString(type, "00").equals("00")) {
			wanfa = "胜平负";
			ziwanfa = "00";
			isRQ = false;
		} else {
			wanfa = "让球胜平负";
			ziwanfa = "01";
			isRQ = true;
		}

		title.setText("竞彩足球  " + wanfa);
		zhushu.setText(toastmsg);
		menubutton1.setText("胜平负");
		menubutton2.setText("让球胜平负");
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		// When the header gains focus, each visible day arrow slides 30 pixels back and forth
		// three times to hint that left and right switch days.
		qihaotitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (qihaotitle.isFocused()) {
					if (nextday.getVisibility() == View.VISIBLE) {
						Animation an1 = new TranslateAnimation(0, -30, 0, 0);
						an1.setDuration(300);
						an1.setRepeatCount(3);
						an1.setRepeatMode(Animation.REVERSE);
						nextday.setAnimation(an1);
					}
					if (lastday.getVisibility() == View.VISIBLE) {
						Animation an1 = new TranslateAnimation(0, 30, 0, 0);
						an1.setDuration(300);
						an1.setRepeatCount(3);
						an1.setRepeatMode(Animation.REVERSE);
						lastday.setAnimation(an1);
					}
				}

			}
		});
		split.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				restart();
			}
		});
		guoguan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Row k lists the pass types for k+2 matches, so games-2 picks the row; with 3
				// matches the choices are 3串1, 3串3 and 3串4.
				final List<String[]> GGstr = new ArrayList<String[]>();
				GGstr.add(new String[] { "2串1" });
				GGstr.add(new String[] { "3串1", "3串3", "3串4" });
				GGstr.add(new String[] { "4串1", "4串4", "4串5", "4串6", "4串11" });
				GGstr.add(new String[] { "5串1", "5串5", "5串6", "5串10", "5串16",
						"5串20", "5串26" });
				GGstr.add(new String[] { "6串1", "6串6", "6串7", "6串15", "6串20",
						"6串22", "6串35", "6串42", "6串50", "6串57" });
				GGstr.add(new String[] { "7串1", "7串7", "7串8", "7串21", "7串35",
						"7串120" });
				GGstr.add(new String[] { "8串1", "8串8", "8串9", "8串28", "8串56",
						"8串70", "8串247" });
				if (games > 1) {
					new android.app.AlertDialog.Builder(
							JCZQSelectBallsActivity.this)
							.setTitle("选择过关方式")
							.setItems(GGstr.get(games - 2),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Turns the label into the pass-type format, for
											// example "4串11" becomes "4*11".
											GGWay = GGstr.get(games - 2)[which]
													.replace("串", "*");
											tick = new JCZQsuanfa()
													.GetJCZQnum(selectedballs,
															GGWay);
											guoguan.setText(GGstr
													.get(games - 2)[which]);
											if (tick.num > 0) {
												setTextzhushu();
											}
										}

									}).create().show();
				} else {
					// Fewer than two matches picked, so no pass type applies.
					toast.showmsg(toastmsg);
				}
			}
		});
		rulebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(JCZQSelectBallsActivity.this.getBaseContext(), LotteryRulesActivity.class);
				in.putExtra("caizhong", type);
				startActivity(in);
			}
		});
		menubutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a real mode change saves and restores; SaveMSG must run while isRQ still
				// names the outgoing mode.
				if (isRQ) {
					SaveMSG();
					isRQ = false;
					SetLastNum();
				}
				ruleview.setVisibility(View.GONE);
				AllView.get(pager).get(index.get(pager)).restartfcous();
				menu = false;
			}
		});
		menubutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isRQ) {
					SaveMSG();
					isRQ = true;
					SetLastNum();
				}
				ruleview.setVisibility(View.GONE);
				AllView.get(pager).get(index.get(pager)).restartfcous();
				menu = false;
			}
		});
		beitou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Labels are a number followed by one character, so dropping the last character
				// gives the multiplier: "25倍" gives 25, and the last entry gives MaxCount.
				final String[] list = { 1 + "倍", 2 + "倍", 3 + "倍", 4 + "倍",
						5 + "倍", 10 + "倍", 25 + "倍", MaxCount + "倍" };
				new android.app.AlertDialog.Builder(
						JCZQSelectBallsActivity.this)
						.setTitle("选择购买倍数")
						.setItems(list,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										BuyCount = Integer.parseInt(list[which]
												.substring(0, list[which]
														.length() - 1));
										beitou.setText("投" + BuyCount + "倍");
										if (tick.num > 0) {
											setTextzhushu();
										}
									}

								}).create().show();

			}
		});
		touzhu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Buying needs at least two picks and a signed-in user; otherwise the user is sent
				// to login.
				if (lock) {
					if (frame.user != null) {
						new buying(JCZQSelectBallsActivity.this).execute();
					} else {
						toast.showmsg("请先登录");
						Intent in = new Intent(
								JCZQSelectBallsActivity.this.getBaseContext(),
								LoginregisterActivity.class);
						startActivity(in);
					}
				} else {
					toast.showmsg(toastmsg);
				}

			}
		});
	}

	/**
	 * Copies the working state into the snapshot of the mode isRQ names. The lists are copied by
	 * contents, so later edits to index or selectedballs leave the snapshot as it was. AllView is
	 * not copied because the snapshot already owns those pages.
	 */
	public void SaveMSG() {
		if (isRQ) {
			msgrq.lotterynum = lotterynum;
			msgrq.games = games;
			msgrq.lock = lock;
			msgrq.BuyCount = BuyCount;
			msgrq.GGWay = GGWay;
			msgrq.index.clear();
			msgrq.index.addAll(index);
			msgrq.selectedballs.clear();
			msgrq.selectedballs.addAll(selectedballs);
			msgrq.pager = pager;
		} else {
			msg.lotterynum = lotterynum;
			msg.games = games;
			msg.lock = lock;
			msg.BuyCount = BuyCount;
			msg.GGWay = GGWay;
			msg.pager = pager;
			msg.index.clear();
			msg.index.addAll(index);
			msg.selectedballs.clear();
			msg.selectedballs.addAll(selectedballs);
		}

	}

	/**
	 * Loads the working state from the snapshot of the mode isRQ now names, puts that mode's pages
	 * into AllView and passes the mode to every match through setRQ. It then redraws the title,
	 * the page, the totals and the entry animation.
	 */
	public void SetLastNum() {
		AllView.clear();
		if (isRQ) {
			
			games = msgrq.games;
			BuyCount = msgrq.BuyCount;
			lock = msgrq.lock;
			GGWay = msgrq.GGWay;
			lotterynum = msgrq.lotterynum;
			index.clear();
			index.addAll(msgrq.index);
			selectedballs.clear();
			selectedballs.addAll(msgrq.selectedballs);
			pager = msgrq.pager;
			ziwanfa = "01";
			wanfa = "让球胜平负";
			AllView.addAll(msgrq.AllView);
		} else {
			games = msg.games;
			BuyCount = msg.BuyCount;
			lock = msg.lock;
			GGWay = msg.GGWay;
			index.clear();
			index.addAll(msg.index);
			selectedballs.clear();
			selectedballs.addAll(msg.selectedballs);
			pager = msg.pager;
			lotterynum = msg.lotterynum;
			ziwanfa = "00";
			wanfa = "胜平负";
			AllView.addAll(msg.AllView);
		}
		for (int j = 0; j < list.size(); j++) {
			for (int i = 0; i < list.get(j).size(); i++) {
				list.get(j).get(i).setRQ(isRQ);
			}
		}
		title.setText("竞彩足球  " + wanfa);
		selectview();
		setTextzhushu();
		donghua();
	}

	/**
	 * Recomputes the bet count from selectedballs and GGWay. For example, 6 bets at multiplier 5
	 * show ￥60, and the prize range is minsp and maxsp each times BuyCount times 2.
	 */
	public void setTextzhushu() {
		HtmlTool htmltool = new HtmlTool();
		tick = new JCZQsuanfa().GetJCZQnum(selectedballs, GGWay);
		htmltool.AddColor("#000000", "已选" + tick.num + "注，共");
		htmltool.AddColor("#c41414", "￥" + tick.num * price * BuyCount);
		htmltool.AddColor("#000000", "元");
		zhushu.setText(htmltool.ToSpannedText());
		guoguan.setText("过关:" + GGWay.replace("*", "串"));
		beitou.setText("投" + BuyCount + "倍");
		gamesnum.setText("已选" + games + "场");
		if (games > 1) {
			zhushu.setVisibility(View.VISIBLE);
			shouyi.setText("理论奖金" + df.format(tick.minsp * BuyCount * price)
					+ "~" + df.format(tick.maxsp * BuyCount * price) + "元");
			shouyi.setVisibility(View.VISIBLE);
		} else {
			// With fewer than two matches the hint replaces the cost and the prize line is hidden.
			zhushu.setText(toastmsg);
			shouyi.setVisibility(View.GONE);
		}
	}

	/**
	 * The left arrow is hidden on the first day and the right arrow on the last, so a single day
	 * hides both; with no days the arrows are left as they are.
	 */
	public void jiantou() {
		if (list.size() > 0) {
			if (pager == 0) {
				lastday.setVisibility(View.INVISIBLE);
			} else {
				lastday.setVisibility(View.VISIBLE);
			}
			if (pager == list.size() - 1) {
				nextday.setVisibility(View.INVISIBLE);
			} else {
				nextday.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Each call makes a new listener and keeps only the latest one in ClickListener; every page
	 * gets its own listener.
	 */
	public JCZQView.WinOnClickListener SetListener() {
		ClickListener = new JCZQView.WinOnClickListener() {
			@Override
			public void OnClickSelectChange(String id, List<Boolean> SelectNum,
					int index) {
				lotterynum = "";
				selectedballs.clear();
				// Writes the three flags of the clicked match into the set that belongs to the
				// current mode.
				for (int j = 0; j < list.get(index).size(); j++) {
					if (id.equals(list.get(index).get(j).data.matchkey)) {
						if (isRQ) {
							list.get(index).get(j).FirstSelectedrq = SelectNum
									.get(0);
							list.get(index).get(j).SecondSelectedrq = SelectNum
									.get(1);
							list.get(index).get(j).ThirdSelectedrq = SelectNum
									.get(2);
						} else {
							list.get(index).get(j).FirstSelected = SelectNum
									.get(0);
							list.get(index).get(j).SecondSelected = SelectNum
									.get(1);
							list.get(index).get(j).ThirdSelected = SelectNum
									.get(2);
						}
					}
				}
				// Rebuilds the picks from every day, so matches picked on other days still count.
				// The pieces are joined with a full-width comma, and the trailing comma is cut at
				// 453; "A，B，C" gives games = 3.
				for (int i = 0; i < list.size(); i++) {
					for (int j = 0; j < list.get(i).size(); j++) {
						if (list.get(i).get(j).GetIsSelected()) {
							lotterynum = lotterynum
									+ list.get(i).get(j).getballs() + "，";
							selectedballs.add(list.get(i).get(j));
						}
					}
				}
				if (!"".equals(lotterynum)) {
					lotterynum = lotterynum.substring(0,
							lotterynum.length() - 1);
					games = lotterynum.split("，").length;
				} else {
					zhushu.setText(toastmsg);
				}
				// A pass type is kept only if it already starts with the new match count. For
				// example, "3*4" becomes "4*1" when a fourth match is picked. Above seven matches
				// the pages are locked against further picks.
				if (games > 1 && games < 8) {
					if (!GGWay.startsWith(games + "")) {
						GGWay = games + "*1";
					}
					setTextzhushu();
					lock = true;
					setlock(false);
				} else if (games > 7) {
					if (!GGWay.startsWith(games + "")) {
						GGWay = games + "*1";
					}
					setTextzhushu();
					setlock(true);
					lock = true;
				} else {
					// Fewer than two matches: the defaults return and buying is blocked.
					GGWay = "2*1";
					lock = false;
					zhushu.setText(toastmsg);
					shouyi.setVisibility(View.GONE);
				}
				gamesnum.setText("已选" + games + "场");
			}
		};
		return ClickListener;
	}

	/**
	 * On each day the first page hides its left arrow and the last page its right arrow; a
	 * one-page day hides both on the same view.
	 */
	public void smalljiantou(List<List<JCZQSelectView>> allview) {
		if (allview.size() > 0) {
			for (int i = 0; i < allview.size(); i++) {
				allview.get(i).get(0).hidejiantou("left");
				allview.get(i).get(allview.get(i).size() - 1)
						.hidejiantou("right");
			}
		}
	}

	public void SaveWay() {
		SharedPreferences sp = this.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		// init reads this key on the next launch to pick the start mode.
		sp.edit().putString(type, ziwanfa).commit();
	}

	/**
	 * Splits day i into pages of ten matches. For example, 23 matches give pages 0–9, 10–19 and
	 * 20–22.
	 */
	public List<JCZQSelectView> loading(int i, Boolean isrq) {
		List<JCZQSelectView> views = new ArrayList<JCZQSelectView>();
		for (int j = 0; j < list.get(i).size(); j += 10) {
			JCZQSelectView view = new JCZQSelectView(this.getBaseContext());
			view.settoastmsg("最多选择8场比赛");
			List<JCZQattribute> matches = new ArrayList<JCZQattribute>();
			int size;
			// The last chunk stops at the end of the day's list.
			if (j + 10 > list.get(i).size()) {
				size = list.get(i).size();
			} else {
				size = j + 10;
			}
			for (int j2 = j; j2 < size; j2++) {
				matches.add(list.get(i).get(j2));
			}
			view.selectview(matches, i, isrq);
			view.SetListener(SetListener());
			views.add(view);
		}
		return views;
	}

	/**
	 * Clears the picks on every match and every view, then resets the counters. Setting lock to
	 * false keeps the buy button from sending an empty order. Before any match has loaded there is
	 * no view to focus.
	 */
	public void restart() {
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.get(i).size(); j++) {
				list.get(i).get(j).restart();
			}
		}
		for (int i = 0; i < AllView.size(); i++) {
			for (int j = 0; j < AllView.get(i).size(); j++) {
				AllView.get(i).get(j).restart();
			}
		}
		lotterynum = "";
		games = 0;
		lock = false;
		BuyCount = 1;
		GGWay = "2*1";
		selectedballs.clear();
		if (list.size() > 0) {
			AllView.get(pager).get(index.get(pager)).restartfcous();
		}
		setTextzhushu();
	}

	/**
	 * Swaps the shown page into rala and writes the first match's date, its weekday from
	 * saleendtime and the day's match count into the header. If the date cannot be parsed, the
	 * header keeps its old text.
	 */
	public void selectview() {
		rala.removeAllViews();
		rala.addView(AllView.get(pager).get(index.get(pager)));
		try {
			qihao.setText(String.valueOf(list
					.get(pager)
					.get(0)
					.data
					.getData())
					.concat("  ")
					.concat(DateTool.getWeekString(
							DateTool.ConvertToDate(list.get(pager).get(0)
									.data.saleendtime), "星期") + "  ")
					.concat(list.get(pager).size() + "场比赛"));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		AllView.get(pager).get(index.get(pager)).restartfcous();

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Handles key presses only once matches are loaded; any other case goes to the default
		// handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (list.size() > 0) {
				// Down from the header moves focus into the shown page.
				if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && qihaotitle.isFocused()) {
					AllView.get(pager).get(index.get(pager)).restartfcous();
					jiantou();
					return true;
				}
				// On the header, left moves to the previous day. Inside a page, GetFocus("Left")
				// returning true at the left edge moves to the previous page of the same day;
				// otherwise the default handling runs.
				if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
					if (qihaotitle.isFocused()) {
						if (pager > 0) {
							pager--;
							jiantou();
							selectview();
							donghua();
							return true;
						}
					} else {
						if (AllView.get(pager).get(index.get(pager))
								.GetFocus("Left")) {
							if (index.get(pager) > 0) {
								int i = index.get(pager) - 1;
								// pager is an int, so remove drops the entry at that position, and
								// the add puts the new page number back in its place.
								index.remove(pager);
								index.add(pager, i);
								jiantou();
								translate = AnimationUtils.loadAnimation(this,
										R.anim.itemview_translate_right);
								selectview();
								rala.setAnimation(translate);
								return true;
							}
						}
					}
				}
				if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
					AllView.get(pager).get(index.get(pager)).GetFocus("Up");
				}
				if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
					if (qihaotitle.isFocused()) {
						if (pager < list.size() - 1) {
							pager = pager + 1;
							jiantou();
							selectview();
							donghua();
							return true;
						}
					} else {
						if (AllView.get(pager).get(index.get(pager))
								.GetFocus("Right")) {
							// Moves on only while a next page exists: with 23 matches, page 1 goes
							// to 2 because 20 < 23, but page 2 stays because 30 is not below 23.
							if ((index.get(pager) + 1) * 10 < list.get(pager)
									.size()) {
								int i = index.get(pager) + 1;
								index.remove(pager);
								index.add(pager, i);
								jiantou();
								translate = AnimationUtils.loadAnimation(this,
										R.anim.itemview_translate_right);
								selectview();
								rala.setAnimation(translate);
								return true;
							}
						}
					}

				}
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					// Back leaves at once if nothing is picked, or on a second press within 2000
					// ms, unless the menu is open. Otherwise it closes the menu, or it warns and
					// records the time of the press.
					long n = Calendar.getInstance().getTime().getTime();

					// 两秒内再按一次或没有选择比赛时直接返回
					if ((n - lasttime < 2000 || !GetisSelect()) && !menu) {
						return super.dispatchKeyEvent(event);
					}
					if (menu) {
						ruleview.setVisibility(View.GONE);
						AllView.get(pager).get(index.get(pager))
								.restartfcous();
						menu = false;
						return true;
					} else {
						toast.showmsg("再按一次返回首页");
						lasttime = n;
						return true;
					}

				}
				// Menu toggles ruleview and focuses the button of the current mode.
				if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
					if (ruleview.getVisibility() == View.VISIBLE) {
						ruleview.setVisibility(View.GONE);
						AllView.get(pager).get(index.get(pager))
								.restartfcous();
						menu = false;
						return true;
					} else {
						if (isRQ) {
							menubutton2.requestFocus();
						} else {
							menubutton1.requestFocus();
						}
						ruleview.setVisibility(View.VISIBLE);
						menu = true;
						return true;
					}
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Time in milliseconds of the last warned back press.
	 */
	long lasttime = 0;

	public Boolean GetisSelect() {
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.get(i).size(); j++) {
				// Stops at the first selected match.
				if (list.get(i).get(j).GetIsSelected()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Applies only to the pages of the mode on screen.
	 */
	public void setlock(Boolean islock) {
		for (int i = 0; i < AllView.size(); i++) {
			for (int j = 0; j < AllView.get(i).size(); j++) {
				AllView.get(i).get(j).setlock(islock);
			}
		}
	}

	/**
	 * Staggers the appearance of rala's children by half an animation length each.
	 */
	public void donghua() {
		Animation translate_up = AnimationUtils.loadAnimation(this,
				R.anim.itemview_alpha_down);
		LayoutAnimationController lac = new LayoutAnimationController(
				translate_up);
		lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
		lac.setDelay(0.5F);
		rala.setLayoutAnimation(lac);
	}

	/**
	 * Fetches the matches and builds both modes' pages. The constructor empties list, index and
	 * data before the request.
	 */
	private class Getjczqbettinglist extends
			ReaderTast<String, Integer, Integer> {
		GetFootBallCompeteListReader getFootBallCompeteListReader;

		public Getjczqbettinglist(Activity activity) {
			super(activity);
			list.clear();
			index.clear();
			data.clear();
			loading.setVisibility(View.VISIBLE);
		}

		@Override
		public Integer doReader(String... params) throws SocketTimeoutException,
				IOException, Exception {
			// 获取当前可以购买的比赛
			getFootBallCompeteListReader = new GetFootBallCompeteListReader(
					"00");
			// A return of 0 means success and leads doComplet to build the pages.
			return getFootBallCompeteListReader.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			if (result == 0) {
				footBalls = getFootBallCompeteListReader.getFootBall();
				Comparator<FootBall> c = new Comparator<FootBall>() {
					public int compare(FootBall o1, FootBall o2) {
						return o1.matchkey.compareTo(o2.matchkey);
					}
				};
				// Sorting by matchkey fixes the order of matches inside each group and the order
				// of the groups.
				Collections.sort(footBalls, c);
				for (int i = 0; i < footBalls.size(); i++) {
					JCZQattribute tt = new JCZQattribute();
					tt.data = footBalls.get(i);
					tt.FirstSelected = false;
					tt.SecondSelected = false;
					tt.ThirdSelected = false;
					tt.FirstSelectedrq = false;
					tt.SecondSelectedrq = false;
					tt.ThirdSelectedrq = false;
					tt.setRQ(isRQ);
					data.add(tt);
				}
				// 按 key 把比赛分组
				while (data.size() > 0) {
					List<JCZQattribute> temp = new ArrayList<JCZQattribute>();
					JCZQattribute tt = data.get(0);
					for (int i = 0; i < data.size(); i++) {
						if (tt.data.getKey()
								.equals(data.get(i).data.getKey())) {
							temp.add(data.get(i));

						}
					}
					int i = 0;
					while (i < data.size()) {
						if (tt.data.getKey()
								.equals(data.get(i).data.getKey())) {
							data.remove(data.get(i));
							i = 0;
							continue;
						}
						i++;
					}
					list.add(temp);
				}
				// Every day starts on its first page.
				for (int i = 0; i < list.size(); i++) {
					index.add(0);
				}
				// Both snapshots get a fresh index and fresh pages; their other fields are left as
				// they were.
				msg.index.clear();
				msg.AllView.clear();
				msg.index.addAll(index);
				msgrq.index.clear();
				msgrq.AllView.clear();
				msgrq.index.addAll(index);
				AllView.clear();
				// Pages for both modes are built up front, so a mode switch only swaps lists.
				for (int i = 0; i < list.size(); i++) {
					msgrq.AllView.add(loading(i, true));
					msg.AllView.add(loading(i, false));
				}
				smalljiantou(msgrq.AllView);
				smalljiantou(msg.AllView);
				if (isRQ) {
					AllView.addAll(msgrq.AllView);
				} else {
					AllView.addAll(msg.AllView);
				}
				// With no matches no page is shown.
				if (AllView.size() > 0) {
					selectview();
				}
				jiantou();
			} else {
				toast.showmsg(getFootBallCompeteListReader.getErrorMsg());
			}
		};

		public void wancheng() {
			super.wancheng();
			// Hides the loading text in the task's finishing hook.
			loading.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Saved state of one mode. AllView here is the mode's own set of pages, built by the loader.
	 */
	class MSG {
		public int games = 0;
		public int BuyCount = 1;
		public int pager = 0;
		public String lotterynum = "";
		public String GGWay = "2*1";
		public Boolean lock = false;
		public List<JCZQattribute> selectedballs = new LinkedList<JCZQattribute>();
		public List<Integer> index = new ArrayList<Integer>();
		List<List<JCZQSelectView>> AllView = new ArrayList<List<JCZQSelectView>>();
	}

	/**
	 * Sends the order; the button is disabled from construction until wancheng re-enables it.
	 */
	private class buying extends ReaderTast<String, Integer, Integer> {

		BettingReader getbetting;
		List<PrizeTime> prizeinfos = new LinkedList<PrizeTime>();
		User user;

		public buying(Activity activity) {
			super(activity);
			touzhu.setText("正在购买...");
			touzhu.setClickable(false);
		}

		@Override
		public void wancheng() {
			super.wancheng();
			touzhu.setText("购买");
			touzhu.setClickable(true);
		}

		@Override
		public Integer doReader(String... params)  throws SocketTimeoutException,
		IOException, Exception {
			// The cast makes the total a long before multiplying, for example 6 bets × 2 × 50 =
			// 600. The same order text is built again only to be logged.
			getbetting = new BettingReader(frame.user,
					TouzhuManage.getLotteryInfo((long) tick.num * price * BuyCount, 0,
							1, tick.num, "", lotterynum, type, GGWay, 0,
							ziwanfa));
			Log.i("tick",
					TouzhuManage.getLotteryInfo((long) tick.num * price * BuyCount, 0,
							1, tick.num, "", lotterynum, type, GGWay, 0,
							ziwanfa));
			return getbetting.getErrorCode();

		}

		@Override
		public void doComplet(Integer result) {
			try {
				if (result == 0) {
					// The returned user replaces frame.user, with the password carried over from
					// the old object.
					user = getbetting.getUser();
					user.setPwd(frame.user.getPwd());
					frame.user = user;
					frame.Isbuy = true;
					// Clears the picks, then stores the mode used so it opens next time.
					restart();
					JCZQSelectBallsActivity.this.getSharedPreferences(
							"userInfo", Context.MODE_PRIVATE);
					zhushu.setVisibility(View.INVISIBLE);
					toast.showmsg("投注成功！");
					SaveWay();
				} else if (result == 10010) {

					new android.app.AlertDialog.Builder(
							JCZQSelectBallsActivity.this)
							.setTitle("该期已经停止销售，购买最新一期？")
							.setMessage("")
							.setPositiveButton("购买",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The old picks go with the old matches, in both
											// play modes, and the new list opens on its first day.
											restart();
											pager = 0;
											msg = new MSG();
											msgrq = new MSG();
											new Getjczqbettinglist(
													JCZQSelectBallsActivity.this)
													.execute();
										}

									}).setNegativeButton("取消", null).create()
							.show();
				} else if (result == 10016) {
					if (frame.user.idcard == null
							|| frame.user.truename == null
							|| "".equals(frame.user.idcard)
							|| "".equals(frame.user.truename)) {
						toast.showmsg("请先完善资料，以便完成充值");
						Intent in = new Intent(JCZQSelectBallsActivity.this,
								AboutmeActivity.class);
						in.putExtra("wanshanway", "chongzhi");
						startActivity(in);
					} else {
						toast.showmsg("余额不足，请充值。");
						Intent in = new Intent(JCZQSelectBallsActivity.this,
								ChongzhiActivity.class);
						startActivity(in);
					}
				} else {
					// Any other code shows the server's message.
					toast.showmsg(getbetting.getErrorMsg());
				}
			} catch (Exception e) {
				// Any exception while handling the result is only printed.
				e.printStackTrace();
			}
		};
	}
}
