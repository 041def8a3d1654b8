/*
 * Puts a divider after each RecyclerView item except the one at the adapter's last position.
 * getItemOffsets reserves the divider's intrinsic height below each such item, or its width to the
 * right when the orientation is not vertical. onDraw then paints the drawable into that gap,
 * underneath the items.
 */
package com.valnotix.wiw.util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider after every item except the last one. Orientation 1 is vertical, 0 horizontal.
 */
class DividerItemDecorNoLastLine(
    private val orientation: Int,
    private val divider: Drawable
) : RecyclerView.ItemDecoration() {

    /**
     * With 5 items, positions 0 to 3 get true and position 4 gets false. A detached view
     * (NO_POSITION) and an empty or missing adapter also give false.
     */
    private fun hasDividerAfter(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when {
            !hasDividerAfter(view, parent) -> outRect.setEmpty()
            orientation == RecyclerView.VERTICAL -> outRect.set(0, 0, 0, divider.intrinsicHeight)
            else -> outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    /**
     * Only the currently attached children are walked, so items that are off screen are never
     * drawn.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDividerAfter(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + divider.intrinsicHeight)
            } else {
                divider.setBounds(child.right, parent.paddingTop, child.right + divider.intrinsicWidth, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
