/*
 * Direct-selection picker for the three-digit game: three rows of ten balls for hundreds, tens and
 * units, plus buttons that switch to SelectBallsThreedZusan or SelectBallsThreedZuliu. The base
 * class drives the screen; this class supplies the labels, limits, hint text and a listener that
 * recomputes the bet count and number string after each pick.
 */
package norbeNor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import tv.jalnevan.view.zixuanview;

public class SelectBallsThreedZhi extends BaseSelectBallActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the flag already holds during the base setup.
		isGPC = false;
		super.onCreate(savedInstanceState);
	}
	@Override
	public void findview() {
		super.findview();

		thisbutton = (TextView) findViewById(R.id.menubutton2);
		lastbutton = (TextView) findViewById(R.id.menubutton7);
		wanfa = "直选";

	}

	@Override
	public void init() {
		super.init();

		setStartAnimation();

		ziwanfa = "01";

		balls1.setattr(10, 10, 1, 0, "big");
		balls2.setattr(10, 10, 1, 0, "big");
		balls3.setattr(10, 10, 1, 0, "big");
		balls1.SetHorTitle("百位");
		balls2.SetHorTitle("十位");
		balls3.SetHorTitle("个位");
		SetLastNum(false);

		toastmsg = "每位至少选择1个号，单注奖金1000元";

		MaxCount = 49;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);

		thisbutton.setText("直选");
		menubutton2.setText("组三");
		menubutton3.setText("组六");

		thisbutton.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);

		menubutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SelectBallsThreedZusan.class);
				setInPut(in);
				// This picker closes once the intent is handed to setInPut, so the two do not
				// stack; the same holds for the 组六 button.
				finish();
			}
		});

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
				// The bet count is the product of picks per position: 2 hundreds, 3 tens and 1
				// unit give 6 bets. lotterynum joins the three rows with a full-width comma, and
				// lock is true only when every row has at least one pick.
				num = balls1.getballsnum() * balls2.getballsnum()
						* balls3.getballsnum();
				lotterynum = balls1.getballs() + "，" + balls2.getballs() + "，"
						+ balls3.getballs();
				if (balls1.getballsnum() > 0 && balls2.getballsnum() > 0
						&& balls3.getballsnum() > 0) {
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
