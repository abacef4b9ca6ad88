/*
 * Sets up the pick-four ball selection screen, with one 11-ball panel and a menu of eleven other
 * play modes. Tapping a mode's entry opens that mode's screen through setInPut and ends this one.
 * On every selection change the callback counts 4-ball combinations of the chosen balls into num,
 * copies the selection into lotterynum, and shows the count and sets lock only from four balls
 * upward. init relies on thisbutton, which findview binds, and the base fields it fills are read
 * by the base class.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_ren4SelectActivity extends BaseSelectBallActivity {

	/**
	 * After the base lookup, menubutton4 becomes this mode's own entry and menubutton13 becomes
	 * lastbutton; wanfa is this mode's label prefix.
	 */
	public void findview() {
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton4);
		lastbutton = (TextView) findViewById(R.id.menubutton13);
		wanfa="任选四：";
	}

	public void init() {
		// Written before calling super.init(), so the base setup already sees true.
		morebutton=true;
		super.init();

		ziwanfa="07";
		balls1.setattr(11,  11, 1, 1,"big");
		balls1.SetHorTitle("任选四");
		SetLastNum(true);
		// Hint: pick at least 4 numbers, each bet pays 78 yuan.
		toastmsg = "至少选4个号，单注奖金78元";
		this.MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		
		menubutton1.setText("任选二");
		menubutton2.setText("任选三");
		// thisbutton shows this mode's name, and each other entry names the screen its handler
		// opens.
		thisbutton.setText("任选四");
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
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);
		menubutton11.setVisibility(View.VISIBLE);
		menubutton12.setVisibility(View.VISIBLE);
		
		// Same pattern for each entry: an Intent for the target mode goes to setInPut, and
		// finish() removes this screen from the back stack.
		menubutton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Intent in=new Intent(getBaseContext(), SYY_ren2SelectActivity.class);
					setInPut(in);
					finish();
			}
		});												
		menubutton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(), SYY_ren3SelectActivity.class);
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
	 * Assigned after super.setlistener(), leaving this callback in OnBallSelectListener.
	 */
	public void setlistener() {
		super.setlistener();
		OnBallSelectListener = new zixuanview.BallSelectListener() {
			public void OnBallSelectChange(long geshu) {
				if (balls1.getballsnum() > 0) {
					try {
						// C(n, 4) from Getzhushu counts the bets; for example 6 balls give 15 and
						// 5 balls give 5. An exception is printed and leaves num unchanged.
						num=  new Getzhushu().C(balls1.getballsnum(), 4);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				lotterynum=balls1.getballs();
				// With fewer than four balls no bet exists, so lock goes false and the count is
				// hidden; from four balls on, the count is shown and lock is true.
				if (balls1.getballsnum() > 3) {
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
