// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): holds only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Holds its bar data and draws the bars, their values, the limit lines and the x labels plainly. */
public class BarChart extends View {
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private BarData mData;
    private Description mDescription = new Description();
    private float mExtraBottomOffset;
    private boolean mDrawValueAboveBar = true;
    private int mMaxVisibleCount = 100;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() { return mData; }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public Legend getLegend() { return mLegend; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }

    public Description getDescription() { return mDescription; }

    public void setDescription(Description description) { mDescription = description; }

    public float getExtraBottomOffset() { return mExtraBottomOffset; }

    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    /**
     * Empty in this stub, as are the next two setters, whereas MPAndroidChart draws bar shadows, a
     * grid background and borders when these are enabled.
     */
    public void setDrawBarShadow(boolean enabled) {}

    public void setDrawGridBackground(boolean enabled) {}

    public void setDrawBorders(boolean enabled) {}

    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }

    /**
     * Only toggles clickability here; MPAndroidChart uses this flag to turn its touch gestures on
     * or off.
     */
    public void setTouchEnabled(boolean enabled) { setClickable(enabled); }

    /**
     * Unlike MPAndroidChart, this drawing never paints the legend, the description, the y axes or
     * grid lines.
     */
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // With no data this stub draws nothing, while MPAndroidChart shows a no-data text.
        if (mData == null) return;
        float labelSpace = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * 1.5f : 0f;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() + labelSpace + mExtraBottomOffset);

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : 0f, yMax = yMin;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        for (LimitLine line : mAxisLeft.getLimitLines()) yMax = Math.max(yMax, line.getLimit());
        mLeftAxisTransformer.prepareMatrixValuePx(xMin - 0.5f, xMax + 0.5f, yMin, yMax * 1.15f);
        mRightAxisTransformer.prepareMatrixValuePx(xMin - 0.5f, xMax + 0.5f, yMin, yMax * 1.15f);

        BarDataSet first = mData.getDataSets().get(0);
        // Label positions are taken from the first set's x values, not spread by label count as in
        // MPAndroidChart.
        mXAxis.mEntries = new float[first.getEntryCount()];
        for (int i = 0; i < mXAxis.mEntries.length; i++) mXAxis.mEntries[i] = first.getEntryForIndex(i).getX();

        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(c);
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            BarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = mLeftAxisTransformer.pixelY(Math.max(e.getY(), yMin));
                float bottom = mLeftAxisTransformer.pixelY(yMin);
                float x = mLeftAxisTransformer.pixelX(e.getX());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                mPaint.setColor(set.getColor(i));
                c.drawRect(mLeftAxisTransformer.pixelX(e.getX() - half), top, mLeftAxisTransformer.pixelX(e.getX() + half), bottom, mPaint);
                if (set.isDrawValuesEnabled() && set.getEntryCount() < mMaxVisibleCount) {
                    mPaint.setColor(set.getValueTextColor(i));
                    mPaint.setTextSize(set.getValueTextSize());
                    mPaint.setTypeface(set.getValueTypeface());
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    String text = set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler);
                    c.drawText(text, x, mDrawValueAboveBar ? top - mPaint.descent() - 4f : top - mPaint.ascent() + 4f, mPaint);
                }
            }
        }
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(c);
        mXAxisRenderer.renderAxisLine(c);
        mXAxisRenderer.renderAxisLabels(c);
    }

    private void drawLimitLines(Canvas c) {
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = mLeftAxisTransformer.pixelY(line.getLimit());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(line.getLineWidth());
            mPaint.setPathEffect(line.getDashPathEffect());
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
        }
        mPaint.setPathEffect(null);
    }
}
