/*
 * Supplies task presenters that outlive configuration changes. Each provider first looks up its
 * key in the retainer. Only when nothing is stored does it build a presenter, save it, and return
 * it, so later calls get that same instance. The retainer is also handed to presenters as their
 * Context. If it is not a Context at runtime, that cast throws.
 */
package com.valnotix.wiw.tasks

import android.content.Context
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.tasks.assign.AssignTaskDetailPresenter
import com.valnotix.wiw.tasks.assign.AssignTaskListPresenter
import com.valnotix.wiw.tasks.assign.AssignTasksPresenter
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListsPresenter
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class TasksModule(
    private val configurationRetainer: ConfigurationRetainer
) {

    fun providesAssignTasksPresenter(
        tasksApi: TasksApi,
        fullyAuthAPI: FullyAuthAPI,
        account: Account,
        schedulerProviderV2: SchedulerProviderV2
    ): AssignTasksPresenter {
        // A nullable cast lets a missing entry fall through to the elvis branch, but an object of
        // another type under this key throws ClassCastException. When a saved presenter exists,
        // the arguments passed in are ignored.
        return configurationRetainer.getItem(SAVED_ASSIGN_TASK_PRESENTER) as AssignTasksPresenter?
            ?: AssignTasksPresenter(
                tasksApi,
                fullyAuthAPI,
                account,
                configurationRetainer as Context,
                schedulerProviderV2
            ).also {
                // Saving inside also keeps the returned value the same object that was stored, so
                // the next call hits the cached branch.
                configurationRetainer.saveItem(SAVED_ASSIGN_TASK_PRESENTER, it)
            }
    }

    fun providesAssignTaskListPresenter(
        tasksApi: TasksApi,
        fullyAuthAPI: FullyAuthAPI,
        account: Account,
        schedulerProviderV2: SchedulerProviderV2
    ): AssignTaskListPresenter {
        return configurationRetainer.getItem(SAVED_ASSIGN_TASK_LIST_PRESENTER) as AssignTaskListPresenter?
            ?: AssignTaskListPresenter(
                tasksApi,
                fullyAuthAPI,
                account,
                configurationRetainer as Context,
                schedulerProviderV2
            ).also {
                configurationRetainer.saveItem(SAVED_ASSIGN_TASK_LIST_PRESENTER, it)
            }
    }

    /**
     * This presenter needs no dependencies. It is still retained, so its state survives a
     * configuration change.
     */
    fun providesAssignTaskDetailPresenter(): AssignTaskDetailPresenter {
        return configurationRetainer.getItem(SAVED_ASSIGN_TASK_DETAIL_PRESENTER) as AssignTaskDetailPresenter?
            ?: AssignTaskDetailPresenter().also {
                configurationRetainer.saveItem(SAVED_ASSIGN_TASK_DETAIL_PRESENTER, it)
            }
    }

    fun providesTabbedTaskListPresenter(
        tasksApi: TasksApi,
        fullyAuthAPI: FullyAuthAPI,
        shiftsRepository: ShiftsRepository,
        currentUser: User,
        featureRouter: FeatureRouter,
        taskHideCompletedCache: TaskHideCompletedCache
    ): TabbedTaskListsPresenter {
        // The constructor takes the hide-completed cache before the current user, an order
        // different from this method's parameters. Keep it when editing.
        return configurationRetainer.getItem(SAVED_TABBED_TASK_LIST_PRESENTER) as TabbedTaskListsPresenter?
            ?: TabbedTaskListsPresenter(
                tasksApi,
                fullyAuthAPI,
                shiftsRepository,
                taskHideCompletedCache,
                currentUser,
                configurationRetainer as Context,
                featureRouter
            ).also {
                // Stored under its own key, separate from the three assign presenters.
                configurationRetainer.saveItem(SAVED_TABBED_TASK_LIST_PRESENTER, it)
            }
    }
}
