/*
 * Drives the group-play screen for three numbers, where a single grid, balls1, holds the picks and
 * the bet count is the number of 3-number combinations among them. findview binds this screen's
 * buttons and play label, and init sets up the grid, prompt and navigation menu. setlistener then
 * replaces the shared OnBallSelectListener with one that recomputes num, lotterynum and lock from
 * balls1 on each change. Each navigation button builds an Intent for another play screen, passes
 * it to setInPut and finishes this activity.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_qian3zuSelectActivity extends BaseSelectBallActivity {

	@Override
	public void findview() {

		super.findview();
		thisbutton =  (TextView) findViewById(R.id.menubutton13);
		lastbutton=(TextView) findViewById(R.id.menubutton13);
		wanfa="前三组选：";
	}

	@Override
	public void init() {
		//是否做更多按钮
		morebutton = true;
		// morebutton is set before this call, so any read of it inside the base init already sees
		// true.
		super.init();
		ziwanfa = "05";

		// Only balls1 is configured here, because this play takes all its numbers from one grid
		// rather than one per position.
		balls1.setattr(11, 11, 1, 1, "big");

		 balls1.SetHorTitle("前三组选");
		 SetLastNum(true);
		// The prompt asks for at least 3 numbers, and the listener in setlistener matches that
		// with its count > 2 check before setting lock.
		toastmsg = "至少选3个号，单注奖金195元";
		MaxCount = 50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		// 左分区
		menubutton1.setText("任选二");
		menubutton2.setText("任选三");
		menubutton3.setText("任选四");
		menubutton4.setText("任选五");
		menubutton5.setText("任选六");
		menubutton6.setText("任选七");
		menubutton7.setText("任选八");

		menubutton8.setText("前一");
		menubutton9.setText("前二直选");
		menubutton10.setText("前二组选");
		menubutton11.setText("前三直选");
		thisbutton.setText("前三组选");


		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton11.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);

		// 左侧导航
		menubutton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 任选二
				Intent in = new Intent(getBaseContext(),
						SYY_ren2SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 任选三
				Intent in = new Intent(getBaseContext(),
						SYY_ren3SelectActivity.class);
				setInPut(in);
				finish();
			}
		});

		menubutton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 任选四
				Intent in = new Intent(getBaseContext(),
						SYY_ren4SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 任选五
				Intent in = new Intent(getBaseContext(),
						SYY_ren5SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 任选六
				Intent in = new Intent(getBaseContext(),
						SYY_ren6SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 任选七
				Intent in = new Intent(getBaseContext(),
						SYY_ren7SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 任选八
				Intent in = new Intent(getBaseContext(),
						SYY_ren8SelectActivity.class);
				setInPut(in);
				finish();
			}
		});

		menubutton8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 前一
				Intent in = new Intent(getBaseContext(),
						SYY_qian1SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 前二直选
				Intent in = new Intent(getBaseContext(),
						SYY_qian2zhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 前二组选
				Intent in = new Intent(getBaseContext(),
						SYY_qian2zuSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		// Opens the straight-play screen, which counts bets per position instead of as
		// combinations.
		menubutton11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// 前三直选
				Intent in = new Intent(getBaseContext(),
						SYY_qian3zhiSelectActivity.class);
				setInPut(in);
				finish();

			}
		});
	}

	/**
	 * Lets the base set up its listeners first and then overwrites the OnBallSelectListener field,
	 * so this screen's counting rule is the one left in that field.
	 */
	@Override
	public void setlistener() {
		super.setlistener();
		OnBallSelectListener = new zixuanview.BallSelectListener() {

			@Override
			public void OnBallSelectChange(long geshu) {
				// num is recomputed only when balls1 is non-empty. With zero picks it keeps its
				// previous value, but lock is cleared below, so that value is not marked ready.
				if (balls1.getballsnum() > 0) {
					// For example, 3 picks give C(3,3) = 1 bet, 4 give 4 and 5 give 10. If C
					// throws, the trace is printed and num keeps whatever value it had.
					try {
						// 组选注数为 C(n, 3)
						num = new Getzhushu().C(
								balls1.getballsnum(), 3);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Unlike the straight play, the grid's string is used as is, with no comma
				// replacement and no position separators.
				lotterynum = balls1.getballs();
				// At least 3 picks are needed. With 1 or 2 picks, num was still recomputed above,
				// but lock stays false and the count view is hidden.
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
