/*
 * Shows completed scheduled tasks as rows in a RecyclerView and lets the user un-complete them
 * from the checkbox area. The adapter asks isForViewType which rows to claim, then
 * onCreateViewHolder and onBindViewHolder fill each row. Tapping the checkbox plays the uncheck
 * animation, then the working animation, and calls markTaskIncomplete. The reply goes to onSuccess
 * or onError, which either restore the complete checkbox or write the server's values into the
 * row's ScheduledTaskVM and tell taskChangedListener. A request already held in the repository's
 * observableMap is picked up again on rebind, and pendingRequest stops the same holder from
 * subscribing to it twice.
 */
package com.valnotix.wiw.tasks.tasklists.adapters

import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewTaskItemBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.tasks.TasksModule
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.UpdateTaskResponse
import com.valnotix.wiw.tasks.amPmDateFormatter
import com.valnotix.wiw.tasks.hoursMinutesDateFormatter
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskVM
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.ui.isInNightMode
import com.cynovio.core.model.User
import org.joda.time.DateTime
import java.util.Locale

/**
 * Adapter delegate for a list of mixed items. The context passed in must also implement
 * ConfigurationRetainer, because init casts it to build TasksModule.
 */
class TaskCompletedAdapterDelegate(
    context: Context,
    private val model: CompositeTaskListVM,
    private val taskChangedListener: BaseTaskListsAdapter.TaskChangedListener,
) :
    AdapterDelegate<List<Any>>() {
    /**
     * Tag used by onError when it logs a failed request.
     */
    val LOGTAG = TaskCompletedAdapterDelegate::class.java.simpleName
    var context: Context
    /**
     * When true, completed rows stay visible even if model.isHidingCompleted is set.
     */
    var showCompletedOverride = false
    /**
     * Set by component.inject in init, so every method below can use it without a null check.
     */
    lateinit var tasksRepository: TasksRepository
    lateinit var currentUser: User

    /**
     * Both itemBinding and binding point to the same inflated binding; the methods below only use
     * binding.
     */
    class CompletedTaskViewHolder(itemBinding: ViewTaskItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var itemBinding: ViewTaskItemBinding
        var binding: ViewTaskItemBinding
        /**
         * The repository request this holder last subscribed to. It is compared by identity, so
         * the same request object is never subscribed twice by one holder.
         */
        var pendingRequest: Any? = null

        init {
            this.itemBinding = itemBinding
            binding = itemBinding
        }

        /**
         * Stops any running checkbox animation and hides all three animation views, leaving no
         * checkbox icon shown.
         */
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
         * Setting progress to 1f jumps to the last frame, so the checked state shows without
         * playing the animation.
         */
        fun showLottieComplete() {
            with(binding) {
                lottieWorkingView.visibility = View.GONE
                lottieUncheckView.visibility = View.GONE
                lottieCompleteView.visibility = View.VISIBLE
                lottieCompleteView.progress = 1f
            }
        }

        fun animateLottieUncheck() {
            with(binding) {
                lottieWorkingView.visibility = View.GONE
                lottieUncheckView.visibility = View.VISIBLE
                // Listeners added earlier by this method or by finalizeLottie are removed first,
                // so a second tap does not stack end callbacks.
                lottieUncheckView.removeAllAnimatorListeners()
                lottieCompleteView.visibility = View.GONE
                if (lottieWorkingView.isAnimating) {
                    lottieWorkingView.cancelAnimation()
                }
                if (lottieCompleteView.isAnimating) {
                    lottieCompleteView.cancelAnimation()
                }
                if (lottieUncheckView.isAnimating) {
                    lottieUncheckView.cancelAnimation()
                }
                lottieUncheckView.playAnimation()
                lottieUncheckView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // If another state hid the uncheck view before the animation ended, for
                        // example hideLottie after a fast reply, the working animation is not
                        // started.
                        if (lottieUncheckView.visibility == View.VISIBLE) {
                            animateLottieWorking()
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }
                })
            }
        }

        /**
         * Shows only the looping working view and restarts it from a clean state by cancelling all
         * three views first.
         */
        fun animateLottieWorking() {
            with(binding) {
                lottieWorkingView.visibility = View.VISIBLE
                lottieCompleteView.visibility = View.GONE
                lottieUncheckView.visibility = View.GONE
                if (lottieWorkingView.isAnimating) {
                    lottieWorkingView.cancelAnimation()
                }
                if (lottieCompleteView.isAnimating) {
                    lottieCompleteView.cancelAnimation()
                }
                if (lottieUncheckView.isAnimating) {
                    lottieUncheckView.cancelAnimation()
                }
                lottieWorkingView.playAnimation()
            }
        }
    }

    init {
        this.context = context
        // Builds the tasks component for this delegate and fills tasksRepository and currentUser
        // before any bind can run.
        val component = Injector.getUserComponent().plus(
            TasksModule(
                context as ConfigurationRetainer
            )
        )
        component.inject(this)
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {
        // Claims a position only when the item is a ScheduledTaskVM whose completed flag is true;
        // other items fall through to other delegates.
        return items[position] is ScheduledTaskVM && (items[position] as ScheduledTaskVM).completed
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding = ViewTaskItemBinding.inflate(inflater, parent, false)
        val holder = CompletedTaskViewHolder(binding)
        // The holder is never recycled, so subscription callbacks and animation listeners that
        // hold it keep acting on a row that is not given to another item.
        holder.setIsRecyclable(false)
        return holder
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        if (items[position] is ScheduledTaskVM) {
            val vm = items[position] as ScheduledTaskVM
            val taskHolder = holder as CompletedTaskViewHolder

            // Hidden rows stay in the list as blank rows with both containers GONE. The return
            // comes before the click listener is set.
            if (model.isHidingCompleted && !showCompletedOverride) {
                taskHolder.binding.lottieContainer.visibility = View.GONE
                taskHolder.binding.taskContainer.visibility = View.GONE
                return
            }

            val context = taskHolder.binding.root.context
            // Light and dark checkbox animations are chosen each bind from the current night mode
            // of the row's context.
            if (isInNightMode(context)) {
                taskHolder.binding.lottieUncheckView.setAnimation("lottie/ic_checkbox_uncheck_dark.json")
                taskHolder.binding.lottieWorkingView.setAnimation("lottie/ic_checkbox_working_dark.json")
                taskHolder.binding.lottieCompleteView.setAnimation("lottie/ic_checkbox_complete_dark.json")
            } else {
                taskHolder.binding.lottieUncheckView.setAnimation("lottie/ic_checkbox_uncheck.json")
                taskHolder.binding.lottieWorkingView.setAnimation("lottie/ic_checkbox_working.json")
                taskHolder.binding.lottieCompleteView.setAnimation("lottie/ic_checkbox_complete.json")
            }

            taskHolder.binding.lottieContainer.visibility = View.VISIBLE
            taskHolder.binding.taskContainer.visibility = View.VISIBLE
            taskHolder.binding.description.text = vm.name
            taskHolder.binding.description.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.aluminum
                )
            )
            with(taskHolder.binding.description) {
                // OR keeps the paint flags already set and adds only strike-through.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            vm.completedAt?.let {
                // The completing user is found by comparing each user's id as a string with
                // completedByUserId. If none matches, name is null.
                val user =
                    model.users.firstOrNull { user ->
                        user.id.toString() == vm.completedByUserId
                    }
                val name = user?.fullName
                // Keeps only the first character of the lowercased am/pm text. For example, "PM"
                // becomes 'p', which is then appended to the hours-and-minutes text.
                val amPm = vm.completedAt!!.toString(amPmDateFormatter)?.lowercase(Locale.ROOT)?.toCharArray()
                    ?.get(0)
                val hoursMinutes = vm.completedAt!!.toString(hoursMinutesDateFormatter)
                taskHolder.binding.assignee.text =
                    this.context.getString(
                        R.string.completed_by,
                        name,
                        hoursMinutes + amPm.toString()
                    )
            }

            // An entry for this taskId means a request for this task is still pending. The row
            // shows the working animation and the click target is disabled until a reply arrives.
            if (tasksRepository.observableMap.containsKey(vm.taskId)) {
                taskHolder.animateLottieWorking()
                taskHolder.binding.lottieContainer.isEnabled = false
                val request = tasksRepository.observableMap[vm.taskId]!!
                // On a rebind of the same holder with the same request, this skips a second
                // subscription and a second call to onSuccess or onError.
                if (taskHolder.pendingRequest !== request) {
                    taskHolder.pendingRequest = request
                    request.subscribe({ x ->
                        onSuccess(taskHolder, vm, x)
                    }, { throwable -> onError(taskHolder, throwable) })
                }
            } else {
                taskHolder.showLottieComplete()
            }
            // The container is disabled right after a tap, so only one markTaskIncomplete call
            // runs per tap until a reply re-enables it or the row is rebound.
            taskHolder.binding.lottieContainer.setOnClickListener {
                taskHolder.animateLottieUncheck()
                taskHolder.binding.lottieContainer.isEnabled = false
                tasksRepository.markTaskIncomplete(vm.taskListId, vm.taskId)
                    .subscribe({ x -> onSuccess(taskHolder, vm, x) }, { throwable -> onError(taskHolder, throwable) })
            }
        }
    }

    /**
     * Handles the reply by response code. 200 finishes the uncheck flow. 409 shows the complete
     * icon and stores the server's completion values. Any other code restores the complete icon,
     * re-enables tapping and shows a toast.
     */
    private val onSuccess: (CompletedTaskViewHolder, ScheduledTaskVM, UpdateTaskResponse) -> Unit =
        { taskHolder: CompletedTaskViewHolder, vm: ScheduledTaskVM, model: UpdateTaskResponse ->
            val response = model.response
            when (model.responseCode) {
                200 -> finalizeLottie(taskHolder, vm, response?.completedAt, response?.completedByUserId)
                409 -> {
                    taskHolder.showLottieComplete()
                    updateModelView(vm, response?.completedAt, response?.completedByUserId)
                }
                else -> {
                    taskHolder.showLottieComplete()
                    taskHolder.binding.lottieContainer.isEnabled = true
                    showGeneralError()
                }
            }

        }

    /**
     * If the uncheck animation has finished, the checkbox views are hidden and the model is
     * updated at once. Otherwise the update waits until that animation ends, so the listener is
     * not told mid-animation.
     */
    private fun finalizeLottie(taskHolder: CompletedTaskViewHolder, vm: ScheduledTaskVM, completedAt: DateTime?, completedById: String?) {
        if (!taskHolder.binding.lottieUncheckView.isAnimating) {
            taskHolder.hideLottie()
            updateModelView(vm, completedAt, completedById)
        } else {
            taskHolder.binding.lottieUncheckView.addAnimatorListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    updateModelView(vm, completedAt, completedById)
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
        }
    }

    /**
     * The Int result type comes from Log.d, which is the last expression. Like the non-200/409
     * path in onSuccess, it restores the complete icon and re-enables tapping.
     */
    private val onError: (CompletedTaskViewHolder, Throwable) -> Int =
        { taskHolder: CompletedTaskViewHolder, throwable: Throwable ->
            taskHolder.showLottieComplete()
            taskHolder.binding.lottieContainer.isEnabled = true
            showGeneralError()
            Log.d(LOGTAG, "Failed to uncomplete task", throwable)
        }

    private fun showGeneralError() {
        Toast.makeText(context, R.string.error_task_general, Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes the completion values from the reply into the shared view model, then tells the
     * listener that a task changed.
     */
    private fun updateModelView(vm: ScheduledTaskVM, completedAt: DateTime?, completedByUserId: String?) {
        vm.completedAt = completedAt
        vm.completedByUserId = completedByUserId
        taskChangedListener.onTaskChanged()
    }
}
