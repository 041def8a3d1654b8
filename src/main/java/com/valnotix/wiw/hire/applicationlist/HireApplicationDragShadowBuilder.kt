/*
 * Draws a drag shadow by inflating a separate list-item layout, sizing it to the dragged view,
 * filling in the applicant's name and painting it rotated onto the shadow canvas. The rotated
 * bounding box is computed once, at construction, from the view's scaled size.
 * onProvideShadowMetrics uses it for the shadow size and the centred touch point, and onDrawShadow
 * uses it as the rotation pivot.
 */
package com.valnotix.wiw.hire.applicationlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valnotix.wiw.R
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Builds the shadow dragged within the application
 * list. It draws a rotated copy of the application
 * list item while a user is dragging an application
 * within the list.
 */
class HireApplicationDragShadowBuilder(context: Context, view: View, var application: HireApplicationViewModel) : View.DragShadowBuilder(view) {
    private val itemLayout: View = LayoutInflater.from(context).inflate(R.layout.list_item_hire_application_list, null)
    private val shadowRadius = 8f
    private val padding = 6f
    private val rotationDegrees = 10f
    private val paint: Paint

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // A software layer with an anti-aliased paint is set on the inflated item before anything
        // is drawn.
        itemLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
    }

    val rotationRad = Math.toRadians(rotationDegrees.toDouble())

    /**
     * Read once, at construction, and including scale, so later changes to the view's size or
     * scale are not reflected in the shadow.
     */
    val w = view.width * view.scaleX
    val h = view.height * view.scaleY

    val s = abs(sin(rotationRad))
    val c = abs(cos(rotationRad)) // both computed once ever

    /**
     * Size of a w×h box rotated by the angle; e.g. 100×20 at 10° gives width ≈ 100·0.985 +
     * 20·0.174 ≈ 102 and height ≈ 100·0.174 + 20·0.985 ≈ 37.
     */
    val width = w * c + h * s // the bounding box
    val height = w * s + h * c // the bounding box

    override fun onProvideShadowMetrics(shadowSize: Point, shadowTouchPoint: Point) {
        // Width gets 5 × 6 = 30 extra pixels of room and height gets none; the touch point sits at
        // the centre of that padded size.
        shadowSize.set(width.toInt() + padding.toInt() * 5, height.toInt())
        shadowTouchPoint.set(shadowSize.x / 2, shadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        val rect = Rect(view.left, view.top, view.right, view.bottom)
        val clipRect = canvas.clipBounds
        val drawRect = Rect(
                clipRect.left + rect.left,
                clipRect.top + rect.top,
                clipRect.right + rect.right,
                clipRect.bottom - rect.bottom
        )
        // The inflated copy is measured and laid out with exactly the dragged view's width and
        // height, using its position in its parent, so it matches the on-screen item.
        itemLayout.measure(
                View.MeasureSpec.makeMeasureSpec(rect.right - rect.left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rect.bottom - rect.top, View.MeasureSpec.EXACTLY))
        itemLayout.layout(rect.left, rect.top, rect.right, rect.bottom)
        itemLayout.background = ContextCompat.getDrawable(view.context, R.drawable.hire_border)
        // Rotate about the centre of the bounding box, then shift the item inward; the shift uses
        // the unscaled view size, unlike w and h.
        canvas.rotate(rotationDegrees, (width / 2).toFloat(), (height / 2).toFloat())
        canvas.translate(((width - view.width) / 3).toFloat(), ((height - view.height) / 2).toFloat())
        itemLayout.findViewById<TextView>(R.id.applicant_name).setText("${application.firstName} ${application.lastName}")
        // The time-since-applied text and clock icon are hidden, so the shadow shows only the
        // name.
        itemLayout.findViewById<TextView>(R.id.time_since_applied).visibility = View.GONE
        itemLayout.findViewById<ImageView>(R.id.clock_icon).visibility = View.GONE

        itemLayout.draw(canvas)
    }
}
