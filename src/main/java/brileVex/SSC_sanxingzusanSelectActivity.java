/*
 * Builds the group-of-three pick screen on BaseSelectBallActivity, using one row of ten balls.
 * Here the bet count is the number of ordered pairs of distinct picked balls. findview binds this
 * play type's slot, and init sets up the row, the prize hint and links to sibling play-type
 * screens. setlistener installs the callback that recomputes num and lotterynum on every ball
 * change and then decides whether lock is set and the count is shown.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SSC_sanxingzusanSelectActivity extends BaseSelectBallActivity {

	@Override
	public void findview() {
		super.findview();
		// thisbutton points at this play type's slot; menubutton4 is never labelled, shown or
		// wired in this class.
		thisbutton = (TextView) findViewById(R.id.menubutton5);
		lastbutton = (TextView) findViewById(R.id.menubutton11);
		wanfa = "三星组三：";
	}

	@Override
	public void init() {
		// Set before super.init() so the base initialization already sees it as true.
		morebutton = true;
		super.init();
		ziwanfa = "03";
		balls1.setattr(10, 10, 1, 0, "big");
		balls1.SetHorTitle("三星组三");
		SetLastNum(true);

		// The two-ball minimum in the hint matches the threshold the listener checks before
		// showing a count.
		if (type.equals("0200")) {
			toastmsg = "至少选2个号，单注奖金385元";
		} else if (type.equals("0202")) {
			toastmsg = "至少选2个号，单注奖金320元";
		}
		MaxCount = 50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		menubutton1.setText("五星直选");
		menubutton2.setText("五星通选");
		menubutton3.setText("三星直选");
		thisbutton.setText("三星组三");
		menubutton5.setText("三星组六");
		menubutton6.setText("二星直选");
		menubutton7.setText("二星组选");
		menubutton8.setText("二星和值");
		menubutton9.setText("一星");
		menubutton10.setText("大小单双");

		// thisbutton shows this screen's own name and gets no listener, while the other visible
		// buttons each switch to a sibling screen.
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);

		// Each listener builds an intent for the target screen, passes it to setInPut and finishes
		// this activity.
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
		menubutton7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_erxingzuxuanSelectActivity.class);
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
		// Installed after super.setlistener(), so this callback replaces the base one for ball
		// changes.
		OnBallSelectListener = new zixuanview.BallSelectListener() {
			public void OnBallSelectChange(long geshu) {

				if (balls1.getballsnum() > 0) {
					// Counts ordered pairs of distinct picked balls: 2 balls give 2 × 1 = 2 bets,
					// 3 give 3 × 2 = 6, 4 give 12.
					num = balls1.getballsnum() * (balls1.getballsnum() - 1);
				}
				// Spaces in the row's ball string become full-width commas to form lotterynum.
				lotterynum = balls1.getballs().replace(" ", "，");
				// A single ball would give 1 × 0 = 0, so the count is shown and lock set only from
				// two balls upward.
				if (balls1.getballsnum() > 1) {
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
