/*
 * Runs the one-digit (一星) pick screen of a ball-selection activity. findview binds this screen's
 * own menu buttons. init sets up a single ball row, a prize hint chosen by type, and a menu that
 * jumps to sibling play screens. setlistener installs the callback that keeps num, lotterynum and
 * the lock flags in step with the balls picked in balls1.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SSC_yixingSelectActivity extends BaseSelectBallActivity {
	@Override
	public void findview(){
		// super.findview() runs first, so the base views exist before thisbutton and lastbutton
		// are looked up by id for use in init.
		super.findview();
		thisbutton = (TextView) findViewById(R.id.menubutton10);
		lastbutton = (TextView) findViewById(R.id.menubutton11);
		wanfa = "一星：";
	}
	@Override
	public void init(){
		// morebutton is set before super.init(), so any use of it during the base setup already
		// sees true.
		morebutton=true;
		super.init();
		ziwanfa="08";
		balls1.setattr(10, 10,1,0,"big");
		balls1.SetHorTitle("一星");
		SetLastNum(true);
		// The hint depends on type: "0200" gives the 11-yuan text and "0202" the 10-yuan text. Any
		// other type leaves toastmsg as it was, and that value is still shown by tishi below.
		if(type.equals("0200")){
			toastmsg="选1-5个号，单注奖金11元";
		}else if(type.equals("0202")){
			toastmsg="选1-5个号，单注奖金10元";
		}
		MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);
		menubutton1.setText("五星直选");
		menubutton2.setText("五星通选");
		menubutton3.setText("三星直选");
		menubutton4.setText("三星组三");
		menubutton5.setText("三星组六");
		menubutton6.setText("二星直选");
		menubutton7.setText("二星组选");
		menubutton8.setText("二星和值");
		thisbutton.setText("一星");
		menubutton10.setText("大小单双");
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton2.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);
		// Each menu handler uses the same steps: build an Intent for the target play screen, pass
		// it to setInPut, then call finish() so this screen closes once the switch is made.
		// menubutton9 gets no label or handler here.
		menubutton1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_wuxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_wuxingtongSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_sanxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton5.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_sanxingzuliuSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton6.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_erxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		
		menubutton4.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_sanxingzusanSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton8.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_erxinghezhiSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton7.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_erxingzuxuanSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
		menubutton10.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_daxiaoSelectActivity.class);
				setInPut(in);
				finish();
			}
			
		});
	}
	@Override
	public void setlistener(){
		super.setlistener();
		// The callback ignores its geshu argument and reads the pick count straight from balls1
		// each time.
		OnBallSelectListener=new zixuanview.BallSelectListener(){

			@Override
			public void OnBallSelectChange(long geshu) {
				// num changes only when at least one ball is picked, so clearing every ball leaves
				// the previous count in num.
				if(balls1.getballsnum()>0){
					num=balls1.getballsnum();
				}
				// Spaces between picked balls become full-width commas, so a string like "1 3 7"
				// is stored as "1，3，7".
				lotterynum=balls1.getballs().replace(" ","，");
				// Five is the cap. At 5 or more picks, balls1.setlock(false) is called, the limit
				// toast is shown, and lock keeps its old value. From 1 to 4 picks, balls1 is set
				// to locked and lock becomes true. With none, zhushu is hidden and lock becomes
				// false.
				if(balls1.getballsnum()>4){
					balls1.setlock(false);
					
					balls1.settoast("最多选择5个号");
					setTextzhushu();
				}else if(balls1.getballsnum()>0&&balls1.getballsnum()<5){
					balls1.setlock(true);
					setTextzhushu();
					lock=true;
				}else{
					balls1.setlock(true);
					lock=false;
					zhushu.setVisibility(View.INVISIBLE);
				}
			}
			
		};
	}
}
