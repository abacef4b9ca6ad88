/*
 * Runs the 三同号单选 (three-same single pick) screen for K3. init lays out six balls labelled 111 to
 * 666. It names and shows the other play-type buttons and wires each to open that play's screen
 * while finishing this one. On each selection change, the listener from setlistener stores the
 * picks in lotterynum and sets num to the number of selected balls. It then either shows count,
 * cost and profit through setTextzhushu, or clears lock and hides those texts. findview assigns
 * thisbutton and shouyi, which init and the listener use.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.HtmlTool;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class K3_3TonghaodanSelectBallsActivity extends BaseSelectBallActivity {
	/**
	 * The cost shown is num × price × BuyCount × Stages, for example 3 × 2 × 1 × 2 = 12. The
	 * profit line is BuyCount × (240 − num × price), so num 3, price 2 and BuyCount 1 give 240 − 6
	 * = 234. The subtraction uses one stake only, without Stages. At num 0 neither view is made
	 * visible.
	 */
	public void setTextzhushu() {// 设置注数
		HtmlTool htmltool = new HtmlTool();
		htmltool.AddColor("#000000", "已选" + num + "注，共");
		htmltool.AddColor("#c41414", (num * price * BuyCount * Stages) + "");
		htmltool.AddColor("#000000", "元");
		zhushu.setText(htmltool.ToSpannedText());
		if (num > 0) {
			zhushu.setVisibility(View.VISIBLE);
			shouyi.setText("如中奖，最高收益" + BuyCount * (240 - num * price) + "元");
			shouyi.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void clean() {
		// Runs the base reset, then hides the profit line that setTextzhushu can leave visible.
		super.clean();
		shouyi.setVisibility(View.GONE);
	}

	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton3);
		lastbutton = (TextView) findViewById(R.id.menubutton9);
		shouyi = (TextView) findViewById(R.id.shouyi);
		wanfa="三同号单选:";
	}

	public void init() {
		// morebutton is assigned before super.init(), so it is already true while the base init
		// runs.
		morebutton=true;
		super.init();
		ziwanfa = "02";
		balls1.SetCustom("111，222，333，444，555，666");
		balls1.SetBallsLp(150, 100);
		balls1.setattr(6, 6, 1, 0,"K3");
		thisbutton.setText("三同号单选");
		menubutton1.setText("和值");
		menubutton3.setText("三同号通选");
		menubutton4.setText("三不同号");
		menubutton5.setText("三连号通选");
		menubutton6.setText("二同号复选");
		menubutton7.setText("二同号单选");
		menubutton8.setText("二不同号");
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		this.SetLastNum(true);
		toastmsg="开奖号是3个相同号码且与所选号码一致即中奖，奖金240元";
		MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		// Each button hands an Intent for its play's screen to setInPut and then finishes this
		// screen, so only one selection screen remains open.
		menubutton1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_hezhiSelecltActivity.class);
				setInPut(in);
				K3_3TonghaodanSelectBallsActivity.this.finish();
			}
		});
		menubutton3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3TonghaotongSelectballs.class);
				setInPut(in);
				K3_3TonghaodanSelectBallsActivity.this.finish();
			}
		});
		menubutton4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3ButonghaoSelectballs.class);
				setInPut(in);
				K3_3TonghaodanSelectBallsActivity.this.finish();
			}
		});
		menubutton5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3LianhaotongSelectballs.class);
				setInPut(in);
				K3_3TonghaodanSelectBallsActivity.this.finish();
			}
		});
		menubutton6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2TonghaofuSelectballs.class);
				setInPut(in);
				K3_3TonghaodanSelectBallsActivity.this.finish();
			}
		});
		menubutton7.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2TonghaodanSelectballs.class);
				setInPut(in);
				K3_3TonghaodanSelectBallsActivity.this.finish();
			}
		});
		menubutton8.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2ButonghaoSelectballs.class);
				setInPut(in);
				K3_3TonghaodanSelectBallsActivity.this.finish();
			}
		});
	}

	public void setlistener() {
		super.setlistener();
		this.OnBallSelectListener = new zixuanview.BallSelectListener() {

			public void OnBallSelectChange(long geshu) {
				// Spaces between the selected labels are swapped for full-width commas, so two
				// picks such as 111 and 333 are joined by a comma.
				lotterynum = balls1.getballs().replace(" ","，");
				num = balls1.getballsnum();
				// Each selected triple counts as one bet, so a single pick is enough. With none
				// selected, lock is cleared, the count text keeps its space while hidden, and the
				// profit line is removed.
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
