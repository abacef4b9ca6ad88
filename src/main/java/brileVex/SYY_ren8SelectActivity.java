/*
 * Ball-selection screen for the pick-eight play. It binds its own menu button, configures a single
 * 11-ball row and sends the other menu buttons to sibling play screens. findview binds thisbutton
 * and lastbutton, init sets the labels and navigation, and setlistener installs the selection
 * callback. That callback updates num, lotterynum and lock, which live in the base class and are
 * rewritten on every selection change.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_ren8SelectActivity extends BaseSelectBallActivity {

	@Override
	public void findview() {
		super.findview();
		this.thisbutton = (TextView) findViewById(R.id.menubutton8);
		this.lastbutton = (TextView) findViewById(R.id.menubutton13);
		wanfa = "任选八：";

	}

	@Override
	public void init() {
		// morebutton is assigned before super.init runs, so the base class already sees it during
		// its own init.
		morebutton = true;
		super.init();

		this.ziwanfa = "11";

		balls1.setattr(11, 11, 1, 1, "big");

		balls1.SetHorTitle("任选八");
		SetLastNum(true);
		// The hint states the minimum of eight numbers that the selection listener enforces
		// through its lock check.
		toastmsg = "至少选8个号，单注奖金9元";
		MaxCount = 50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		this.menubutton1.setText("任选二");
		this.menubutton2.setText("任选三");
		this.menubutton3.setText("任选四");
		this.menubutton4.setText("任选五");
		this.menubutton5.setText("任选六");
		this.menubutton6.setText("任选七");
		this.thisbutton.setText("任选八");
		this.menubutton8.setText("前一");
		this.menubutton9.setText("前二直选");
		this.menubutton10.setText("前二组选");
		this.menubutton11.setText("前三直选");
		this.menubutton12.setText("前三组选");

		this.thisbutton.setVisibility(View.VISIBLE);
		this.menubutton1.setVisibility(View.VISIBLE);
		this.menubutton2.setVisibility(View.VISIBLE);
		this.menubutton3.setVisibility(View.VISIBLE);
		this.menubutton4.setVisibility(View.VISIBLE);
		this.menubutton5.setVisibility(View.VISIBLE);
		this.menubutton6.setVisibility(View.VISIBLE);

		this.menubutton8.setVisibility(View.VISIBLE);
		this.menubutton9.setVisibility(View.VISIBLE);
		this.menubutton10.setVisibility(View.VISIBLE);
		this.menubutton11.setVisibility(View.VISIBLE);
		this.menubutton12.setVisibility(View.VISIBLE);

		// Each navigation listener builds an Intent for another play screen, hands it to setInPut,
		// then calls finish so this screen closes once the switch is made.
		this.menubutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_ren2SelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_ren3SelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_ren4SelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_ren5SelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_ren6SelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_ren7SelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_qian1SelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_qian2zhiSelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_qian2zuSelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_qian3zhiSelectActivity.class);
				setInPut(in);

				finish();
			}
		});

		this.menubutton12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SYY_qian3zuSelectActivity.class);
				setInPut(in);

				finish();
			}
		});
	}

	@Override
	public void setlistener() {
		super.setlistener();
		OnBallSelectListener = new zixuanview.BallSelectListener() {// 选球监听事件

					@Override
					public void OnBallSelectChange(long geshu) {

						// num is recomputed only when at least one ball is chosen. With none
						// chosen, or if Getzhushu throws, num keeps its previous value.
						if (balls1.getballsnum() > 0) {
							try {
								num = new Getzhushu().C(
										balls1.getballsnum(), 8);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// lotterynum is refreshed on every change, even when too few balls are
						// chosen to bet.
						lotterynum = balls1.getballs();
						// Eight or more balls unlock betting and show the count. With 8 chosen,
						// lock becomes true and setTextzhushu runs; with 7, lock becomes false and
						// zhushu is hidden, although num was still computed.
						if (balls1.getballsnum() > 7) {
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
