/*
 * Picks big, small, odd or even for the tens and units digits of an SSC draw. findview binds the
 * tab button and sets the play name. init gives both rows the four labels, sets the hint by game
 * type, labels the SSC play tabs and wires them to their screens. setlistener multiplies the two
 * rows' counts into num and joins their picks into lotterynum. It shows the cost only when both
 * rows have a pick, using the inherited setTextzhushu.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SSC_daxiaoSelectActivity extends BaseSelectBallActivity {

	@Override
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton11);
		lastbutton = (TextView) findViewById(R.id.menubutton11);

		wanfa = "大小单双：";
	}

	@Override
	public void init() {
		// Assigned before super.init() so the flag already holds while the base init runs.
		morebutton = true;
		super.init();

		ziwanfa = "09";
		balls1.SetCustom("大，小，单，双");
		balls2.SetCustom("大，小，单，双");
		balls1.setattr(4, 4, 1, 0, "Custom");
		balls2.setattr(4, 4, 1, 0, "Custom");

		balls1.SetOnlyone(true);
		balls2.SetOnlyone(true);

		// balls1 is the tens row and balls2 the units row, the same order in which the listener
		// joins them into lotterynum.
		balls1.SetHorTitle("十位");
		balls2.SetHorTitle("个位");

		SetLastNum(false);
		// Both known types get the same hint; any other type value leaves toastmsg as it was
		// before this point.
		if (type.equals("0200")) {
			toastmsg = "每位选1个号，单注奖金4元";
		} else if (type.equals("0202")) {
			toastmsg = "每位选1个号，单注奖金4元";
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
		menubutton7.setText("二星组选");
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
		menubutton7.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);

		menubutton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tab builds an intent for another SSC play screen and passes it to setInPut,
				// and finish() then closes this one.
				Intent in = new Intent(getBaseContext(), SSC_wuxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}

		});
		menubutton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), SSC_wuxingtongSelectActivity.class);
				setInPut(in);
				finish();
			}

		});
		menubutton3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), SSC_sanxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}

		});

		menubutton5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), SSC_sanxingzuliuSelectActivity.class);
				setInPut(in);
				finish();
			}

		});

		menubutton6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), SSC_erxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}

		});

		menubutton4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(getBaseContext(), SSC_sanxingzusanSelectActivity.class);
				setInPut(in);
				finish();
			}

		});

		menubutton8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), SSC_erxinghezhiSelectActivity.class);
				setInPut(in);
				finish();
			}

		});

		menubutton7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), SSC_erxingzuxuanSelectActivity.class);
				setInPut(in);
				finish();
			}

		});

		menubutton9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), SSC_yixingSelectActivity.class);
				setInPut(in);
				finish();
			}

		});

	}

	@Override
	public void setlistener() {
		super.setlistener();

		OnBallSelectListener = new zixuanview.BallSelectListener() {

			@Override
			public void OnBallSelectChange(long geshu) {

				// The bet count is the product of the row counts: one pick in tens and one in
				// units gives 1, and an empty row gives 0.
				num = balls1.getballsnum() * balls2.getballsnum();
				// Holds the tens pick, a full-width comma, then the units pick; it is rebuilt even
				// when a row is empty.
				lotterynum = "" + balls1.getballs() + "，" + balls2.getballs();
				// Both rows need a pick before lock is set and the cost is shown. Otherwise only
				// the cost line is hidden, because this screen never shows an income line.
				if (balls1.getballsnum() > 0 && balls2.getballsnum() > 0) {
					setTextzhushu();
					lock = true;
				} else {
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);

				}

			}
		};
	}
}
