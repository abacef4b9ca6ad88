/*
 * A panel inflated from a layout that holds ten JCZQView cells plus left and right arrow images,
 * and drives the cells as one group. init stores the cells in allview as pairs (1,6), (2,7) up to
 * (5,10). Even indexes form one column and odd indexes the other, five rows deep, as GetFocus
 * relies on. selectview fills cells from a list in that order. GetFocus checks edge cells for a
 * direction, and the remaining methods pass listeners, lock state, toast text and resets to every
 * cell.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanmeno.cc.R;

import java.util.ArrayList;
import java.util.List;

import tv.com.yy.bean.JCZQattribute;

public class JCZQSelectView extends LinearLayout {
	JCZQView jcview1, jcview2, jcview3, jcview4, jcview5, jcview6, jcview7,
			jcview8, jcview9, jcview10;
	/**
	 * Index 2r holds the left cell and 2r+1 the right cell of row r; GetFocus and selectview both
	 * depend on this order.
	 */
	List<JCZQView> allview = new ArrayList<JCZQView>();
	LinearLayout jiange;
	ImageView leftjian, rightjian;

	public JCZQSelectView(Context context) {
		super(context);
		init();
	}

	public JCZQSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init() {

		LayoutInflater.from(getContext()).inflate(R.layout.jczqballsview, this,
				true);
		jcview1 = (JCZQView) findViewById(R.id.JCZQselect1);
		jcview2 = (JCZQView) findViewById(R.id.JCZQselect2);
		jcview3 = (JCZQView) findViewById(R.id.JCZQselect3);
		jcview4 = (JCZQView) findViewById(R.id.JCZQselect4);
		jcview5 = (JCZQView) findViewById(R.id.JCZQselect5);
		jcview6 = (JCZQView) findViewById(R.id.JCZQselect6);
		jcview7 = (JCZQView) findViewById(R.id.JCZQselect7);
		jcview8 = (JCZQView) findViewById(R.id.JCZQselect8);
		jcview9 = (JCZQView) findViewById(R.id.JCZQselect9);
		jcview10 = (JCZQView) findViewById(R.id.JCZQselect10);
		leftjian = (ImageView) findViewById(R.id.leftjiantou);
		rightjian = (ImageView) findViewById(R.id.rightjiantou);
		jiange = (LinearLayout) findViewById(R.id.jiange);

		allview.add(jcview1);
		allview.add(jcview6);

		allview.add(jcview2);
		allview.add(jcview7);

		allview.add(jcview3);
		allview.add(jcview8);

		allview.add(jcview4);
		allview.add(jcview9);

		allview.add(jcview5);
		allview.add(jcview10);

	}

	public void restartfcous() {
		// Focuses the Win child of the top-left cell.
		this.allview.get(0).Win.requestFocus();
	}

	public void setlock(Boolean islock) {
		for (int i = 0; i < allview.size(); i++) {
			allview.get(i).setlock(islock);
		}

	}

	/**
	 * "Right" asks the odd-index cells, "Left" the even-index cells, "Up" row 0 and "Down" row 4.
	 * The result is false when none of them answers true, and for any other string; the match is
	 * case-sensitive, and a null argument throws.
	 */
	public Boolean GetFocus(String drap) {
		if (drap.equals("Right")) {
			if (!allview.get(1).GetRightFocus()
					&& !allview.get(3).GetRightFocus()
					&& !allview.get(5).GetRightFocus()
					&& !allview.get(7).GetRightFocus()
					&& !allview.get(9).GetRightFocus())
				return false;
		} else if (drap.equals("Up")) {
			if (!allview.get(0).GetFocus() && !allview.get(1).GetFocus())
				return false;
		} else if (drap.equals("Down")) {
			if (!allview.get(8).GetFocus() && !allview.get(9).GetFocus())
				return false;
		} else if (drap.equals("Left")) {
			if (!allview.get(0).GetLeftFocus()
					&& !allview.get(2).GetLeftFocus()
					&& !allview.get(4).GetLeftFocus()
					&& !allview.get(6).GetLeftFocus()
					&& !allview.get(8).GetLeftFocus())
				return false;
		} else {
			return false;
		}
		return true;
	}

	public void selectview(List<JCZQattribute> data, int pager, Boolean isRQ) {
		// Every cell is hidden first, so cells beyond the data stay hidden after a shorter page.
		for (int i = 0; i < allview.size(); i++) {
			allview.get(i).setVisibility(View.INVISIBLE);
		}
		int size = allview.size();
		if (data.size() < size) {
			size = data.size();
		}

		// Fills up to ten cells in allview order; with three items, row 0's two cells and row 1's
		// left cell become visible.
		for (int i = 0; i < size; i++) {
			allview.get(i).SetView(data.get(i), isRQ, pager);
			allview.get(i).setVisibility(View.VISIBLE);
		}

	}

	public void hidejiantou(String fangxiang) {
		// Only lowercase "left" and "right" act, unlike GetFocus; other values are ignored, and
		// nothing here shows an arrow again.
		if (fangxiang.equals("left")) {
			leftjian.setVisibility(View.INVISIBLE);
		} else if (fangxiang.equals("right")) {
			rightjian.setVisibility(View.INVISIBLE);
		}
	}

	public void SetListener(JCZQView.WinOnClickListener ClickListener) {
		for (int i = 0; i < allview.size(); i++) {
			allview.get(i).SetListener(ClickListener);
		}
	}

	public void restart() {
		for (int i = 0; i < allview.size(); i++) {
			allview.get(i).restart();
			// Resetting also unlocks every cell, undoing any earlier setlock(true).
			allview.get(i).setlock(false);
		}

	}

	public void settoastmsg(String msg) {
		for (int i = 0; i < allview.size(); i++) {
			allview.get(i).SetToast(msg);
		}

	}
}
