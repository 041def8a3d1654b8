/*
 * Animation that grows or shrinks a view's layout height between zero and a full height, setting
 * the height on each frame.
 */
package com.valnotix.wiw.classes;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SlideAnimation extends Animation {
	
	private final View view;
	private final boolean slideDown;
	private int forceHeight = 0;
	
	private int fromHeight;
	private int toHeight;
	
	public SlideAnimation(final View v, final boolean slideDown, int forceHeight ) {
		this.slideDown = slideDown;
		view = v;
		this.forceHeight = forceHeight;
	}
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width,height,parentWidth,parentHeight);
		if (slideDown) {
			fromHeight = 0;
			// A forceHeight of zero or less falls back to the height passed to initialize.
			toHeight = (forceHeight > 0) ? forceHeight : height;
		} else {
			fromHeight = height;
			toHeight = 0;
		}
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Linear step between the two heights: going from 0 to 200, an interpolatedTime of 0.25
		// gives 50.
		params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
		view.requestLayout();
	}
}
