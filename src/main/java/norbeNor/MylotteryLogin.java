/*
 * Activity with a single login item that opens LoginregisterActivity with the extra fangshi set to
 * 1. Its key handling ties it to the mylottery view reached through frame.cc: that view is marked
 * selected on every key-down, takes focus on Back or Up, and decides whether Back leaves the
 * activity.
 */
package norbeNor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lanmeno.cc.R;

import lanmeNo.frame;

import tv.jalnevan.view.ItemView;

public class MylotteryLogin extends BaseActivity {

	ItemView login;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylotterylogin);
		login=(ItemView) this.findViewById(R.id.login);
		login.setbg(R.drawable.xm_zh_yue);
		login.setname("登录");
		login.setxiaoguo();
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in=new Intent(MylotteryLogin.this,LoginregisterActivity.class);
				in.putExtra("fangshi", 1);
				startActivity(in);
			}
		});
		login.adddaoying();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with adddaoying in onCreate; the item's removeWindow is called once the activity
		// is being destroyed.
		login.removeWindow();
	}
	@Override
	public void onBackPressed() {
		// Back finishes the activity only while the mylottery view holds focus; otherwise it only
		// moves focus there. dispatchKeyEvent has already requested that focus on the Back
		// key-down.
		if (frame.cc.mylottery.isFocused()) {

			super.onBackPressed();
		} else
			frame.cc.mylottery.requestFocus();
		
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			frame.cc.mylottery.setSelected(true);
			if (event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
				frame.cc.mylottery.requestFocus();
			}
			if (event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP) {
				frame.cc.mylottery.requestFocus();
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
