/*
 * Sets up the pick-two ball selection screen. findview binds this mode's own menu entry and its
 * label. init configures a single 11-ball panel, the hint text, and a menu of eleven other play
 * modes. setlistener installs the callback that recounts bets whenever the selection changes.
 * Picking a menu entry builds an Intent for that mode's screen, hands it to setInPut and closes
 * this one. The callback writes the shared base-class fields num (bet count), lotterynum (chosen
 * numbers) and lock.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_ren2SelectActivity extends BaseSelectBallActivity {

	/**
	 * Runs the base lookup first, then takes menubutton2 as this screen's own entry and
	 * menubutton13 as lastbutton; wanfa is the label prefix used for this mode.
	 */
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton2);
		lastbutton = (TextView) findViewById(R.id.menubutton13);
		wanfa="任选二：";
	}

	public void init() {
		// Assigned before super.init() runs, so any read of it during base initialisation already
		// sees true.
		morebutton=true;
		super.init();

		ziwanfa="03";
		balls1.setattr(11,  11, 1, 1,"big");
		balls1.SetHorTitle("任选二");
		SetLastNum(true);
		// Hint shown above the balls: pick at least 2 numbers, each bet pays 6 yuan.
		toastmsg = "至少选2个号，单注奖金6元";
		this.MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		
		// thisbutton carries this mode's own name; every other entry is relabelled with the mode
		// its listener below opens.
		thisbutton.setText("任选二");
		menubutton2.setText("任选三");
		menubutton3.setText("任选四");
		menubutton4.setText("任选五");
		menubutton5.setText("任选六");
		menubutton6.setText("任选七");
		menubutton7.setText("任选八");
		menubutton8.setText("前一");
		menubutton9.setText("前二直选");
		menubutton10.setText("前二组选");
		menubutton11.setText("前三直选");
		menubutton12.setText("前三组选");
		
		thisbutton.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);
		menubutton11.setVisibility(View.VISIBLE);
		menubutton12.setVisibility(View.VISIBLE);
		
		// Every listener follows one pattern: a new Intent for the target screen, setInPut(in) to
		// pass it on, then finish() so this screen leaves the back stack rather than piling up as
		// the user switches modes.
		menubutton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Intent in=new Intent(getBaseContext(), SYY_ren3SelectActivity.class);
					setInPut(in);
					finish();
			}
		});												
		menubutton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(), SYY_ren4SelectActivity.class);
				setInPut(in);
				finish();
			}
		});												
		menubutton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Intent in=new Intent(getBaseContext(), SYY_ren5SelectActivity.class);
					setInPut(in);
					finish();
			}
		});												
		menubutton5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Intent in=new Intent(getBaseContext(), SYY_ren6SelectActivity.class);
					setInPut(in);
					finish();
			}
		});
		menubutton6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Intent in=new Intent(getBaseContext(), SYY_ren7SelectActivity.class);
					setInPut(in);
					finish();
			}
		});												
		menubutton7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(), SYY_ren8SelectActivity.class);
				setInPut(in);
				finish();
			}
		});	
		
		menubutton8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(), SYY_qian1SelectActivity.class);
				setInPut(in);
				finish();
			}
		});	
		menubutton9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(), SYY_qian2zhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});	
		menubutton10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(), SYY_qian2zuSelectActivity.class);
				setInPut(in);
				finish();
			}
		});	
		menubutton11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(), SYY_qian3zhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});	
		menubutton12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(), SYY_qian3zuSelectActivity.class);
				setInPut(in);
				finish();
			}
		});	
		
	}

	/**
	 * Installed after super.setlistener(), so this callback is the value OnBallSelectListener
	 * holds once setup is done.
	 */
	public void setlistener() {
		super.setlistener();
		OnBallSelectListener = new zixuanview.BallSelectListener() {
			public void OnBallSelectChange(long geshu) {
				// num is n*(n-1)/2, the number of distinct pairs among n selected balls; for
				// example 5 balls give 5*4/2 = 10 bets. With no ball selected the assignment is
				// skipped.
				if (balls1.getballsnum() > 0) {
					num = balls1.getballsnum() * (balls1.getballsnum() -1) / 2;
				}
				lotterynum=balls1.getballs();
				// Two balls are the minimum for one bet, so only then is the count shown and lock
				// set true; with 0 or 1 balls lock is false and the count is hidden.
				if (balls1.getballsnum() > 1) {
					setTextzhushu();
					lock = true;
				} else {
					lock = false;
					zhushu.setVisibility(View.INVISIBLE);// 隐藏注数
				}
			}
		};
	}

	


}
