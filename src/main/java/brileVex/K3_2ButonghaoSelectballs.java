/*
 * Drives a K3 number-picking screen where the player picks from the faces 1 to 6 on a single ball
 * board. init sets up the board, the hint text and the menu buttons, and each button opens a
 * sibling play screen and closes this one. The ball listener turns each change in the selection
 * into a bet count (num) and a locked or unlocked board, and setTextzhushu then renders cost and
 * top return from that count. clean hides the return line on reset.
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

public class K3_2ButonghaoSelectballs extends BaseSelectBallActivity {

	@Override
	public void setTextzhushu() {
		// Cost is num * price * BuyCount * Stages. For example, 1 bet at price 2, 1 multiple and 1
		// stage reads "已选1注，共2元", with the amount in red.
		HtmlTool htmltool = new HtmlTool();
		htmltool.AddColor("#000000", "已选" + num + "注，共");
		htmltool.AddColor("#c41414", "" + num * price * BuyCount * Stages);
		htmltool.AddColor("#000000", "元");
		zhushu.setText(htmltool.ToSpannedText());
		// The texts are refreshed even when num is 0, but only shown here. Hiding them for fewer
		// than two balls is done by the ball listener.
		if (num > 0) {
			zhushu.setVisibility(View.VISIBLE);
			// Top return is BuyCount * (8 - num * price), so 1 bet at price 2 with BuyCount 1
			// shows 6.
			shouyi.setText("如中奖，最高收益" + BuyCount * (8 - num * price) + "元");
			shouyi.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void clean() {
		super.clean();
		// Hidden after the base reset so the return line goes away together with the cleared
		// selection.
		shouyi.setVisibility(View.GONE);
	}

	@Override
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton9);
		lastbutton = (TextView) findViewById(R.id.menubutton9);
		shouyi = (TextView) findViewById(R.id.shouyi);
		wanfa = "二不同号:";
	}
	@Override
	public void init() {
		// Set before super.init() runs, so it is already true during the base setup.
		morebutton=true;
		super.init();
		ziwanfa = "06";
		// Labels the six balls with the die faces, using full-width commas as separators.
		balls1.SetCustom("1，2，3，4，5，6");
		balls1.SetBallsLp(120, 60);
		balls1.setattr(6, 6, 1, 0, "K3");
		menubutton2.setText("三同号单选");
		menubutton1.setText("和值");
		menubutton3.setText("三同号通选");
		menubutton4.setText("三不同号");
		menubutton5.setText("三连号通选");
		menubutton6.setText("二同号复选");
		menubutton7.setText("二同号单选");
		thisbutton.setText("二不同号");

		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);

		SetLastNum(true);
		toastmsg="至少选2个号，与开奖号码的任意2位一致即中奖，奖金8元";
		MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		// Every menu listener forwards the current input through setInPut and then calls finish(),
		// so switching play replaces this screen instead of stacking on it.
		menubutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

	}
	@Override
	public void setlistener(){
		super.setlistener();
		OnBallSelectListener = new zixuanview.BallSelectListener() {

			@Override
			public void OnBallSelectChange(long geshu) {
				// Picked balls are joined with full-width commas in place of spaces to form the
				// stored number string.
				lotterynum = balls1.getballs().replace(" ", "，");
				try {
					// If the call throws, the trace is printed and num keeps its previous value.
					num = new Getzhushu().C(balls1.getballsnum(), 2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Three or more picks call setlock(false) and show the three-ball notice. Exactly
				// two call setlock(true) and set lock. Fewer than two hide the bet and return
				// texts.
				if (balls1.getballsnum() > 2)
				{
					balls1.setlock(false);
					balls1.settoast("最多选择3个号");
					setTextzhushu();
				} else if (balls1.getballsnum() > 1 && balls1.getballsnum() < 3) {
					balls1.setlock(true);
					lock = true;
					setTextzhushu();
				} else if (balls1.getballsnum() < 2) {
					lock = false;
					balls1.setlock(true);
					zhushu.setVisibility(TextView.INVISIBLE);
					shouyi.setVisibility(View.GONE);
				}

			}
		};
	}

}
