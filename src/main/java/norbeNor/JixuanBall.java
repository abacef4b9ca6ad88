/*
 * Custom layout that shows lottery balls as round TextViews inside the inflated jixuanball
 * container. Views are built either as blank placeholders from red and blue counts or from a
 * number string. Every created view is also tracked in balls so StartAnimation can attach the
 * shared rotate animation.
 */
package norbeNor;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;

import java.util.LinkedList;
import java.util.List;

public class JixuanBall extends LinearLayout {
	private LinearLayout ball;
	int red = 0;
	int blue = 0;

	public JixuanBall(Context context) {
		super(context);
	}

	public JixuanBall(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor inflates the layout and finds ball, so init and setballs need a
		// view built from XML attributes.
		LayoutInflater.from(context).inflate(R.layout.jixuanssq, this, true);
		ball = (LinearLayout) findViewById(R.id.jixuanball);
	}

	public void getballsnum(int rednum) {
		red = rednum;
	}

	public void getballsnum(int rednum, int bluenum) {
		red = rednum;
		blue = bluenum;
	}

	public void init() {
		ball.removeAllViews();
		// Placeholders get type "" and so no background; balls is not cleared here.
		for (int i = 0; i < red + blue; i++) {
			ball.addView(ball("", ""));
		}
	}

	public void setballs(String ballsnum) {

		balls.clear();
		ball.removeAllViews();
		String[] redblls = null;
		String[] blueball = null;
		if (ballsnum != null) {
			// Red and blue groups are split on "|" and numbers on the full-width comma "，". E.g.
			// "01，05|09" gives red 01, 05 and blue 09, and text without "|" is all red.
			String[] parts = ballsnum.split("\\|");
			if (parts.length > 1) {
				redblls = parts[0].split("，");
				blueball = parts[1].split("，");
			} else if (parts.length == 1) {
				redblls = parts[0].split("，");
			}
			if (redblls != null) {
				for (int i = 0; i < redblls.length; i++) {
					ball.addView(ball(redblls[i], "red"));
				}
			}
			if (blueball != null) {
				for (int i = 0; i < blueball.length; i++) {
					ball.addView(ball(blueball[i], "blue"));
				}
			}
		}

	}

	/**
	 * Field initializers run after the LinearLayout constructor but before the inflate, so rotate
	 * and balls already exist when the constructor body runs.
	 */
	public Animation rotate = AnimationUtils.loadAnimation(getContext(),
			R.anim.ball_ratate);
	List<View> balls = new LinkedList<View>();

	public void StartAnimation() {
		for (int i = 0; i < balls.size(); i++) {
			balls.get(i).setAnimation(rotate);
		}
	}

	/**
	 * A null number returns null without creating a view; any type other than "red" or "blue"
	 * leaves the default background.
	 */
	public View ball(String number, String type) {
		View view = null;
		if (number != null) {
			view = new TextView(getContext());
			LinearLayout.LayoutParams lp = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(20, 0, 20, 0);
			view.setLayoutParams(lp);
			((TextView) view).setText(number);
			((TextView)view).setTextColor(getResources().getColor(R.color.white));
			((TextView)view).setGravity(Gravity.CENTER);
			((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.SSQball));
			if (type.equals("red")) {
				// 设置红球背景
				view.setBackgroundResource(R.drawable.xm_ball_red);
			} else if (type.equals("blue")) {
				// 设置蓝球背景
				view.setBackgroundResource(R.drawable.xm_ball_blue);
			}
			balls.add(view);
		}
		return view;
	}
}
