/*
 * Builds the selection screen for one play type with a single ball row limited to one pick, on top
 * of BaseSelectBallActivity. findview binds the current and last menu buttons, and init configures
 * the row, the tip text and the menu buttons that switch to sibling screens. setlistener installs
 * a callback that recomputes num, lotterynum and lock, which are inherited fields, whenever the
 * selection changes.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

//二星和值
public class SSC_erxinghezhiSelectActivity extends BaseSelectBallActivity {

	@Override
	public void findview() {
		// super.findview() runs first so the base views exist before thisbutton and lastbutton are
		// looked up.
		super.findview();

		thisbutton = (TextView) findViewById(R.id.menubutton9);
		lastbutton = (TextView) findViewById(R.id.menubutton11);
		wanfa = "二星和值：";

	}

	@Override
	public void init() {
		// morebutton is assigned before super.init(), so any use of it inside the base
		// initialisation already sees true.
		morebutton = true;
		super.init();
		ziwanfa = "07";
		// Only balls1 is configured on this screen, and SetOnlyone(true) limits it to one pick, so
		// the listener below reads balls1 alone.
		balls1.setattr(19, 10, 2, 0, "big");
		balls1.SetOnlyone(true);
		balls1.SetHorTitle("二星和值");
		SetLastNum(false);

		// type is compared with equals, so it must be non-null here; for any other code, toastmsg
		// keeps whatever it held before.
		if (type.equals("0200")) {
			toastmsg = "选1个号，单注奖金58元";
		} else if (type.equals("0202")) {
			toastmsg = "选1个号，单注奖金50元";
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
		thisbutton.setText("二星和值");
		menubutton9.setText("一星");
		menubutton10.setText("大小单双");

		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);

		// Each menu listener builds an Intent for the target screen, passes it to setInPut, then
		// calls finish() so this screen closes instead of staying below the new one.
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

		menubutton9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SSC_yixingSelectActivity.class);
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

		// Assigned after super.setlistener(), so this callback replaces whatever listener the base
		// installed.
		OnBallSelectListener = new zixuanview.BallSelectListener() {

			@Override
			public void OnBallSelectChange(long geshu) {
				lotterynum = balls1.getballs();
				// num is recomputed only when at least one ball is chosen; with none, it keeps its
				// previous value, but lock is cleared below.
				if (balls1.getballsnum() > 0) {
					num = new Getzhushu().getHeZhi(lotterynum);
				}
				if (balls1.getballsnum() > 0) {
					setTextzhushu();
					lock = true;
				} else {
					// INVISIBLE hides the count text but keeps its space in the layout.
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);
				}

			}
		};

	}
}
