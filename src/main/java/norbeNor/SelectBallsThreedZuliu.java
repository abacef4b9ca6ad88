/*
 * Sets up the 组六 pick screen of the 3D game on top of BaseSelectBallActivity. findview picks this
 * screen's tab button, and init configures the single ball row, the prompt and the buttons that
 * switch plays. setlistener installs a callback that recomputes the bet count and the number
 * string each time the picked balls change.
 */
package norbeNor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import tv.jalnevan.view.zixuanview;

/**
 * 3D组选
 * 
 *
 */
public class SelectBallsThreedZuliu extends BaseSelectBallActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so anything the base class does during creation already
		// sees false.
		isGPC = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton4);
		lastbutton = (TextView) findViewById(R.id.menubutton7);
		wanfa = "组六";
	}

	@Override
	public void init() {
		super.init();
		setStartAnimation();
		ziwanfa = "03";
		balls1.setattr(10, 10, 1, 0, "big");
		balls1.SetHorTitle("组六");
		SetLastNum(true);
		toastmsg = "至少选择3个号，单注奖金160元";
		MaxCount = 49;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		menubutton1.setText("直选");
		menubutton2.setText("组三");
		thisbutton.setText("组六");
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		thisbutton.setVisibility(View.VISIBLE);
		// Each switch button builds an Intent for the target play screen and passes it through
		// setInPut, then finishes this activity so the two play screens do not stack up.
		menubutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SelectBallsThreedZhi.class);
				setInPut(in);
				finish();

			}
		});
		menubutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getBaseContext(),
						SelectBallsThreedZusan.class);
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
					try {
						// The bet count comes from Getzhushu.C with the number of picked balls and
						// 3; an exception is only printed, and num keeps its previous value.
						num = Getzhushu.C(balls1.getballsnum(), 3);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Spaces between picked numbers become full-width commas, the same separator
				// kaijiangballs splits on.
				lotterynum = balls1.getballs().replace(" ", "，");
				// Three picks is the minimum here: with fewer, lock is cleared and the bet count
				// is hidden.
				if (balls1.getballsnum() > 2) {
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
