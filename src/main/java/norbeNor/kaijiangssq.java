/*
 * Shows a KaijiangFragment full screen for one type. onCreate titles the screen from the intent's
 * title extra, passes the type extra to the fragment through gettype, and commits it into the
 * kaijiangfra container. Up and down key presses then move the fragment by passing the result of
 * up() or down() to showkaij.
 */
package norbeNor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;

import fragment.KaijiangFragment;

import lanmeNo.frame;

public class kaijiangssq  extends FragmentActivity{

	KaijiangFragment kaijiang;
	LinearLayout ssqlist;
	TextView title;
	int count=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kaijiangxiang);
		title=(TextView) findViewById(R.id.title);
		ssqlist=(LinearLayout) findViewById(R.id.kaijiangfra);
		title.setText(getIntent().getStringExtra("title")+"开奖号");
		kaijiang=new KaijiangFragment();
		kaijiang.gettype(getIntent().getStringExtra("type"));
		getSupportFragmentManager().beginTransaction().replace(R.id.kaijiangfra,kaijiang ).commit();
		frame.iskai=false;
	}

	/**
	 * Only key-down events act. On up, count stops at 0, while down raises it without a limit.
	 * Every event is still handed to the superclass after the fragment has moved.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getAction()==KeyEvent.ACTION_DOWN){
			if(kaijiang!=null){
				if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP){
					if(count>0){
						count--;
					}
				kaijiang.showkaij(kaijiang.up());
				}
				if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_DOWN){
					count++;
					kaijiang.showkaij(kaijiang.down());
				}
			}
		}
		
		return super.dispatchKeyEvent(event);
	}
}
