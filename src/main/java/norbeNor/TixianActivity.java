/*
 * Withdrawal screen: onCreate shows the limit and bank details from the shared frame.user,
 * restores the saved account text from the userInfo preferences, and wires up keyboard handling
 * and the submit button. Submitting validates the amount and runs TixianWithTV. That task hands
 * frame.user and the amount to a TiXianReader; on error code 0 it replaces frame.user with the
 * reader's returned user and saves the account text. The submit button stays disabled from task
 * construction until wancheng runs.
 */
package norbeNor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmeno.cc.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import lanmeNo.frame;

import tv.com.yy.bean.User;
import tv.jalnevan.app.ReaderTast;
import tv.jalnevan.reader.TiXianReader;
import tv.jalnevan.view.TVtoast;

public class TixianActivity extends BaseActivity {
	TVtoast toast;
	User user;
	EditText name;
	EditText money;
	TextView tixian;
	TextView ktxye;
	TextView bankname;
	TextView banknum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tixian);
		SharedPreferences userInfo = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		tixian = (TextView) findViewById(R.id.tixian);
		name = (EditText) findViewById(R.id.name);
		money = (EditText) findViewById(R.id.money);
		ktxye = (TextView) findViewById(R.id.ktxye);
		bankname = (TextView) findViewById(R.id.bankname);
		banknum = (TextView) findViewById(R.id.bankcode);
		// The account field is hidden but is still filled and read, so its text is what save
		// writes back.
		name.setVisibility(View.GONE);
		
		ktxye.setText("最大可提现金额"+frame.user.ktxye+"元");
		bankname.setText(frame.user.bankname);
		banknum.setText(frame.user.bankaccount);

		toast = new TVtoast(this);
		
		name.setText(userInfo.getString("ZFBaccount", ""));
		if (name != null && !name.equals("")) {
			money.requestFocus();
		} else {
			name.requestFocus();
		}
		// Both fields show the soft keyboard when they gain focus and hide it through their own
		// window token when they lose it.
		name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (hasFocus) {
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
				}
			}
		});
		money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (hasFocus) {
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					imm.hideSoftInputFromWindow(money.getWindowToken(), 0);
				}
			}
		});

		tixian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				name.getText().toString().trim();
				String jine = money.getText().toString().trim();
				// Empty input stops here, and a parsed value under 10, such as "9", is rejected,
				// so only amounts of at least 10 reach the task.
				if (jine == null || "".equals(jine)) {
					toast.showmsg("请输入提现金额");
					return;
				} else if (Integer.parseInt(jine) < 10) {
					toast.showmsg("提现金额不能小于10元");
					return;
				}

				new TixianWithTV(TixianActivity.this).execute(jine);
			}
		});
	}

	private class TixianWithTV extends ReaderTast<String, Integer, Integer> {
		TiXianReader tixianTV;
		SharedPreferences userInfo = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		String pwd;

		/**
		 * Runs inside the click handler, so the button is already disabled before execute is
		 * called.
		 */
		public TixianWithTV(Activity context) {
			super(context);
			tixian.setText("正在提交...");
			tixian.setClickable(false);
		}

		@Override
		public Integer doReader(String... params)
				throws SocketTimeoutException, IOException, Exception {
			// Recovers the plain password from the stored Authorization value so it can be set on
			// the refreshed user afterwards.
			pwd = jiemi.getpwd(userInfo.getString("Authorization",
					null));
			tixianTV = new TiXianReader(frame.user, params[0]);
			return tixianTV.getErrorCode();

		}

		@Override
		public void doComplet(Integer result) {
			// Zero is the success code; any other value shows the reader's own error message.
			if (result == 0) {
				save();
				money.setText("");
				user = tixianTV.getUser();
				// The password decoded in doReader is put on the returned user before that user
				// replaces frame.user.
				user.setPwd(pwd);
				frame.user = user;
				frame.user.setPwd(user.getPwd());
				toast.showmsg("提现申请已受理！");
				ktxye.setText("最大可提现金额"+frame.user.ktxye+"元");
			} else {
				toast.showmsg(tixianTV.getErrorMsg());

			}

		}

		@Override
		public void wancheng() {
			super.wancheng();
			tixian.setText("提现");
			tixian.setClickable(true);
		}

	}

	/**
	 * Stores the trimmed account text under ZFBaccount with commit, which writes synchronously;
	 * onCreate reads the same key on the next visit.
	 */
	public void save() {
		SharedPreferences userInfo = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		String account = name.getText().toString().trim();
		userInfo.edit().putString("ZFBaccount", account).commit();
	}
}
