/*
 * Shows completed scheduled tasks as RecyclerView rows and lets the user tap a row's checkbox to
 * mark the task incomplete. Binding draws the struck-through name and the completion time, picks
 * light or dark Lottie assets, and then either resumes a request already held in the repository's
 * observableMap or shows the finished checkmark. A tap plays the uncheck animation, disables the
 * checkbox and calls markTaskIncomplete. The onSuccess and onError lambdas then restore the row;
 * on codes 200 and 409, updateModelView writes the returned completion fields into the
 * ScheduledTaskVM and notifies the listener.
 */
package com.valnotix.wiw.tasks.assign.adapters

import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewAssignableTaskItemBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.tasks.TasksModule
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.UpdateTaskResponse
import com.valnotix.wiw.tasks.amPmDateFormatter
import com.valnotix.wiw.tasks.hoursMinutesDateFormatter
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskVM
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.ui.isInNightMode
import com.cynovio.core.model.User
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime

class AssignableTaskCompletedAdapterDelegate(
        val context: Context,
        private val model: ScheduledTaskListVM,
        private var taskChangedListener: AssignTaskListAdapter.TaskChangedListener
        // context must implement ConfigurationRetainer, it is used to build the TasksModule
) : AdapterDelegate<List<Any>>() {
    @Inject
    lateinit var currentUser: User
    @Inject
    lateinit var tasksRepository: TasksRepository
    val LOGTAG = AssignableTaskCompletedAdapterDelegate::class.java.simpleName

    /**
     * Runs during construction, so both lateinit fields are injected before the RecyclerView can
     * bind a row. A context that is not a ConfigurationRetainer fails here with a
     * ClassCastException.
     */
    init {
        val userComponent = Injector.getUserComponent()
        val configurationRetainer = context as ConfigurationRetainer
        val tasksComponent = userComponent.plus(TasksModule(configurationRetainer))
        tasksComponent.inject(this)
    }


    /**
     * The third parameter is destructured, so UpdateTaskResponse must provide component1 (the
     * status code) and component2 (a nullable body). On 200 the checkbox animations finish before
     * the model changes. On 409 (HTTP Conflict) the checkmark returns, but the server's completion
     * fields are still copied into the model. Any other code restores the checkmark, re-enables
     * taps and shows a toast.
     */
    private val onSuccess: (CompletedTaskViewHolder, ScheduledTaskVM, response: UpdateTaskResponse) -> Unit =
            { completedTaskHolder, taskVM, (responseCode, response) ->
                when (responseCode) {
                    200 -> finalizeLottie(completedTaskHolder, taskVM, response?.completedAt, response?.completedByUserId)
                    409 -> {
                        completedTaskHolder.showLottieComplete()
                        updateModelView(taskVM, response?.completedAt, response?.completedByUserId)
                    }
                    else -> {
                        completedTaskHolder.showLottieComplete()
                        completedTaskHolder.binding.lottieContainer.isEnabled = true
                        showGeneralError()
                    }
                }
            }
    /**
     * The declared Int return type comes from Log.d, which is the lambda's last expression. The
     * row is put back to its completed look so the user can tap again.
     */
    private val onError: (CompletedTaskViewHolder, throwable: Throwable) -> Int =
            { completedTaskHolder, throwable ->
                completedTaskHolder.showLottieComplete()
                completedTaskHolder.binding.lottieContainer.isEnabled = true
                showGeneralError()
                Log.d(LOGTAG, "Failed to uncomplete task", throwable)
            }

    /**
     * Both properties hold the same binding. pendingRequest holds the last request this holder
     * subscribed to from observableMap, so rebinding the same row does not subscribe to it twice.
     */
    class CompletedTaskViewHolder(itemBinding: ViewAssignableTaskItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var itemBinding: ViewAssignableTaskItemBinding
        var binding: ViewAssignableTaskItemBinding
        var pendingRequest: Any? = null

        init {
            binding = itemBinding
            this.itemBinding = itemBinding
        }

        fun hideLottie() {
            if (binding.lottieWorkingView.isAnimating) {
                binding.lottieWorkingView.cancelAnimation()
            }
            if (binding.lottieCompleteView.isAnimating) {
                binding.lottieCompleteView.cancelAnimation()
            }
            if (binding.lottieUncheckView.isAnimating) {
                binding.lottieUncheckView.cancelAnimation()
            }
            binding.lottieWorkingView.visibility = View.GONE
            binding.lottieCompleteView.visibility = View.GONE
            binding.lottieUncheckView.visibility = View.GONE
        }

        /**
         * Setting progress to 1.0 jumps to the last frame of the checkmark without playing it.
         */
        fun showLottieComplete() {
            binding.lottieWorkingView.visibility = View.GONE
            binding.lottieUncheckView.visibility = View.GONE
            binding.lottieCompleteView.visibility = View.VISIBLE
            binding.lottieCompleteView.progress = 1.0f
        }

        /**
         * Clearing the listeners first stops repeated taps from stacking listeners. It also drops
         * any listener that finalizeLottie attached earlier.
         */
        fun animateLottieUncheck() {
            binding.lottieWorkingView.visibility = View.GONE
            binding.lottieUncheckView.visibility = View.VISIBLE
            binding.lottieUncheckView.removeAllAnimatorListeners()
            binding.lottieCompleteView.visibility = View.GONE
            //Cancel animations
            if (binding.lottieWorkingView.isAnimating) {
                binding.lottieWorkingView.cancelAnimation()
            }
            if (binding.lottieCompleteView.isAnimating) {
                binding.lottieCompleteView.cancelAnimation()
            }
            if (binding.lottieUncheckView.isAnimating) {
                binding.lottieUncheckView.cancelAnimation()
            }

            binding.lottieUncheckView.playAnimation()
            binding.lottieUncheckView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // If another call has already hidden the uncheck view, for example
                    // showLottieComplete after an error, the working spinner is not started.
                    if (binding.lottieUncheckView.visibility == View.VISIBLE) {
                        animateLottieWorking()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }

        /**
         * Restarts the working animation from scratch and hides the other two views, so only one
         * checkbox state is visible at a time.
         */
        fun animateLottieWorking() {
            binding.lottieWorkingView.visibility = View.VISIBLE
            binding.lottieCompleteView.visibility = View.GONE
            binding.lottieUncheckView.visibility = View.GONE
            //Cancel animations
            if (binding.lottieWorkingView.isAnimating) {
                binding.lottieWorkingView.cancelAnimation()
            }
            if (binding.lottieCompleteView.isAnimating) {
                binding.lottieCompleteView.cancelAnimation()
            }
            if (binding.lottieUncheckView.isAnimating) {
                binding.lottieUncheckView.cancelAnimation()
            }

            binding.lottieWorkingView.playAnimation()
        }
    }

    /**
     * Only ScheduledTaskVM items whose completed flag is true match, so other items in the list
     * are left to other delegates.
     */
    override fun isForViewType(@NonNull data: List<Any>, position: Int): Boolean {
        val any = data[position]
        return any is ScheduledTaskVM && any.completed
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ViewAssignableTaskItemBinding.inflate(inflater, parent, false)
        // Holders are never recycled, so the animator listeners and subscriptions created in
        // onBindViewHolder stay tied to one row's views.
        return CompletedTaskViewHolder(binding).apply { setIsRecyclable(false) }
    }


    /**
     * payloads are ignored, so every bind redoes the full setup.
     */
    override fun onBindViewHolder(@NonNull data: List<Any>, position: Int, @NonNull holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val any = data[position]
        if (any is ScheduledTaskVM) {
            val completedTaskHolder = holder as CompletedTaskViewHolder
            completedTaskHolder.binding.description.text = any.name
            completedTaskHolder.binding.description.setTextColor(ContextCompat.getColor(context, R.color.aluminum))
            // Using OR adds the strike-through flag and keeps any paint flags already set.
            completedTaskHolder.binding.description.paintFlags = completedTaskHolder.binding.description.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            if (any.completedAt != null) {
                // completedByUserId is a String, so each user's id is compared as text. If no user
                // matches, a supervising current user is shown by their own name, and everyone
                // else sees "Unscheduled Employee".
                val user = model.users.find { it.id.toString() == any.completedByUserId }
                val appendedName = user?.fullName ?: if (currentUser.canSupervise()) currentUser.fullName else "Unscheduled Employee"
                // Only the first lowercase letter of the am/pm text is kept. If the formatters
                // give "PM" and "3:45", the second argument becomes "3:45p".
                val amPm = any.completedAt?.toString(amPmDateFormatter)?.lowercase(Locale.ROOT)?.get(0)
                val assigneeName = any.completedAt?.toString(hoursMinutesDateFormatter)
                completedTaskHolder.binding.assignee.text = context.getString(R.string.completed_by, appendedName, assigneeName + amPm)
            }
            // Assets are chosen on every bind, so a row picks up a light/dark mode switch the next
            // time it is bound.
            if (isInNightMode(completedTaskHolder.binding.root.context)) {
                completedTaskHolder.binding.lottieUncheckView.setAnimation("lottie/ic_checkbox_uncheck_dark.json")
                completedTaskHolder.binding.lottieWorkingView.setAnimation("lottie/ic_checkbox_working_dark.json")
                completedTaskHolder.binding.lottieCompleteView.setAnimation("lottie/ic_checkbox_complete_dark.json")
            } else {
                completedTaskHolder.binding.lottieUncheckView.setAnimation("lottie/ic_checkbox_uncheck.json")
                completedTaskHolder.binding.lottieWorkingView.setAnimation("lottie/ic_checkbox_working.json")
                completedTaskHolder.binding.lottieCompleteView.setAnimation("lottie/ic_checkbox_complete.json")
            }
            // A taskId key means a request for this task is still in progress, for example when
            // the row was rebuilt after a tap. The row shows the spinner and locks the checkbox
            // until the request resolves. The !! relies on the entry not being removed between
            // containsKey and get.
            if (tasksRepository.observableMap.containsKey(any.taskId)) {
                completedTaskHolder.apply {
                    animateLottieWorking()
                    binding.lottieContainer.isEnabled = false
                    val request = tasksRepository.observableMap[any.taskId]!!
                    // Identity comparison means that rebinding with the same request object does
                    // not add a second pair of callbacks.
                    if (pendingRequest !== request) {
                        pendingRequest = request
                        request.subscribe(
                                { response -> onSuccess(completedTaskHolder, any, response) },
                                { err -> onError(completedTaskHolder, err) }
                        )
                    }
                }
            } else {
                completedTaskHolder.showLottieComplete()
            }
            // Disabling the container blocks repeat taps. Only onError and the non-200/409 branch
            // of onSuccess enable it again. The subscription made here is not stored in
            // pendingRequest.
            completedTaskHolder.binding.lottieContainer.setOnClickListener { view ->
                completedTaskHolder.apply {
                    animateLottieUncheck()
                    binding.lottieContainer.isEnabled = false
                    tasksRepository.markTaskIncomplete(any.taskListId, any.taskId)
                            .subscribe(
                                    { response -> onSuccess(completedTaskHolder, any, response) },
                                    { err -> onError(completedTaskHolder, err) }
                            )
                }
            }
            completedTaskHolder.binding.avatar.visibility = View.INVISIBLE
        }
    }

    /**
     * If the uncheck animation has already ended, all three views are hidden and the model is
     * updated at once. Otherwise the model update waits for the animation to end, and this
     * listener runs alongside the one added in animateLottieUncheck, which starts the working
     * animation.
     */
    private fun finalizeLottie(holder: CompletedTaskViewHolder, taskVM: ScheduledTaskVM, completedAt: DateTime?, completedByUserId: String?) {
        if (!holder.binding.lottieUncheckView.isAnimating) {
            holder.hideLottie()
            updateModelView(taskVM, completedAt, completedByUserId)
        } else {
            holder.binding.lottieUncheckView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    updateModelView(taskVM, completedAt, completedByUserId)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun showGeneralError() {
        Toast.makeText(context, R.string.error_task_general, Toast.LENGTH_SHORT).show()
    }

    /**
     * Mutates the shared view model in place; when a task is marked incomplete, these values come
     * from the response and may be null. The listener receives the taskListId, not the task, so it
     * can refresh the whole list.
     */
    private fun updateModelView(taskVM: ScheduledTaskVM, completedAt: DateTime?, completedByUserId: String?) {
        taskVM.completedAt = completedAt
        taskVM.completedByUserId = completedByUserId
        taskChangedListener.onTaskChanged(taskVM.taskListId)
    }
}
