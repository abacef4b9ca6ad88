/*
 * Screen for buying one randomly drawn bet in the lottery whose code arrives in the caizhong
 * extra. On create it maps that code to a sub-play value and starts GetnewBetting to load the
 * current issue number. It also draws random numbers into the JixuanBall view. The redraw button
 * draws again, and the buy button runs GetBetting with the stored issue, numbers, code and
 * sub-play. Down on either button hands off to a manual picking screen and forwards the extras
 * this activity received; Menu toggles a rules panel.
 */
package norbeNor;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.random.DLTRandom;
import com.yy.random.Random3D;
import com.yy.random.SSQRandom;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedList;
import java.util.List;

import lanmeNo.frame;

import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.BettingReader;
import tv.jalnevan.reader.GetBettingListReader;
import tv.jalnevan.view.TVtoast;

public class SSQ extends Activity {

	/**
	 * Redraw button; it takes focus at start and again after each redraw or a successful bet.
	 */
	TextView jixuan;
	TextView title;// 标题
	JixuanBall balls;// 生成随即号码
	LinearLayout thisview;

	Animation animation;
	LinearLayout jiantou;

	TextView qihao;
	TextView touzhu;
	/**
	 * Issue number for this lottery, set only when GetnewBetting completes with a matching entry;
	 * until then it is null, and GetBetting sends whatever it holds.
	 */
	String nowqihao;

	TextView rulebutton;
	RelativeLayout ruleview;
	/**
	 * Tracks whether ruleview is showing, so Back can close the panel instead of leaving;
	 * onResume, the Menu key and the Back key all keep it in step.
	 */
	Boolean menu = false;

	TVtoast toast;
	SSQRandom ssq;
	DLTRandom dlt;
	Random3D threed;

	/**
	 * Latest drawn numbers from the random generators; jixuan sets it and GetBetting sends it.
	 */
	String lotterynum = null;
	/**
	 * Lottery code from the caizhong extra, such as "0000"; init, jixuan and the key handling all
	 * branch on it.
	 */
	String type; // 彩种

	/**
	 * Sub-play code sent with a bet: "01" for codes 0001 and 0102, "00" for the other five known
	 * codes, and null for any other code.
	 */
	String ziwanfa = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toast = new TVtoast(this);
		setContentView(R.layout.ssq);

		ssq = new SSQRandom();
		jixuan = (TextView) findViewById(R.id.jixuan1);
		title = (TextView) findViewById(R.id.title);
		qihao = (TextView) findViewById(R.id.qihao);
		dlt = new DLTRandom();
		threed = new Random3D();
		touzhu = (TextView) findViewById(R.id.touzhu);
		balls = (JixuanBall) findViewById(R.id.jixuanball);
		thisview = (LinearLayout) findViewById(R.id.SSQview);
		jiantou = (LinearLayout) findViewById(R.id.SSQjiantou);
		rulebutton = (TextView) findViewById(R.id.menubutton1);
		ruleview = (RelativeLayout) findViewById(R.id.setballmenu);

		// Must run before the first draw, because jixuan reads type, which init sets.
		init();

		// Runs in the background, so the issue label and nowqihao fill in only when it completes;
		// a bet placed earlier carries a null issue.
		new GetnewBetting(this).execute();

		// The ball view is set up and initialised before jixuan(true) puts the first draw on it.
		balls.getballsnum(6, 1);
		balls.init();

