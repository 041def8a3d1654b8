/*
 * Lays out seven equally weighted day cells in a horizontal row, each wrapped in a WeekDay that is
 * given its index. A click on a cell deselects the previous one, records the new index and
 * forwards the click. clearSetData resets the selection and shift markers and detaches the
 * listener.
 */
package com.valnotix.wiw.scheduler.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.valnotix.wiw.R

class WeekView : LinearLayout {
    private var listener: WeekDay.OnDayClickListener? = null
    var days = ArrayList<WeekDay>()
    /**
     * -1 means no day is selected; otherwise this is an index from 0 to 6 into days.
     */
    var lastSelected = -1

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        orientation = HORIZONTAL
        // A weight sum of 7 with a weight of 1 per cell gives each day one seventh of the width.
        weightSum = 7f
        for (i in 0..6) {
            val view = View.inflate(context, R.layout.week_day_view, null)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            params.weight = 1f
            view.layoutParams = params
            days.add(WeekDay(view, this, i))
            addView(view)
        }
    }

    fun setOnDayClickListener(onDayClickListener: WeekDay.OnDayClickListener) {
        listener = onDayClickListener
        // Each call replaces every cell's click handler. The handler reads the listener field, so
        // after clearSetData a click still updates the selection but reports nothing.
        days.forEachIndexed { index, day ->
            day.root.setOnClickListener {
                removeLastSelectedDay()
                lastSelected = index
                day.setDayAsSelected(true)
                listener?.dayClicked(index, day.dateTime)
            }
        }
    }

    fun clearSetData() {
        removeLastSelectedDay()
        days.forEach {
            it.hasShifts = false
        }
        listener = null
    }

    internal fun removeLastSelectedDay() {
        // lastSelected is left unchanged, so the same index stays stored after clearing.
        if (lastSelected != -1) days[lastSelected].setDayAsSelected(false)
    }
}
