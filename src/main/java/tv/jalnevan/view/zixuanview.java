/*
 * Builds a grid of selectable number balls, made as TextViews inside the inflated
 * R.layout.newzixuanview, and converts selections to and from delimited strings. Callers set the
 * ball size with SetBallsLp, and for "Custom" or "K3" grids the labels with SetCustom and the
 * prizes with Setjiangjin, before setattr. This order matters because setattr fixes the layout
 * params and at once calls setballs, which creates every ball through newball. Each ball is
 * recorded in ballslist in creation order and in allball keyed by its text, and its view's
 * selected state holds the selection. K3 balls also show an enlarged, framed copy in a
 * WindowManager overlay.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.DimenTool;
import com.yy.util.HttpTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class zixuanview extends LinearLayout {

	/**
	 * Receives one horizontal row layout per grid row; ballsclean empties it before rebuilding.
	 */
	LinearLayout xuan1;
	int width = LayoutParams.WRAP_CONTENT;
	int height = LayoutParams.WRAP_CONTENT;

	TextView title, select1, selectnum1, clean1, hortitle;
	/**
	 * ballsnum is the total number of balls, hronum the balls per row, vernum the rows, and first
	 * the number on the first generated ball. When first is 0 the separator is a space; other
	 * values use the full-width comma.
	 */
	int ballsnum, hronum, vernum, first;
	/**
	 * When lock is true a click selects a ball; when false, msg is shown instead. When Onlyone is
	 * true, all other selections are cleared before a new one.
	 */
	Boolean lock = true, Onlyone = false;
	String type, msg, Custom,jiangjin;
	TVtoast toa;
	LayoutParams lp,lp_wrap;
	List<TextView> ballslist = new ArrayList<TextView>();
	/**
	 * The key is the displayed text after zero padding, such as "05" rather than "5", so
	 * SetBallsNum, DeleteBall and GetIsFirst must look up that same text.
	 */
	HashMap<String, TextView> allball = new HashMap<String, TextView>();
	String nowNum = "";
	WindowManager wManager = (WindowManager) getContext().getSystemService(
			getContext().WINDOW_SERVICE);
	WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
	ImageView floatImage;

	public zixuanview(Context context) {
		super(context);
		init();
	}

	public zixuanview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public interface BallSelectListener {
		public void OnBallSelectChange(long selectBallsNum);
	}

	BallSelectListener onBallSelectListener;

	/**
	 * Inflating with attachToRoot true places the layout's views under this layout, so the
	 * findViewById calls below find them.
	 */
	public void init() {
		
		LayoutInflater.from(getContext()).inflate(R.layout.newzixuanview, this,
				true);

		xuan1 = (LinearLayout) findViewById(R.id.ballsone);
		select1 = (TextView) findViewById(R.id.selectone);
		selectnum1 = (TextView) findViewById(R.id.selectnumone);
		clean1 = (TextView) findViewById(R.id.cleadone);
		toa = new TVtoast(getContext());
		title = (TextView) findViewById(R.id.xuanonetitle);
		title.setVisibility(GONE);
		floatImage = new ImageView(getContext());
		hortitle = (TextView) findViewById(R.id.hortitle);
		clean1.setVisibility(GONE);
		selectnum1.setVisibility(GONE);
		// These fixed 50px-high params are used for the prize captions under K3 balls.
		lp_wrap=new LayoutParams(LayoutParams.MATCH_PARENT, 50);
		clean1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ballsclean();
			}
		});

	}

	public void SetCustom(String _custom) {
		Custom = _custom;
	}

	// Ball size, enlarged by 1.5 on larger screens
	public void SetBallsLp(int oriWidth, int oriHeight) {
		// Call this before setattr, which copies width and height into lp. The size is kept, or
		// scaled by 1.5 (60x60 becomes 90x90), depending on HttpTool.SOURCE, the screen width in
		// pixels, or whether the pixel size of R.dimen.ershi differs from 20.
		if (HttpTool.SOURCE.equals("miku")) {
			this.width = oriWidth;
			this.height = oriHeight;
		} else if (HttpTool.SOURCE.equals("xiaomi")) {
			if (DimenTool.getWidthPx(getContext()) > 1300) {
				this.width = (int) (oriWidth * 1.5);
				this.height = (int) (oriHeight * 1.5);
			} else {
				this.width = oriWidth;
				this.height = oriHeight;
			}
		} else {
			if (getResources().getDimension(R.dimen.ershi) != 20) {
				this.width = (int) (oriWidth * 1.5);
				this.height = (int) (oriHeight * 1.5);
			} else {
				this.width = oriWidth;
				this.height = oriHeight;
			}
		}
	}

	public void Setjiangjin(String jine) {
		jiangjin = jine;
	}
	
	public void restartfocus() {
		ballslist.get(0).requestFocus();
	}

	public void SetHorTitle(String hortitlestr) {
		// type is set only in setattr, so this must be called after setattr.
		if (type.equals("big") || type.equals("Custom")) {
			hortitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.SSQball));
		}
		hortitle.setText(hortitlestr);
		hortitle.setVisibility(VISIBLE);
	};

	public void HideHorTitle() {
		hortitle.setVisibility(GONE);
	}

	public void setattr(int _ballsnum, int _hornum, int _vernum, int _first,
			String _type) {
		ballsnum = _ballsnum;
		hronum = _hornum;
		vernum = _vernum;
		type = _type;
		first = _first;
		// Every ball that newball creates shares this one lp, so the margins set here apply to all
		// of them.
		lp = new LayoutParams(width, height);
		if (_type.equals("big")) {
			lp.setMargins(6, 6, 6, 6);
		} else if (_type.equals("Custom")) {
			lp.setMargins(8, 8, 8, 8);
		} 
		else if (_type.equals("K3")) {
			lp.setMargins(8, 0, 8, 0);
		}
		else {
			lp.setMargins(2, 2, 2, 2);
		}

		setballs();
	}

	public void setlock(Boolean _lock) {
		lock = _lock;
	}

	public void settoast(String _msg) {
		msg = _msg;
	}

	public void RandomSelection(final String random) {
		// Replaces select1's click handler so that each tap applies the same fixed selection
		// string.
		select1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SetBallsNum(random);

			}
		});
	}

	public void setname(String name, int color) {
		title.setText(name);
		title.setTextColor(getResources().getColor(color));
		title.setVisibility(VISIBLE);
	}

	public void removeWindow() {
		if (floatImage.getParent() != null) {
			wManager.removeView(floatImage);
		}
	}

	/**
	 * Measures a view that has no parent. The width spec comes from getChildMeasureSpec with a
	 * zero, unspecified parent. The height is exactly p.height when positive and unspecified
	 * otherwise. Missing params default to match-parent width and wrap-content height.
	 */
	private void measureView(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0,
				p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		v.measure(childWidthSpec, childHeightSpec);
	}

	// Shows an enlarged, red-framed copy of the given ball in an overlay window
	public void setwindows(final View view) {
		// Only one overlay exists at a time, because the single ImageView floatImage is reused.
		removeWindow();

		// With the drawing cache enabled, getDrawingCache returns the ball's current look. That
		// bitmap is copied, and the red frame lines are drawn onto the copy rather than the cache.
		view.setDrawingCacheEnabled(true);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		Bitmap bmp = view.getDrawingCache();
		Matrix matrix = new Matrix();
		Camera mCamera = new Camera();
		mCamera.save();
		mCamera.getMatrix(matrix);
		mCamera.restore();

		if (bmp != null) {
			Bitmap bmp1 = Bitmap.createBitmap(bmp);
			Paint pt = new Paint();
			pt.setStrokeWidth(10f);
			Paint pts = new Paint();
			pts.setStrokeWidth(5f);
			Canvas canvas = new Canvas(bmp1);
			pt.setColor(getResources().getColor(R.color.ball_red));
			pts.setColor(getResources().getColor(R.color.ball_red));
			canvas.drawLine(0, 0, view.getWidth(), 0, pt);
			canvas.drawLine(0, 0, 0, view.getHeight(), pt);
			canvas.drawLine(view.getWidth(), 0, view.getWidth(), view.getHeight(), pt);
			canvas.drawLine(0, view.getHeight(), view.getWidth(), view.getHeight(), pt);
		    
			floatImage.setImageBitmap(bmp1);
		}

		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		// The overlay is 1.2 times the ball's size and shifted up and left by 0.1 of it, so it
		// stays centered on the ball: a 100x80 ball at (200,300) gives a 120x96 window at
		// (190,292).
		windowParams.x = (int) (location[0] - view.getWidth() * 0.1);
		windowParams.y = (int) (location[1] - view.getHeight() * 0.1);
		windowParams.width = (int) (view.getWidth() * 1.2);
		windowParams.height = (int) (view.getHeight() * 1.2);
		windowParams.flags = 2008;
		windowParams.format = PixelFormat.TRANSPARENT;
		windowParams.windowAnimations = 0;
		// Adding only when floatImage has no parent keeps the same view from being added twice.
		if (floatImage.getParent() == null) {
			wManager.addView(floatImage, windowParams);
		}
	}

	public void ballsclean() {
		xuan1.removeAllViews();
		allball.clear();
		ballslist.clear();
		setballs();
	}

	/**
	 * Clears every selection, splits Num on a space when first is 0 or on the full-width comma
	 * otherwise, and selects each piece by its allball key. A single space or an empty string
	 * leaves nothing selected, which matches what getballs returns for no selection.
	 */
	public void SetBallsNum(String Num) {
		reset();
		if (" ".equals(Num) || "".equals(Num)) {

		} else {
			String[] nums;
			if (first == 0) {
				nums = Num.split(" ");
			} else {
				nums = Num.split("，");
			}
			for (String num : nums) {
				Log.i("num", num);
				allball.get(num).setSelected(true);
			}
		}
	}

	/**
	 * When isziwanfa is true, the comma separator is used even if first is 0.
	 */
	public void SetBallsNum(String Num, Boolean isziwanfa) {
		reset();
		if (" ".equals(Num) || "".equals(Num)) {

		} else {
			String[] nums;
			if (first == 0 && !isziwanfa) {
				nums = Num.split(" ");
			} else {
				nums = Num.split("，");
			}
			for (String num : nums) {
				Log.i("num", num);
				allball.get(num).setSelected(true);
			}
		}
	}

	/**
	 * Parses the same way as the two-argument SetBallsNum, but only deselects the listed balls and
	 * leaves the others as they are.
	 */
	public void DeleteBall(String Num, Boolean isziwanfa) {
		if (" ".equals(Num) || "".equals(Num)) {

		} else {
			String[] nums;
			if (first == 0 && !isziwanfa) {
				nums = Num.split(" ");
			} else {
				nums = Num.split("，");
			}
			for (String num : nums) {
				Log.i("num", num);
				allball.get(num).setSelected(false);
			}
		}
	}

	public void reset() {
		for (Object num : allball.keySet().toArray()) {
			allball.get(num).setSelected(false);
		}
	}

	public void SetOnlyone(Boolean onlyone) {
		Onlyone = onlyone;
	}

	public View newball(String numbers) {
		final TextView ball = new TextView(getContext());
		ball.setLayoutParams(lp);
		ball.setGravity(Gravity.CENTER);
		if (type.equals("big") || type.equals("Custom")) {
			ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.SSQball));
		} else if (type.equals("K3")) {
			ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.SSQball));
		}else {
			ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.kaijiangball));
		}
		ball.setFocusable(true);
		ball.setTextColor(getResources()
				.getColorStateList(R.color.ballnum_selected));
		// Pads to two digits, so "7" becomes "07", which requires numbers to parse as an integer
		// here.
		if (first == 1&&!type.equals("K3")) {
			if (Integer.parseInt(numbers) < 10) {
				numbers = "0" + numbers;
			}
		}
		ball.setText(numbers + "");
		if (type.equals("red")) {
			ball.setBackgroundResource(R.drawable.random_ball_red);
		} else if (type.equals("blue")) {
			ball.setBackgroundResource(R.drawable.random_ball_blue);
		} else if (type.equals("big") || type.equals("Custom")) {
			ball.setBackgroundResource(R.drawable.random_ball_big);
		}
		// K3 balls replace any background set above; focusing one shows the overlay, and losing
		// focus removes it.
		if (type.equals("K3")){
			ball.setBackgroundResource(R.drawable.k3_balls);
			ball.setTextColor(getResources()
					.getColorStateList(R.color.ballnum_selected));
			measureView(ball);
			ball.setOnFocusChangeListener(new OnFocusChangeListener(){

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					 if(hasFocus){
						zixuanview.this.setwindows(ball);
					}else{
						zixuanview.this.removeWindow();
					}
				}
				
			});
		}
		ball.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A click toggles the ball. Deselecting is always allowed; selecting needs lock,
				// otherwise a non-empty msg is shown. The Onlyone reset happens even when lock is
				// false.
				if (ball.isSelected()) {
					ball.setSelected(false);
				} else {
					if (Onlyone) {
						reset();
					}

					if (lock) {
						ball.setSelected(true);
					} else {
						if (msg != null) {
							if (!"".equals(msg)) {
								toa.showmsg(msg);
							}
						}
					}
				}
				// Clicking a K3 ball re-captures it, so the overlay shows its new selected state.
				if (type.equals("K3")) {
					zixuanview.this.setwindows(ball);
				}
				if (onBallSelectListener != null) {
					// The listener receives the selected count after every click, even when
					// nothing changed.
					onBallSelectListener.OnBallSelectChange(getballsnum());
				}
			}
		});
		// A duplicate label replaces the earlier map entry, but both balls stay in ballslist.
		allball.put(numbers, ball);
		ballslist.add(ball);
		return ball;
	}

	/**
	 * Lays out vernum-1 full rows of hronum balls and puts the remainder in a last row. With
	 * ballsnum 33, hronum 10 and vernum 4 there are three rows of 10 and a last row of 3.
	 */
	public void setballs() {
		allball.clear();
		ballslist.clear();
		int i, j;
		if (type.equals("Custom")) {
			// The labels come from Custom split on the full-width comma, read row by row as
			// s[hronum*i+j].
			String[] s = Custom.split("，");
			for (i = 0; i < vernum - 1; i++) {
				LinearLayout lin = new LinearLayout(getContext());
				lin.setOrientation(LinearLayout.HORIZONTAL);
				for (j = 0; j < hronum; j++) {
					int num = hronum * i + j;
					lin.addView(newball(s[num]));
				}
				xuan1.addView(lin);
			}
			LinearLayout lin1 = new LinearLayout(getContext());
			lin1.setOrientation(LinearLayout.HORIZONTAL);
			for (i = 0; i < ballsnum - (vernum - 1) * hronum; i++) {
				int num = (vernum - 1) * hronum + i;
				lin1.addView(newball(s[num]));
			}
			xuan1.addView(lin1);
		} 
		else if(type.equals("K3")){
			// Works like the "Custom" branch, but wraps each ball in a vertical layout with a
			// prize caption below, taken from jiangjin at the same index. When jiangjin is null
			// there are no captions.
			String[]s = Custom.split("，");
			Boolean hasJiangjin=true;
			String[]prizes = null ;
			if (jiangjin==null) {
				hasJiangjin=false;
			}else {
			prizes = jiangjin.split("，");
			}
			for (i = 0; i < vernum - 1; i++) {
				LinearLayout lin = new LinearLayout(getContext());
				lin.setOrientation(LinearLayout.HORIZONTAL);
				for (j = 0; j < hronum; j++) {
					int num = hronum * i + j;
					LinearLayout lin4=new LinearLayout(getContext());
					lin4.setOrientation(LinearLayout.VERTICAL);
					TextView caption=new TextView(getContext());
					caption.setTextSize(20);
					caption.setGravity(Gravity.CENTER_HORIZONTAL);
					caption.setTextColor(getResources().getColor(R.color.black));
					if (hasJiangjin) {
						caption.setLayoutParams(lp_wrap);
						caption.setText("奖金"+prizes[num]+"元");
					}
					lin4.addView(newball(s[num]));
					if (hasJiangjin) {
						lin4.addView(caption);
					}
					lin.addView(lin4);
				}
				xuan1.addView(lin);
			}
			LinearLayout lin1 = new LinearLayout(getContext());
			lin1.setOrientation(LinearLayout.HORIZONTAL);
			for (i = 0; i < ballsnum - (vernum - 1) * hronum; i++) {
				int num = (vernum - 1) * hronum + i;
				LinearLayout lin4=new LinearLayout(getContext());
				lin4.setOrientation(LinearLayout.VERTICAL);
				TextView caption=new TextView(getContext());
				caption.setTextSize(20);
				caption.setGravity(Gravity.CENTER_HORIZONTAL);
				caption.setTextColor(getResources().getColor(R.color.black));
				if (hasJiangjin) {
					caption.setLayoutParams(lp_wrap);
					caption.setText("奖金"+prizes[num]+"元");
				}
				lin4.addView(newball(s[num]));
				if (hasJiangjin) {
					lin4.addView(caption);
				}
				lin1.addView(lin4);
			}
			xuan1.addView(lin1);
		}else {
			for (i = 0; i < vernum - 1; i++) {
				LinearLayout lin = new LinearLayout(getContext());
				lin.setOrientation(LinearLayout.HORIZONTAL);
				for (j = 0; j < hronum; j++) {
					// The number is row*hronum + column + first, so first 1 with 33 balls gives 1
					// to 33.
					String num = hronum * i + j + first + "";
					lin.addView(newball(num));
				}
				xuan1.addView(lin);
			}
			LinearLayout lin1 = new LinearLayout(getContext());
			lin1.setOrientation(LinearLayout.HORIZONTAL);
			for (i = 0; i < ballsnum - (vernum - 1) * hronum; i++) {
				String num = (vernum - 1) * hronum + i + first + "";
				lin1.addView(newball(num));
			}
			xuan1.addView(lin1);
		}
	}

	/**
	 * Joins the texts of the selected balls in creation order with the separator and trims the
	 * last separator, which is one character either way. With "03" and "07" selected and first 1
	 * it returns "03，07"; with none selected it returns a single space.
	 */
	public String getballs() {
		String balls = "";
		String spl = "，";
		if (first == 0) {
			spl = " ";
		}
		for (int i = 0; i < ballslist.size(); i++) {
			if (ballslist.get(i).isSelected()) {
				balls += ballslist.get(i).getText().toString() + spl;
			}
		}
		if (balls.endsWith(spl)) {
			balls = balls.substring(0, balls.length() - 1);
		}
		if ("".equals(balls)) {
			balls = " ";
		}
		return balls;
	}

	/**
	 * Counts over allball, so balls whose map entry was replaced by a duplicate label are not
	 * counted.
	 */
	public int getballsnum() {
		int c = 0;
		for (Object num : allball.keySet().toArray()) {
			if (allball.get(num).isSelected()) {
				c++;
			}
		}
		return c;
	}

	/**
	 * Rebuilds the keys of the first row: "01".."09", "10" and so on when first is 1, and "0", "1"
	 * and so on otherwise. It returns true if any of those balls has focus.
	 */
	public Boolean GetIsFirst() {
		String num = "";
		int i;
		for (i = 0; i < hronum; i++) {
			num = "";
			if (first == 1) {
				if (i < 9) {
					num += "0" + (i + 1);
				} else {
					num += (i + 1);
				}
			} else {
				num += i;
			}

			if (allball.get(num).isFocused()) {
				return true;
			}
		}
		return false;
	}

	public void setOnBallSelectListener(BallSelectListener onBallSelectListener) {
		this.onBallSelectListener = onBallSelectListener;
	}
}
