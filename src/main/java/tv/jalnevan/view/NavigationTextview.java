/*
 * Wraps one TextView built in code and highlights it while this layout has focus: the text turns
 * bold with a red glow, and both are removed again on focus loss.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;

public class NavigationTextview extends LinearLayout {

	TextView textview;
	public NavigationTextview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NavigationTextview(Context context) {
		super(context);
		init();
	}

	public void init(){
		 textview = new TextView(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		textview.setLayoutParams(lp);
		// The single-argument setTextSize uses scaled pixels.
		textview.setTextSize(30);
		textview.setTextColor(getResources().getColor(R.color.nacigation_text));


		this.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				TextPaint paint= textview.getPaint();
				// The state is read from isFocused() of this layout, which is the view the
				// listener is attached to, so it agrees with hasFocus; a shadow radius of 0 turns
				// the glow off.
				if(isFocused()){
					paint.setFakeBoldText(true);
					 textview.setShadowLayer(6, 0, 0,getResources().getColor(R.color.ball_red));}
				else{
					paint.setFakeBoldText(false);
					textview.setShadowLayer(0, 0, 0,getResources().getColor(R.color.ball_red));
					}
				
			}
		});
		
		addView(textview);
	}
	public void setstring(String text){
		textview.setText(text);

	}


}
