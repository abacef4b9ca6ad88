/*
 * Builds the selection screen for a play that picks an unordered pair from one ten-ball row. The
 * number of bets is the count of pairs that the chosen balls form. init configures the row and
 * wires the menu buttons to sibling screens. setlistener installs a callback that recomputes the
 * bet count, formats the selection and enforces a bound of two to seven picks by locking the row
 * and toggling lock.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

//二星组选
public class SSC_erxingzuxuanSelectActivity extends BaseSelectBallActivity {

	@Override
	public void findview() {
		super.findview();

		// The base views must be bound before these lookups.
		thisbutton = (TextView) findViewById(R.id.menubutton8);
		lastbutton = (TextView) findViewById(R.id.menubutton11);
		wanfa = "二星组选：";

	}

	@Override
	public void init() {
		// Assigned before super.init() so the flag is already true while the base initialisation
		// runs.
		morebutton = true;
		super.init();
		ziwanfa = "06";

		balls1.setattr(10, 10, 1, 0, "big");
		balls1.SetHorTitle("二星组选");
		// Unlike the other two-ball screens, this one passes true here.
		SetLastNum(true);

		// type must be non-null for equals; any other code leaves toastmsg as it was.
		if (type.equals("0200")) {
			toastmsg = "选2-7个号，单注奖金58元";
		} else if (type.equals("0202")) {
			toastmsg = "选2-7个号，单注奖金50元";
		}
		MaxCount = 50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		menubutton1.setText("五星直选");
		menubutton2.setText("五星通选");
		menubutton3.setText("三星直选");
		menubutton4.setText("三星组三");
		menubutton5.setText("三星组六");
		menubutton6.setText("二星直选");
		thisbutton.setText("二星组选");
		menubutton8.setText("二星和值");
		menubutton9.setText("一星");
		menubutton10.setText("大小单双");

		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);

		// Each listener passes its Intent to setInPut and then calls finish(), replacing this
		// screen with the chosen one.
		menubutton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_wuxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_wuxingtongSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_sanxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_sanxingzuliuSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_erxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_sanxingzusanSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_erxinghezhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_yixingSelectActivity.class);
				setInPut(in);
				finish();
			}
		});

		menubutton10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_daxiaoSelectActivity.class);
				setInPut(in);
				finish();
			}
		});

	}

	@Override
	public void setlistener() {
		super.setlistener();

		// Set after super.setlistener(), so it takes the place of the base listener.
		OnBallSelectListener = new zixuanview.BallSelectListener() {

			@Override
			public void OnBallSelectChange(long geshu) {
				if (balls1.getballsnum() > 0) {
					// This is the number of unordered pairs among n picks: 4 balls give 4*3/2 = 6,
					// and 7 give 21. n*(n-1) is always even, so the integer division is exact, and
					// a single pick gives 0. With no picks, num keeps its old value.
					num = balls1.getballsnum() * (balls1.getballsnum() - 1) / 2;
				}
				// Spaces in the selection string become full-width commas.
				lotterynum = balls1.getballs().replace(" ", "，");
				// At seven or more picks, balls1.setlock(false) is called and a toast is set, but
				// the count text still refreshes. lock is not changed in this branch, so it keeps
				// the value left by the previous change.
				if (balls1.getballsnum() > 6) {
					balls1.setlock(false);
					balls1.settoast("最多选择7个号");
					setTextzhushu();
				} else if (balls1.getballsnum() > 1
						&& balls1.getballsnum() < 7) {
					balls1.setlock(true);

					setTextzhushu();
					lock = true;
				} else {
					// With zero or one pick no pair exists, so lock is cleared and the count is
					// hidden, while the row itself stays unlocked.
					balls1.setlock(true);
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);
				}

			}
		};

	}
}
