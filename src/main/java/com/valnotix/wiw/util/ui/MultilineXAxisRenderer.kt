/*
 * Extends the MPAndroidChart X-axis renderer so a label holding a newline is drawn as two stacked
 * lines, and paints a surface-colored band below the chart content before the labels are drawn
 * over it.
 */
package com.valnotix.wiw.util.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.valnotix.wiw.R

class MultilineXAxisRenderer(
    private val context: Context,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float,
    ) {
        // Splitting "Mon\n12" gives ["Mon", "12"]; trailing empty pieces are dropped, so "Mon\n"
        // gives only ["Mon"].
        val line: Array<String> = formattedLabel.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (line.isEmpty()) return
        Utils.drawXAxisValue(c, line[0], x, y, mAxisLabelPaint, anchor, angleDegrees)
        // Only two lines are drawn; the second sits one text size lower, e.g. 12 px down for a 12
        // px paint, and any further lines are ignored.
        if (line.size >= 2) {
            Utils.drawXAxisValue(
                c, line[1], x, y + mAxisLabelPaint.textSize * 1,
                mAxisLabelPaint, anchor, angleDegrees,
            )
        }
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        // A new Paint is built on every call.
        val paint: Paint = Paint()
        paint.setColor(ContextCompat.getColor(context, R.color.colorSurface))
        paint.setStyle(Paint.Style.FILL)

        // The band runs from the content bottom to the full chart width and height, covering the
        // label area; super draws the labels afterwards, so they land on top of it.
        c?.drawRect(0f, mViewPortHandler.contentBottom(), mViewPortHandler.getChartWidth(), mViewPortHandler.getChartHeight(), paint)
        super.drawLabels(c, pos, anchor)
    }
}
