/*
 * Draws a fixed demo scene from one drawable resource. It paints a white background, then a
 * slanted and flattened semi-transparent black shadow, then the image over it. A second copy of
 * the image goes below, and a decoded bitmap of the same resource sits beside that copy over a
 * rounded rectangle. Each drawing step sits between canvas save and restore calls, so matrix
 * changes stay inside that step.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanmeno.cc.R;

public class ImageEffect extends View {
	/**
	 * Shared paint for the rounded rectangle, set up once in the constructor with anti-aliasing, a
	 * black shadow offset 5,5 with blur radius 5, and SRC_IN transfer mode.
	 */
	Paint paint = new Paint();

	public ImageEffect(Context context) {
		super(context);
		paint.setAntiAlias(true);
		paint.setShadowLayer(5, 5, 5, android.graphics.Color.BLACK);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int posX = 20;
		int posY = 50;

		android.graphics.drawable.Drawable drawable = this.getResources()
				.getDrawable(R.drawable.xm_ball_blue);
		// mutate() gives this copy its own state, so the color filter set on it below does not
		// reach other drawables loaded from the same resource.
		android.graphics.drawable.Drawable dbe = this.getResources()
				.getDrawable(R.drawable.xm_ball_blue).mutate();
		android.graphics.drawable.Drawable drawTest = this.getResources()
				.getDrawable(R.drawable.xm_ball_blue);
		Bitmap bmp=BitmapFactory.decodeResource(this.getResources(), R.drawable.xm_ball_blue);
		int PicWidth = drawable.getIntrinsicWidth();
		int PicHegiht = drawable.getIntrinsicHeight();
		
		// The second copy sits 100 pixels below one image height, for example top 180 and bottom
		// 260 for an 80-pixel-tall image.
		drawTest.setBounds(posX, PicHegiht + 100, posX + PicWidth,
				PicHegiht + PicHegiht + 100);
		drawable.setBounds(posX, posY, posX + PicWidth, posY + PicHegiht);
		// Placed at the origin because the canvas translate, skew and scale below decide where the
		// shadow lands.
		dbe.setBounds(0, 0, PicWidth, PicHegiht);
		canvas.drawColor(android.graphics.Color.WHITE);

		canvas.save(canvas.MATRIX_SAVE_FLAG);

		// 半透明黑色阴影
		dbe.setColorFilter(0x7F000000, PorterDuff.Mode.SRC_IN);

		// 现在绘制
		canvas.translate((int) (0.9 * (PicWidth) / 2) + posX, PicHegiht / 2
				+ posY);
		// With width 100, height 80 and the 20,50 offsets, the origin moves to (65, 90). The skew
		// then slants the shadow sideways and the scale halves its height.
		canvas.skew(-0.9f, 0);
		canvas.scale(1, 0.5f);
		dbe.draw(canvas);
		drawable.clearColorFilter();

		// Dropping the shadow transform here lets the image draw at its own bounds.
		canvas.restore(); 
		canvas.save(canvas.MATRIX_SAVE_FLAG);

		drawable.draw(canvas);

		canvas.restore();

		canvas.save(canvas.MATRIX_SAVE_FLAG);
		drawTest.draw(canvas);

		canvas.restore();
		canvas.save(canvas.MATRIX_SAVE_FLAG);

		// Inset 3 pixels at top-left and 2 at bottom-right from the bitmap's area; for a 100 by 80
		// image this gives (143, 183, 238, 258).
		Rect rect = new Rect(PicWidth + 40 + 3, PicHegiht + 100 + 3, PicWidth
				* 2 + 40 - 2, PicHegiht * 2 + 100 - 2);
		RectF rectF = new RectF(rect);
		canvas.drawRoundRect(rectF, 10, 10, paint);
		// Drawn at the rectangle's outer corner, over the rectangle just painted.
		canvas.drawBitmap(bmp, PicWidth + 40, PicHegiht + 100, null);
		canvas.restore();

	}

}
