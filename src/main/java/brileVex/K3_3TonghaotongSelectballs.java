/*
 * Shows the K3 three-of-a-kind group pick, where one custom ball carries the labels of all six
 * triples 111 to 666. findview binds the tab and income views and sets the play name. init then
 * configures the ball row, labels and shows the sibling play-type tabs, and wires each tab to its
 * screen. When the selection changes, the listener stores the pick count in num, fixes lotterynum
 * to the six triples and calls setTextzhushu. If nothing is picked, it hides the totals and clears
 * lock instead.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.HtmlTool;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class K3_3TonghaotongSelectballs extends BaseSelectBallActivity {

	/**
	 * Cost is num × price × BuyCount × Stages, while income ignores Stages and uses a fixed 40 per
	 * multiple. With num 1, price 2 and BuyCount 3, it shows 3 × (40 − 2) = 114.
	 */
	@Override
	public void setTextzhushu() {
		HtmlTool htmltool = new HtmlTool();
		htmltool.AddColor("#000000", "已选" + num + "注，共");
		htmltool.AddColor("#c41414", "" + (num * price * BuyCount * Stages));
		htmltool.AddColor("#000000", "元");
		zhushu.setText(htmltool.ToSpannedText());
		// The panes are made visible only for a positive num; with zero the text is still
		// rewritten but visibility is left as it was.
		if (num > 0) {
			zhushu.setVisibility(View.VISIBLE);
			shouyi.setText("如中奖，最高收益" + (BuyCount * (40 - num * price)) + "元");
			shouyi.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void clean() {
		super.clean();
		// The base reset is followed by hiding the income line, which this screen shows from
		// setTextzhushu.
		this.shouyi.setVisibility(View.GONE);
	}

	@Override
	public void findview() {
		super.findview();

		thisbutton = (TextView) findViewById(R.id.menubutton4);
		lastbutton = (TextView) findViewById(R.id.menubutton9);

		shouyi = (TextView) this.findViewById(R.id.shouyi);
		wanfa = "三同号通选:";
	}

	@Override
	public void init() {
		// Assigned before super.init() so the flag already holds while the base init runs.
		morebutton = true;
		super.init();

		ziwanfa = "01";

		// The label is one string separated by spaces, not by full-width commas as on the other
		// screens; the listener sends all six triples whatever is picked.
		balls1.SetCustom("111     222     333     444     555     666");
		balls1.SetBallsLp(800, 100);

		balls1.setattr(1, 1, 1, 1, "K3");

		menubutton2.setText("三同号单选");
		menubutton1.setText("和值");
		thisbutton.setText("三同号通选");
		menubutton4.setText("三不同号");

		menubutton5.setText("三连号通选");
		menubutton6.setText("二同号复选");
		menubutton7.setText("二同号单选");
		menubutton8.setText("二不同号");

		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);

		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		SetLastNum(true);
		toastmsg = "开奖号是以下号码中的任意一个都中奖，奖金40元";
		MaxCount = 50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		menubutton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each tab builds an intent for another K3 play screen and passes it to setInPut,
				// and finish() then closes this one.
				Intent in = new Intent(getBaseContext(), K3_hezhiSelecltActivity.class);
				setInPut(in);
				finish();
			}

		});

		menubutton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), K3_3TonghaodanSelectBallsActivity.class);
				setInPut(in);
				finish();
			}

		});

		menubutton4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), K3_3ButonghaoSelectballs.class);
				setInPut(in);
				finish();
			}

		});

		menubutton5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), K3_3LianhaotongSelectballs.class);
				setInPut(in);
				finish();
			}

		});

		menubutton6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), K3_2TonghaofuSelectballs.class);
				setInPut(in);
				finish();
			}

		});

		menubutton7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), K3_2TonghaodanSelectballs.class);
				setInPut(in);
				finish();
			}

		});

		menubutton8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), K3_2ButonghaoSelectballs.class);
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

				// The submitted numbers are fixed to all six triples; only num depends on the
				// view.
				lotterynum = "111，222，333，444，555，666";
				num = balls1.getballsnum();

				// A non-empty pick sets lock and shows the totals. An empty pick hides the cost
				// line (INVISIBLE keeps its space) and removes the income line (GONE).
				if (balls1.getballsnum() > 0 ) {
					setTextzhushu();
					lock = true;
				} else {
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);
					shouyi.setVisibility(View.GONE);
				}

			}
		};
	}

}
