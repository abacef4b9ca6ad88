/*
 * Shows the account screen: five focusable ItemView tiles for balance, top-up, withdrawal, about
 * and log-out. On every resume, and whenever frame.cc fires its load listener, a Loginloder task
 * re-reads the user, stores it in the global frame.user and writes the name and balance onto the
 * first tile. Top-up and withdrawal open only when frame.user has a non-empty ID card and real
 * name. Otherwise they route to AboutmeActivity with a wanshanway tag naming the blocked action.
 * Log-out clears auto-login and rebuilds the navigation frame.
 */
package norbeNor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmeno.cc.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import lanmeNo.frame;

import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.LoginReader;
import tv.jalnevan.view.ItemView;
import tv.jalnevan.view.TVtoast;

public class AccountActivity extends BaseActivity {
	ItemView accout;
	ItemView chongzhi;
	ItemView tixian;
	ItemView about;
	ItemView exit;
	String yue;
	TVtoast toast;
	/**
	 * Last user from a successful load, with yue its balance text; both keep their values when a
	 * later load fails, so the tile still shows them.
	 */
	User user;
	LinearLayout miaoz;
	boolean first = true;
	boolean down = true;
	navigationActivity.ToLoadListener loadlistener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account);
		findview();
		toast = new TVtoast(this);
		init();
		// miaoz only catches focus: anything landing on it is passed to the balance tile while the
		// frame's account tab stays marked selected.
		miaoz.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					accout.requestFocus();
					frame.cc.account.setSelected(true);
				}
			}
		});
		// Registered with frame.cc so the navigation frame can trigger the same reload that
		// onResume runs.
		loadlistener = new navigationActivity.ToLoadListener() {

			@Override
			public void onToLoadListener() {
				new Loginloder(AccountActivity.this).execute();
			}
		};
		frame.cc.setLoadListener(loadlistener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		accout.removeWindow();
		chongzhi.removeWindow();
		tixian.removeWindow();
		about.removeWindow();
		exit.removeWindow();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume means that returning from any screen opened here refreshes the
		// name and balance.
		new Loginloder(AccountActivity.this).execute();
	}

	public void hidedaoy() {
		accout.removedaoy();
		tixian.removedaoy();
		exit.removedaoy();
	}

	public void showdaoy() {
		accout.adddaoying();
		tixian.adddaoying();
		exit.adddaoying();
	}

	public void findview() {
		accout = (ItemView) findViewById(R.id.accountbutton1);
		chongzhi = (ItemView) findViewById(R.id.button2);
		tixian = (ItemView) findViewById(R.id.button3);
		about = (ItemView) findViewById(R.id.button4);
		exit = (ItemView) findViewById(R.id.button5);
		miaoz = (LinearLayout) findViewById(R.id.miaoacc);
	}

	public void init() {
		accout.setbg(R.drawable.xm_zh_yue);
		chongzhi.setname("充值");
		chongzhi.setbg(R.drawable.xm_zh_cz);
		tixian.setname("提现");
		tixian.setbg(R.drawable.xm_zh_tx);
		about.setname("关于");
		about.setbg(R.drawable.xm_zh_gy);
		exit.setname("退出登录");
		exit.setbg(R.drawable.xm_zh_exit);
		chongzhi.setxiaoguo();
		accout.setxiaoguo();
		tixian.setxiaoguo();
		about.setxiaoguo();
		exit.setxiaoguo();
		showdaoy();
		accout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(AccountActivity.this,
						AboutmeActivity.class);
				// An empty wanshanway marks a plain profile visit, unlike the "chongzhi" and
				// "tixian" tags set when an action is blocked.
				in.putExtra("wanshanway", "");
				startActivity(in);
			}
		});
		chongzhi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both idcard and truename must be non-null and non-empty; e.g. truename "" opens
				// AboutmeActivity tagged "chongzhi" with a "complete your profile first" toast.
				if (frame.user.idcard != null && frame.user.truename != null
						&& !"".equals(frame.user.idcard)
						&& !"".equals(frame.user.truename)) {
					Intent in = new Intent(AccountActivity.this,
							ChongzhiActivity.class);
					startActivity(in);
				} else {
					Intent in = new Intent(AccountActivity.this,
							AboutmeActivity.class);
					in.putExtra("wanshanway", "chongzhi");
					toast.showmsg("请先完善资料");
					startActivity(in);
				}
			}
		});
		tixian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (frame.user.idcard != null && frame.user.truename != null
						&& !"".equals(frame.user.idcard)
						&& !"".equals(frame.user.truename)) {
					Intent in = new Intent(AccountActivity.this,
							TixianActivity.class);
					startActivity(in);
				} else {
					Intent in = new Intent(AccountActivity.this,
							AboutmeActivity.class);
					in.putExtra("wanshanway", "tixian");
					toast.showmsg("请先完善资料");
					startActivity(in);
				}
			}
		});
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(AccountActivity.this,
						AboutusActivity.class);
				startActivity(in);
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(AccountActivity.this)
						.setTitle("退出登录")
						.setMessage("您真的要退出登录么？")
						.setPositiveButton("退出",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Confirmed log-out sets autoLogin false in "userInfo" and
										// nulls the global user. It then empties the frame's body
										// and vv, re-runs its init, shows view 3 and focuses its
										// account tab.
										SharedPreferences userInfo = getSharedPreferences(
												"userInfo", Context.MODE_PRIVATE);
										userInfo.edit()
												.putBoolean("autoLogin", false)
												.commit();
										frame.user = null;
										exit.removeWindow();
										frame.cc.body.removeAllViews();
										frame.cc.vv.clear();
										frame.cc.init();
										frame.cc.showview(3);
										frame.cc.account.requestFocus();
									}
								}).setNegativeButton("取消", null).create().show();
			}
		});
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every key-down keeps the account tab selected. Up from the balance, top-up or about tile
		// moves focus to that tab and still reaches super. Back does the same but returns true, so
		// super never handles Back here.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			frame.cc.account.setSelected(true);
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
				if ((accout.isFocused() || chongzhi.isFocused() || about
						.isFocused())) {
					frame.cc.account.requestFocus();
					down = true;
				}
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				frame.cc.account.requestFocus();
				down = true;
				return true;
			}

		}
		return super.dispatchKeyEvent(event);
	}

	private class Loginloder extends ReaderTast<String, Integer, Integer> {
		LoginReader loginReader;
		SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

		public Loginloder(Activity activity) {
			super(activity);
		}

		@Override
		public Integer doReader(String... params) throws SocketTimeoutException,
				IOException, Exception {
			loginReader = new LoginReader(frame.user);
			return loginReader.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			// Code 0 is success: frame.user is replaced, its password restored from the stored
			// Authorization value through jiemi.getpwd, and ye becomes the balance. Any other code
			// only shows the reader's message.
			if (result == 0) {
				user = loginReader.getUser();
				user.setPwd(jiemi.getpwd(userInfo.getString("Authorization",
						null)));
				frame.user = user;
				frame.user.setPwd(user.getPwd());
				yue = user.ye;
			} else {
				toast.showmsg(loginReader.getErrorMsg());
			}
			// Also runs after a failed load if an earlier one succeeded, redrawing old values;
			// e.g. yue "12.5" gives "余额： 12.5元".
			if (user != null) {
				accout.setjiangc(frame.user.name);
				accout.setname("余额： " + yue + "元");
				accout.adddaoying();
				if (accout.isFocused()) {
					accout.hide();
				}
			}
		}

		@Override
		public void wancheng() {
			super.wancheng();
		}

	}
}
