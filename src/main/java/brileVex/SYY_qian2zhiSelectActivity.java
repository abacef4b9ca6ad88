/*
 * Builds the front-two exact-order pick screen (前二直选) on top of BaseSelectBallActivity, using two
 * 11-ball rows that stand for the first and second positions. findview binds the label for the
 * current mode, and init sets up the rows, the prompt and the mode menu. init wires each visible
 * menu entry to open a sibling mode screen, then calls setonlyineball last. That method gives each
 * row a listener that checks it against the other row and recomputes num, lotterynum and lock,
 * which the rows share.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_qian2zhiSelectActivity extends BaseSelectBallActivity{

	@Override
	  public void findview(){
    	  super.findview();
      	    // thisbutton is the menu entry for the mode on screen and gets this mode's title in
      	    // init. lastbutton is bound here but never used again in this class.
      	    thisbutton = (TextView)findViewById(R.id.menubutton10);
    	    lastbutton = (TextView) findViewById(R.id.menubutton13);
    	    wanfa = "前二直选：";
      }
	
	 @Override
	  public void init(){
	  	morebutton = true;
	      super.init();
	     	// The sub-mode code "01" tags picks made on this screen; the group-pick screen uses
	     	// "02".
	     	ziwanfa = "01";
	    	// Both rows get the same setattr arguments, so the 万位 and 千位 rows offer identical
	    	// balls.
	    	balls1.setattr(11, 11, 1, 1, "big");
	    	balls2.setattr(11, 11, 1, 1, "big");
	    	
	        balls1.SetHorTitle("万位");
	        balls2.SetHorTitle("千位");
	    	 // Passes false, while the single-row group-pick screen passes true.
	    	 SetLastNum(false);
	        // The prompt shown in tishi states the rule the listeners enforce: at least one ball
	        // per position, and no ball repeated across positions.
	        toastmsg = "每位至少选1个号且不重复，单注奖金130元";
	        MaxCount = 50;
	        tishi.setText(toastmsg);
	        tishi.setVisibility(View.VISIBLE);
	        menubutton1.setText("任选二");
	        menubutton2.setText("任选三");

	        menubutton3.setText("任选四");

	        menubutton4.setText("任选五");
	        menubutton5.setText("任选六");
	        menubutton6.setText("任选七");
	        menubutton7.setText("任选八");
	        menubutton8.setText("前一");
	        // menubutton9 is neither labelled nor shown here, because thisbutton carries this
	        // mode's title instead.
	        thisbutton.setText("前二直选");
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
			menubutton8.setVisibility(View.VISIBLE);
			
	    	
	
			menubutton10.setVisibility(View.VISIBLE);
			menubutton11.setVisibility(View.VISIBLE);
			menubutton12.setVisibility(View.VISIBLE);
			// Every menu listener follows the same pattern: build an Intent for the target mode,
			// pass it to setInPut, then finish() this activity so mode screens do not pile up as
			// the user switches.
			menubutton1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					 SYY_ren2SelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			
			menubutton2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					 SYY_ren3SelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			
			menubutton3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					 SYY_ren4SelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			
			menubutton4.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					  SYY_ren5SelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			
			menubutton5.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					  SYY_ren6SelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			
			menubutton6.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					  SYY_ren7SelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			
			menubutton7.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					  SYY_ren8SelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			
			menubutton8.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					  SYY_qian1SelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			

			
			menubutton10.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					  SYY_qian2zuSelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			
			menubutton11.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					 SYY_qian3zhiSelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
			
			menubutton12.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					 SYY_qian3zuSelectActivity.class); 
					  setInPut(in);
					  finish();
				}
			});
	        // Runs last, after both rows have been configured, so the listeners attach to fully
	        // set-up rows.
	        setonlyineball();
	    	
	  }
	/**
	   * 设置球的监听事件
	   */
	  public void setonlyineball(){     
		     // Fires when row 1 changes. It calls DeleteBall on row 2 with row 1's picks before
		     // reading any counts, so num and lotterynum reflect whatever that call changes.
		     zixuanview.BallSelectListener OnBallSelectListener1 = new zixuanview.BallSelectListener(){

					@Override
					public void OnBallSelectChange(long geshu) {
						balls2.DeleteBall(balls1.getballs(),true);
						  // One bet is counted per ordered pair. For example, 3 balls in row 1 and
						  // 2 in row 2 give num = 6.
						  num = balls1.getballsnum()*balls2.getballsnum();
						  // Within each row, full-width commas become spaces, and a single
						  // full-width comma then separates the rows. For example, "01，02" and
						  // "03" become "01 02，03".
						  lotterynum = balls1.getballs().replace("，", " ")+"，"+balls2.getballs().replace("，", " ");
						  // lock is set only when both rows hold a ball. If either row is empty,
						  // lock is cleared and the bet count is hidden, though lotterynum was
						  // still rebuilt above.
						  if(balls1.getballsnum()>0&&balls2.getballsnum()>0){
							  setTextzhushu();
							  lock = true;
						  }else{
							  lock=false;
							  zhushu.setVisibility(View.INVISIBLE);
						  }
					}
		          
		      };
		      // Mirror of the row 1 listener: a change in row 2 calls DeleteBall on row 1 with row
		      // 2's picks, then recomputes the same values.
		      zixuanview.BallSelectListener OnBallSelectListener2 = new zixuanview.BallSelectListener(){

					@Override
					public void OnBallSelectChange(long geshu) {
						balls1.DeleteBall(balls2.getballs(),true);
						  num = balls1.getballsnum()*balls2.getballsnum();
						  lotterynum = balls1.getballs().replace("，", " ")+"，"+balls2.getballs().replace("，", " ");
						  if(balls1.getballsnum()>0&&balls2.getballsnum()>0){
							  setTextzhushu();
							  lock = true;
						  }else{
							  lock=false;
							  zhushu.setVisibility(View.INVISIBLE);
						  }
					}
		            
		      };
		      
		      balls1.setOnBallSelectListener(OnBallSelectListener1);
		      balls2.setOnBallSelectListener(OnBallSelectListener2);
	  
	  }
}
