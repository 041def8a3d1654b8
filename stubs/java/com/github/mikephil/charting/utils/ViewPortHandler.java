// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): holds only the members this project calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and the content area inside it. */
public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float contentLeft() { return mContentRect.left; }

    public float contentTop() { return mContentRect.top; }

    public float contentRight() { return mContentRect.right; }

    public float contentBottom() { return mContentRect.bottom; }

    public float getChartWidth() { return mChartWidth; }

    public float getChartHeight() { return mChartHeight; }
}