		// Button小动画
		jixuan(true);
		getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		jixuan.requestFocus();
		jixuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing false starts the spin first and sets the new numbers after
				// StartAnimation.
				jixuan(false);
				jixuan.requestFocus();
			}
		});
		touzhu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A bet needs a logged-in frame.user; without one, a toast is shown and
				// LoginregisterActivity opens instead.
				if (frame.user != null) {
					new GetBetting(SSQ.this).execute();
				} else {
					toast.showmsg("请先登录");
					Intent in = new Intent(SSQ.this,
							LoginregisterActivity.class);
					startActivity(in);
				}
			}
		});
		animation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.itemview_translate_up);
		thisview.setAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The arrow hint plays only while frame.isfirst is set: it moves 30 px down and
				// back, 400 ms per pass, for 1 run plus 5 REVERSE repeats, that is 6 alternating
				// passes or about 2.4 s.
				if (frame.isfirst) {
					Animation an1 = new TranslateAnimation(0, 0, 0, 30);
					an1.setDuration(400);
					an1.setRepeatCount(5);
					an1.setRepeatMode(Animation.REVERSE);
					jiantou.setAnimation(an1);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		// Coming back to this screen, for instance from the rules screen opened off the panel,
		// closes the panel, returns focus to jixuan and clears menu.
		if (ruleview.getVisibility() == View.VISIBLE) {
			ruleview.setVisibility(View.GONE);
			jixuan.requestFocus();
			menu = false;
		}
		super.onResume();
	}

	public void init() {
		jixuan.setText("换一注");
		title.setText("买彩票");
		// getStringExtra gives null when caizhong is missing, and the equals calls below would
		// then throw, so callers must always pass it.
		type = getIntent().getStringExtra("caizhong");// 获取彩种
		// Example: caizhong "0102" matches the fourth branch and gives ziwanfa "01"; an unknown
		// code matches none and leaves ziwanfa null.
		if (type.equals("0000")) {// 双色球
			ziwanfa = "00";
		} else if (type.equals("0100")) {// 大乐透
			ziwanfa = "00";
		} else if (type.equals("0001")) {// 福彩3D
			ziwanfa = "01";
		} else if (type.equals("0102")) {// 排列三
			ziwanfa = "01";
		} else if (type.equals("0103")) {// 排五
			ziwanfa = "00";
		} else if (type.equals("0101")) {// 七星彩
			ziwanfa = "00";
		} else if (type.equals("0002")) {// 快乐彩
			ziwanfa = "00";
		}

		// The rules screen gets the same lottery code.
		rulebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						LotteryRulesActivity.class);
				in.putExtra("caizhong", type);
				startActivity(in);
			}
		});
	}

	// 机选、换一注
	private void jixuan(boolean first) {
		// Picks the generator by code: 0000 draws 6 and 0002 draws 7 via SSQRandom, 0100 uses
		// DLTRandom, 0001 and 0102 share Random3D.getballs, and 0103 and 0101 use Random3D's other
		// two methods; an unknown code leaves lotterynum as it was.
		if (type.equals("0000")) {// 双色球
			lotterynum = ssq.getballs(6);
		} else if (type.equals("0100")) {// 大乐透
			lotterynum = dlt.getballs();
		} else if (type.equals("0001")) {// 福彩3D
			lotterynum = threed.getballs();
		} else if (type.equals("0102")) {// 排列三
			lotterynum = threed.getballs();
		} else if (type.equals("0103")) {// 排五
			lotterynum = threed.getPAIWUballs();
		} else if (type.equals("0101")) {// 七星彩
			lotterynum = threed.getQXCballs();
		} else if (type.equals("0002")) {// 快乐彩
			lotterynum = ssq.getballs(7);
		}
		// The first call puts the numbers on the view before StartAnimation; later calls do it
		// after.
		if (first) {// 第一次设定号码
			balls.setballs(lotterynum);
		}
		// A new rotate animation and listener are built on each call; both buttons are unclickable
		// from its start to its end, so no redraw or bet can begin mid-spin.
		balls.rotate = AnimationUtils.loadAnimation(this,
				R.anim.ball_ratate);
		balls.rotate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				jixuan.setClickable(true);
				touzhu.setClickable(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				balls.requestFocus();
			}

			@Override
			public void onAnimationStart(Animation animation) {
				jixuan.setClickable(false);
				touzhu.setClickable(false);
			}

		});
		balls.StartAnimation();
		if (!first) {
			balls.setballs(lotterynum);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			int kc = event.getKeyCode();
			// Down on either button leaves for a manual picking screen; the target depends on type
			// and, for 0001 and 0102, on a play choice.
			if (kc == KeyEvent.KEYCODE_DPAD_DOWN
					&& (jixuan.isFocused() || touzhu.isFocused())) {
				Intent in;

				// For these two codes the ziwanfa extra chooses first: 01, 02 and 03 open
				// SelectBallsThreedZhi, Zusan and Zuliu; any other value, or none, falls back to
				// the 3DWay preference.
				if ("0001".equals(type) || "0102".equals(type)) {// 福彩3D
					String wanfa = getIntent().getStringExtra("ziwanfa");
					if (wanfa != null) {
						if (wanfa.equals("01")) {
							in = new Intent(SSQ.this, SelectBallsThreedZhi.class);
						} else if (wanfa.equals("02")) {
							in = new Intent(SSQ.this,
									SelectBallsThreedZusan.class);
						} else if (wanfa.equals("03")) {
							in = new Intent(SSQ.this,
									SelectBallsThreedZuliu.class);
						} else {
							// zhi, zu3 and zu6 map to the same three screens; the default "zhi"
							// and any unknown value open SelectBallsThreedZhi.
							String way = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
									.getString("3DWay", "zhi");
							if ("zhi".equals(way)) {
								in = new Intent(SSQ.this,
										SelectBallsThreedZhi.class);
							} else if ("zu3".equals(way)) {
								in = new Intent(SSQ.this,
										SelectBallsThreedZusan.class);
							} else if ("zu6".equals(way)) {
								in = new Intent(SSQ.this,
										SelectBallsThreedZuliu.class);
							} else {
								in = new Intent(SSQ.this,
										SelectBallsThreedZhi.class);
							}
						}
					} else {
						String way = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
								.getString("3DWay", "zhi");
						if ("zhi".equals(way)) {
							in = new Intent(SSQ.this,
									SelectBallsThreedZhi.class);
						} else if ("zu3".equals(way)) {
							in = new Intent(SSQ.this,
									SelectBallsThreedZusan.class);
						} else if ("zu6".equals(way)) {
							in = new Intent(SSQ.this,
									SelectBallsThreedZuliu.class);
						} else {
							in = new Intent(SSQ.this,
									SelectBallsThreedZhi.class);
						}
					}
				} else {
					in = new Intent(SSQ.this, SelectBallsActivity.class);
				}
				// Each string extra keyed 00 through 12 that this activity received is passed on
				// unchanged; a missing key is not added.
				if (getIntent().getStringExtra("00") != null) {
					in.putExtra("00", getIntent().getStringExtra("00"));
				}
				if (getIntent().getStringExtra("01") != null) {
					in.putExtra("01", getIntent().getStringExtra("01"));
				}
				if (getIntent().getStringExtra("02") != null) {
					in.putExtra("02", getIntent().getStringExtra("02"));
				}
				if (getIntent().getStringExtra("03") != null) {
					in.putExtra("03", getIntent().getStringExtra("03"));
				}
				if (getIntent().getStringExtra("04") != null) {
					in.putExtra("04", getIntent().getStringExtra("04"));
				}
				if (getIntent().getStringExtra("05") != null) {
					in.putExtra("05", getIntent().getStringExtra("05"));
				}
				if (getIntent().getStringExtra("06") != null) {
					in.putExtra("06", getIntent().getStringExtra("06"));
				}
				if (getIntent().getStringExtra("07") != null) {
					in.putExtra("07", getIntent().getStringExtra("07"));
				}
				if (getIntent().getStringExtra("08") != null) {
					in.putExtra("08", getIntent().getStringExtra("08"));
				}
				if (getIntent().getStringExtra("09") != null) {
					in.putExtra("09", getIntent().getStringExtra("09"));
				}
				if (getIntent().getStringExtra("10") != null) {
					in.putExtra("10", getIntent().getStringExtra("10"));
				}
				if (getIntent().getStringExtra("11") != null) {
					in.putExtra("11", getIntent().getStringExtra("11"));
				}
				if (getIntent().getStringExtra("12") != null) {
					in.putExtra("12", getIntent().getStringExtra("12"));
				}
				// The lottery code is always forwarded.
				in.putExtra("caizhong", type);

				// Previous selection state is forwarded only when set: lotterynum when non-empty,
				// num when non-zero, and Visibility when it differs from INVISIBLE, the value
				// assumed when absent.
				String lastnum = getIntent().getStringExtra("lotterynum");
				long num = getIntent().getLongExtra("num", 0l);
				int visibility = getIntent().getIntExtra("Visibility",
						View.INVISIBLE);
				if (lastnum != null && !"".equals(lastnum)) {
					in.putExtra("lotterynum", lastnum);
				}
				if (num != 0) {
					in.putExtra("num", num);
				}
				if (visibility != View.INVISIBLE) {
					in.putExtra("Visibility", visibility);
				}
				// Missing values default to 1, 1 and 2, and each is forwarded only when above 1.
				// So a missing price is still sent as 2, while a missing BuyCount (1) is not.
				int BuyCount = getIntent().getIntExtra("BuyCount", 1);
				int Stages = getIntent().getIntExtra("Stages", 1);
				int price = getIntent().getIntExtra("price", 2);
				if (BuyCount > 1) {
					in.putExtra("BuyCount", BuyCount);
				}
				if (Stages > 1) {
					in.putExtra("Stages", Stages);
				}
				if (price > 1) {
					in.putExtra("price", price);
				}
				// This screen finishes once the picker starts, so the two do not stack.
				startActivity(in);
				finish();
			}
			// Menu toggles the rules panel, moving focus to rulebutton when it opens and back to
			// jixuan when it closes, and consumes the key.
			if (kc == KeyEvent.KEYCODE_MENU) {
				if (ruleview.getVisibility() == View.VISIBLE) {
					ruleview.setVisibility(View.GONE);
					jixuan.requestFocus();
					menu = false;
				} else {
					ruleview.setVisibility(View.VISIBLE);
					rulebutton.requestFocus();
					menu = true;
				}
				return true;
			}
			// While the panel is open, Back only closes it and is consumed, so the activity stays.
			if (kc == KeyEvent.KEYCODE_BACK && menu) {
				ruleview.setVisibility(View.GONE);
				jixuan.requestFocus();
				menu = false;
				return true;
			}
		}
		// All other keys, and a Down key after its hand-off, go on to the default dispatch.
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Background purchase of one bet with the current draw; the constructor disables the buy
	 * button under a busy label, and wancheng restores both.
	 */
	private class GetBetting extends ReaderTast<Integer, Integer, Integer> {
		List<PrizeTime> prizeinfos = new LinkedList<PrizeTime>();
		BettingReader getbetting;
		User user;

		public GetBetting(Activity activity) {
			super(activity);
			touzhu.setText("正在购买...");
			touzhu.setClickable(false);
		}

		@Override
		public Integer doReader(Integer... params) throws SocketTimeoutException, IOException,
				Exception {

			// Numbers, issue, code and sub-play from this activity go into the request; the same
			// info string is built a second time only for the log line.
			try {
				// An exception here is passed on, so onException reports its kind.
				getbetting = new BettingReader(
						frame.user,
						TouzhuManage.getLotteryInfo(2, 0, 1, 1, nowqihao,
								lotterynum, type, 0, ziwanfa));
				Log.i("getbetting",
						TouzhuManage.getLotteryInfo(2, 0, 1, 1, nowqihao,
								lotterynum, type, 0, ziwanfa));
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			// The reader's error code is the result; doComplet treats 0 as success and 10010 and
			// 10016 as special cases.
			return getbetting.getErrorCode();
		}

		@Override
		public void wancheng() {
			super.wancheng();
			// Undoes the constructor's busy label and disabled state.
			touzhu.setText("购买");
			touzhu.setClickable(true);
		}

		@Override
		public void doComplet(Integer result) {
			try {
				// On success the reader's user replaces frame.user, keeping the password from the
				// old one. The random way is then recorded in frame and in preferences under the
				// code plus "SelectWay", such as "0000SelectWay".
				if (result == 0) {
					user = getbetting.getUser();
					user.setPwd(frame.user.getPwd());
					frame.user = user;
					frame.Isbuy = true;
					SharedPreferences mPrefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
					mPrefs.edit().putString(type + "SelectWay", "random")
							.commit();
					frame.SelectWay = "random";
					toast.showmsg("投注成功！");
					jixuan.requestFocus();
				} else if (result == 10010) {// 停止销售
					new AlertDialog.Builder(SSQ.this)
							.setTitle("该期已经停止销售，购买最新一期？")
							.setMessage("")
							.setPositiveButton("购买",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											new GetnewBetting(SSQ.this)
													.execute();
										}
									})
							.setNegativeButton("取消", null).create().show();

				} else if (result == 10016) {// 余额不足请充值
					// If idcard or truename is null or empty, the user is sent to AboutmeActivity
					// with wanshanway "chongzhi"; ChongzhiActivity opens only when both are
					// filled.
					if (frame.user.idcard == null) {
						toast.showmsg("请先完善资料，以便完成充值");
						Intent in = new Intent(SSQ.this,
								AboutmeActivity.class);
						in.putExtra("wanshanway", "chongzhi");
						startActivity(in);
					} else if (frame.user.truename == null) {
						toast.showmsg("请先完善资料，以便完成充值");
						Intent in = new Intent(SSQ.this,
								AboutmeActivity.class);
						in.putExtra("wanshanway", "chongzhi");
						startActivity(in);
					} else if ("".equals(frame.user.idcard)) {
						toast.showmsg("请先完善资料，以便完成充值");
						Intent in = new Intent(SSQ.this,
								AboutmeActivity.class);
						in.putExtra("wanshanway", "chongzhi");
						startActivity(in);
					} else if ("".equals(frame.user.truename)) {
						toast.showmsg("请先完善资料，以便完成充值");
						Intent in = new Intent(SSQ.this,
								AboutmeActivity.class);
						in.putExtra("wanshanway", "chongzhi");
						startActivity(in);
					} else {

						toast.showmsg("余额不足，请充值。");
						Intent in = new Intent(SSQ.this,
								ChongzhiActivity.class);
						startActivity(in);
					}
				} else {
					// Any other code shows the server's message.
					toast.showmsg(getbetting.getErrorMsg());
				}
			} catch (Exception e) {
				// Errors here are only printed, so no toast may appear.
				e.printStackTrace();
			}
		}

	}

	/**
	 * Loads the lottery list with current issues and, on completion, takes the entry whose loNo
	 * equals type for nowqihao and the issue label.
	 */
	private class GetnewBetting extends ReaderTast<Integer, Integer, Integer> {
		List<PrizeTime> prizeinfos = new LinkedList<PrizeTime>();
		GetBettingListReader newgetbetting;

		public GetnewBetting(Activity activity) {
			super(activity);
		}

		@Override
		public Integer doReader(Integer... params) throws SocketTimeoutException, IOException,
				Exception {

			try {
				newgetbetting = new GetBettingListReader();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return newgetbetting.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			try {
				// A nonzero code shows the message, but the list is still read.
				if (result != 0) {
					toast.showmsg(newgetbetting.getErrorMsg());
				}
				if (newgetbetting.getPrizeTime() != null) {
					prizeinfos = newgetbetting.getPrizeTime();
					// The scan does not stop at a match, so if several entries share the code the
					// last one wins; the label reads as the entry name followed by 第, the issue
					// and 期.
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
}
