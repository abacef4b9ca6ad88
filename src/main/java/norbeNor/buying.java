/*
 * Shows a row of lottery tiles (ItemView), each tied to a lottery code, and routes a click on a
 * tile to the number-picking screen chosen by that code's saved preferences. A background
 * Getlottery task fills the shared data list with PrizeTime records. It runs at creation when
 * frame.cc.isfirst is set, and again whenever the navigation load listener fires. When the task
 * completes, each tile is marked as stopped or given its today badge, the two prize pools are
 * shown and saved, and from then on click handlers use GetIsTingshou on the same list to block
 * stopped codes. The static flag frame.isbuy is cleared before each launch so that onPause and
 * onResume leave the scroll position alone when returning from a picking screen.
 */
package norbeNor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.lanmeno.cc.R;
import com.yy.util.LotteryType;

import brileVex.K3_2ButonghaoSelectballs;
import brileVex.K3_2TonghaodanSelectballs;
import brileVex.K3_2TonghaofuSelectballs;
import brileVex.K3_3ButonghaoSelectballs;
import brileVex.K3_3LianhaotongSelectballs;
import brileVex.K3_3TonghaodanSelectBallsActivity;
import brileVex.K3_3TonghaotongSelectballs;
import brileVex.K3_hezhiSelecltActivity;
import brileVex.SSC_daxiaoSelectActivity;
import brileVex.SSC_erxinghezhiSelectActivity;
import brileVex.SSC_erxingzhiSelectActivity;
import brileVex.SSC_erxingzuxuanSelectActivity;
import brileVex.SSC_sanxingzhiSelectActivity;
import brileVex.SSC_sanxingzuliuSelectActivity;
import brileVex.SSC_sanxingzusanSelectActivity;
import brileVex.SSC_wuxingtongSelectActivity;
import brileVex.SSC_wuxingzhiSelectActivity;
import brileVex.SSC_yixingSelectActivity;
import brileVex.SYY_qian1SelectActivity;
import brileVex.SYY_qian2zhiSelectActivity;
import brileVex.SYY_qian2zuSelectActivity;
import brileVex.SYY_qian3zhiSelectActivity;
import brileVex.SYY_qian3zuSelectActivity;
import brileVex.SYY_ren2SelectActivity;
import brileVex.SYY_ren3SelectActivity;
import brileVex.SYY_ren4SelectActivity;
import brileVex.SYY_ren5SelectActivity;
import brileVex.SYY_ren6SelectActivity;
import brileVex.SYY_ren7SelectActivity;
import brileVex.SYY_ren8SelectActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedList;
import java.util.List;

import lanmeNo.frame;

import tv.com.yy.bean.PrizeTime;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.GetBettingListReader;
import tv.jalnevan.view.ItemView;
import tv.jalnevan.view.TVtoast;

/**
 * Tiles are bound in findview and configured in init. Their click handlers depend on data, which
 * only Getlottery fills, so before the task completes every code counts as on sale.
 */
