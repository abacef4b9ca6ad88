/*
 * Lets the user pick K3 sum values 4 to 17, each paired with a listed prize, and shows the bet
 * cost and best income. findview binds the tab buttons and the income view. init fills one ball
 * row with the sums and their prizes, labels and shows the other play-type tabs, and wires them to
 * their screens. On each selection change, the listener turns the picked labels into lotterynum
 * and counts them into num. It then either calls setTextzhushu or hides the totals and clears
 * lock.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.HtmlTool;
import com.yy.util.ShouYi;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class K3_hezhiSelecltActivity extends BaseSelectBallActivity {

	/**
	 * Cost is num × price × BuyCount × Stages. Income takes the value ShouYi.getK3Hezhishouyi
	 * gives for lotterynum, subtracts the cost of one multiple and scales by BuyCount. With
	 * BuyCount 2, num 3, price 2 and a value of 80, it shows 2 × (80 − 6) = 148.
	 */
	@Override
	public void setTextzhushu() {
		HtmlTool htmltool = new HtmlTool();
		htmltool.AddColor("#000000", "已选" + num + "注，共");
		htmltool.AddColor("#c41414", "" + (num * price * BuyCount * Stages));
		htmltool.AddColor("#000000", "元");
		zhushu.setText(htmltool.ToSpannedText());
		if (num > 0) {
			zhushu.setVisibility(View.VISIBLE);
			// lotterynum must already hold the current pick; the listener assigns it just before
			// calling this method.
			this.shouyi.setText("如中奖，最高收益"
					+ (BuyCount * (new ShouYi().getK3Hezhishouyi(lotterynum) - num * price)) + "元");
			this.shouyi.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void clean() {
		super.clean();
		this.shouyi.setVisibility(View.GONE);
	}

	@Override
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton2);
		lastbutton = (TextView) findViewById(R.id.menubutton9);

		shouyi = (TextView) this.findViewById(R.id.shouyi);
		wanfa = "和值:";
	}

	@Override
	public void init() {
		// Assigned before super.init() so the flag already holds while the base init runs.
		morebutton = true;
		super.init();

		ziwanfa = "00";
		// The 14 sum labels and 14 prizes pair by position, so sums 4 and 17 carry 80, while sums
		// 10 and 11 carry 9.
		balls1.SetCustom("4，5，6，7，8，9，10，11，12，13，14，15，16，17");
		balls1.Setjiangjin("80，40，25，16，12，10，9，9，10，12，16，25，40，80");
		balls1.SetBallsLp(120, 60);
		balls1.setattr(14, 7, 2, 0, "K3");

		thisbutton.setText("和值");

		menubutton2.setText("三同号单选");
		menubutton3.setText("三同号通选");
		menubutton4.setText("三不同号");

		menubutton5.setText("三连号通选");
		menubutton6.setText("二同号复选");
		menubutton7.setText("二同号单选");
		menubutton8.setText("二不同号");

		thisbutton.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);

		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		SetLastNum(true);
		toastmsg = "开奖号的3个号码相加与所选号相同，即中奖";
		MaxCount = 50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		menubutton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each tab builds an intent for another K3 play screen and passes it to setInPut,
				// and finish() then closes this one.
				Intent in = new Intent(getBaseContext(), K3_3TonghaodanSelectBallsActivity.class);
				setInPut(in);
				finish();
			}

		});

		menubutton3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(getBaseContext(), K3_3TonghaotongSelectballs.class);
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

				// Spaces from getballs become full-width commas, the same separator used in the
				// label and prize lists.
				lotterynum = balls1.getballs().replace(" ", "，");
				num = balls1.getballsnum();

				// A non-empty pick sets lock and shows the totals. An empty pick hides the cost
				// line (INVISIBLE keeps its space) and removes the income line (GONE).
				if (balls1.getballsnum() > 0) {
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
