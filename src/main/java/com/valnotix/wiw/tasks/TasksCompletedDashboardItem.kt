/*
 * Dashboard card that shows what share of the team's scheduled tasks is complete and opens the
 * assign-tasks screen when tapped. setData takes the task list from either dashboard model and
 * switches between an empty-state icon and the percentage with its progress bar.
 * onAttachedToWindow recomputes the percentage from the stored tasks and installs the click
 * listener, so the card responds to taps only once attached.
 */
package com.valnotix.wiw.tasks

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DashItemTasksPercentageBinding
import com.valnotix.wiw.tasks.assign.AssignTasksActivity
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.ui.dashboard.DashboardItem
import com.valnotix.wiw.ui.dashboard.model.CombinedDashboardModel
import com.valnotix.wiw.ui.dashboard.model.SchedulingDashboardModel

class TasksCompletedDashboardItem(context: Context) : DashboardItem<Any>(context) {

    private val binding: DashItemTasksPercentageBinding =
        DashItemTasksPercentageBinding.inflate(LayoutInflater.from(context))

    /**
     * Shared between setData, onAttachedToWindow and onClickCard; null when the model carried no
     * tasks or was of another type.
     */
    private var tasks: CompositeTaskListVM? = null

    init {
        addView(binding.root)
    }

    override fun setData(data: Any) {
        tasks = when (data) {
            is SchedulingDashboardModel -> data.tasks
            is CombinedDashboardModel -> data.tasks
            else -> null
        }

        when {
            // The null check is still needed second, because with null tasks the safe call yields
            // null and null == 0 is false.
            tasks?.totalTaskCount == 0 || tasks == null -> {
                binding.percentageComplete.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.iconContainer.visibility = View.VISIBLE
                binding.progressLabel.text = context.getString(R.string.no_tasks_scheduled_today)
            }
            else -> {
                with(binding) {
                    percentageComplete.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    iconContainer.visibility = View.GONE

                    progressLabel.text = context.getString(R.string.team_tasks_completed)

                    tasks?.let {
                        // The percentage is truncated, not rounded: 3 of 8 completed is 37.5,
                        // giving "37%".
                        val percentage = taskCompletedPercentage(it.totalCompletedTaskCount, it.totalTaskCount)
                        percentageComplete.text = percentage
                        // Removes the sign so the truncated whole number drives the bar; "37%"
                        // becomes progress 37.
                        progressBar.progress = percentage.replace("%", "").toInt()
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Computed on attach as well as in setData, so it uses the tasks last set before attaching;
        // with none it shows 0%.
        val percentage = tasks?.let {
            taskCompletedPercentage(it.totalCompletedTaskCount, it.totalTaskCount)
        } ?: "0%"

        binding.percentageComplete.text = percentage
        binding.progressBar.progress = percentage.replace("%", "").toInt()
        binding.root.setOnClickListener { onClickCard() }
    }

    /**
     * The context must be an Activity or the cast below throws. The result is requested with code
     * 1.
     */
    private fun onClickCard() {
        val intent = AssignTasksActivity.AssignTasksIntent(
            context,
            "tasksCompletedCard",
            "scheduledTaskLists"
        )

        // Without tasks the intent is still launched, just without a task list attached.
        tasks?.let {
            intent.tasks(it)
        }

        (context as Activity).startActivityForResult(intent.build(), 1)
    }
}
