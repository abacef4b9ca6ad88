/*
 * Runs the front-one (前一) pick screen of an eleven-ball lottery selection activity. findview binds
 * this screen's menu buttons, and init sets the ball row, a fixed prize hint and a menu that
 * switches to the any-N and front-two/front-three play screens. setlistener installs the callback
 * that recomputes num and lotterynum whenever the pick changes. It also shows or hides the bet
 * count.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_qian1SelectActivity extends BaseSelectBallActivity {
	@Override
	public void findview(){
		// The base lookups run before thisbutton and lastbutton are taken by id, and init then
		// relabels and shows them.
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton9);
		lastbutton = (TextView) findViewById(R.id.menubutton13);
		wanfa = "前一：";
	}
	@Override
	public void init(){
		// morebutton is set before super.init() so the base setup already sees it true.
		morebutton=true;
		super.init();
		ziwanfa="00";
		balls1.setattr(11, 11,1,1,"big");
		balls1.SetHorTitle("前一");
		SetLastNum(true);
		// Unlike the 一星 screen, the hint here is the same for every type value, and it asks only
		// for at least one number.
		toastmsg="至少选择1个号码，单注奖金13元";
		MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		menubutton1.setText("任选二");
		menubutton2.setText("任选三");
		menubutton3.setText("任选四");
		menubutton4.setText("任选五");
		menubutton5.setText("任选六");
		menubutton6.setText("任选七");
		menubutton7.setText("任选八");
		thisbutton.setText("前一");
		menubutton9.setText("前二直选");
		menubutton10.setText("前二组选");
		menubutton11.setText("前三直选");
		menubutton12.setText("前三组选");
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);
		menubutton11.setVisibility(View.VISIBLE);
		menubutton12.setVisibility(View.VISIBLE);
		// Every menu handler builds an Intent for another play screen, hands it to setInPut and
		// then finishes this activity. menubutton8 is neither labelled nor given a handler on this
		// screen.
		menubutton1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_ren2SelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_ren3SelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		
		menubutton3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_ren4SelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton4.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_ren5SelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton5.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_ren6SelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton6.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_ren7SelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton7.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_ren8SelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton9.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_qian2zhiSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton10.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_qian2zuSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton11.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_qian3zhiSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton12.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SYY_qian3zuSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
	}
	@Override
	public void setlistener(){
		super.setlistener();
		// The callback ignores geshu and reads the current pick count from balls1 at every change.
		OnBallSelectListener=new zixuanview.BallSelectListener(){

			@Override
			public void OnBallSelectChange(long geshu) {
				// num is computed with Getzhushu.C from the pick count and 1. If that call throws,
				// the stack trace is printed and num keeps its earlier value. With no balls
				// picked, num is left untouched, so it still holds the last count.
				if(balls1.getballsnum()>0){
		    		try {
						num = new Getzhushu().C(balls1.getballsnum(),1);
					} catch (Exception e) {
						e.printStackTrace();
					}
		    	}
				// lotterynum takes balls1's string unchanged, without the space-to-comma
				// replacement the 一星 screen applies.
				lotterynum=balls1.getballs();
				// There is no upper limit here and balls1.setlock is never called. Any positive
				// count shows the bet count and sets lock true. Zero hides zhushu and sets lock
				// false.
				if(balls1.getballsnum()>0){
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
