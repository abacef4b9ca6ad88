/*
 * Shows one draw-result item, made of a ball view, an issue text and a type name on a background,
 * and builds two effects from snapshots of itself. adddaoying renders the item through its drawing
 * cache and puts the ItemView.gettupian result into the coverflow image. setxiaoguo measures lin
 * once and installs a focus listener. On focus, setwindows copies the drawing cache, draws a white
 * frame sized to lin and adds floatImage as a separate window 20% larger over the item, while
 * coverflow is hidden. On focus loss, coverflow returns and the window is removed.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.cc.R;

import lanmeNo.frame;

import norbeNor.kaijiangballs;

public class KaijiangItemView extends LinearLayout {
	kaijiangballs num;
	TextView qihao;
	TextView type;
	int ID;
	/**
	 * Set by adddaoying; makes setwindows draw the bottom edge of the frame at half the stroke
	 * width.
	 */
	boolean daoying=false;
	public KaijiangItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setwindows needs the window manager and params, so both constructors create them before
		// init.
		wManager = (WindowManager) getContext() .getSystemService(getContext().WINDOW_SERVICE);
		windowParams = new WindowManager.LayoutParams();
		init();
	}
	public KaijiangItemView(Context context) {
		super(context);
		wManager = (WindowManager) getContext() .getSystemService(getContext().WINDOW_SERVICE);
		windowParams = new WindowManager.LayoutParams();
		init();
	}

	LinearLayout lin;
	ImageView coverflow;
	public void show(){
		this.coverflow.setVisibility(VISIBLE);
	}
	public void hide(){
		this.coverflow.setVisibility(INVISIBLE);
	}
	void init(){
		LayoutInflater.from(getContext()).inflate(R.layout.kaijiangview, this,true);

		lin=(LinearLayout) findViewById(R.id.kaijiang);
		num=(kaijiangballs) findViewById(R.id.kainum);
		qihao=(TextView) findViewById(R.id.qihao1);
		type=(TextView) findViewById(R.id.type);

		// floatImage belongs to no layout; it only appears when setwindows adds it to the window
		// manager.
		floatImage=new ImageView(getContext());
		coverflow=(ImageView) findViewById(R.id.kaijiangd);
	}

	public void adddaoying(){

		// coverflow is made visible before measuring so the snapshot size includes it.
		coverflow.setVisibility(VISIBLE);
		daoying=true;
		this.setDrawingCacheEnabled(true);
		this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		this.layout(0, 0, this.getMeasuredWidth(),this.getMeasuredHeight());
		Bitmap bmp=this.getDrawingCache();
		// The cache bitmap is released when the drawing cache is disabled below, so a copy is kept
		// for coverflow.
		Bitmap bmp1 = Bitmap.createBitmap(bmp); 

		coverflow.setImageBitmap(ItemView.gettupian(bmp1, lin.getWidth(), lin.getHeight()));

		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,100);
		this.setDrawingCacheEnabled(false);

	}


	/**
	 * Call only after the layout sizes are known. A focus loss removes floatImage from the window, which
	 * throws if it was never added.
	 */
	public void setxiaoguo(){

		// lin's size is taken once here from its layout params and reused for every later focus
		// frame, so later size changes are not picked up.
		measureView(lin);
		height=lin.getMeasuredHeight();
		width=lin.getMeasuredWidth();

		this.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if(hasFocus){
					// The snapshot is taken before hide(), so it still contains coverflow.
					setwindows(width, height);
					hide();
					frame.isnavigtion=false;
				}
				else{
					show();
					wManager.removeView(floatImage);
				}

			}
		});


	}

	ImageView floatImage;
	WindowManager wManager ;
	WindowManager.LayoutParams windowParams;

	int height ,width;
	public void kainum(String numbers){
		num.setnum(numbers);

	}

	public void K3num(String numbers){
		num.setK3num(numbers);
	}

	public void setqihao(String text){
		if(text!=null)
			qihao.setText(text);

	}

	public void setname(String name){
		if(name!=null){	
			type.setText(name);
			type.getPaint().setFakeBoldText(true);
		}
	}

	public  void  setbg(int resId){
		ID=resId;

		lin.setBackgroundResource(ID);

	}

	Bitmap mBitmap;
	Canvas canvas=new Canvas();

	/**
	 * Height is exact when the params give a positive size, so 120 measures exactly 120;
	 * WRAP_CONTENT or MATCH_PARENT measure unspecified. Width comes from getChildMeasureSpec with
	 * a zero parent spec.
	 */
	private void measureView(View child) {  
		ViewGroup.LayoutParams p = child.getLayoutParams(); 
		if (p == null) {  
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);  

		}  
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0,0+0,  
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
		child.measure(childWidthSpec, childHeightSpec); 
	}

	// 对图片进行放大处理
	public void  fangda(int mScreenWidth ,int  mScreenHeight){

		// The cast assumes the resource decodes to a BitmapDrawable; any other drawable type
		// throws ClassCastException.
		Drawable mBackgroundDrawable = getResources().getDrawable(R.drawable.xm_background);
		mBitmap = ((BitmapDrawable) mBackgroundDrawable).getBitmap();
		mBitmap = Bitmap.createScaledBitmap(mBitmap, mScreenWidth, mScreenHeight, true);


		canvas.drawBitmap(mBitmap, null, new Rect(0, 0, 200, 200), null);

	}

	public  void setwindows(int w,int h){


		this.setDrawingCacheEnabled(true);
		//获得当前view视图在屏幕的位置，比如当前imageView在屏幕上的位置	
		int[] location = new int[2]; 
		// Screen position is read before the measure call, so the window is placed where the item
		// is drawn.
		this.getLocationOnScreen(location); 


		this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		Bitmap bmp=this.getDrawingCache();
		final Matrix matrix = new Matrix(); 
		final Camera camera = new Camera(); 
		camera.save(); 
		camera.getMatrix(matrix);
		camera.restore(); 

		if(bmp!=null){
			Bitmap bmp1 = Bitmap.createBitmap(bmp); 

			Paint paint=new Paint();
			paint.setStrokeWidth(10);
			Paint paintsmall=new Paint();
			paintsmall.setStrokeWidth(5);
			Canvas canvas=new Canvas(bmp1);

			paint.setColor(getResources().getColor(R.color.white));
			paintsmall.setColor(getResources().getColor(R.color.white));

			// The frame uses w and h from lin, not this view's own size, with stroke widths of 10
			// and 5.
			canvas.drawLine(0, 0, w, 0, paint);
			canvas.drawLine(0, 0, 0, h, paint);
			canvas.drawLine( w, 0, w, h, paint);

			if(daoying)
				canvas.drawLine( 0, h, w, h, paintsmall);
			else 
				canvas.drawLine( 0, h, w, h, paint);

			floatImage.setImageBitmap(bmp1);


		}
		windowParams.gravity=Gravity.LEFT|Gravity.TOP;
		// The window is 1.2 times the item and shifted by a tenth on each axis so it stays
		// centred: a 200 wide item at x 100 gives x 80 and width 240.
		windowParams.x =   (int)(location[0]-this.getWidth()*0.1);
		windowParams.y = (int)(location[1]-this.getHeight()*0.1);
		windowParams.width = (int)(this.getWidth()*1.2);
		windowParams.height = (int)(this.getHeight()*1.2);
		windowParams.flags = 2008;
		windowParams.format = PixelFormat.TRANSPARENT;
		windowParams.windowAnimations=0;


		// The parent check keeps floatImage from being added twice when focus arrives again
		// without an intervening loss.
		if(floatImage.getParent()==null){
			wManager.addView(floatImage, windowParams);

		}
		this.setDrawingCacheEnabled(false);
	}





}
