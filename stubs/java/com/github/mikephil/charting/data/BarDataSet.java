// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): holds only the members this project calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.IValueFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a bar series' entries and drawing settings in plain fields; each getter returns what was
 * last stored, with no dp conversion of text size and no range tracking.
 */
public class BarDataSet {
    private final List<BarEntry> mValues;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private float mValueTextSize = 17f;
    private int mValueTextColor = Color.BLACK;
    private Typeface mValueTypeface;
    private IValueFormatter mValueFormatter = (value, entry, dataSetIndex, viewPortHandler) -> String.valueOf(value);

    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public String getLabel() { return mLabel; }

    public int getEntryCount() { return mValues.size(); }

    public BarEntry getEntryForIndex(int index) { return mValues.get(index); }

    public int getEntryIndex(BarEntry e) { return mValues.indexOf(e); }

    public void setColors(List<Integer> colors) {
        mColors.clear();
        mColors.addAll(colors);
    }

    public int getColor(int index) { return mColors.get(index % mColors.size()); }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    public boolean isDrawValuesEnabled() { return mDrawValues; }

    public float getValueTextSize() { return mValueTextSize; }

    public void setValueTextSize(float size) { mValueTextSize = size; }

    /**
     * Ignores the index and returns the single stored colour, unlike the library, which cycles
     * through a list of value colours by index.
     */
    public int getValueTextColor(int index) { return mValueTextColor; }

    public Typeface getValueTypeface() { return mValueTypeface; }

    public void setValueTypeface(Typeface typeface) { mValueTypeface = typeface; }

    public IValueFormatter getValueFormatter() { return mValueFormatter; }

    public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }
}
