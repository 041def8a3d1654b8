package com.valnotix.wiw.classes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * The selected color chip: the shape filled with the paint's color (set by the caller through getPaint()) and
 * outlined in the given mark color.
 */
public class ColorChipDrawable extends ShapeDrawable {

    private static final float MARK_WIDTH = 4f;

    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorChipDrawable(Shape shape, int markColor) {
        super(shape);
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setStrokeWidth(MARK_WIDTH);
        mMarkPaint.setColor(markColor);
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        super.onDraw(shape, canvas, paint);
        canvas.save();
        // Inset by half the stroke so the whole outline falls inside the chip.
        canvas.translate(MARK_WIDTH / 2, MARK_WIDTH / 2);
        shape.resize(getBounds().width() - MARK_WIDTH, getBounds().height() - MARK_WIDTH);
        shape.draw(canvas, mMarkPaint);
        shape.resize(getBounds().width(), getBounds().height());
        canvas.restore();
    }
}
