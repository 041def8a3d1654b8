/*
 * Wraps ViewPager so swiping can be switched on and off at runtime through setPagingEnabled.
 * Paging starts enabled, and while it is disabled the pager ignores drags, though setCurrentItem
 * still moves it.
 */
package com.valnotix.wiw.ui.workplaces.post.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages then change only from code.
 */
public class PanningViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public PanningViewPager(Context context) {
        super(context);
    }

    public PanningViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the gesture with the child views instead of letting the
        // pager take it for a swipe.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
