/*
 * A tile view inflated from a layout, with optional text labels, a "today" badge, a tingshou image
 * and a reflection image. After setxiaoguo, gaining focus snapshots the view into a bitmap and
 * draws white border lines on it. It then adds that bitmap as a floating window 20% larger than
 * the tile through frame.cc.wManager. Losing focus removes the window and shows the reflection
 * again. adddaoying renders the view and passes it to gettupian, which builds a flipped, fading
 * strip from the bottom 100 pixels. Every child reference is set in init, which both constructors
 * call, so other methods rely on it having run.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;

import lanmeNo.frame;

public class ItemView extends LinearLayout {

	LinearLayout lin;
	ImageView today;
	TextView jiangc;
	TextView type;
	ImageView tingshou;
	ImageView coverflow;
	Animation alpha;
	/**
	 * Measured size of lin, captured by setxiaoguo before the focus listener is installed.
	 */
	int height;
	int width;
	/**
	 * Never added to the layout; it only holds the snapshot for the floating window, and a
	 * non-null parent means that window is currently shown.
	 */
	ImageView floatImage;

	public ItemView(Context context) {
		super(context);
		init();
	}

	public ItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void show() {
		coverflow.setVisibility(View.VISIBLE);
	}

	public void hide() {
		coverflow.setVisibility(View.INVISIBLE);
	}

	public void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.itemview, this, true);
		lin = (LinearLayout) findViewById(R.id.lottery1);

		today = (ImageView) findViewById(R.id.today);
		jiangc = (TextView) findViewById(R.id.money1);
		type = (TextView) findViewById(R.id.type1);
		jiangc.setVisibility(View.GONE);
		tingshou = (ImageView) findViewById(R.id.tingshou);
		type.setVisibility(View.GONE);
		floatImage = new ImageView(getContext());

		coverflow = (ImageView) findViewById(R.id.coverflow);

		alpha = AnimationUtils.loadAnimation(getContext(), R.anim.itemview_alpha);

	}

	public void SetTingshou() {
		tingshou.setBackgroundResource(R.drawable.tingshou);
		tingshou.setVisibility(View.VISIBLE);

	}

	public void setxiaoguo() {

		// Measures lin first so its measured size is available even before layout has run.
		measureView(lin);
		height = lin.getMeasuredHeight();
		width = lin.getMeasuredWidth();
		this.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 将当前视图的图片显示到悬浮窗口上

					setwindows(width, height);
					hide();
					frame.isnavigtion = false;
				} else {
					show();
					removeWindow();
				}

			}
		});

	}

	public void hidexiaoguo() {
		// Swaps in a listener that does nothing, so later focus changes show no window; a window
		// already shown is not removed here.
		this.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}

		});
	}

	public void removeWindow() {
		// Removes only while the image is attached, so repeated calls, or calls before any window
		// was shown, do nothing.
		if (floatImage.getParent() != null) {
			frame.cc.wManager.removeView(floatImage);
		}
	}

	public void removedaoy() {
		coverflow.setImageBitmap(null);
	}

	public void settoday(boolean isToday, int resId) {
		// The background is set every time; isToday only switches visibility.
		today.setBackgroundResource(resId);
		if (isToday) {
			today.setVisibility(View.VISIBLE);
		} else {
			today.setVisibility(View.GONE);
		}
	}

	public void setjiangc(String text) {
		// A null text leaves the label as it was, which stays GONE from init if never set.
		if (text != null) {
			jiangc.setText(text);
			jiangc.setVisibility(View.VISIBLE);
		}
	}

	public void setname(String name) {
		if (name != null) {
			type.setText(name);
			type.getPaint().setFakeBoldText(true);// 字体加粗
			type.setVisibility(View.VISIBLE);
		}
	}

	public void setbg(int resId) {
		lin.setBackgroundResource(resId);
	}

	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A zero parent spec is UNSPECIFIED, so a fixed layout width becomes an EXACTLY spec and
		// any other width lets the child size to its content.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// A positive height such as 120 is measured exactly; zero, WRAP_CONTENT or FILL_PARENT
		// fall back to UNSPECIFIED.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Set once adddaoying has run; setwindows then draws a 5-pixel bottom border instead of 10 so
	 * the reflection below stays visible.
	 */
	boolean daoying = false;

	public void adddaoying() {
		coverflow.setVisibility(View.VISIBLE);
		daoying = true;
		setDrawingCacheEnabled(true);

		// Measures with no limits and lays out at 0,0 so the drawing cache holds the view at its
		// natural size even before it is on screen.
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));  
        layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());  
        Bitmap bmp = this.getDrawingCache();    
		// Copies the cache, because disabling the drawing cache below releases it.
		Bitmap bmp1 = Bitmap.createBitmap(bmp);
		// Cut from lin's current size, so lin must be at least 100 pixels tall and the snapshot at
		// least that large, or gettupian's createBitmap fails.
		coverflow.setImageBitmap(gettupian(bmp1, lin.getWidth(), lin.getHeight()));
		setDrawingCacheEnabled(false);
	}

	public void setwindows(int w, int h) {
		// Clears any earlier window first so each tile shows at most one floating image.
		removeWindow();
		setDrawingCacheEnabled(true);

		int[] location = new int[2]; // 得到当前视图在屏幕中的

		getLocationOnScreen(location);

		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));  
		
		Bitmap bmp = this.getDrawingCache();
		Matrix matrix = new Matrix();
		Camera camera = new Camera();
		camera.save();
		camera.getMatrix(matrix);
		camera.restore();

		// Without a cache bitmap the image keeps whatever it showed before, but the window is
		// still added below.
		if (bmp != null) {
			Bitmap bmp1 = Bitmap.createBitmap(bmp);
			// 画白色边框
			Paint paint = new Paint();
			paint.setStrokeWidth(10);
			Paint paintsmall = new Paint();
			paintsmall.setStrokeWidth(5);
			Canvas canvas = new Canvas(bmp1);
			paint.setColor(getResources().getColor(R.color.white));
			paintsmall.setColor(getResources().getColor(R.color.white));
			// Border lines follow lin's edges, not the whole view's; strokes are centred on the
			// line, so only half of each width falls inside the bitmap.
			canvas.drawLine(0, 0, lin.getWidth(), 0, paint);
			canvas.drawLine(0, 0, 0, lin.getHeight(), paint);
			canvas.drawLine(lin.getWidth(), 0, lin.getWidth(), lin.getHeight(), paint);
			if (daoying) {
				canvas.drawLine(0, lin.getHeight(), lin.getWidth(), lin.getHeight(), paintsmall);
			} else {
				canvas.drawLine(0, lin.getHeight(), lin.getWidth(), lin.getHeight(), paint);
			}
			floatImage.setImageBitmap(bmp1);
		}

		frame.cc.windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		// A 300 by 200 tile at screen (200, 100) gives a window at (170, 80) sized 360 by 240,
		// centred over the tile.
		frame.cc.windowParams.x = (int) (location[0] - this.getWidth() * 0.1);
		frame.cc.windowParams.y = (int) (location[1] - this.getHeight() * 0.1);
		frame.cc.windowParams.width = (int) (this.getWidth() * 1.2);
		frame.cc.windowParams.height = (int) (this.getHeight() * 1.2);
		frame.cc.windowParams.flags = 2008;
		frame.cc.windowParams.format = PixelFormat.TRANSPARENT;
		frame.cc.windowParams.windowAnimations = 0;
		// 显示之前先判断是否有其他窗口存在
		if (floatImage.getParent() == null) {
			frame.cc.wManager.addView(floatImage, frame.cc.windowParams);
		}

		setDrawingCacheEnabled(false);

	}

	public static Bitmap gettupian(Bitmap tupian, int w, int h) {
		int width = w;
		int height = h;

		// 创建一个矩阵

		Matrix matrix = new Matrix();

		// 垂直翻转

		matrix.preScale(1, -1);

		// 截取原图底部100像素并翻转

		Bitmap reflectionImage = Bitmap.createBitmap(tupian, 0, height - 100, width, 100, matrix, false);

		// One spacer row on top; drawRect with a default paint fills it opaque black before the
		// fade is applied.
		int reflectionGap = 1;

		Bitmap bitmapWithReflection = Bitmap.createBitmap(width, reflectionImage.getHeight() + reflectionGap,
				Bitmap.Config.ARGB_8888);

		// 建立画题

		Canvas canvas = new Canvas(bitmapWithReflection);

		Paint paint = new Paint();

		canvas.drawRect(0, 0, width, reflectionGap, paint);

		// 画出倒影图像

		canvas.drawBitmap(reflectionImage, 0, reflectionGap, null);

		Paint paint1 = new Paint();

		// 倒影的颜色渐变

		LinearGradient shader = new LinearGradient(0, 0, 0, bitmapWithReflection.getHeight(), 0x40FFFFFF, 0x00FFFFFF,
				Shader.TileMode.CLAMP);

		paint1.setShader(shader);

		// DST_IN keeps the drawn pixels scaled by the gradient's alpha: 0x40 (about 25%) at the
		// top, fading to fully transparent at the bottom.
		paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		// 用渐变遮罩倒影图像

		canvas.drawRect(0, 0, width, bitmapWithReflection.getHeight() + reflectionGap, paint1);

		// The result is 101 pixels tall: the gap row plus the 100 flipped rows.
		return bitmapWithReflection;

	}
}
