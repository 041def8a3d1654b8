/*
 * A dashboard card that opens the scheduler's My Shifts view and shows either a fixed title or a
 * count of shifts to confirm. Construction injects the presenter through the user component
 * extended with MyScheduleCardModule, then inflates the layout into the card itself. Each window
 * attach resets the icon, label and click handler and attaches the presenter, which calls back
 * into hideConfirmationText or showConfirmationText; window detach detaches it.
 */
package com.valnotix.wiw.scheduler.schedule

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.databinding.DashItemDrawableBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.dashboard.DashboardItem
import javax.inject.Inject

class MyScheduleDashItem(context: Context) : DashboardItem<Any?>(context) {
    @Inject
    lateinit var presenter: MyScheduleCardPresenter

    private lateinit var binding: DashItemDrawableBinding
    private val shiftsToConfirmText: String = context.getString(R.string.you_have_x_shifts)
    private val myScheduleText: String = context.getString(R.string.my_shifts)

    init {
        Injector.getUserComponent()
            .plus(MyScheduleCardModule())
            .inject(this)

        // Inflate the layout and attach it to this view
        binding = DashItemDrawableBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_my_schedule))
        // Starts from the plain title; a count replaces it once the presenter reports one.
        binding.label.text = myScheduleText
        this.setOnClickListener {
            val intent: Intent = SchedulerIntent(
                context, "dashboard", "myScheduleCard",
                SchedulerValues.SchedulerSourceValues.DashItemMySchedule.value
            )
                .showMyShifts().build()
            context.startActivity(intent)
        }
        // Passing this card lets the presenter update the label; no saved state is restored.
        presenter.attachView(this, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    /**
     * The card takes no data; its content comes only from the presenter.
     */
    override fun setData(data: Any?) {}

    fun hideConfirmationText() {
        binding.label.text = myScheduleText
    }

    fun showConfirmationText(count: Int) {
        // Plural suffix for the format string: a count of 1 gives an empty suffix and 3 gives "s",
        // so the resource receives both the number and the suffix.
        val letter = if (count == 1) "" else "s"
        binding.label.text = String.format(shiftsToConfirmText, count, letter)
    }
}
