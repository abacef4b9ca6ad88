/*
 * Configures the same five-row, ten-ball digit-position picker as the companion screen. Among its
 * differences are the view slot bound to thisbutton, the wanfa and ziwanfa values, and a prompt
 * chosen from the type field. findview binds the slots, init lays out the rows, the prompt and the
 * mode menu, and setlistener installs the callback that recomputes num, lotterynum and lock after
 * each selection change. Menu clicks hand a new Intent to setInPut and close this screen.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SSC_wuxingzhiSelectActivity extends BaseSelectBallActivity {

	
	public void findview(){
		super.findview();
		thisbutton=(TextView)findViewById(R.id.menubutton2);
		lastbutton=(TextView)findViewById(R.id.menubutton11);
		wanfa="五星直选：";
	};
	public void init(){
		morebutton=true;
		super.init();
		// Set after super.init(), replacing any value the base init leaves.
		ziwanfa="00";
		
		balls1.setattr(10, 10, 1, 0, "red");
		balls2.setattr(10, 10, 1, 0, "red");
		balls3.setattr(10, 10, 1, 0, "red");
		balls4.setattr(10, 10, 1, 0, "red");
		balls5.setattr(10, 10, 1, 0, "red");
		balls1.SetHorTitle("万位");
		balls2.SetHorTitle("千位");
		balls3.SetHorTitle("百位");
		balls4.SetHorTitle("十位");
		balls5.SetHorTitle("个位");
		SetLastNum(false);
		
		// type must be non-null, since equals is called on it. For any value other than the two
		// checked, toastmsg keeps whatever it held before, and that is what tishi shows.
		if(type.equals("0200")){
			toastmsg="每位至少选1个号，单注奖金11.6万元";
		}else if(type.equals("0202")){
			toastmsg="每位至少选1个号，单注奖金10万元";
		}
		
		MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);	
		thisbutton.setText("五星直选");
		menubutton2.setText("五星通选");
		menubutton3.setText("三星直选");
		menubutton4.setText("三星组三");
		menubutton5.setText("三星组六");
		menubutton6.setText("二星直选");
		menubutton7.setText("二星组选");
		menubutton8.setText("二星和值");
		menubutton9.setText("一星");
		menubutton10.setText("大小单双");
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
		
		// Every handler follows one pattern: build an Intent for another mode's screen, pass it to
		// setInPut, then call finish() so this activity does not stay on the back stack.
		menubutton2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_wuxingtongSelectActivity.class);
				setInPut(in);
				finish();
			}
        });
		
		menubutton3.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_sanxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}
        });
		
		menubutton4.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_sanxingzusanSelectActivity.class);
				setInPut(in);
				finish();
			}
        });
		
		menubutton5.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_sanxingzuliuSelectActivity.class);
				setInPut(in);
				finish();
			}
        });
		
		menubutton6.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_erxingzhiSelectActivity.class);
				setInPut(in);
				finish();
			}
        });
		
		menubutton7.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_erxingzuxuanSelectActivity.class);
				setInPut(in);
				finish();
			}
        });
		
		menubutton8.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_erxinghezhiSelectActivity.class);
				setInPut(in);
				finish();
			}
        });
		
		menubutton9.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_yixingSelectActivity.class);
				setInPut(in);
				finish();
			}
        });
		
		menubutton10.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_daxiaoSelectActivity.class);
				setInPut(in);
				finish();
			}
        });
	};
	public void setlistener(){
		super.setlistener();	
		// Assigned after super.setlistener(), overwriting any listener the base set. geshu is
		// ignored, and counts are read from the rows directly.
		OnBallSelectListener=new zixuanview.BallSelectListener(){
			public void OnBallSelectChange(long geshu) {
		    	// The number of bets is the product of the row counts. Picks of 3, 2, 1, 1 and 1
		    	// give 3*2*1*1*1 = 6, and a row with no pick makes it 0.
		    	num=balls1.getballsnum()*balls2.getballsnum()*balls3.getballsnum()*
		    			balls4.getballsnum()*balls5.getballsnum();
		    	// Holds the five rows' ball strings, in position order, separated by full-width
		    	// commas.
		    	lotterynum=balls1.getballs()+"，"+balls2.getballs()+"，"+balls3.getballs()+
						"，"+balls4.getballs()+"，"+balls5.getballs();
		    	// lock is true and the count is shown only while all five rows have a pick.
		    	// Otherwise lock is cleared and zhushu is hidden.
		    	if(balls1.getballsnum()>0&&balls2.getballsnum()>0&&balls3.getballsnum()>0&&
		    			balls4.getballsnum()>0&&balls5.getballsnum()>0){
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
