/*
 * Shows scheduled tasks that are not yet completed as rows in a RecyclerView and lets the user
 * mark one complete by tapping its checkbox animation. Binding fills in the task name and assignee
 * and picks the day or night animation files. If the repository's observableMap already holds a
 * pending request for the task, binding subscribes to it; otherwise a tap starts a new
 * markTaskComplete request. Both paths end in onSuccess or onError, which set the animation state
 * and either re-enable the checkbox or write the completion into the view model and notify
 * taskChangedListener. Injection runs in init, so the repository and user are ready before any row
 * is bound.
 */
package com.valnotix.wiw.tasks.assign.adapters

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewAssignableTaskItemBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.tasks.TasksModule
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.UpdateTaskResponse
import com.valnotix.wiw.tasks.assign.AssignTaskDetailActivity
import com.valnotix.wiw.tasks.assign.REQUEST_CODE_TASK_ASSIGN
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskVM
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.ui.isInNightMode
import com.cynovio.core.model.User

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * The context is cast to ConfigurationRetainer in init and to Activity when a row is tapped, so it
 * must be both. The model turns shift ids into users.
 */
class AssignableTaskUnfinishedItemAdapterDelegate(val context: Context,
                                                  private val model: ScheduledTaskListVM,
                                                  private val taskChangedListener: AssignTaskListAdapter.TaskChangedListener) : AdapterDelegate<List<Any>>() {
  val LOGTAG = AssignableTaskUnfinishedItemAdapterDelegate::class.java.simpleName

  /**
   * Both lateinit fields are filled by the inject call in init.
   */
  @Inject
  lateinit var tasksRepository: TasksRepository

  @Inject
  lateinit var currentUser: User

  /**
   * The cast throws ClassCastException if the context is not a ConfigurationRetainer, so
   * construction fails before any view is bound.
   */
  init {
    Injector.getUserComponent().plus(TasksModule(context as ConfigurationRetainer)).inject(this)
  }

  /**
   * Matches only ScheduledTaskVM items whose completed flag is false. A completed task, or any
   * other item type, returns false and is left to another delegate.
   */
  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    if (items[position] is ScheduledTaskVM) {
      val task = (items[position] as ScheduledTaskVM)
      return !task.completed
    }

    return false
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(context)
    val binding = ViewAssignableTaskItemBinding.inflate(inflater, parent, false)

    val holder = UnfinishedTaskViewHolder(binding)
    // A holder that cannot be recycled keeps its running animations and pendingRequest, and they
    // are not carried into another row.
    holder.setIsRecyclable(false)

    return holder
  }

  override fun onBindViewHolder(items: List<Any>,
                                position: Int,
                                holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any?>) {
    // Items that are not ScheduledTaskVM are left unbound.
    if (items[position] is ScheduledTaskVM) {
      val vm = items[position] as ScheduledTaskVM
      val viewHolder = holder as UnfinishedTaskViewHolder
      viewHolder.binding.description.text = vm.name
      if (vm.shiftId != null) {
        viewHolder.binding.assignee.text = vm.shiftId?.let { model.getUserForShift(it) }?.fullName
      }

      val context = viewHolder.binding.root.context
      // All three animation files are set on every bind, before either resume path below can play
      // one.
      if (isInNightMode(context)) {
        viewHolder.binding.lottieUncheckView.setAnimation("lottie/ic_checkbox_uncheck_dark.json")
        viewHolder.binding.lottieWorkingView.setAnimation("lottie/ic_checkbox_working_dark.json")
        viewHolder.binding.lottieCompleteView.setAnimation("lottie/ic_checkbox_complete_dark.json")
      } else {
        viewHolder.binding.lottieUncheckView.setAnimation("lottie/ic_checkbox_uncheck.json")
        viewHolder.binding.lottieWorkingView.setAnimation("lottie/ic_checkbox_working.json")
        viewHolder.binding.lottieCompleteView.setAnimation("lottie/ic_checkbox_complete.json")
      }

      // Resume a completion request that is still pending for this task
      if (tasksRepository.observableMap.containsKey(vm.taskId)) {
        viewHolder.animateLottieWorking()
        viewHolder.binding.lottieContainer.isEnabled = false
        val single = tasksRepository.observableMap[vm.taskId]
        // The reference check stops a rebind of this holder from subscribing a second time to the
        // same request, which would run onSuccess or onError twice.
        if (viewHolder.pendingRequest !== single) {
          viewHolder.pendingRequest = single
          single!!.subscribe({ response ->
            onSuccess(viewHolder, vm, response)
          }, { error ->
            onError(viewHolder, error)
          })
        }
      }

      // The checkbox stays disabled while the request runs. onError and unexpected response codes
      // enable it again. After a 200 or a 409 it stays disabled, because the task is then recorded
      // as completed.
      viewHolder.binding.lottieContainer.setOnClickListener {
        viewHolder.animateLottieWorking()
        viewHolder.binding.lottieContainer.isEnabled = false
        tasksRepository.markTaskComplete(vm.taskListId,
                                         vm.taskId,
                                         DateTime.now(),
                                         currentUser.id.toString())
            .subscribe({ response ->
                         onSuccess(viewHolder, vm, response)
                       }, { error ->
                         onError(viewHolder, error)
                       })
      }

      // Falls back to the "anyone" string when the task has no shiftId or the model returns no
      // user for it. For example, a null shiftId shows the fallback text.
      val shiftUser = vm.shiftId?.let { model.getUserForShift(it) }
      val displayName = shiftUser?.fullName ?: this.context.getString(R.string.assignee_anyone)

      viewHolder.binding.assignee.text = displayName
      // Opens the detail screen for this task and its list.
      viewHolder.binding.taskContainer.setOnClickListener {
        // The context must be an Activity. The result comes back with REQUEST_CODE_TASK_ASSIGN.
        val intent = AssignTaskDetailActivity.AssignTaskDetailIntent(this.context).data(vm, model)
        (this.context as Activity).startActivityForResult(intent.build(),
                                                          REQUEST_CODE_TASK_ASSIGN)
      }
    }
  }

  /**
   * A 200 plays the completion animation before updating the model. A 409 skips the animation but
   * still records completedAt and completedByUserId from the response. Any other code hides the
   * animations, re-enables the checkbox and shows a toast.
   */
  private fun onSuccess(viewHolder: UnfinishedTaskViewHolder,
                        vm: ScheduledTaskVM,
                        updateTaskResponse: UpdateTaskResponse) {
    val response = updateTaskResponse.response
    when (updateTaskResponse.responseCode) {
      200 -> {
        finalizeLottie(viewHolder, vm, response?.completedAt, response?.completedByUserId)
      }
      409 -> {
        viewHolder.hideLottie()
        updateModelView(vm, response?.completedAt, response?.completedByUserId)
      }
      else -> {
        viewHolder.hideLottie()
        viewHolder.binding.lottieContainer.isEnabled = true
        showGeneralError()
      }
    }
  }

  /**
   * If the completion animation is not running right after it starts, the model is updated at
   * once. Otherwise the update waits for onAnimationEnd, so the listener is not notified until the
   * animation finishes.
   */
  private fun finalizeLottie(viewHolder: UnfinishedTaskViewHolder,
                             vm: ScheduledTaskVM,
                             completedAt: DateTime?,
                             completedByUserId: String?) {
    viewHolder.animateLottieCompleted()
    if (!viewHolder.binding.lottieCompleteView.isAnimating) {
      updateModelView(vm, completedAt, completedByUserId)
    } else {
      viewHolder.binding.lottieCompleteView.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
          updateModelView(vm, completedAt, completedByUserId)
        }
      })
    }
  }

  /**
   * Restores the checkbox so the user can try again, and logs the failure at debug level.
   */
  private fun onError(viewHolder: UnfinishedTaskViewHolder, error: Throwable) {
    viewHolder.binding.lottieContainer.isEnabled = true
    viewHolder.hideLottie()
    showGeneralError()
    Log.d(LOGTAG, "Failed to complete task", error)
  }

  private fun showGeneralError() {
    Toast.makeText(context, R.string.error_task_general, Toast.LENGTH_SHORT).show()
  }

  /**
   * Changes the view model in place, then reports the change by taskListId. The listener is left
   * to refresh the list.
   */
  private fun updateModelView(vm: ScheduledTaskVM,
                              completedAt: DateTime?,
                              completedByUserId: String?) {
    vm.completedAt = completedAt
    vm.completedByUserId = completedByUserId

    taskChangedListener.onTaskChanged(vm.taskListId)
  }

  class UnfinishedTaskViewHolder(itemBinding: ViewAssignableTaskItemBinding) : RecyclerView.ViewHolder(
      itemBinding.root) {
    var binding: ViewAssignableTaskItemBinding = itemBinding
    /**
     * Holds the request this holder last subscribed to. It is only compared by reference in
     * onBindViewHolder.
     */
    var pendingRequest: Any? = null

    /**
     * Stops and hides both the working and complete animations. The uncheck animation view is left
     * as it is.
     */
    fun hideLottie() {
      if (binding.lottieWorkingView.isAnimating) {
        binding.lottieWorkingView.cancelAnimation()
      }

      if (binding.lottieCompleteView.isAnimating) {
        binding.lottieCompleteView.cancelAnimation()
      }

      binding.lottieWorkingView.visibility = View.GONE
      binding.lottieCompleteView.visibility = View.GONE
    }

    /**
     * Shows only the working animation, stops any running animation and then plays the working
     * one.
     */
    fun animateLottieWorking() {
      binding.lottieWorkingView.visibility = View.VISIBLE
      binding.lottieCompleteView.visibility = View.GONE

      if (binding.lottieWorkingView.isAnimating) {
        binding.lottieWorkingView.cancelAnimation()
      }

      if (binding.lottieCompleteView.isAnimating) {
        binding.lottieCompleteView.cancelAnimation()
      }

      binding.lottieWorkingView.playAnimation()
    }

    /**
     * Same steps as animateLottieWorking, but shows and plays the complete animation instead.
     */
    fun animateLottieCompleted() {
      binding.lottieWorkingView.visibility = View.GONE
      binding.lottieCompleteView.visibility = View.VISIBLE

      if (binding.lottieWorkingView.isAnimating) {
        binding.lottieWorkingView.cancelAnimation()
      }

      if (binding.lottieCompleteView.isAnimating) {
        binding.lottieCompleteView.cancelAnimation()
      }

      binding.lottieCompleteView.playAnimation()
    }
  }
}
