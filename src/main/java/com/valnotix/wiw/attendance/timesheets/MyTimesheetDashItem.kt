/*
 * A dashboard tile that shows an icon and a "my timesheet" label and hands clicks to an injected
 * presenter, which opens the payroll list screen. The presenter is injected in init, so it is
 * ready before onAttachedToWindow sets the click listener and attaches this view to it. showError
 * shows a short snackbar anchored on the tile.
 */
package com.valnotix.wiw.attendance.timesheets

import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DashItemDrawableBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.dashboard.DashboardItem

import javax.inject.Inject

class MyTimesheetDashItem(
    context: Context
) : DashboardItem<Any?>(context) {

    /**
     * Inflating with attachToRoot set to true adds the layout's views as children of this item.
     */
    private val binding = DashItemDrawableBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var presenter: MyTimesheetDashItemPresenter

    init {
        // This must run before onAttachedToWindow reads the lateinit presenter, or that read would
        // throw.
        Injector.getUserComponent().plus(MyTimesheetDashItemModule()).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_wiw_logo_blue
            )
        )
        binding.label.text = context.getString(R.string.my_timesheet)
        setOnClickListener {
            presenter.onDashItemClicked(context)
        }
        // No saved state is passed to the presenter.
        presenter.attachView(this, null)
    }

    /**
     * The icon and text are set on attach, so incoming data is not used.
     */
    override fun setData(data: Any?) {
    }

    fun showError(error: String) {
        Snackbar.make(this, error, Snackbar.LENGTH_SHORT).show()
    }
}
