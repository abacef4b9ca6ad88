/*
 * Sets up a ball-selection screen with a pick size of 7 on top of BaseSelectBallActivity. findview
 * finds the views, init sets fields, balls1, the hint and the menu, and setlistener attaches the
 * selection callback. morebutton is set before super.init() and the other fields after, so the
 * base init runs between the two. Each menu listener switches to a sibling screen through an
 * Intent passed to setInPut, followed by finish(). The callback keeps the inherited num,
 * lotterynum and lock in line with what balls1 holds.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_ren7SelectActivity  extends BaseSelectBallActivity{
	/**
	 * super.findview() runs first, then thisbutton is bound to the R.id.menubutton7 view and
	 * lastbutton to R.id.menubutton13. init relies on thisbutton being found, since it calls
	 * setText on it.
	 */
	@Override
	public void findview() {
		super.findview();
		thisbutton=((TextView)findViewById(R.id.menubutton7));
		lastbutton=((TextView)findViewById(R.id.menubutton13));
		wanfa ="\u4efb\u9009\u4e03\uff1a"; 
		
	}

	@Override
	public void init() {
		// Placed before super.init() so the flag is true during the base init.
		morebutton=true;
		super.init();
		// Follows super.init(), so this is the final value of ziwanfa after init.
		ziwanfa="10";
		balls1.setattr(11, 11, 1, 1, "big");
		balls1.SetHorTitle("\u4efb\u9009\u4e03" );
		SetLastNum(true);
		toastmsg ="\u81f3\u5c11\u90097\u4e2a\u53f7\uff0c\u5355\u6ce8\u5956\u91d126\u5143";
		MaxCount=50;
		// The hint stored in toastmsg is also displayed immediately in tishi.
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		menubutton1.setText("\u4efb\u9009\u4e8c");
		menubutton2.setText("\u4efb\u9009\u4e09");
		menubutton3.setText("\u4efb\u9009\u56db");
		menubutton4.setText("\u4efb\u9009\u4e94");
		menubutton5.setText("\u4efb\u9009\u516d");
		thisbutton.setText("\u4efb\u9009\u4e03");
		menubutton7.setText("\u4efb\u9009\u516b");
		menubutton8.setText("\u524d\u4e00");
		menubutton9.setText("\u524d\u4e8c\u76f4\u9009");
		menubutton10.setText("\u524d\u4e8c\u7ec4\u9009");
		menubutton11.setText("\u524d\u4e09\u76f4\u9009");
		menubutton12.setText("\u524d\u4e09\u7ec4\u9009");
		// menubutton6 is left without text, visibility change or listener here.
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);
		menubutton11.setVisibility(View.VISIBLE);
		menubutton12.setVisibility(View.VISIBLE);
		// Every handler below builds an Intent from getBaseContext() for another sibling screen,
		// gives it to setInPut, and calls finish() to close this activity.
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
		menubutton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in= new Intent(getBaseContext(),SYY_ren5SelectActivity.class);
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
	 * After super.setlistener(), the callback is replaced. It ignores geshu and takes the count
	 * from balls1.getballsnum().
	 */
	@Override
	public void setlistener() {
		super.setlistener();
		OnBallSelectListener=new zixuanview.BallSelectListener(){
			@Override
			public void OnBallSelectChange(long geshu) {
				// With zero balls selected, num is not recomputed and keeps its previous value.
				if (balls1.getballsnum()>0){
					try {
						// An exception from C is printed and swallowed, leaving num as it was.
						num = new Getzhushu().C(balls1.getballsnum(), 7);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// lotterynum follows balls1 on every change, even below the minimum.
				lotterynum=balls1.getballs();
				// At least 7 balls are needed. With 6 selected, lock is false and zhushu is
				// hidden. With 7, setTextzhushu runs and lock becomes true.
				if(balls1.getballsnum()>6){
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
