/*
 * Dashboard card that shows how many availability events fall in the coming period and opens the
 * availability screen on tap. The constructor inflates the layout and injects the presenter
 * through the user component. Attaching to the window sets the label and click handler, then
 * attaches the presenter, which loads data and calls back setCount or showError. Detaching
 * releases the view from the presenter.
 */
package com.valnotix.wiw.availability

import android.content.Context
import android.view.View
import android.widget.TextView

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.dashboard.CountableDashboardItem

import javax.inject.Inject

class AvailabilityDashItem : CountableDashboardItem<Any> {

    @Inject
    protected lateinit var presenter: AvailabilityDashItemPresenter
    @Inject
    protected lateinit var featureRouter: FeatureRouter

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.dash_item_count, this)
        Injector.getUserComponent().plus(AvailabilityDashItemModule())
            .inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val label = findViewById(R.id.label) as TextView
        label.setText(R.string.my_availability)
        setOnClickListener {
            val intent = AvailabilityActivity.IntentBuilder(context).build()
            context.startActivity(intent)
        }

        presenter.attachView(this, null)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    override fun setCount(count: Int) {
        val countText = findViewById(R.id.count) as TextView
        // Counts above 99 show the overflow string instead: 99 shows "99", while 100 shows the
        // overflow text.
        countText.text = if (count <= 99) Integer.toString(count) else context.getString(R.string.alert_card_number_overflow)
    }

    override fun setData(data: Any) {
    }

    fun showError(error: String) {
        Snackbar.make(this, error, BaseTransientBottomBar.LENGTH_SHORT).show()
    }
}
