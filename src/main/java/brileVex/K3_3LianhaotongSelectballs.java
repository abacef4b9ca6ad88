/*
 * Runs the 三连号通选 (three-consecutive all-in-one) screen for K3. init shows one wide ball whose
 * label lists the four runs 123, 234, 345 and 456. It names and shows the other play-type buttons
 * and wires each to open that play and finish this screen. On each selection change, setlistener's
 * listener fills lotterynum with all four runs and sets num to the selected ball count. It then
 * shows the count, cost and profit through setTextzhushu, or clears lock and hides them. findview
 * assigns thisbutton and shouyi, which init and the listener use.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.HtmlTool;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

/**
 * 三连号通选
 * 
 */
public class K3_3LianhaotongSelectballs extends BaseSelectBallActivity {
	/**
	 * With num 1, price 2, BuyCount 1 and Stages 1 the cost reads 1 × 2 × 1 × 1 = 2. The profit is
	 * BuyCount × (10 − num × price), so BuyCount 2 gives 2 × (10 − 2) = 16. When num is 0 nothing
	 * is made visible here.
	 */
	public void setTextzhushu() {// 设置注数
		HtmlTool htmltool = new HtmlTool();
		htmltool.AddColor("#000000", "已选" + num + "注，共");
		htmltool.AddColor("#c41414", (num * price * BuyCount * Stages) + "");
		htmltool.AddColor("#000000", "元");
		zhushu.setText(htmltool.ToSpannedText());
		if (num > 0) {
			zhushu.setVisibility(View.VISIBLE);
			shouyi.setText("如中奖，最高收益" + BuyCount * (10 - num * price) + "元");
			shouyi.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void clean() {
		// Calls the base reset first, then also hides the profit line shown by setTextzhushu.
		super.clean();
		shouyi.setVisibility(View.GONE);
	}

	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton6);
		lastbutton = (TextView) findViewById(R.id.menubutton9);
		shouyi = (TextView) findViewById(R.id.shouyi);
		wanfa="三连号通选:";
	}

	public void init() {
		// morebutton is set before super.init(), so it reads true throughout the base init.
		morebutton=true;
		super.init();
		ziwanfa = "07";
		
		// The label is a single string with the four runs separated by spaces, so the grid holds
		// one ball rather than four.
		balls1.SetCustom("123     234     345     456");
		balls1.SetBallsLp(600, 100);
		balls1.setattr(1, 1, 1, 1,"K3");
		menubutton2.setText("三同号单选");
		menubutton1.setText("和值");
		menubutton3.setText("三同号通选");
		menubutton4.setText("三不同号");
		thisbutton.setText("三连号通选");
		menubutton6.setText("二同号复选");
		menubutton7.setText("二同号单选");
		menubutton8.setText("二不同号");
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		this.SetLastNum(true);
		toastmsg="开奖号是以下号码中的任意一个都中奖，奖金10元";
		MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		// Every play button builds an Intent for its target screen, passes it to setInPut and then
		// finishes this screen, so the target takes its place.
		menubutton1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_hezhiSelecltActivity.class);
				setInPut(in);
				K3_3LianhaotongSelectballs.this.finish();
			}
		});
		menubutton2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3TonghaodanSelectBallsActivity.class);
				setInPut(in);
				K3_3LianhaotongSelectballs.this.finish();
			}
		});
		menubutton3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3TonghaotongSelectballs.class);
				setInPut(in);
				K3_3LianhaotongSelectballs.this.finish();
			}
		});
		menubutton4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3ButonghaoSelectballs.class);
				setInPut(in);
				K3_3LianhaotongSelectballs.this.finish();
			}
		});
		menubutton6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2TonghaofuSelectballs.class);
				setInPut(in);
				K3_3LianhaotongSelectballs.this.finish();
			}
		});
		menubutton7.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2TonghaodanSelectballs.class);
				setInPut(in);
				K3_3LianhaotongSelectballs.this.finish();
			}
		});
		menubutton8.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2ButonghaoSelectballs.class);
				setInPut(in);
				K3_3LianhaotongSelectballs.this.finish();
			}
		});
	}

	public void setlistener() {
		super.setlistener();
		this.OnBallSelectListener = new zixuanview.BallSelectListener() {

			public void OnBallSelectChange(long geshu) {
				// lotterynum is the fixed list of all four runs, whatever the ball state. The bet
				// covers every run at once, so there is nothing per-ball to read.
				lotterynum = "123，234，345，456";
				num = balls1.getballsnum();
				
				// With no ball selected, lock is cleared. The count text is hidden but keeps its
				// space, and the profit line is removed from layout.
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
