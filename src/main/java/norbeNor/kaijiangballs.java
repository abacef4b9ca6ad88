/*
 * Compound view that inflates kaijiangtest and fills its ball container with one view per drawn
 * number. setballs, setsmallballs and setnum share one parsing scheme: numbers before a "|" are
 * red, numbers after it are blue, and each group is split on full-width commas. They differ only
 * in which factory (ball, smallball or num) styles each number. setK3num instead shows dice faces
 * plus a sum summary in k3text, and the issue, date and k3 labels stay hidden until they are set.
 */
package norbeNor;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;

public class kaijiangballs extends LinearLayout {
	/**
	 * Container that each set method clears before adding new number views.
	 */
	private LinearLayout ball;
	private TextView data;
	private TextView qihao;
	private TextView k3text;

	public kaijiangballs(Context context) {
		super(context);
		init();
	}

	public kaijiangballs(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.kaijiangtest, this, true);
		qihao = (TextView) findViewById(R.id.qihao);
		data = (TextView) findViewById(R.id.data);
		ball = (LinearLayout) findViewById(R.id.ball);
		k3text = (TextView) findViewById(R.id.ksantext);
		// Hidden until a setter supplies content, so unused labels take up no space.
		k3text.setVisibility(View.GONE);
		qihao.setVisibility(View.GONE);
		data.setVisibility(View.GONE);
	}

	public void SetK3Text(String text) {
		k3text.setText(text);
		k3text.setVisibility(View.VISIBLE);
	}

	public void SetK3Color(int color) {
		// color is a colour resource id that is resolved through the resources, not a colour
		// value.
		k3text.setTextColor(getResources().getColor(color));
	}

	public void setqihao(String text) {
		// A null text leaves the label as it was, including hidden.
		if (text != null) {
			qihao.setText(text);
			qihao.setVisibility(View.VISIBLE);
		}
	}

	public void setdata(String text) {
		if (text != null) {
			data.setText(text);
			data.setVisibility(View.VISIBLE);
		}
	}

	public void setballs(String balls) {
		// Clearing first means repeated calls replace the numbers rather than append to them.
		ball.removeAllViews();
		String[] redblls = null;
		String[] blueball = null;
		if (balls != null) {
			// Example: "01，02|03" gives red 01 and 02, then blue 03; parts after a second "|" are
			// ignored, and an empty string yields one red view with empty text.
			String[] parts = balls.split("\\|");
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
	 * Same parsing as setballs, but each number is built by smallball.
	 */
	public void setsmallballs(String balls) {
		ball.removeAllViews();
		String[] redblls = null;
		String[] blueball = null;
		if (balls != null) {
			String[] parts = balls.split("\\|");
			if (parts.length > 1) {
				redblls = parts[0].split("，");
				blueball = parts[1].split("，");
			} else if (parts.length == 1) {
				redblls = parts[0].split("，");
			}
			if (redblls != null) {
				for (int i = 0; i < redblls.length; i++) {
					ball.addView(smallball(redblls[i], "red"));
				}
			}
			if (blueball != null) {
				for (int i = 0; i < blueball.length; i++) {
					ball.addView(smallball(blueball[i], "blue"));
				}
			}

		}
	}

	/**
	 * Returns null only for a null number; a type other than red or blue gets no background.
	 */
	public View ball(String number, String type) {
		View view = null;
		if (number != null) {
			TextView tt = new TextView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(5, 5, 5, 5);
			// Fake bold on the paint is, with the background drawables, the only styling
			// difference from smallball.
			tt.getPaint().setFakeBoldText(true);
			tt.setLayoutParams(lp);
			tt.setText(number);
			tt.setGravity(Gravity.CENTER);
			// The dimension is read in pixels and applied as pixels, so it is not scaled for
			// density a second time.
			tt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.kaijiangball)); // 单位为px。
			tt.setTextColor(getResources().getColor(R.color.white));
			if (type.equals("red")) {
				tt.setBackgroundResource(R.drawable.xm_ball_red);
			} else if (type.equals("blue")) {
				tt.setBackgroundResource(R.drawable.xm_ball_blue);
			}
			view = tt;

		}
		return view;
	}

	public View smallball(String number, String type) {
		View view = null;
		if (number != null) {
			TextView tt = new TextView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(5, 5, 5, 5);
			tt.setLayoutParams(lp);
			tt.setText(number);
			tt.setGravity(Gravity.CENTER);
			tt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.kaijiangball)); // 单位为px。
			tt.setTextColor(getResources().getColor(R.color.white));
			if (type.equals("red")) {
				tt.setBackgroundResource(R.drawable.xm_wdcp_bg_haoma_red);
			} else if (type.equals("blue")) {
				tt.setBackgroundResource(R.drawable.xm_wdcp_bg_haoma_blue);
			}
			view = tt;

		}
		return view;
	}

	/**
	 * Same parsing as setballs, but styled by num, so the numbers appear as text on a common
	 * background with red or blue text colour.
	 */
	public void setnum(String balls) {
		ball.removeAllViews();
		String[] redblls = null;
		String[] blueball = null;
		if (balls != null) {
			String[] parts = balls.split("\\|");
			if (parts.length > 1) {
				redblls = parts[0].split("，");
				blueball = parts[1].split("，");
			} else if (parts.length == 1) {
				redblls = parts[0].split("，");
			}
			if (redblls != null) {
				for (int i = 0; i < redblls.length; i++) {
					ball.addView(num(redblls[i], "red"));
				}
			}
			if (blueball != null) {
				for (int i = 0; i < blueball.length; i++) {
					ball.addView(num(blueball[i], "blue"));
				}
			}

		}
	}

	public void setK3num(String balls) {
		ball.removeAllViews();
		String[] Kball = null;
		String KBalltext = "和值";
		int K3num = 0;
		if (balls != null) {
			// Each part must parse as an integer, because it is added to the sum.
			Kball = balls.split("，");
			if (Kball != null) {
				for (int i = 0; i < Kball.length; i++) {
					ball.addView(num(Kball[i], "K3"));
					K3num += Integer.parseInt(Kball[i]);
				}
			}
			// Sums above 10 are 大, otherwise 小, and parity adds 双 or 单; for example, "1，4，6" sums
			// to 11 and gives "和值11 大 单", while "1，2，3" sums to 6 and gives "和值 6  小 双".
			if (K3num > 10) {
				KBalltext += K3num;
				KBalltext += " 大";
			} else {
				KBalltext += " " + K3num + " ";
				KBalltext += " 小";
			}
			if (K3num % 2 == 0) {
				KBalltext += " 双";
			} else {
				KBalltext += " 单";
			}
			SetK3Text(KBalltext);

		}
	}

	public View num(String number, String type) {
		View view = null;
		if (number != null) {
			// Dice style: values "1" to "6" pick a dice-face background and the view has no text;
			// any other value gives an empty view.
			if (type.equals("K3")) {
				TextView tt = new TextView(getContext());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(5, 0, 0, 0);
				tt.setLayoutParams(lp);
				if (number.equals("1")) {
					tt.setBackgroundResource(R.drawable.ball_1point_k3);
				} else if (number.equals("2")) {
					tt.setBackgroundResource(R.drawable.ball_2point_k3);
				} else if (number.equals("3")) {
					tt.setBackgroundResource(R.drawable.ball_3point_k3);
				} else if (number.equals("4")) {
					tt.setBackgroundResource(R.drawable.ball_4point_k3);
				} else if (number.equals("5")) {
					tt.setBackgroundResource(R.drawable.ball_5point_k3);
				} else if (number.equals("6")) {
					tt.setBackgroundResource(R.drawable.ball_6point_k3);
				}
				view = tt;
			} else {
				TextView tt = new TextView(getContext());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Left margin only, unlike ball and smallball, which set a margin on all four
				// sides.
				lp.setMargins(5, 0, 0, 0);
				tt.setLayoutParams(lp);
				tt.setText(number);
				tt.setGravity(Gravity.CENTER);
				tt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
						R.dimen.kaijiangnum)); // 单位为px。
				tt.getPaint().setFakeBoldText(true);
				tt.setBackgroundResource(R.drawable.xm_kjh_bg_haoma);
				// Only red and blue change the text colour; the K3 type never reaches this branch.
				if (type.equals("red")) {
					tt.setTextColor(getResources().getColor(
							R.color.kaitext_red));
				} else if (type.equals("blue")) {
					tt.setTextColor(getResources().getColor(
							R.color.kaitext_blue));
				}
				view = tt;
			}
		}
		return view;
	}

}
