/*
 * Builds the direct-pick screen for three positions on top of BaseSelectBallActivity. findview
 * binds the button slot for this play type and the last button. init sets up three ten-ball rows
 * with titles, the prize hint and links to the sibling play-type screens. setlistener installs the
 * callback that recounts bets whenever a ball changes. The base fields balls1 to balls3, num,
 * lotterynum, lock and zhushu are the shared state this subclass fills in, and each override calls
 * its super version so base setup happens first.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SSC_sanxingzhiSelectActivity extends BaseSelectBallActivity {

	@Override
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton4);
		lastbutton = (TextView) findViewById(R.id.menubutton11);
		wanfa = "三星直选：";
	}

	@Override
	public void init() {
		// morebutton is assigned before super.init() runs, so any read of it during the base
		// initialization already sees true.
		morebutton = true;
		super.init();
		ziwanfa = "02";
		balls1.setattr(10, 10, 1, 0, "big");
		balls2.setattr(10, 10, 1, 0, "big");
		balls3.setattr(10, 10, 1, 0, "big");
		// The rows are titled hundreds, tens and units, in that order, which is also the order the
		// listener joins them into lotterynum.
		balls1.SetHorTitle("百位");
		balls2.SetHorTitle("十位");
		balls3.SetHorTitle("个位");
		SetLastNum(false);

		// Only the prize differs between the two tested types, and any other type leaves toastmsg
		// as it was before it is shown.
		if (type.equals("0200")) {
			toastmsg = "每位至少选1个号，单注奖金1160元";
		} else if (type.equals("0202")) {
			toastmsg = "每位至少选1个号，单注奖金1000元";
		}
		MaxCount = 50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		// thisbutton carries this screen's own name and gets no click listener, so only the other
		// visible buttons lead away; menubutton3 is never labelled, shown or wired in this class.
		menubutton1.setText("五星直选");
		menubutton2.setText("五星通选");
		thisbutton.setText("三星直选");
		menubutton4.setText("三星组三");
		menubutton5.setText("三星组六");
		menubutton6.setText("二星直选");
		menubutton7.setText("二星组选");
		menubutton8.setText("二星和值");
		menubutton9.setText("一星");
		menubutton10.setText("大小单双");

		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);

		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);

		// Each listener builds an intent for the target play-type screen, hands it to setInPut and
		// then finishes this activity.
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

		menubutton4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_sanxingzusanSelectActivity.class);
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
		// Assigned after super.setlistener(), so this callback replaces whatever the base
		// installed and handles every ball change on this screen.
		OnBallSelectListener = new zixuanview.BallSelectListener() {
			public void OnBallSelectChange(long geshu) {
				// A direct pick needs one digit per position, so the bet count is the product of
				// the row counts: picking 2, 3 and 1 balls gives 2 × 3 × 1 = 6 bets, and any empty
				// row makes it 0.
				num = balls1.getballsnum() * balls2.getballsnum()
						* balls3.getballsnum();
				lotterynum = balls1.getballs() + "，" + balls2.getballs() + "，"
						+ balls3.getballs();
				// The count is shown and lock set true only when all three rows have at least one
				// pick; otherwise the count view is hidden.
				if ((balls1.getballsnum() > 0) && (balls2.getballsnum() > 0)
						&& (balls3.getballsnum() > 0)) {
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
