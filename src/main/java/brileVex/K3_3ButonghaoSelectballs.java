/*
 * Runs the 三不同号 (three different numbers) selection screen for K3. init lays out six balls
 * labelled 1 to 6. It names and shows the other play-type buttons and wires each one to open that
 * play's screen and close this one. After every ball change, the listener set in setlistener
 * writes the picks to lotterynum and computes num. It then either calls setTextzhushu to show the
 * count, cost and best profit, or clears lock and hides both texts. init writes to thisbutton and
 * shouyi, which findview assigns here.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;
import com.yy.util.HtmlTool;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

/**
 * 三不同号
 * 
 */
public class K3_3ButonghaoSelectballs extends BaseSelectBallActivity{
	/**
	 * The red cost is num × price × BuyCount × Stages, so num 4, price 2, BuyCount 1 and Stages 1
	 * give 8. The profit line takes one stake, num × price, away from the fixed 40 prize and
	 * multiplies by BuyCount, so num 4, price 2 and BuyCount 3 give 3 × (40 − 8) = 96. When num is
	 * 0 the cost text is still set, but neither view is made visible here.
	 */
	public void setTextzhushu() {// 设置注数
		HtmlTool htmltool = new HtmlTool();
		htmltool.AddColor("#000000", "已选" + num + "注，共");
		htmltool.AddColor("#c41414", (num * price * BuyCount * Stages) + "");
		htmltool.AddColor("#000000", "元");
		zhushu.setText(htmltool.ToSpannedText());
		if (num > 0) {
			zhushu.setVisibility(View.VISIBLE);
			shouyi.setText("如中奖，最高收益" + BuyCount * (40 - num * price) + "元");
			shouyi.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void clean() {
		// Calls the base reset first, then hides the profit line that setTextzhushu shows.
		super.clean();
		shouyi.setVisibility(View.GONE);
	}

	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton5);
		lastbutton = (TextView) findViewById(R.id.menubutton9);
		shouyi = (TextView) findViewById(R.id.shouyi);
		wanfa="三不同号:";
	}

	/**
	 * morebutton is assigned before super.init(), so it already holds true while the base init
	 * runs. ziwanfa and the ball grid are set after that call.
	 */
	public void init() {
		morebutton=true;
		super.init();
		ziwanfa = "05";
		balls1.SetCustom("1，2，3，4，5，6");
		balls1.SetBallsLp(120, 60);
		balls1.setattr(6, 6, 1, 0,"K3");
		menubutton2.setText("三同号单选");
		menubutton1.setText("和值");
		menubutton3.setText("三同号通选");
		thisbutton.setText("三不同号");
		menubutton5.setText("三连号通选");
		menubutton6.setText("二同号复选");
		menubutton7.setText("二同号单选");
		menubutton8.setText("二不同号");
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		this.SetLastNum(true);
		toastmsg="至少选3个号，开奖号与所选号码一致即中奖，奖金40元";
		MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		// Each menu button opens its play's screen by passing an Intent to setInPut and then
		// calling finish(), so switching plays replaces this screen instead of stacking on it.
		menubutton1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_hezhiSelecltActivity.class);
				setInPut(in);
				K3_3ButonghaoSelectballs.this.finish();
			}
		});
		menubutton2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3TonghaodanSelectBallsActivity.class);
				setInPut(in);
				K3_3ButonghaoSelectballs.this.finish();
			}
		});
		menubutton3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3TonghaotongSelectballs.class);
				setInPut(in);
				K3_3ButonghaoSelectballs.this.finish();
			}
		});
		menubutton5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3LianhaotongSelectballs.class);
				setInPut(in);
				K3_3ButonghaoSelectballs.this.finish();
			}
		});
		menubutton6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2TonghaofuSelectballs.class);
				setInPut(in);
				K3_3ButonghaoSelectballs.this.finish();
			}
		});
		menubutton7.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2TonghaodanSelectballs.class);
				setInPut(in);
				K3_3ButonghaoSelectballs.this.finish();
			}
		});
		menubutton8.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2ButonghaoSelectballs.class);
				setInPut(in);
				K3_3ButonghaoSelectballs.this.finish();
			}
		});
	}

	public void setlistener() {
		super.setlistener();
		this.OnBallSelectListener = new zixuanview.BallSelectListener() {

			public void OnBallSelectChange(long geshu) {
				// Any spaces in the selected-ball string become full-width commas in lotterynum.
				lotterynum = balls1.getballs().replace(" ", "，");
				// If Getzhushu throws, the trace is printed and num keeps whatever value it held
				// before this change.
				try {
					num=new Getzhushu().C(balls1.getballsnum(),3);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Fewer than three picks, the minimum named in the hint, clear lock. The count
				// text is then hidden but keeps its space (INVISIBLE), and the profit line leaves
				// the layout (GONE).
				if (balls1.getballsnum() > 2) {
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
