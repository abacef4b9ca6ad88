/*
 * Runs the single-row pick screen, where balls1 offers the doubled numbers 11 to 66 and each
 * picked pair is one bet. init sets labels, the help text and menu jumps to sibling play screens.
 * setlistener installs the handler that rebuilds lotterynum and num on every change. setTextzhushu
 * then shows the cost and the maximum profit against the 15 prize, and an empty row hides both
 * lines.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.HtmlTool;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class K3_2TonghaofuSelectballs extends BaseSelectBallActivity {

	@Override
	public void setTextzhushu() {
		HtmlTool htmltool =new HtmlTool();
			htmltool.AddColor("#000000", "已选"+num+"注，共");
			// Cost is num*price*BuyCount*Stages; for example, 3 pairs at price 2 with BuyCount 1
			// and Stages 1 give 6.
			htmltool.AddColor("#c41414", ""+(num*price*BuyCount*Stages));
			htmltool.AddColor("#000000", "元");
			zhushu.setText(htmltool.ToSpannedText());
			if(num>0)
			{
				zhushu.setVisibility( View.VISIBLE);
				// Profit is BuyCount*(15-num*price), so the 3-pair example shows 9, and the figure
				// goes below zero once num*price passes 15.
				shouyi.setText("如中奖，最高收益"+BuyCount*(15-num*price)+"元");
				shouyi.setVisibility(View.VISIBLE);
			}
		
	}

	@Override
	public void clean() {
		super.clean();
		// Hides the profit line so a cleared row leaves no stale figure.
		shouyi.setVisibility(View.GONE);
	}
	


	@Override
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton7);
		lastbutton = (TextView) findViewById(R.id.menubutton9);
		shouyi = (TextView) findViewById(R.id.shouyi);
		wanfa = "二同号复选:";
	}

	@Override
	public void init() {
		// Assigned before super.init() so any read of it inside the base init already sees true.
		morebutton = true;
		super.init();
		ziwanfa ="03";
		balls1.SetCustom("11，22，33，44，55，66");
		balls1.SetBallsLp(120, 60);
		balls1.setattr(6, 6,1,0,"K3");
		
		menubutton2.setText("三同号单选");
		menubutton1.setText("和值");
		menubutton3.setText("三同号通选");
		menubutton4.setText("三不同号");
		menubutton5.setText("三连号通选");
		thisbutton.setText("二同号复选");
		menubutton7.setText("二同号单选");
		menubutton8.setText("二不同号");
		
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		this.SetLastNum(true);
		
		this.toastmsg="开奖号码中有2个相同号码且与所选号码一致即中奖，奖金15元";
		this.MaxCount=50;
		this.tishi.setText(toastmsg);
		this.tishi.setVisibility(View.VISIBLE);

		// Each menu handler passes an Intent for a sibling play screen to setInPut, then closes
		// this screen with finish().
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
		menubutton7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),K3_2TonghaodanSelectballs.class);// 跳转到另外一个Activity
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
	}
	@Override
	public void setlistener() {
		// Runs the base setup first and then assigns OnBallSelectListener, so this handler
		// replaces any value the base gave that field.
		super.setlistener();
		OnBallSelectListener = new zixuanview.BallSelectListener() {
			@Override
			public void OnBallSelectChange(long geshu) {
				// Spaces become full-width commas and each pair gets a trailing asterisk, so "11
				// 33" becomes "11*，33*".
				lotterynum = balls1.getballs()
						.replace(" ", "，")
						.replace("11", "11*").replace("22", "22*")
						.replace("33", "33*").replace("44", "44*")
						.replace("55", "55*").replace("66", "66*");
				// Each picked pair is one bet, so num equals the number of picks.
				num = balls1.getballsnum();
				// lock is true only with at least one pick; otherwise the cost and profit lines
				// are hidden.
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
