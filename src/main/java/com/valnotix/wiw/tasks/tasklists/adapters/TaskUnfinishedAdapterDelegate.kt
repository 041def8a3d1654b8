/*
 * Shows each unfinished scheduled task as a row with an animated checkbox and sends completion
 * requests through TasksRepository. onBindViewHolder picks day or night animation assets, fills in
 * the name and assignee, and sets the click handler that calls markTaskComplete. If the
 * repository's observableMap already holds a pending request for the task, the row shows the
 * working state and subscribes to that same Single. Either way, the result goes to onSuccess or
 * onError. These either play the completion animation and then write completedAt and
 * completedByUserId into the view model and notify taskChangedListener, or reset the row and show
 * a toast.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.animation.Animator
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewTaskItemBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.tasks.TasksModule
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.UpdateTaskResponse
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskVM
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.ui.isInNightMode
import com.cynovio.core.model.User

import io.reactivex.Single
import io.reactivex.functions.Consumer

import javax.inject.Inject

import org.joda.time.DateTime

class TaskUnfinishedAdapterDelegate(
    context: Context,
    private val model: CompositeTaskListVM,
    private val taskChangedListener: BaseTaskListsAdapter.TaskChangedListener
) : AdapterDelegate<List<Any>>() {
    /**
     * Tag for the debug log written by onError; it is taken from the runtime class name.
     */
    val LOGTAG: String = this::class.java.simpleName

    /**
     * Filled by the injection in init, so it is ready before any bind or click reads it.
     */
    @Inject
    lateinit var tasksRepository: TasksRepository

    @Inject
    lateinit var currentUser: User
    /**
     * Used both to inflate rows and to show the error toast.
     */
    var context = context

    init {
        // Must run during construction because the lateinit fields are read in onBindViewHolder.
        // The cast requires the context to implement ConfigurationRetainer, or construction throws
        // ClassCastException.
        Injector.userComponent.plus(TasksModule(context as ConfigurationRetainer)).inject(this)
    }

    /**
     * A ScheduledTaskVM with completed = true returns false and is left to another delegate, as is
     * any non-task item such as a header String.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val datum = items[position]
        if (datum is ScheduledTaskVM) {
            return !datum.completed
        } else {
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder { // Returning a new ViewHolder instance for the RecyclerView calling for a new one.
        val itemBinding = ViewTaskItemBinding.inflate(LayoutInflater.from(context), parent, false)

        return UnfinishedTaskViewHolder(itemBinding).apply {
            // A holder marked not recyclable is not reused for another position, so its
            // pendingRequest and click listener stay tied to one task.
            this.setIsRecyclable(false)
        }
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position]
        // Items that are not a ScheduledTaskVM return without binding anything.
        val viewHolder = if (item is ScheduledTaskVM) holder as UnfinishedTaskViewHolder else return

        val ctx = viewHolder.binding.root.context

        // The assets are chosen on every bind, so a row follows the night mode in effect when it
        // is bound.
        if (isInNightMode(ctx)) {
            viewHolder.binding.lottieUncheckView.setAnimation("lottie/ic_checkbox_uncheck_dark.json")
            viewHolder.binding.lottieWorkingView.setAnimation("lottie/ic_checkbox_working_dark.json")
            viewHolder.binding.lottieCompleteView.setAnimation("lottie/ic_checkbox_complete_dark.json")
        } else {
            viewHolder.binding.lottieUncheckView.setAnimation("lottie/ic_checkbox_uncheck.json")
            viewHolder.binding.lottieWorkingView.setAnimation("lottie/ic_checkbox_working.json")
            viewHolder.binding.lottieCompleteView.setAnimation("lottie/ic_checkbox_complete.json")
        }

        // Bind data
        viewHolder.binding.description.text = item.name
        // The assignee is only set when the task has a shiftId; if no user is found for the shift,
        // the text is set to null.
        item.shiftId?.let { shiftId ->
            viewHolder.binding.assignee.text = model.getUserForShift(shiftId)?.fullName
        }

        // A completion request for this task is still pending; subscribe to its result
        if (item.taskId in tasksRepository.observableMap) {
            // Shows the working state and blocks taps while the earlier request is still running.
            viewHolder.animateLottieWorking()
            viewHolder.binding.lottieContainer.isEnabled = false

            @Suppress("UNCHECKED_CAST")
            val singleObserver = tasksRepository.observableMap[item.taskId]!! as Single<UpdateTaskResponse>
            // The identity check stops a rebind of the same holder from subscribing twice to the
            // same Single. A different Single, from a newer request, replaces the old one and is
            // subscribed to.
            if (viewHolder.pendingRequest !== singleObserver) {
                viewHolder.pendingRequest = singleObserver
                singleObserver
                        .subscribe(Consumer { onSuccess(viewHolder, item, it) },
                                Consumer { onError(viewHolder, it) })
            }
        }

        // Bind the callback
        viewHolder.binding.lottieContainer.setOnClickListener {
            // Disabling the container blocks a second tap from sending a duplicate request. Only
            // the non-200/409 branch of onSuccess and onError enable it again.
            viewHolder.animateLottieWorking()
            viewHolder.binding.lottieContainer.isEnabled = false
            // Sends the device's current time and the current user's id as a String as the
            // completion details.
            tasksRepository
                    .markTaskComplete(item.taskListId, item.taskId, DateTime.now(), currentUser.id.toString())
                    .subscribe(Consumer { onSuccess(viewHolder, item, it) },
                            Consumer { onError(viewHolder, it) })
        }
    }

    /**
     * Branches on the HTTP-style response code. The completion fields come from the response body
     * and are null when there is no body.
     */
    private val onSuccess = { holder: UnfinishedTaskViewHolder, taskVM: ScheduledTaskVM, updateTaskResponse: UpdateTaskResponse ->
        val response = updateTaskResponse.response
        when (updateTaskResponse.responseCode) {
            // 200: play the completion animation; the model is updated when it ends.
            200 -> finalizeLottie(holder, taskVM, response?.completedAt, response?.completedByUserId)

            409 -> {
                // Update conflict: apply the completion state returned by the server.
                holder.hideLottie()
                // The container stays disabled here, as in the 200 case, because the task is now
                // completed.
                updateModelView(taskVM, response?.completedAt, response?.completedByUserId)
            }

            else -> {
                // Any other code, for example 500, resets the row and enables it again so the user
                // can retry.
                holder.hideLottie()
                holder.binding.lottieContainer.isEnabled = true
                showGeneralError()
            }
        }
    }

    /**
     * Runs when the Single fails with an exception; it resets the row the same way as an
     * unexpected response code.
     */
    private val onError = { holder: UnfinishedTaskViewHolder, error: Throwable ->
        holder.binding.lottieContainer.isEnabled = true
        holder.hideLottie()
        showGeneralError()
        Log.d(LOGTAG, "Failed to complete task", error)
    }

    /**
     * Updates the model at once if the completion animation is not running right after being
     * started; otherwise it waits for onAnimationEnd so the row is not rebuilt mid-animation.
     */
    private fun finalizeLottie(holder: UnfinishedTaskViewHolder, taskVM: ScheduledTaskVM, completedAt: DateTime?, completedByUserId: String?) {
        holder.animateLottieCompleted()
        if (!holder.binding.lottieCompleteView.isAnimating) {
            updateModelView(taskVM, completedAt, completedByUserId)
        } else {
            holder.binding.lottieCompleteView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    updateModelView(taskVM, completedAt, completedByUserId)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    private fun showGeneralError() {
        Toast.makeText(context, R.string.error_task_general, Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes the server's completion values into the view model, then tells the owning adapter
     * through taskChangedListener that the task changed.
     */
    private fun updateModelView(taskVM: ScheduledTaskVM, completedAt: DateTime?, completedByUserId: String?) {
        taskVM.completedAt = completedAt
        taskVM.completedByUserId = completedByUserId
        taskChangedListener.onTaskChanged()
    }

    class UnfinishedTaskViewHolder(itemBinding: ViewTaskItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var binding = itemBinding
        /**
         * The Single this holder last subscribed to; onBindViewHolder compares it by identity.
         */
        var pendingRequest: Any? = null

        /**
         * Cancels any running working or completion animation and hides both views; the uncheck
         * view is left as it is.
         */
        fun hideLottie() {
            binding.apply {
                if (this.lottieWorkingView.isAnimating) this.lottieWorkingView.cancelAnimation()
                if (this.lottieCompleteView.isAnimating) this.lottieCompleteView.cancelAnimation()
                this.lottieWorkingView.visibility = View.GONE
                this.lottieCompleteView.visibility = View.GONE
            }
        }

        /**
         * Any running animation is cancelled before playback, so the working animation restarts
         * from a clean state.
         */
        fun animateLottieWorking() {
            binding.apply {
                this.lottieWorkingView.visibility = View.VISIBLE
                this.lottieCompleteView.visibility = View.GONE
                if (this.lottieWorkingView.isAnimating) this.lottieWorkingView.cancelAnimation()
                if (this.lottieCompleteView.isAnimating) this.lottieCompleteView.cancelAnimation()
                this.lottieWorkingView.playAnimation()
            }
        }

        /**
         * Same pattern as animateLottieWorking, but it shows and plays the completion view
         * instead.
         */
        fun animateLottieCompleted() {
            binding.apply {
                this.lottieWorkingView.visibility = View.GONE
                this.lottieCompleteView.visibility = View.VISIBLE
                if (this.lottieWorkingView.isAnimating) this.lottieWorkingView.cancelAnimation()
                if (this.lottieCompleteView.isAnimating) this.lottieCompleteView.cancelAnimation()
                this.lottieCompleteView.playAnimation()
            }
        }
    }
}
