// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): holds only the members this project calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /** The axis values labels are drawn at (the chart fills them before drawing). */
    public float[] mEntries = new float[0];
    protected boolean mDrawLabels = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLimitLinesBehindData;
    protected int mAxisLineColor = Color.GRAY;
    protected int mLabelCount = 6;
    protected Float mAxisMinimum;
    /**
     * Plain String.valueOf here, while MPAndroidChart's default formatter rounds to a fixed number
     * of decimals.
     */
    protected IAxisValueFormatter mValueFormatter = (value, axis) -> String.valueOf(value);
    protected final List<LimitLine> mLimitLines = new ArrayList<>();

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return mDrawLabels; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    public void setDrawLimitLinesBehindData(boolean enabled) { mDrawLimitLinesBehindData = enabled; }

    public boolean isDrawLimitLinesBehindDataEnabled() { return mDrawLimitLinesBehindData; }

    public int getAxisLineColor() { return mAxisLineColor; }

    public void setAxisLineColor(int color) { mAxisLineColor = color; }

    public int getLabelCount() { return mLabelCount; }

    public void setLabelCount(int count) { mLabelCount = count; }

    /**
     * Falls back to 0 when unset, where MPAndroidChart derives the minimum from the data.
     */
    public float getAxisMinimum() { return mAxisMinimum == null ? 0f : mAxisMinimum; }

    public void setAxisMinimum(float min) { mAxisMinimum = min; }

    public boolean isAxisMinCustom() { return mAxisMinimum != null; }

    public IAxisValueFormatter getValueFormatter() { return mValueFormatter; }

    public void setValueFormatter(IAxisValueFormatter formatter) { mValueFormatter = formatter; }

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }

    public List<LimitLine> getLimitLines() { return mLimitLines; }
}
