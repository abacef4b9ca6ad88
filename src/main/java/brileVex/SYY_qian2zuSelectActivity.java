/*
 * Builds the front-two group pick screen (前二组选), which uses a single 11-ball row instead of two
 * positional rows. init sets up that row, the prompt and the mode menu, and wires each visible
 * entry to replace this screen with a sibling mode. setlistener replaces the shared
 * OnBallSelectListener with one that derives num, lotterynum and lock from how many balls the one
 * row holds, requiring at least two.
 */
package brileVex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.Getzhushu;

import norbeNor.BaseSelectBallActivity;

import tv.jalnevan.view.zixuanview;

public class SYY_qian2zuSelectActivity extends BaseSelectBallActivity{

	@Override
	  public void findview(){
    	  super.findview();
      	    // Here the current-mode label is bound to menubutton11, not menubutton10 as on the
      	    // exact-order screen.
      	    thisbutton = (TextView)findViewById(R.id.menubutton11);
    	    lastbutton = (TextView) findViewById(R.id.menubutton13);
    	    wanfa = "前二组选：";
      }
	
	 @Override
	  public void init(){
	     	morebutton = true;
	     	 super.init();
	     	// The sub-mode code "02" tags group picks. Only balls1 is configured; balls2 is left
	     	// untouched.
	     	ziwanfa = "02";
	     	balls1.setattr(11, 11, 1, 1, "big");
	     	
	        balls1.SetHorTitle("前二组选");
	    	 // Passes true, unlike the exact-order screen, which passes false.
	    	 SetLastNum(true);
	        
	        // The prompt's "at least 2" matches the threshold the listener checks before setting
	        // lock.
	        toastmsg = "至少选2个号，单注奖金65元";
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
	        // menubutton9 leads back to the exact-order screen, while menubutton10 is neither
	        // labelled nor shown, since thisbutton holds this mode's title.
	        menubutton9.setText("前二直选");
	        thisbutton.setText("前二组选");
	        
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
			menubutton9.setVisibility(View.VISIBLE);
	
			menubutton11.setVisibility(View.VISIBLE);
			menubutton12.setVisibility(View.VISIBLE);
			// Each entry opens its mode through setInPut and then finishes this activity, the same
			// switching pattern the exact-order screen uses.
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
			
			
			
			menubutton9.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
			      	 Intent in = new Intent(getBaseContext(),
					  SYY_qian2zhiSelectActivity.class); 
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
	    	
	  }
	 
	 @Override
	  public void setlistener(){
	    	// The base listeners are set up first, and only then is OnBallSelectListener replaced
	    	// with the group-pick version.
	    	super.setlistener();
	    	  OnBallSelectListener = new zixuanview.BallSelectListener(){

						@Override
						public void OnBallSelectChange(long geshu) {
							  // With zero balls selected, num is not recomputed and keeps its
							  // previous value.
							  if(balls1.getballsnum()>0){
								  try {
									  // The bet count comes from Getzhushu().C with the ball count
									  // and 2. If that call throws, the trace is printed and num
									  // stays unchanged.
									  num = new Getzhushu().C(balls1.getballsnum(), 2);
								} catch (Exception e) {
									e.printStackTrace();
								}
							  }
							  // The raw row string is used as is, without the comma-to-space
							  // rewrite that the two-row screen applies.
							  lotterynum = balls1.getballs();
							  // One ball is not enough: lock stays false and the bet count is
							  // hidden. From two balls upward, the count is shown and lock is set.
							  if(balls1.getballsnum()>1){
								  setTextzhushu();
								  lock = true;
							  }else{
								  lock=false;
								  zhushu.setVisibility(View.INVISIBLE);
							  }
							
						}
			          
			      };
	    }
}
