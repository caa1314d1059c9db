package com.hw.cbread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The older web screens' loading indicator: a spinning progress bar. */
public class LoadingView extends ProgressBar {
	public LoadingView(Context context) {
		super(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
