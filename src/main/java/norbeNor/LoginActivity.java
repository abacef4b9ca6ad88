/*
 * Two tiles are styled in onCreate. Login opens LoginregisterActivity with "fangshi" set to 2, and
 * About opens AboutusActivity. Key and focus handling keep the navigation's account entry
 * selected: Up or Back sends focus to it, and Back while it is focused leaves the screen.
 */
package norbeNor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmeno.cc.R;

import lanmeNo.frame;

import tv.jalnevan.view.ItemView;

/*
 * 显示登陆和关于页面
 */
public class LoginActivity extends BaseActivity {
	ItemView login, about;
	FrameLayout miaoz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		miaoz = (FrameLayout) findViewById(R.id.miaoz2);
		login = (ItemView) findViewById(R.id.login);
		about = (ItemView) findViewById(R.id.about);
		// 用于当焦点困在负责的layout,并且为相对布局时，为第一个获得焦点的view
		miaoz.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Forwards focus from the container to the login tile so a first focus target
				// exists.
				if (hasFocus) {
					login.requestFocus();
					frame.cc.account.setSelected(true);// 点击的地方
				}

			}
		});
		login.setname("登录");
		login.setbg(R.drawable.xm_zh_yue);
		login.setxiaoguo();
		about.setname("关于");
		about.setbg(R.drawable.xm_zh_wdl_gy);
		about.setxiaoguo();
		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(LoginActivity.this,
						LoginregisterActivity.class);
				in.putExtra("fangshi", 2);
				startActivity(in);
			}
		});
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(LoginActivity.this, AboutusActivity.class);
				startActivity(in);
			}
		});
		login.adddaoying();// 添加倒影
		about.adddaoying();// 添加倒影
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		login.removeWindow();// 移除 操作悬浮窗
	}

	@Override
	public void onBackPressed() {
		// The first Back returns focus to the account entry. A Back while that entry is focused
		// finishes the screen.
		if (frame.cc.account.isFocused()) {
			super.onBackPressed();
		} else {
			frame.cc.account.requestFocus();// 点击的地方
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			frame.cc.account.setSelected(true);// 点击的地方
			// Any Up press, from either tile, moves focus to the account entry and still falls
			// through to the default dispatch.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {// 点击向上方向键
																	// 第一列
				frame.cc.account.requestFocus();// 点击的地方
			}
			// The Back key-down is consumed here without reaching the default dispatch; the key-up
			// still reaches it.
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// back
				frame.cc.account.requestFocus();// 点击的地方
				return flag;
			}
		}
		flag = super.dispatchKeyEvent(event);
		return flag;
	}

}
