// Stand-in for ViewPagerIndicator (com.viewpagerindicator:library, an apklib on the old support library): holds only the members this project calls.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

/** One circle per page of its pager, the current page's filled. */
public class CirclePageIndicator extends View {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private float radius = -1f;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unselected circles are drawn as rings in the page colour. The real indicator fills them
        // with it and draws the stroke as a separate ring.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(0xFFFFFFFF);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(0f);
    }

    /**
     * Accepts a pager without an adapter and draws nothing until one is set. The real indicator
     * throws IllegalStateException for such a pager.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public int getFillColor() { return fillPaint.getColor(); }

    public int getPageColor() { return strokePaint.getColor(); }

    public void setPageColor(int pageColor) {
        strokePaint.setColor(pageColor);
        invalidate();
    }

    /** The circles' radius; unset, a quarter of the view's height. */
    public float getRadius() { return radius; }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    /** Colour of the ring drawn around every circle. */
    public void setStrokeColor(int strokeColor) {
        outlinePaint.setColor(strokeColor);
        invalidate();
    }

    /** Width of that ring; 0 (the default) draws none. */
    public void setStrokeWidth(float strokeWidth) {
        outlinePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        float radius = this.radius >= 0 ? this.radius : getHeight() / 4f;
        float left = (getWidth() - (count * 3 - 1) * radius) / 2f + radius;
        for (int i = 0; i < count; i++) {
            float cx = left + i * 3 * radius;
            canvas.drawCircle(cx, getHeight() / 2f, radius, i == viewPager.getCurrentItem() ? fillPaint : strokePaint);
            if (outlinePaint.getStrokeWidth() > 0) canvas.drawCircle(cx, getHeight() / 2f, radius, outlinePaint);
        }
    }
}