public class buying extends BaseActivity {
	/**
	 * Tiles lottery1 to lottery13 each carry one lottery code from init. The same code is used for
	 * the stop check, the preference keys and the "caizhong" extra.
	 */
	ItemView lottery1, lottery2, lottery3, lottery4, lottery5, lottery6,
			lottery7, lottery8, lottery9, lottery10, lottery11, lottery12,
			lottery13, lottery14;
	/**
	 * PrizeTime records appended by doComplet. A later run appends again rather than replacing,
	 * and GetIsTingshou then goes by the last record with a matching code.
	 */
	List<PrizeTime> data = new LinkedList<PrizeTime>();
	/**
	 * One task instance is created per activity and run both from onCreate and from loadlistener.
	 */
	Getlottery lotterytask;
	/**
	 * Holds the per-code keys "<code>SelectWay" and "<code>wanfa" read by the click handlers, plus
	 * the prizepool1/prizepool2 values that doComplet writes.
	 */
	SharedPreferences userInfo;
	TVtoast toast;
	/**
	 * Registered with frame.cc so a load requested from the navigation side runs lotterytask in
	 * this activity.
	 */
	navigationActivity.ToLoadListener loadlistener;
	/**
	 * Pool strings taken from the records with codes "0000" and "0100". They stay null if no such
	 * record arrives.
	 */
	String prizepool1,prizepool2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.betting);
		userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		
		toast = new TVtoast(getBaseContext());
		lotterytask = new Getlottery(this);
		// The first fetch runs only when frame.cc.isfirst is set; otherwise the tiles wait for the
		// load listener.
		if (frame.cc.isfirst) {
			lotterytask.execute();
		}
		// findview must run before init and before any task completion, since both dereference the
		// tile fields.
		findview();
		// Copies the saved selection mode into the static frame.SelectWay, defaulting to "random"
		// when the key is absent.
		frame.SelectWay = userInfo.getString("SelectWay", "random");
		loadlistener = new navigationActivity.ToLoadListener() {

			@Override
			public void onToLoadListener() {
				lotterytask.execute();

			}
		};
		// The listener runs the same task object, lotterytask, as the first-time fetch above.
		frame.cc.setLoadListener(loadlistener);
		
		// init sets names and backgrounds and attaches every click handler; the tiles then wait
		// for doComplet to mark their stop or today state.
		init();

	}
	/**
	 * Scroll container for the tile row. It is reset to x=0 in onResume/onPause and by LEFT keys,
	 * and moved to x=2000 by RIGHT keys.
	 */
	HorizontalScrollView hori;
	public void findview() {
		lottery1 = (ItemView) findViewById(R.id.lotteryitem1);
		lottery2 = (ItemView) findViewById(R.id.lotteryitem2);
		lottery3 = (ItemView) findViewById(R.id.lotteryitem3);
		lottery4 = (ItemView) findViewById(R.id.lotteryitem4);
		lottery5 = (ItemView) findViewById(R.id.lotteryitem5);
		lottery6 = (ItemView) findViewById(R.id.lotteryitem6);
		lottery7 = (ItemView) findViewById(R.id.lotteryitem7);
		lottery8 = (ItemView) findViewById(R.id.lotteryitem8);
		lottery9 = (ItemView) findViewById(R.id.lotteryitem9);
		lottery10 = (ItemView) findViewById(R.id.lotteryitem10);
		lottery11 = (ItemView) findViewById(R.id.lotteryitem11);
		lottery12 = (ItemView) findViewById(R.id.lotteryitem12);
		lottery13 = (ItemView) findViewById(R.id.lotteryitem13);
		hori = (HorizontalScrollView)findViewById(R.id.buyhorsco);
	}
	//通过彩种判断是否停售
	public Boolean GetIsTingshou(String lotterytype) {
		// Starts as true, so a non-empty list with no record for this code reports the code as
		// stopped. Example: data holds only {loNo "0000", state "0"}; asking for "0100" returns
		// true.
		Boolean istingshou=true;
		for (int i = 0; i < data.size(); i++) {

			// The loop never breaks, so with duplicate records the last match decides. Only state
			// "1" means stopped; any other state means on sale.
			if(data.get(i).loNo.equals(lotterytype))
			{
				if (data.get(i).state.equals("1")) {
					istingshou=true;
				}else
				{
					istingshou=false;
				}
			}
		
		}

		// An empty list overrides everything and reports on sale, so taps before the first fetch
		// completes are never blocked.
		if (data.size() < 1) {
			
			istingshou=false;
		}
		
		return istingshou;
		
	}

	/**
	 * Message shown by every click handler when GetIsTingshou reports the code as stopped.
	 */
	String tingshoumsg="此彩种暂时停售";

	@Override
	protected void onResume() {
		// isbuy true means the user did not just come back from a picking screen, so the row
		// scrolls to the start. Otherwise the flag is only restored, which keeps the position once
		// after a launch.
		if (frame.isbuy) {
hori.scrollTo(0, 0);
		}else {
	frame.isbuy=true;
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Click handlers set isbuy false just before startActivity, so leaving for a picking
		// screen skips this reset and the row keeps its place.
		if (frame.isbuy) {
hori.scrollTo(0, 0);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy for each of the thirteen tiles findview bound.
		lottery1.removeWindow();
		lottery2.removeWindow();
		lottery3.removeWindow();
		lottery4.removeWindow();
		lottery5.removeWindow();
		lottery6.removeWindow();
		lottery7.removeWindow();
		lottery8.removeWindow();
		lottery9.removeWindow();
		lottery10.removeWindow();
		lottery11.removeWindow();
		lottery12.removeWindow();
		lottery13.removeWindow();
		
	}

	public void init() {
		// Every tile is loaded with isdaoy false. doComplet later calls adddaoying on a fixed
		// subset of tiles once data arrives.
		zhuangzai(lottery1,"0000",R.drawable.xm_mcp_shuangseqiu,false);
		zhuangzai(lottery2,"0100",R.drawable.xm_mcp_daletou,false);	
		zhuangzai(lottery3,"0001",R.drawable.xm_mcp_3d,false);
		zhuangzai(lottery4,"0201",R.drawable.xm_mcp_11yun,false);
		zhuangzai(lottery5,"0200",R.drawable.xm_mcp_ssc,false);
		zhuangzai(lottery6,"0101",R.drawable.xm_mcp_qxc,false);
		zhuangzai(lottery7,"0205",R.drawable.xm_mcp_kuai3,false);
		zhuangzai(lottery8,"0102",R.drawable.xm_mcp_pl3,false);
		zhuangzai(lottery9,"0002",R.drawable.xm_mcp_qlc,false);
		zhuangzai(lottery10,"0103",R.drawable.xm_mcp_pl5,false);
		zhuangzai(lottery11,"0202",R.drawable.xm_mcp_cqssc,false);
		zhuangzai(lottery12,"0203",R.drawable.xm_mcp_gd11xuan5,false);
		zhuangzai(lottery13,"0204",R.drawable.xm_mcp_11xuan5,false);
		
		
		// 双色球
		lottery1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in;
				// The same pattern repeats in every handler: block a stopped code with the toast,
				// otherwise pick a target, clear frame.isbuy, attach the code as "caizhong" and
				// start it.
				if (GetIsTingshou("0000")) {
					toast.showmsg(tingshoumsg);
				} else {
					// Only the exact value "free" selects SelectBallsActivity. The default
					// "random" and any other value go to SSQ.
					if ("free".equals(userInfo.getString("0000SelectWay",
							"random"))) {
						in = new Intent(buying.this,
								SelectBallsActivity.class);

					} else {
						in = new Intent(buying.this, SSQ.class);
					}
					// Must be set before startActivity so the onPause that follows skips the
					// scroll reset.
					frame.isbuy = false;
					// The target screen gets the lottery code only through this extra; the same
					// SSQ or SelectBalls class serves several codes.
					in.putExtra("caizhong", "0000");
					startActivity(in);
				}

			}
		});
		// 大乐透
		lottery2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same routing as the first tile, but with the key "0100SelectWay".
				if (GetIsTingshou("0100")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy=false;
					Intent in;
					if ("free".equals(userInfo.getString("0100SelectWay",
							"random"))) {
						in = new Intent(buying.this,
								SelectBallsActivity.class);

					} else {
						in = new Intent(buying.this, SSQ.class);
					}
					in.putExtra("caizhong", "0100");
					startActivity(in);
				}

			}
		});
		// 3D
		lottery3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GetIsTingshou("0001")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy = false;
					Intent in;
					if ("free".equals(userInfo.getString("0001SelectWay",
							"random"))) {

						// A second preference picks the variant only in "free" mode. "01", "02"
						// and "03" map to Zhi, Zusan and Zuliu, and any other value, such as "04",
						// falls back to Zhi.
						String wanfa = userInfo.getString("0001wanfa", "01");

						if ("01".equals(wanfa)) {
							in = new Intent(buying.this,
									SelectBallsThreedZhi.class);
						} else if ("02".equals(wanfa)) {
							in = new Intent(buying.this,
									SelectBallsThreedZusan.class);
						} else if ("03".equals(wanfa)) {
							in = new Intent(buying.this,
									SelectBallsThreedZuliu.class);
						} else {
							in = new Intent(buying.this,
									SelectBallsThreedZhi.class);
						}
					} else {
						in = new Intent(buying.this, SSQ.class);
					}
					in.putExtra("caizhong", "0001");
					startActivity(in);
				}

			}
		});
		// 11运夺金
		lottery4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GetIsTingshou("0201")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy = false;
					Intent in;
					// This code has no SelectWay check; wanfa alone decides. The default "08"
					// opens SYY_ren5. Values "00" to "11" each have a screen, and anything else,
					// such as "12", opens SelectBallsThreedZhi.
					String wanfa = userInfo.getString("0201wanfa", "08");
					if ("03".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren2SelectActivity.class);

						} else if ("06".equals(wanfa)) {
							in = new Intent(buying.this, SYY_ren3SelectActivity.class);

						}else if ("07".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren4SelectActivity.class);

					}else if ("08".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren5SelectActivity.class);

					}else if ("09".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren6SelectActivity.class);

					}else if ("10".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren7SelectActivity.class);

					}else if ("11".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren8SelectActivity.class);

					}else if ("00".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian1SelectActivity.class);

					}else if ("01".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian2zhiSelectActivity.class);

					}else if ("02".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian2zuSelectActivity.class);

					}else if ("04".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian3zhiSelectActivity.class);

					}else if ("05".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian3zuSelectActivity.class);

					}

					else {

					
						in = new Intent(buying.this,
								SelectBallsThreedZhi.class);

				}

				in.putExtra("caizhong", "0201");
				startActivity(in);
				}

			}
		});
		// 时时彩
		lottery5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GetIsTingshou("0200")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy = false;
					// wanfa "00" to "09" each map to an SSC screen. Both the default "00" and any
					// unmatched value open SSC_wuxingzhiSelectActivity.
					String wanfa = userInfo.getString("0200wanfa", "00");
					Intent in;
					if ("00".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_wuxingzhiSelectActivity.class);
					}else if ("01".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_wuxingtongSelectActivity.class);
					}else if ("02".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_sanxingzhiSelectActivity.class);
					}else if ("03".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_sanxingzusanSelectActivity.class);
					}else if ("04".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_sanxingzuliuSelectActivity.class);
					}else if ("05".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_erxingzhiSelectActivity.class);
					}else if ("06".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_erxingzuxuanSelectActivity.class);
					}else if ("07".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_erxinghezhiSelectActivity.class);
					}else if ("08".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_yixingSelectActivity.class);
					}else if ("09".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_daxiaoSelectActivity.class);
					}
					else {

						in = new Intent(buying.this,
								SSC_wuxingzhiSelectActivity.class);
					}
					in.putExtra("caizhong", "0200");
					startActivity(in);
				}
					
			}
		});
		// 七星彩
		lottery6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same SelectWay routing as the first tile, keyed on "0101SelectWay".
				if (GetIsTingshou("0101")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy = false;
					Intent in;
					if ("free".equals(userInfo.getString("0101SelectWay",
							"random"))) {
						in = new Intent(buying.this,
								SelectBallsActivity.class);

					} else {
						in = new Intent(buying.this, SSQ.class);
					}
					in.putExtra("caizhong", "0101");
					startActivity(in);
				}

			}
		});
		// 快三
		lottery7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GetIsTingshou("0205")) {
					toast.showmsg(tingshoumsg);
				} else {
                   
					frame.isbuy = false;
					// The checks are not in numeric order, but each of "00" to "07" matches
					// exactly one K3 screen. An unmatched value lands on the hezhi screen, the
					// same as the default "00".
					String wanfa = userInfo.getString("0205wanfa", "00");
					Intent in;
					if ("00".equals(wanfa)) {
						in = new Intent(buying.this,
								K3_hezhiSelecltActivity.class);

					} else if ("02".equals(wanfa)) {
						in = new Intent(buying.this,
								K3_3TonghaodanSelectBallsActivity.class);
					} else if ("01".equals(wanfa)) {
						in = new Intent(buying.this,
								K3_3TonghaotongSelectballs.class);
					} else if ("05".equals(wanfa)) {
						in = new Intent(buying.this,
								K3_3ButonghaoSelectballs.class);
					} else if ("07".equals(wanfa)) {
						in = new Intent(buying.this,
								K3_3LianhaotongSelectballs.class);
					} else if ("03".equals(wanfa)) {
						in = new Intent(buying.this,
								K3_2TonghaofuSelectballs.class);
					} else if ("04".equals(wanfa)) {
						in = new Intent(buying.this,
								K3_2TonghaodanSelectballs.class);
					} else if ("06".equals(wanfa)) {
						in = new Intent(buying.this,
								K3_2ButonghaoSelectballs.class);
					}

					else {
						in = new Intent(buying.this,
								K3_hezhiSelecltActivity.class);
					}
					in.putExtra("caizhong", "0205");
					startActivity(in);
				}

			}
		});
		// 排列三
		lottery8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GetIsTingshou("0102")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy = false;
					Intent in;
					if ("free".equals(userInfo.getString("0102SelectWay",
							"random"))) {
						// Same three-way variant table as the "0001" tile, read from "0102wanfa"
						// with default "01".
						String wanfa = userInfo.getString("0102wanfa", "01");

						if ("01".equals(wanfa)) {
							in = new Intent(buying.this,
									SelectBallsThreedZhi.class);
						} else if ("02".equals(wanfa)) {
							in = new Intent(buying.this,
									SelectBallsThreedZusan.class);
						} else if ("03".equals(wanfa)) {
							in = new Intent(buying.this,
									SelectBallsThreedZuliu.class);
						} else {
							in = new Intent(buying.this,
									SelectBallsThreedZhi.class);
						}
					} else {
						in = new Intent(buying.this, SSQ.class);
					}
					in.putExtra("caizhong", "0102");
					startActivity(in);
				}

			}
		});
		// 七乐彩
		lottery9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (GetIsTingshou("0002")) {
					toast.showmsg(tingshoumsg);
				} else {
					Intent in;
					frame.isbuy = false;
					// Same SelectWay routing, keyed on "0002SelectWay".
					if ("free".equals(userInfo.getString("0002SelectWay",
							"random"))) {
						in = new Intent(buying.this,
								SelectBallsActivity.class);

					} else {
						in = new Intent(buying.this, SSQ.class);
					}
					in.putExtra("caizhong", "0002");
					startActivity(in);
				}

			}
		});
		// 排列五
		lottery10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GetIsTingshou("0103")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy = false;
					Intent in;
					// Same SelectWay routing, keyed on "0103SelectWay".
					if ("free".equals(userInfo.getString("0103SelectWay",
							"random"))) {
						in = new Intent(buying.this,
								SelectBallsActivity.class);

					} else {
						in = new Intent(buying.this, SSQ.class);
					}
					in.putExtra("caizhong", "0103");
					startActivity(in);
				}

			}
		});
		// 重庆时时彩
		lottery11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GetIsTingshou("0202")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy = false;
					// Same SSC table as the "0200" tile, read from "0202wanfa".
					String wanfa = userInfo.getString("0202wanfa", "00");
					Intent in;
					if ("00".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_wuxingzhiSelectActivity.class);
					}else if ("01".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_wuxingtongSelectActivity.class);
					}else if ("02".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_sanxingzhiSelectActivity.class);
					}else if ("03".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_sanxingzusanSelectActivity.class);
					}else if ("04".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_sanxingzuliuSelectActivity.class);
					}else if ("05".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_erxingzhiSelectActivity.class);
					}else if ("06".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_erxingzuxuanSelectActivity.class);
					}else if ("07".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_erxinghezhiSelectActivity.class);
					}else if ("08".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_yixingSelectActivity.class);
					}else if ("09".equals(wanfa)) {
						in = new Intent(buying.this,
								SSC_daxiaoSelectActivity.class);
					}
					else {

						in = new Intent(buying.this,
								SSC_wuxingzhiSelectActivity.class);
					}
					in.putExtra("caizhong", "0202");
					startActivity(in);
				}

			}
		});
		// 广东11选5
		lottery12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GetIsTingshou("0203")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy = false;
					// Same SYY table as the "0201" tile, read from "0203wanfa" with default "08".
					String wanfa = userInfo.getString("0203wanfa", "08");
					Intent in;
					if ("03".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren2SelectActivity.class);

						} else if ("06".equals(wanfa)) {
							in = new Intent(buying.this, SYY_ren3SelectActivity.class);

						}else if ("07".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren4SelectActivity.class);

					}else if ("08".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren5SelectActivity.class);

					}else if ("09".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren6SelectActivity.class);

					}else if ("10".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren7SelectActivity.class);

					}else if ("11".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren8SelectActivity.class);

					}else if ("00".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian1SelectActivity.class);

					}else if ("01".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian2zhiSelectActivity.class);

					}else if ("02".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian2zuSelectActivity.class);

					}else if ("04".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian3zhiSelectActivity.class);

					}else if ("05".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian3zuSelectActivity.class);

					}
					else {

						in = new Intent(buying.this,
								SelectBallsThreedZhi.class);

				}

				in.putExtra("caizhong", "0203");
				startActivity(in);
				}

			}
		});
		// 11选5
		lottery13.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (GetIsTingshou("0204")) {
					toast.showmsg(tingshoumsg);
				} else {
					frame.isbuy = false;
					// Same SYY table again, read from "0204wanfa" with default "08".
					String wanfa=userInfo.getString("0204wanfa", "08");
					Intent in;
					if ("03".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren2SelectActivity.class);

						} else if ("06".equals(wanfa)) {
							in = new Intent(buying.this, SYY_ren3SelectActivity.class);

						}else if ("07".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren4SelectActivity.class);

					}else if ("08".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren5SelectActivity.class);

					}else if ("09".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren6SelectActivity.class);

					}else if ("10".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren7SelectActivity.class);

					}else if ("11".equals(wanfa)) {
						in = new Intent(buying.this, SYY_ren8SelectActivity.class);

					}else if ("00".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian1SelectActivity.class);

					}else if ("01".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian2zhiSelectActivity.class);

					}else if ("02".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian2zuSelectActivity.class);

					}else if ("04".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian3zhiSelectActivity.class);

					}else if ("05".equals(wanfa)) {
						in = new Intent(buying.this, SYY_qian3zuSelectActivity.class);

					}
					else {

						in = new Intent(buying.this,
								SelectBallsThreedZhi.class);

				}

				in.putExtra("caizhong", "0204");
				startActivity(in);
				}

			}
		});
	}

	/**
	 * Called from doComplet only. A stopped code gets SetTingshou and no today badge; any other
	 * code goes on to today with the given flag.
	 */
	public void jiazai(int todayflag, String lotterttype, ItemView item) {

		if (GetIsTingshou(lotterttype)) {
			
			item.SetTingshou();
		} else {
		// 其他彩种加载当天开奖活动
		today(todayflag, item);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only key-down events are handled, and each one first marks frame.cc.betting as selected.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			frame.cc.betting.setSelected(true);
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
				// UP from any of these eight tiles sends focus to frame.cc.betting. UP from the
				// other five tiles is left to the default focus search.
				if (lottery1.isFocused() || lottery2.isFocused()
						|| lottery4.isFocused() || lottery6.isFocused()
						|| lottery8.isFocused() || lottery10.isFocused()
						|| lottery11.isFocused() || lottery13.isFocused()) {

					frame.cc.betting.requestFocus();
				}
			}
			// BACK moves focus to betting but is still passed to super below, so the default back
			// handling also runs.
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				frame.cc.betting.requestFocus();
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
				// lottery6 and lottery7 are the tiles where the row is scrolled. RIGHT jumps to
				// x=2000, which HorizontalScrollView limits to its maximum scroll.
				if (lottery6.isFocused() || lottery7.isFocused()) {

					hori.scrollTo(2000, 0);
				}
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
				if (lottery6.isFocused() || lottery7.isFocused()) {

					hori.scrollTo(0, 0);
				}
			}
		
		}
		// The event is always passed on, so the normal focus move happens after the scroll or
		// focus change above.
		return super.dispatchKeyEvent(event);
	}

	// 设置各个彩种是否是今日开奖
	public void today(int todayflag, ItemView item) {

		// Only flag value 1 shows the badge; 0 or any other value hides it, with the same drawable
		// passed in both cases.
		if (todayflag == 1) {
			item.settoday(true, R.drawable.xm_mcp_jrkj);
		} else {
			item.settoday(false, R.drawable.xm_mcp_jrkj);
		}

	}

	// 获取彩种任务
	private class Getlottery extends
			ReaderTast<Integer, Integer, Integer> {

		GetBettingListReader getlottery;

		public Getlottery(Activity activity) {
			super(activity);
		}

		@Override
		public Integer doReader(Integer... params)
				throws SocketTimeoutException, IOException, Exception {
			// Kept in a field so doComplet reads its results from the same instance.
			getlottery = new GetBettingListReader();
			return getlottery.getErrorCode();
		}

		// 加载彩种全部信息
		@Override
		public void doComplet(Integer result) {
			// A null list leaves data unchanged, and the loop below then reapplies whatever
			// records are already there.
			if (getlottery.getPrizeTime() != null) {
				data.addAll(getlottery.getPrizeTime());
			}

			// Each record updates the tile for its code. Codes "0201", "0200", "0205", "0202",
			// "0203" and "0204" pass 0 instead of todayflag, so those tiles never get the today
			// badge. Unlisted codes are ignored.
			for (int i = 0; i < data.size(); i++) {
				if (data.get(i).loNo.equals("0000")) {
					prizepool1=data.get(i).prizepool;
					jiazai(data.get(i).todayflag, "0000", lottery1);
				} else if (data.get(i).loNo.equals("0100")) {
					prizepool2=data.get(i).prizepool;
					jiazai(data.get(i).todayflag, "0100", lottery2);
				} else if (data.get(i).loNo.equals("0001")) {

					jiazai(data.get(i).todayflag, "0001", lottery3);

				} else if (data.get(i).loNo.equals("0201")) {

					jiazai(0, "0201", lottery4);

				} else if (data.get(i).loNo.equals("0200")) {

					jiazai(0, "0200", lottery5);

				} else if (data.get(i).loNo.equals("0101")) {

					jiazai(data.get(i).todayflag, "0101", lottery6);

				} else if (data.get(i).loNo.equals("0205")) {

					jiazai(0, "0205", lottery7);

				} else if (data.get(i).loNo.equals("0102")) {

					jiazai(data.get(i).todayflag, "0102", lottery8);

				} else if (data.get(i).loNo.equals("0002")) {

					jiazai(data.get(i).todayflag, "0002", lottery9);

				} else if (data.get(i).loNo.equals("0103")) {

					jiazai(data.get(i).todayflag, "0103", lottery10);

				} else if (data.get(i).loNo.equals("0202")) {

					jiazai(0, "0202", lottery11);

				} else if (data.get(i).loNo.equals("0203")) {

					jiazai(0, "0203", lottery12);

				} else if (data.get(i).loNo.equals("0204")) {

					jiazai(0, "0204", lottery13);

				}

			}
// A pool of "0" or "0万", or none, hides the label, so no zero pool is ever shown.
if (prizepool1!=null&&!"0".equals(prizepool1)&&!"0万".equals(prizepool1)) {
	lottery1.setjiangc("奖池"+prizepool1+"元");
}
if (prizepool2!=null&&!"0".equals(prizepool2)&&!"0万".equals(prizepool2)) {
	lottery2.setjiangc("奖池"+prizepool2+"元");
}
			// These seven tiles get adddaoying after every completion, whatever the fetched data.
			lottery1.adddaoying();
			lottery3.adddaoying();
			lottery5.adddaoying();
			lottery7.adddaoying();
			lottery9.adddaoying();
			lottery12.adddaoying();
			lottery13.adddaoying();
			// Each pool is saved with its own commit. A null pool passed to putString removes the
			// stored key instead of saving a value.
			userInfo.edit().putString("prizepool1", prizepool1).commit();
			userInfo.edit().putString("prizepool2", prizepool2).commit();

		}

		@Override
		public void wancheng() {
			// Only delegates to ReaderTast; no extra work happens at the end of the task.
			super.wancheng();

		}

	}
	/**
	 * Sets the tile name from LotteryType.getName for the code and sets the background drawable.
	 * It adds the adddaoying effect only when isdaoy is true, then always calls setxiaoguo.
	 */
	public void zhuangzai(ItemView item,String caiz,int drawable,Boolean isdaoy)
	{
		item.setname(LotteryType.getName(caiz));
		item.setbg(drawable);
		if (isdaoy) {
			item.adddaoying();
		}
		item.setxiaoguo();
		
	}

}
