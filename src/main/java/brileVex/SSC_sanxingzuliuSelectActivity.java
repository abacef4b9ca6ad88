/*
 * Builds the group-of-six pick screen, where every bet is a combination of three balls drawn from
 * one row of ten. findview binds this play type's slot, and init sets up the single row, the prize
 * hint and links to the sibling play-type screens. setlistener installs the callback that turns
 * each selection into a combination count through Getzhushu.C and a comma-separated number string.
 * It passes the result to BaseSelectBallActivity through the shared fields num, lotterynum, lock
 * and zhushu.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SSC_sanxingzuliuSelectActivity extends BaseSelectBallActivity {

	@Override
	public void findview() {
		super.findview();
		// thisbutton points at this play type's slot; menubutton5 is never labelled, shown or
		// wired in this class.
		thisbutton = (TextView) findViewById(R.id.menubutton6);
		lastbutton = (TextView) findViewById(R.id.menubutton11);
		wanfa = "三星组六：";
	}

	@Override
	public void init() {
		// Set before super.init() so the base initialization already sees it as true.
		morebutton = true;
		super.init();
		ziwanfa = "04";
		balls1.setattr(10, 10, 1, 0, "big");
		balls1.SetHorTitle("三星组六");
		SetLastNum(true);

		// The three-ball minimum in the hint is the same threshold the listener checks before it
		// shows a count.
		if (type.equals("0200")) {
			toastmsg = "至少选3个号，单注奖金190元";
		} else if (type.equals("0202")) {
			toastmsg = "至少选3个号，单注奖金160元";
		}
		MaxCount = 50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		menubutton1.setText("五星直选");
		menubutton2.setText("五星通选");
		menubutton3.setText("三星直选");
		menubutton4.setText("三星组三");
		thisbutton.setText("三星组六");
		menubutton6.setText("二星直选");
		menubutton7.setText("二星组选");
		menubutton8.setText("二星和值");
		menubutton9.setText("一星");
		menubutton10.setText("大小单双");

		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);

		// Every listener follows the same pattern: build an intent for the sibling screen, pass it
		// to setInPut, then finish this activity.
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
		menubutton4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_sanxingzusanSelectActivity.class);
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
		// Replaces the base callback after super.setlistener(), so every ball change runs this
		// counting logic.
		OnBallSelectListener = new zixuanview.BallSelectListener() {
			public void OnBallSelectChange(long geshu) {
				// Worked values: 3 balls give C(3,3) = 1 bet, 4 give 4 and 5 give 10.
				if (balls1.getballsnum() > 0)
					try {
						// number of 3-ball combinations among the selected balls
						num = new Getzhushu().C(balls1.getballsnum(), 3);
					} catch (Exception e) {
						// A failure inside C is only logged, so num keeps the value it had before
						// this change.
						e.printStackTrace();
					}
				// Spaces in the row's ball string become full-width commas to form lotterynum.
				lotterynum = balls1.getballs().replace(" ", "，");
				// Three balls is the least that forms one combination, so lock is set and the
				// count shown only from there.
				if (balls1.getballsnum() > 2) {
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
