// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): holds only the members this project calls.
package com.github.mikephil.charting.utils;

/** Maps chart values to pixels of the content area (linear in both axes). */
public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXMax = 1f;
    private float mYMin;
    private float mYMax = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXMax = xMax > xMin ? xMax : xMin + 1f;
        mYMin = yMin;
        mYMax = yMax > yMin ? yMax : yMin + 1f;
    }

    public float pixelX(float x) {
        ViewPortHandler h = mViewPortHandler;
        return h.contentLeft() + (x - mXMin) / (mXMax - mXMin) * (h.contentRight() - h.contentLeft());
    }

    public float pixelY(float y) {
        ViewPortHandler h = mViewPortHandler;
        return h.contentBottom() - (y - mYMin) / (mYMax - mYMin) * (h.contentBottom() - h.contentTop());
    }
}
