/*
 * Runs the two-row pick screen, where row balls1 offers the doubled numbers 11 to 66 and row
 * balls2 the single digits 1 to 6. init sets up both rows, the help text and a menu that jumps to
 * sibling play screens. It then calls setonlyoneball, which wires listeners so a pick in either
 * row removes the same digit from the other row. After each change the listeners rebuild
 * lotterynum and num and call setTextzhushu to show cost and profit, or hide both lines when
 * either row is empty.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.HtmlTool;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class K3_2TonghaodanSelectballs extends BaseSelectBallActivity {

	@Override
	public void setTextzhushu() {
		// Total cost is num*price*BuyCount*Stages, shown in red between black text; for example,
		// num 4, price 2, BuyCount 1 and Stages 1 give 8.
		HtmlTool htmltool =new HtmlTool();
			htmltool.AddColor("#000000", "已选"+num+"注，共");
			htmltool.AddColor("#c41414", ""+(num*price*BuyCount*Stages));
			htmltool.AddColor("#000000", "元");
			zhushu.setText(htmltool.ToSpannedText());
			// Lines are only made visible here; hiding them for an incomplete selection is done by
			// the listeners.
			if(num>0)
			{
				zhushu.setVisibility( View.VISIBLE);
				// Profit subtracts the per-draw stake from the 80 prize named in toastmsg and
				// scales by BuyCount but not by Stages; with num 4, price 2 and BuyCount 1 it
				// shows 72.
				shouyi.setText("如中奖，最高收益"+BuyCount*(80-num*price)+"元");
				shouyi.setVisibility(View.VISIBLE);
			}
		
	}

	@Override
	public void clean() {
		super.clean();
		// Hides the profit line on clean so no stale figure stays after the rows are cleared.
		shouyi.setVisibility(View.GONE);
	}
	


	@Override
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton8);
		lastbutton = (TextView) findViewById(R.id.menubutton9);
		shouyi = (TextView) findViewById(R.id.shouyi);
		wanfa = "二同号单选:";
	}

	@Override
	public void init() {
		// Assigned before super.init() so any read of it inside the base init already sees true.
		morebutton = true;
		super.init();
		ziwanfa = "04";
		balls1.SetOnlyone(true);
		balls1.SetCustom("11，22，33，44，55，66");
		balls2.SetCustom("1，2，3，4，5，6");
		balls1.SetBallsLp(120, 60);
		balls2.SetBallsLp(120, 60);
		
		balls1.setattr(6, 6,1,0,"K3");
		balls2.setattr(6,6,1,0,"K3");
		
		balls1.SetHorTitle("相同号");
		balls2.SetHorTitle("不同号");
		menubutton2.setText("三同号单选");
		menubutton1.setText("和值");
		menubutton3.setText("三同号通选");
		menubutton4.setText("三不同号");
		menubutton5.setText("三连号通选");
		menubutton6.setText("二同号复选");
		thisbutton.setText("二同号单选");
		menubutton8.setText("二不同号");
		
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		this.SetLastNum(true);
		this.toastmsg="开奖号码中有2个相同号码和1个不同号码且与选号一致即中奖，奖金80元";
		this.MaxCount=50;
		this.tishi.setText(toastmsg);
		this.tishi.setVisibility(View.VISIBLE);

		
		// Each menu handler builds an Intent for a sibling play screen, passes it to setInPut,
		// then closes this screen with finish().
		menubutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(), K3_hezhiSelecltActivity.class);// 跳转到另外一个Activity
				setInPut(in);
				finish();
			}
		});
		menubutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						K3_3TonghaodanSelectBallsActivity.class);// 跳转到另外一个Activity
				setInPut(in);
				finish();
			}
		});
		menubutton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						K3_3TonghaotongSelectballs.class);// 跳转到另外一个Activity
				setInPut(in);
				finish();
			}
		});
		menubutton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3ButonghaoSelectballs.class);// 跳转到另外一个Activity
				setInPut(in);
				finish();
			}
		});
		menubutton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_3LianhaotongSelectballs.class);// 跳转到另外一个Activity
				setInPut(in);
				finish();
			}
		});
		menubutton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2TonghaofuSelectballs.class);// 跳转到另外一个Activity
				setInPut(in);
				finish();
			}
		});
		menubutton8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2ButonghaoSelectballs.class);// 跳转到另外一个Activity
				setInPut(in);
				finish();
			}
		});
		// Called last, after both rows are fully configured, so the listeners attach to the
		// finished rows.
		setonlyoneball();
	}
	public void setonlyoneball() {
		zixuanview.BallSelectListener OnBallSelectListener1 = new zixuanview.BallSelectListener() {
			@Override
			public void OnBallSelectChange(long geshu) {
				// Maps picked pairs to their digit, so "22 44" becomes "2 4", and deletes those
				// digits from balls2; this stops one digit from being both the pair and the
				// single.
				String ss = balls1
						.getballs()
						.replace("11", "1").replace("22", "2")
						.replace("33", "3").replace("44", "4")
						.replace("55", "5").replace("66", "6");
				balls2.DeleteBall(ss, false);
				String s1 = balls1.getballs();
				String s2 = balls2.getballs();
				// A selection string of exactly one space is kept as is; otherwise spaces become
				// full-width commas, giving for example "22，44|1，3".
				if (!s1.equals(" ")) {
					s1 = balls1.getballs().replace(" ", "，");
				}if (!s2.equals(" ")) {
					s2 = balls2.getballs().replace(" ", "，");
				}
				lotterynum = s1 + "|" + s2;
				// Every pair combines with every single, so 2 pairs and 2 singles make 4 bets.
				num = balls1.getballsnum() * balls2.getballsnum();
				// lock becomes true only when both rows hold at least one pick.
				if (balls1.getballsnum() > 0 && balls2.getballsnum() > 0) {
					setTextzhushu();
					lock = true;
				} else {
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);
					shouyi.setVisibility(View.GONE);
				}
			}
		};
		zixuanview.BallSelectListener OnBallSelectListener2 = new zixuanview.BallSelectListener() {
			@Override
			public void OnBallSelectChange(long geshu) {
				// Mirror of the first listener: singles such as "1 3" become "11 33" and are
				// removed from balls1.
				String ss = balls2
						.getballs()
						.replace("1", "11").replace("2", "22")
						.replace("3", "33").replace("4", "44")
						.replace("5", "55").replace("6", "66");
				balls1.DeleteBall(ss, false);
				String s1 = balls1.getballs();
				String s2 = balls2.getballs();
				if (!s1.equals(" ")) {
					s1 = balls1.getballs().replace(" ", "，");
				}if (!s2.equals(" ")) {
					s2 = balls2.getballs().replace(" ", "，");
				}
				// Rebuilds lotterynum and num exactly as the first listener does, so the result is
				// the same whichever row changed.
				lotterynum = s1 + "|" + s2;
				num = balls1.getballsnum() * balls2.getballsnum();
				if (balls1.getballsnum() > 0 && balls2.getballsnum() > 0) {
					setTextzhushu();
					lock = true;
				} else {
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);
					shouyi.setVisibility(View.GONE);
				}
			}
		};

		balls1.setOnBallSelectListener(OnBallSelectListener1);
		balls2.setOnBallSelectListener(OnBallSelectListener2);
	}
}
