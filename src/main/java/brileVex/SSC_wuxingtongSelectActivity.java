/*
 * Configures a ball-picking screen with five rows of ten balls, one row per digit position, and
 * reports each selection through fields of its base screen. findview binds the view slots, init
 * lays out the rows, the prompt and the mode menu, and setlistener installs the callback that
 * recomputes num, lotterynum and lock on every change. Each override calls its base version, and
 * init assigns morebutton just before that call.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SSC_wuxingtongSelectActivity extends BaseSelectBallActivity {

	
	public void findview(){
		super.findview();
		thisbutton=(TextView)findViewById(R.id.menubutton3);
		lastbutton=(TextView)findViewById(R.id.menubutton11);
		wanfa="五星通选：";
	};
	public void init(){
		morebutton=true;
		super.init();
		// Assigned after super.init(), so whatever value the base init leaves here is replaced.
		ziwanfa="01";
		
		// All five rows get identical settings, so the rows differ only in their titles.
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
		
		toastmsg="每位至少选1个号，单注最高奖金2万元";
		
		MaxCount=50;
		tishi.setText(toastmsg);
		tishi.setVisibility(View.VISIBLE);	
		menubutton1.setText("五星直选");
		thisbutton.setText("五星通选");
		menubutton3.setText("三星直选");
		menubutton4.setText("三星组三");
		menubutton5.setText("三星组六");
		menubutton6.setText("二星直选");
		menubutton7.setText("二星组选");
		menubutton8.setText("二星和值");
		menubutton9.setText("一星");
		menubutton10.setText("大小单双");
		thisbutton.setVisibility(View.VISIBLE);
		menubutton1.setVisibility(View.VISIBLE);
		menubutton3.setVisibility(View.VISIBLE);
		menubutton4.setVisibility(View.VISIBLE);
		menubutton5.setVisibility(View.VISIBLE);
		menubutton6.setVisibility(View.VISIBLE);
		menubutton7.setVisibility(View.VISIBLE);
		menubutton8.setVisibility(View.VISIBLE);
		menubutton9.setVisibility(View.VISIBLE);
		menubutton10.setVisibility(View.VISIBLE);
		
		// Each menu handler builds an Intent for another mode's screen and hands it to setInPut.
		// It then calls finish() so this activity is removed rather than left on the back stack.
		menubutton1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent in=new Intent(getBaseContext(),SSC_wuxingzhiSelectActivity.class);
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
		// Assigned after super.setlistener(), so it overwrites any listener the base set. The
		// geshu argument is not used.
		OnBallSelectListener=new zixuanview.BallSelectListener(){
			public void OnBallSelectChange(long geshu) {
		    	// The bet count is the product of the per-row selection counts. For example, picks
		    	// of 2, 1, 3, 1 and 1 balls give 2*1*3*1*1 = 6, and any empty row makes it 0.
		    	num=balls1.getballsnum()*balls2.getballsnum()*balls3.getballsnum()*
		    			balls4.getballsnum()*balls5.getballsnum();
		    	// Rows are joined in position order with a full-width comma.
		    	lotterynum=balls1.getballs()+"，"+balls2.getballs()+"，"+balls3.getballs()+
						"，"+balls4.getballs()+"，"+balls5.getballs();
		    	// Only when every row has at least one ball is the count shown and lock set.
		    	// Otherwise lock is cleared and the count view is hidden.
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
