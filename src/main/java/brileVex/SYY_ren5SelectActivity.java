/*
 * Sets up a ball-selection screen on top of BaseSelectBallActivity, using 5 as the pick size.
 * findview looks up the views. init sets the screen's fields, configures balls1 and the hint text,
 * and wires the menu buttons. setlistener installs the callback that reacts to each change in the
 * selection. init sets morebutton before super.init() and everything else after it, so the base
 * setup runs in between. Each menu handler builds an Intent for a sibling screen, passes it to
 * setInPut and finishes this activity. The selection callback keeps the inherited fields num,
 * lotterynum and lock in step with balls1.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_ren5SelectActivity  extends BaseSelectBallActivity{
	/**
	 * Calls super.findview() first so the base lookups are done before thisbutton is bound to the
	 * R.id.menubutton5 view and lastbutton to R.id.menubutton13. init later calls
	 * thisbutton.setText, so this method must have run by then.
	 */
	@Override
	public void findview() {
		super.findview();
		thisbutton=((TextView)findViewById(R.id.menubutton5));
		lastbutton=((TextView)findViewById(R.id.menubutton13));
		wanfa ="\u4efb\u9009\u4e94\uff1a"; 
		
	}

	@Override
	public void init() {
		// Assigned before super.init(), so the flag is already true while the base init runs.
		morebutton=true;
		super.init();
		// Set after super.init(), so this is the value ziwanfa holds once init returns, whatever
		// the base init did with it.
		ziwanfa="08";
		balls1.setattr(11, 11, 1, 1, "big");
		balls1.SetHorTitle("\u4efb\u9009\u4e94" );
		SetLastNum(true);
		toastmsg ="\u81f3\u5c11\u90095\u4e2a\u53f7\uff0c\u5355\u6ce8\u5956\u91d1540\u5143";
		MaxCount=50;
		// The same toastmsg string is stored in the field and also shown straight away in tishi.
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		menubutton1.setText("\u4efb\u9009\u4e8c");
		menubutton2.setText("\u4efb\u9009\u4e09");
		menubutton3.setText("\u4efb\u9009\u56db");
		thisbutton.setText("\u4efb\u9009\u4e94");
		menubutton5.setText("\u4efb\u9009\u516d");
		menubutton6.setText("\u4efb\u9009\u4e03");
		menubutton7.setText("\u4efb\u9009\u516b");
		menubutton8.setText("\u524d\u4e00");
		menubutton9.setText("\u524d\u4e8c\u76f4\u9009");
		menubutton10.setText("\u524d\u4e8c\u7ec4\u9009");
		menubutton11.setText("\u524d\u4e09\u76f4\u9009");
		menubutton12.setText("\u524d\u4e09\u7ec4\u9009");
		// menubutton4 is not labelled, shown or given a listener in this screen.
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);
		menubutton11.setVisibility(View.VISIBLE);
		menubutton12.setVisibility(View.VISIBLE);
		// Each handler below takes the same three steps. It builds an Intent from getBaseContext()
		// naming a sibling screen, hands it to setInPut, then calls finish() so this activity
		// closes after the handoff.
		menubutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_ren2SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_ren3SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_ren4SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
	
		menubutton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_ren6SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_ren7SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_ren8SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_qian1SelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_qian2zhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_qian2zuSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_qian3zhiSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
		menubutton12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_qian3zuSelectActivity.class);
				setInPut(in);
				finish();
			}
		});
	}

	/**
	 * Calls super.setlistener() first, then replaces OnBallSelectListener. The callback ignores
	 * its geshu argument and reads the count from balls1.getballsnum() instead.
	 */
	@Override
	public void setlistener() {
		super.setlistener();
		OnBallSelectListener=new zixuanview.BallSelectListener(){
			@Override
			public void OnBallSelectChange(long geshu) {
				// When nothing is selected the C call is skipped, so num keeps whatever value it
				// had before.
				if (balls1.getballsnum()>0){
					try {
						// An exception from C is printed and swallowed, which also leaves num
						// unchanged.
						num = new Getzhushu().C(balls1.getballsnum(), 5);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// lotterynum is refreshed on every change, even while the count is below the
				// minimum.
				lotterynum=balls1.getballs();
				// More than 4 means at least 5 balls. With 4 selected, lock is false and zhushu is
				// hidden. With 5 selected, setTextzhushu runs and lock becomes true.
				if(balls1.getballsnum()>4){
					setTextzhushu();
					lock=true;
				}else{
					lock=false;
					zhushu.setVisibility(View.INVISIBLE);
				}
			}
	};
	}
}
