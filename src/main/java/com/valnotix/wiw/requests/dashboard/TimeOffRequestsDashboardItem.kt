/*
 * A dashboard tile that shows a count supplied by TimeOffRequestsDashboardPresenter and passes
 * taps to it. The presenter is attached when the view joins a window and detached when it leaves.
 * The count is set only through setCount, which caps what is displayed.
 */
package com.valnotix.wiw.requests.dashboard

import android.content.Context
import android.view.LayoutInflater

import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DashItemCountBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.dashboard.CountableDashboardItem

class TimeOffRequestsDashboardItem(context: Context) : CountableDashboardItem<Any>(context) {

    lateinit var presenter: TimeOffRequestsDashboardPresenter
    private var binding: DashItemCountBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DashItemCountBinding.inflate(inflater, this, true)
        // Injecting here fills the lateinit presenter before onAttachedToWindow reads it.
        Injector.getUserComponent().plus(TimeOffRequestsDashboardItemModule()).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.label.text = context.getString(R.string.time_off_requests_dash)

        setOnClickListener { presenter.onItemClick(context) }
        // The tile passes itself so the presenter can call setCount; there is no saved state, so
        // null is passed.
        presenter.attachView(this, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Detaching on window removal keeps the presenter from updating a tile that is no longer
        // on screen.
        presenter.detachView()
    }

    override fun setCount(count: Int) {
        // At most 99 is shown as digits; 100 or more shows the overflow string.
        if (count <= 99) {
            binding.count.text = count.toString()
        } else {
            binding.count.text = context.getString(R.string.alert_card_number_overflow)
        }
    }

    /**
     * This tile has no per-item data, so it ignores setData.
     */
    override fun setData(`object`: Any) {}
}
