/*
 * A TabHost that remembers which tab was current before each setCurrentTab call, read back through
 * getOldIndex.
 */
package com.yy.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

public class ExtTabHost extends TabHost {
	int oldIndex;

	public int getOldIndex() {
		return oldIndex;
	}

	public void setOldIndex(int oldIndex) {
		this.oldIndex = oldIndex;
	}

	public ExtTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtTabHost(Context context) {
		super(context);
	}

	@Override
	public void setCurrentTab(int index) {
		// Recorded before switching, so it holds the previous tab.
		this.setOldIndex(this.getCurrentTab());
		super.setCurrentTab(index);
	}
	
	

}
