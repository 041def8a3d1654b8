package com.valnotix.wiw.tasks.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.timesheets.TimesheetUtils
import com.valnotix.wiw.bus.RxBus
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.services.UniqueIntentServiceIDs
import com.valnotix.wiw.tasks.queryMapForTasks
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.TasksCompletedDialogFragment
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.UserTime

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.rx2.rxSingle

import org.joda.time.DateTime

/**
 * Checks whether the user completed any of the tasks scheduled for a shift and posts dialog events accordingly.
 */
@SuppressLint("CheckResult")
class CheckTasksCompletedIntentService : JobIntentService() {

    @Inject
    lateinit var tasksApi: TasksApi
    @Inject
    lateinit var schedulerProvider: SchedulerProviderV2
    @Inject
    lateinit var currentUser: User
    @Inject
    lateinit var featureRouter: FeatureRouter
    @Inject
    lateinit var account: Account

    /**
     * Injection runs in the constructor, so a user component must already exist when the service
     * is created.
     */
    init {
        Injector.getUserComponent().inject(this)
    }

    /**
     * This returns once the request is subscribed; the result is handled later on an io thread,
     * after the work item has been handed back.
     */
    override fun onHandleWork(intent: Intent) {
        if(!featureRouter.isTasksEnabled()){
            Log.d(LOGTAG, "Tasks is disabled, not starting intent service")
            return
        }

        // A missing extra (-1) or a zero value becomes DateTime(null), which Joda reads as the
        // current time, so both dates are always non-null.
        val startDate = intent.getLongExtra(START_DATE, -1).let { DateTime(if(it <= 0) null else it) }
        val endDate = intent.getLongExtra(END_DATE, -1).let { DateTime(if(it <= 0) null else it) }
        val locationId = intent.getLongExtra(LOCATION_ID, -1)
        // Without the parcelled UserTime, an empty one is used for the late clock-out check.
        val userTime = (intent.getParcelableExtra<UserTime>("UserTime.class")
            ?: UserTime()
        )
        val entryPoint = intent.getStringExtra("entry point") ?: ""

        // Without a positive location id nothing is posted at all, not even the missed punch
        // dialog.
        if (locationId > 0) {
            rxSingle {
                val queryMap = queryMapForTasks(startDate, locationId)
                tasksApi.getScheduledTaskLists(queryMap)
            }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    CompositeTaskListVM(it.scheduledTaskLists)
                }.subscribe({
                    // if the user had tasks to complete and they didn't complete any of them, trigger the dialog
                    if (it.totalUnfinishedTaskCount > 0 && !it.didUserCompleteAnyTasks(currentUser)) {
                        // The same event goes to all three buses so subscribers on any of them see
                        // it; drop one and its listeners stop getting the dialog.
                        RxBus.send(TasksCompletedDialogFragment.ShowTasksCompletedDialogEvent(
                            startDate,
                            endDate,
                            locationId,
                            it
                        ))
                        RxBus2.send(TasksCompletedDialogFragment.ShowTasksCompletedDialogEvent(
                            startDate,
                            endDate,
                            locationId,
                            it
                        ))
                        SharedEventFlow.sendEvent(TasksCompletedDialogFragment.ShowTasksCompletedDialogEvent(
                            startDate,
                            endDate,
                            locationId,
                            it
                        ))
                    } else if (TimesheetUtils.isLateClockOut(userTime)) {
                        // An intent built with a null entry point arrives with an empty string
                        // here, which suppresses the missed punch dialog.
                        if (entryPoint.isNotEmpty() && TimesheetUtils.canEditTimeSheet(currentUser, currentUser, account)) {
                            RxBus.send(
                                MissedPunchDialogFragment.ShowMissedPunchDialogEvent(
                                    userTime,
                                    entryPoint
                                )
                            )
                            RxBus2.send(
                                MissedPunchDialogFragment.ShowMissedPunchDialogEvent(
                                    userTime,
                                    entryPoint
                                )
                            )
                            SharedEventFlow.sendEvent(
                                MissedPunchDialogFragment.ShowMissedPunchDialogEvent(
                                    userTime,
                                    entryPoint
                                )
                            )
                        }
                    }
                }, {
                    // A failed query is only logged, so neither dialog is shown.
                    Log.d(LOGTAG, "Failed to query tasks", it)
                })
        }
    }

    companion object {
        private val LOGTAG = CheckTasksCompletedIntentService::class.java.simpleName

        const val START_DATE = "com.valnotix.wiw.CheckTasksCompletedIntentService.startDate"
        const val END_DATE = "com.valnotix.wiw.CheckTasksCompletedIntentService.endDate"
        const val LOCATION_ID = "com.valnotix.wiw.CheckTasksCompletedIntentService.locationId"

        @JvmStatic
        fun newIntent(context: Context, userTime: UserTime, entryPoint: String?): Intent {
            return Intent(context, CheckTasksCompletedIntentService::class.java).apply {
                // Missing shift times fall back to the time the intent is built, not the time the
                // work runs.
                putExtra(START_DATE, (userTime.startTime ?: DateTime.now()).millis)
                putExtra(END_DATE, (userTime.endTime ?: DateTime.now()).millis)
                putExtra(LOCATION_ID, userTime.locationId)
                putExtra("UserTime.class", userTime)
                if(entryPoint != null){
                    putExtra("entry point", entryPoint)
                }
            }
        }

        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            // Every enqueue uses the same job id, so this work is always queued under one id.
            JobIntentService.enqueueWork(context, CheckTasksCompletedIntentService::class.java, UniqueIntentServiceIDs.CHECK_TASKS.id, intent)
        }
    }
}
