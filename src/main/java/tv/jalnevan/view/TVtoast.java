/*
 * Holds one Toast for its context. showmsg builds a fresh centred white text view on the tishi_bg
 * background on each call and shows it near the bottom. ShowDialog opens a cancelable
 * indeterminate progress dialog and keeps no reference to it.
 */
package tv.jalnevan.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmeno.cc.R;

public class TVtoast extends LinearLayout{


	Toast toast;
	public TVtoast(Context context) {
		super(context);
		// One Toast is reused, so each showmsg replaces the view of the previous message.
		toast = new Toast(getContext());


	}

	public void showmsg(String  masg){
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		TextView msgView = new TextView(getContext());
		msgView.setText(masg);
		msgView.setGravity(Gravity.CENTER);
		msgView.setTextSize(35);
		msgView.setTextColor(getResources().getColor(R.color.white));
		msgView.setBackgroundResource(R.drawable.tishi_bg);
		msgView.setLayoutParams(lp);

		// Anchored at the bottom and raised by 60 pixels.
		toast.setGravity(Gravity.BOTTOM, 0, 60);
		toast.setDuration(1500);
		toast.setView(msgView);
		toast.show();

	}

	public void ShowDialog(Activity activity){
		ProgressDialog progressDiaog = new ProgressDialog(activity);
		progressDiaog.setTitle("登录");
		progressDiaog.setMessage("请稍候...");
		progressDiaog.setIndeterminate(true);
		progressDiaog.setCancelable(true);
		progressDiaog.show();


	}
	
	

}
