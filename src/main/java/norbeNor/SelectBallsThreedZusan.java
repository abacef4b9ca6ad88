/*
 * Sets up the 组三 pick screen of the 3D game: findview selects its tab button, and init configures
 * the ball row, the prompt and the buttons leading to 直选 and 组六. setlistener recomputes the bet
 * count whenever the picked balls change.
 */
package norbeNor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import tv.jalnevan.view.zixuanview;

/**
 * 3D组选
 * 
 *
 */
public class SelectBallsThreedZusan extends BaseSelectBallActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isGPC = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton3);
		lastbutton = (TextView) findViewById(R.id.menubutton7);
		wanfa = "组三";
	}

	@Override
	public void init() {
		super.init();
		setStartAnimation();
		ziwanfa = "02";
		balls1.setattr(10, 10, 1, 0, "big");
		balls1.SetHorTitle("组三");
		SetLastNum(true);
		toastmsg = "至少选择2个号，单注奖金320元";
		MaxCount = 49;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		menubutton1.setText("直选");
		thisbutton.setText("组三");
		menubutton3.setText("组六");
		menubutton1.setVisibility(View.VISIBLE);
		thisbutton.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SelectBallsThreedZhi.class);
				setInPut(in);
				finish();

			}
		});
		// Jumps to the 组六 screen the same way the 直选 button jumps to its screen, finishing this
		// one.
		menubutton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SelectBallsThreedZuliu.class);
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
				if (balls1.getballsnum() > 0) {
					// The bet count is n × (n − 1), the number of ordered pairs of distinct picks;
					// for example, 3 picked balls give 3 × 2 = 6 bets.
					num = balls1.getballsnum() * (balls1.getballsnum() - 1);
				}
				lotterynum = balls1.getballs().replace(" ", "，");
				// Two picks is the minimum here, one fewer than 组六; with fewer, lock is cleared
				// and the count is hidden.
				if (balls1.getballsnum() > 1) {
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
