/*
 * Drives a sign-in screen with three modes (login, registration and password reset) by showing and
 * hiding the same set of views instead of switching layouts. init1, init2 and init3 draw each
 * mode; after a verification code is sent, RegisterNext or NewPwNext shows the second step. Each
 * server call runs through a ReaderTast subclass whose error code decides the result in doComplet.
 * On success the returned User goes into frame.user, the credentials go into the "userInfo"
 * preferences, and the activity finishes. The fields back, islogin and loginfocus are shared
 * between the modes and decide where the back key and the initial focus go.
 */
package norbeNor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Base64Coder;

import java.io.IOException;
import java.net.SocketTimeoutException;

import lanmeNo.frame;

import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.FindPWReader;
import tv.jalnevan.reader.LoginReader;
import tv.jalnevan.reader.RegistNewReader;
import tv.jalnevan.reader.RegistYZReader;
import tv.jalnevan.reader.SetNewPwReader;
import tv.jalnevan.reader.UserqrCode;
import tv.jalnevan.view.NetImage;
import tv.jalnevan.view.TVtoast;

public class LoginregisterActivity extends BaseActivity {
	/**
	 * True while a registration or reset screen is shown; init1 clears it, so the back key then
	 * leaves the activity.
	 */
	boolean back = false;
	EditText phoneEd, pwdEd, yanzEd;
	TextView login, register, forget, lable1, lable2, lable3, title, getY;
	TVtoast toast;
	SharedPreferences userInfo;
	NetImage erweima;
	MyCount mycount;
	/**
	 * Back-key target: 0 returns to the login screen, 1 to the registration phone step (init2), 2
	 * to the reset phone step (init3).
	 */
	int islogin = 0;
	/**
	 * Remembers the last mode entered (0 login, 1 register, 2 reset) so that init1 can pick the
	 * focus through showphone.
	 */
	int loginfocus = 0;
	LinearLayout yanzbody;
	ImageView shuxian;
	FrameLayout kongbai;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginregister);
		userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);

		findview();

		toast = new TVtoast(this);
		init1();
		phoneEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The soft keyboard is toggled when the field gains focus and hidden from this
				// field's window when it loses focus; the two listeners below do the same for
				// pwdEd and yanzEd.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (hasFocus) {
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					imm.hideSoftInputFromWindow(phoneEd.getWindowToken(), 0);
				}
			}
		});
		pwdEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (hasFocus) {
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					imm.hideSoftInputFromWindow(pwdEd.getWindowToken(), 0);
				}
			}
		});
		yanzEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (hasFocus) {
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					imm.hideSoftInputFromWindow(yanzEd.getWindowToken(), 0);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Refills the phone field from the saved "name" and clears the password. With no saved name,
	 * focus goes to the title. Otherwise way picks the focused view; any other string, such as
	 * "newpwd", falls to yanzEd.
	 */
	public void showphone(String way) {
		pwdEd.setText("");
		String name = getSharedPreferences("userInfo", MODE_PRIVATE).getString("name", null);
		phoneEd.setText(name);
		if (name == null || name.equals("")) {
			title.requestFocus();
		} else {
			if ("login".equals(way)) {
				pwdEd.requestFocus();
			} else if ("register".equals(way)) {
				register.requestFocus();
			} else if ("NewPW".equals(way)) {
				forget.requestFocus();
			} else {
				yanzEd.requestFocus();
			}
		}
	}

	/**
	 * Builds an HTTP Basic value, "Basic " plus Base64 of "name:pwd". It reads the password from
	 * pwdEd when called, so it must run before that field is cleared. Nothing is stored when
	 * either part is empty.
	 */
	public void save(String name) {
		String pwd = pwdEd.getText().toString().trim();
		String encodedPassword = name + ":" + pwd;
		String Authorization = ("Basic " + Base64Coder.encodeString(encodedPassword));

		if (!name.equals("") && !pwd.equals("")) {
			userInfo.edit().putString("name", name).commit();
			userInfo.edit().putBoolean("autoLogin", true).commit();// 保存开启即自动登录
			userInfo.edit().putString("Authorization", Authorization).commit();// 保存认证信息
		}
	}

	// 按进入方式把焦点移回对应的页面
	public void backway() {
		// The intent extra "fangshi" picks the follow-up focus: 1 and 2 each move focus to betting
		// first and then to a second view; any other value, including the default 0, does nothing.
		int way = getIntent().getIntExtra("fangshi", 0);
		if (way == 1) {
			// 跳转到我的彩票
			frame.cc.betting.requestFocus();
			frame.cc.mylottery.requestFocus();
		} else if (way == 2) {
			// 跳转到个人资料
			frame.cc.betting.requestFocus();
			frame.cc.account.requestFocus();
		}
	}

	public void findview() {
		phoneEd = (EditText) findViewById(R.id.phone);
		pwdEd = (EditText) findViewById(R.id.mima);
		yanzEd = (EditText) findViewById(R.id.yanz);
		login = (TextView) findViewById(R.id.login);
		register = (TextView) findViewById(R.id.register);
		forget = (TextView) findViewById(R.id.forget);
		lable1 = (TextView) findViewById(R.id.lable1);
		lable2 = (TextView) findViewById(R.id.lable2);
		lable3 = (TextView) findViewById(R.id.lable3);
		title = (TextView) findViewById(R.id.title);
		getY = (TextView) findViewById(R.id.getyanz);
		erweima = (NetImage) findViewById(R.id.erweima);
		yanzbody = (LinearLayout) findViewById(R.id.yanzbody);
		shuxian = (ImageView) findViewById(R.id.shuxian);
		kongbai = (FrameLayout) findViewById(R.id.kongbai);
	}

	/**
	 * Restores the login mode and sets back to false. It also re-binds login's click handler to
	 * login(), which replaces the register or newpw handler set by the second-step screens.
	 */
	public void init1() {
		back = false;
		yanzEd.setText("");
		shuxian.setVisibility(View.VISIBLE);
		kongbai.setVisibility(View.GONE);

		title.setText("登录");
		lable2.setText("密码");
		phoneEd.setVisibility(View.VISIBLE);
		pwdEd.setVisibility(View.VISIBLE);
		login.setVisibility(View.VISIBLE);
		yanzbody.setVisibility(View.GONE);
		yanzEd.setVisibility(View.GONE);
		getY.setVisibility(View.GONE);
		lable3.setVisibility(View.GONE);
		login.setText("登录");
		login.setBackgroundResource(R.drawable.login_button);
		register.setVisibility(View.VISIBLE);
		forget.setVisibility(View.VISIBLE);
		pwdEd.setHint("输入密码，8-20位数字或字母");
		if (loginfocus == 0) {
			showphone("login");
		} else if (loginfocus == 1) {
			showphone("register");
		} else if (loginfocus == 2) {
			showphone("NewPW");
		}
		// Enter on key-down submits like a click. Returning false lets the key event continue to
		// other handlers.
		pwdEd.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
					login.requestFocus();
					login();
				}
				return false;
			}
		});
		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login();
			}
		});
		register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				init2();
			}
		});
		forget.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				init3();
			}
		});
	}

	/**
	 * First registration step: only the phone field and the code button are usable. pwdEd is set
	 * INVISIBLE rather than GONE, so it keeps its space in the layout.
	 */
	public void init2() {
		pwdEd.setText("");
		yanzEd.setText("");
		loginfocus = 1;
		back = true;
		phoneEd.requestFocus();
		islogin = 0;
		phoneEd.setVisibility(View.VISIBLE);
		yanzbody.setVisibility(View.VISIBLE);
		yanzEd.setVisibility(View.GONE);
		pwdEd.setVisibility(View.INVISIBLE);
		login.setVisibility(View.GONE);

		shuxian.setVisibility(View.GONE);
		kongbai.setVisibility(View.VISIBLE);
		// Clears any saved phone number that showphone may have filled, so a new number is typed.
		phoneEd.setText(null);
		title.setText("注册");
		lable2.setText("密码");
		pwdEd.setHint("设置密码，8-20位数字或字母");
		register.setVisibility(View.GONE);
		forget.setVisibility(View.GONE);
		login.setText("注册");
		getY.setVisibility(View.VISIBLE);
		getY.setBackgroundResource(R.drawable.button_touzhu);
		login.setBackgroundResource(R.drawable.button_touzhu);
		lable3.setVisibility(View.VISIBLE);
		getY.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				yanzRegister();
			}
		});
	}

	/**
	 * Second registration step. name is the number captured when the code was sent; the phone
	 * field is hidden from here on. islogin = 1 makes the back key return to init2.
	 */
	public void RegisterNext(final String name) {
		islogin = 1;
		pwdEd.setText("");
		yanzEd.setText("");
		yanzEd.setVisibility(View.VISIBLE);
		pwdEd.setVisibility(View.VISIBLE);
		login.setVisibility(View.VISIBLE);
		yanzEd.requestFocus();
		getY.setVisibility(View.GONE);
		phoneEd.setVisibility(View.GONE);

		pwdEd.setHint("设置密码，8-20位数字或字母");
		login.setText("注册");
		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				register(name);
			}
		});
	}

	/**
	 * First reset step. showphone("newpwd") fills in the saved number and moves focus to yanzEd,
	 * which is hidden right after; phoneEd then takes focus.
	 */
	public void init3() {
		back = true;
		islogin = 0;
		loginfocus = 2;
		showphone("newpwd");
		yanzEd.setText("");
		phoneEd.setVisibility(View.VISIBLE);
		phoneEd.requestFocus();
		yanzEd.setVisibility(View.GONE);
		pwdEd.setVisibility(View.INVISIBLE);
		login.setVisibility(View.GONE);
		yanzbody.setVisibility(View.VISIBLE);
		shuxian.setVisibility(View.GONE);
		kongbai.setVisibility(View.VISIBLE);
		title.setText("重设密码");
		lable2.setText("新密码");
		pwdEd.setHint("设置新密码，8-20位数字或字母");
		login.setText("确定");
		register.setVisibility(View.GONE);
		forget.setVisibility(View.GONE);
		getY.setVisibility(View.VISIBLE);
		lable3.setVisibility(View.VISIBLE);
		getY.setBackgroundResource(R.drawable.button_touzhu);
		login.setBackgroundResource(R.drawable.button_touzhu);

		// When a number is saved, focus moves on to the code button, so the user can request a
		// code at once.
		String name = userInfo.getString("name", null);
		if (name != null) {
			getY.requestFocus();
		}
		getY.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				yanzNewpw();

			}
		});
	}

	/**
	 * Second reset step. islogin = 2 makes the back key return to init3, and confirming calls
	 * newpw with the captured number.
	 */
	public void NewPwNext(final String name) {
		islogin = 2;
		showphone("newpwd");
		yanzEd.setText("");
		yanzEd.setVisibility(View.VISIBLE);

		pwdEd.setVisibility(View.VISIBLE);
		login.setVisibility(View.VISIBLE);
		yanzEd.requestFocus();
		getY.setVisibility(View.GONE);
		phoneEd.setVisibility(View.GONE);

		pwdEd.setHint("设置新密码，8-20位数字或字母");
		login.setText("确定");
		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				newpw(name);
			}
		});
	}

	/* 登录 */
	private void login() {
		String name = phoneEd.getText().toString().trim();
		String pwd = pwdEd.getText().toString().trim();
		// The length check comes before the empty-name message. For example, name "138" with an
		// empty password gives the 8-character message, while an empty name with "abcdefgh" gives
		// the empty-field message.
		if (!name.equals("") && !pwd.equals("") && pwd.length() >= 8) {
			new Loginloder(this).execute(name, pwd);
		} else if (pwd.length() < 8) {
			toast.showmsg("密码不能少于8位");
		} else {
			toast.showmsg("用户名或密码不能为空");
		}

	}

	/* 请求验证码 */
	private void yanzRegister() {
		String name = phoneEd.getText().toString().trim();
		if (!name.equals("")) {
			new Getyanz(this).execute(name);
		} else {
			toast.showmsg("请输入手机号");
		}
	}

	/* 掉接口重设密码，获取验证码 */
	private void yanzNewpw() {
		String name = phoneEd.getText().toString().trim();
		if (!name.equals("")) {
			new GetyanzNewpw(this).execute(name);
		} else {
			toast.showmsg("请输入手机号");
		}
	}

	/* 重设密码 */
	public void newpw(String name) {
		String pwd = pwdEd.getText().toString().trim();
		String code = yanzEd.getText().toString().trim();
		// Checks run in order. Example: name "138", password "abc", empty code gives the
		// 8-character message; password "abcdefghi" with an empty code gives the code message. An
		// empty name or password gives the phone/password message.
		if (!name.equals("") && !pwd.equals("") && !code.equals("") && pwd.length() >= 8) {
			new NewPw(this).execute(name, pwd, code);
		} else if (!"".equals(name) && !"".equals(pwd)) {
			if (pwd.length() < 8) {
				toast.showmsg("密码不能少于8位");
			} else {
				toast.showmsg("验证码不能为空");
			}
		} else {
			toast.showmsg("手机号或密码不能为空");
		}
	}

	/* 注册 */
	public void register(String name) {
		String pwd = pwdEd.getText().toString().trim();
		String code = yanzEd.getText().toString().trim();
		// The same validation order as newpw, but it submits a Register task instead.
		if (!name.equals("") && !pwd.equals("") && !code.equals("") && pwd.length() >= 8) {

			new Register(this).execute(name, pwd, code);

		} else if (!"".equals(name) && !"".equals(pwd)) {
			if (pwd.length() < 8) {
				toast.showmsg("密码不能少于8位");
			} else {
				toast.showmsg("验证码不能为空");
			}
		} else {
			toast.showmsg("手机号或密码不能为空");
		}
	}

	@Override
	public void onBackPressed() {
		// The back key steps back one screen according to islogin, and the system back runs only
		// when back is false.
		if (back && islogin == 0) {
			init1();
		} else if (back && islogin == 1) {
			init2();
		} else if (back && islogin == 2) {
			init3();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Sends phone, password and code. The login button shows a busy label and stays unclickable
	 * until wancheng restores it.
	 */
	private class Register extends ReaderTast<String, Integer, Integer> {
		String phoneNumber;
		RegistNewReader register;
		User user;

		public Register(Activity context) {
			super(context);
			login.setText("正在注册...");
			login.setClickable(false);
		}

		@Override
		public Integer doReader(String... param) throws SocketTimeoutException, IOException, Exception {
			register = new RegistNewReader(param[0], param[1], param[2]);
			phoneNumber = param[0];
			// This error code is what doComplet receives; 0 is treated as success.
			return register.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			if (result == 0) {
				user = register.getUser();
				frame.user = user;
				// save reads pwdEd, which still holds the new password at this point.
				save(phoneNumber);
				frame.cc.vv.clear();
				frame.cc.init();
				toast.showmsg("注册成功！");

				backway();
				// backway runs before finish, so the focus request on frame.cc happens while this
				// activity is still open.
				finish();

			} else {
				toast.showmsg(register.getErrorMsg());
			}

		}

		@Override
		public void wancheng() {
			super.wancheng();
			login.setText("注册");
			login.setClickable(true);
		}
	}

	/**
	 * Submits phone, new password and code. On success it signs the user in just like Register.
	 */
	private class NewPw extends ReaderTast<String, Integer, Integer> {
		String phoneNumber;
		SetNewPwReader newpw;
		User user;

		public NewPw(Activity context) {
			super(context);
			login.setText("正在提交...");
			login.setClickable(false);
		}

		@Override
		public Integer doReader(String... param) throws SocketTimeoutException, IOException, Exception {
			newpw = new SetNewPwReader(param[0], param[1], param[2]);
			phoneNumber = param[0];
			return newpw.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			if (result == 0) {
				user = newpw.getUser();
				frame.user = user;
				save(phoneNumber);
				frame.cc.vv.clear();
				frame.cc.init();
				toast.showmsg("密码修改成功！");

				backway();
				finish();

			} else {
				toast.showmsg(newpw.getErrorMsg());
			}

		}

		@Override
		public void wancheng() {
			super.wancheng();
			login.setText("确定");
			login.setClickable(true);
		}
	}

	/**
	 * Counts down on the code button: each tick disables it and shows the seconds left, and
	 * onFinish re-enables it.
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// 重新给Button设置文字
			getY.setEnabled(true);
			getY.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// 禁用Button
			getY.setEnabled(false);
			// Integer division truncates the value, so 59500 ms shows as "59秒".
			getY.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * Sends phone and password. Its constructor and wancheng toggle the login button the same way
	 * Register does.
	 */
	private class Loginloder extends ReaderTast<String, Integer, Integer> {
		LoginReader lo;
		String loginName;
		User user;

		public Loginloder(Activity context) {
			super(context);
			login.setText("正在登录...");
			login.setClickable(false);
		}

		@Override
		public Integer doReader(String... name) throws SocketTimeoutException, IOException, Exception {
			lo = new LoginReader(name[0], name[1]);
			loginName = name[0];
			return lo.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			if (result == 0) {
				user = lo.getUser();
				frame.user = user;
				frame.user.setPwd(user.getPwd());
				save(loginName);
				frame.cc.vv.clear();
				frame.cc.init();
				// Here backway runs before the toast, unlike the order in Register and NewPw.
				backway();
				toast.showmsg("登录成功！");
				finish();
			} else {
				toast.showmsg(lo.getErrorMsg());

			}
		}

		@Override
		public void wancheng() {
			super.wancheng();
			login.setText("登录");
			login.setClickable(true);
		}

	}

	/**
	 * Requests a registration code; on success it moves to RegisterNext with the number that was
	 * sent.
	 */
	private class Getyanz extends ReaderTast<String, Integer, Integer> {
		RegistYZReader yanz;
		String phoneNumber;

		public Getyanz(Activity context) {
			super(context);
		}

		@Override
		public Integer doReader(String... name) throws SocketTimeoutException, IOException, Exception {
			yanz = new RegistYZReader(name[0]);
			phoneNumber = name[0];
			return yanz.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			if (result == 0) {
				RegisterNext(phoneNumber);
				toast.showmsg("已发送验证码到该手机号，请查收");
			} else {
				toast.showmsg(yanz.getErrorMsg());
			}
		}
	}

	/**
	 * Requests a reset code through FindPWReader; on success it moves to NewPwNext.
	 */
	private class GetyanzNewpw extends ReaderTast<String, Integer, Integer> {
		FindPWReader yanz;
		String phoneNumber;

		public GetyanzNewpw(Activity context) {
			super(context);
		}

		@Override
		public Integer doReader(String... name) throws SocketTimeoutException, IOException, Exception {
			yanz = new FindPWReader(name[0]);
			phoneNumber = name[0];
			return yanz.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			if (result == 0) {
				NewPwNext(phoneNumber);
				toast.showmsg("已发送验证码到该手机号，请查收");
			} else {
				toast.showmsg(yanz.getErrorMsg());

			}
		}
	}

	/**
	 * Fetches a URL for the given parameter. On success with a non-null URL it draws a 300×300
	 * image into erweima; otherwise it shows the server message.
	 */
	private class GetUserCode extends ReaderTast<String, Integer, Integer> {
		UserqrCode usercode;

		public GetUserCode(Activity context) {
			super(context);
		}

		@Override
		public Integer doReader(String... param) throws SocketTimeoutException, IOException, Exception {
			usercode = new UserqrCode(param[0]);
			return usercode.getErrorCode();
		}

		@Override
		public void doComplet(Integer result) {
			if (result == 0) {
				if (usercode.getUrl() != null) {
					SetQRcode.createImage(usercode.getUrl(), erweima, 300, 300);
				}
			} else {
				toast.showmsg(usercode.getErrorMsg());
			}

		}
	}

}
