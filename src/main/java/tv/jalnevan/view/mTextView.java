/*
 * Draws a single line of text itself with its own Paint, instead of through the TextView text
 * machinery. Text, size and color come either from XML attributes or from the second constructor.
 * The text is centered vertically inside the parent's measured height, not this view's own height.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lanmeno.cc.R;

public class mTextView extends TextView {
	String text;
	int textSize;
	int color;
	Paint mPaint;

	public mTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TextView);
		mPaint = new Paint();
		text = a.getString(R.styleable.TextView_text);
		// The size defaults to 12px when the attribute is absent.
		textSize = a.getDimensionPixelSize(R.styleable.TextView_textSize, 12);
		color = a.getInt(R.styleable.TextView_color, Color.BLACK);
		a.recycle();
	}

	public mTextView(Context context, String tex, int texttexSize, int color) {
		super(context);
		mPaint = new Paint();
		text = tex;
		textSize = texttexSize;
		this.color = color;
	}
	/**
	 * The text is kept in the field and the view is redrawn; it is never passed to the superclass.
	 */
	public void setText(String txt) {
		text = txt;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect bounds = new Rect();
		View parent = (View) getParent();

		mPaint.setColor(color);
		mPaint.setTextSize(textSize);
		// Replacing null with "" lets getTextBounds and drawText run, so getText returns "" after
		// the first draw.
		text = text == null ? "" : text;
		mPaint.getTextBounds(text, 0, text.length(), bounds);
		// The baseline sits at the bottom of the centered text box: with a parent height of 60 and
		// a bounds height of 20 it is 40, or 38 when uPattern.isContainsChinese returns true.
		if (uPattern.isContainsChinese(text)) {
			canvas.drawText(text, 0,
					(parent.getMeasuredHeight() - bounds.height()) / 2
							+ bounds.height() - 2, mPaint);
		} else {
			canvas.drawText(text, 0,
					(parent.getMeasuredHeight() - bounds.height()) / 2
							+ bounds.height(), mPaint);
		}

	}

	@Override
	public String getText() {
		return text;
	}
}
