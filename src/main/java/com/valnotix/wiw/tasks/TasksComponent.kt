/*
 * Declares the injection points of the tasks feature: activities, a fragment, list adapter
 * delegates and a dashboard card, each with its own inject overload. Kotlin picks the overload
 * from the argument's static type, so callers must pass a reference typed as one of these classes.
 */
package com.valnotix.wiw.tasks

import com.valnotix.wiw.tasks.assign.AssignTaskDetailActivity
import com.valnotix.wiw.tasks.assign.AssignTasksActivity
import com.valnotix.wiw.tasks.assign.AssignableTaskListActivity
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskCompletedAdapterDelegate
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskUnfinishedItemAdapterDelegate
import com.valnotix.wiw.tasks.tasklists.MyTaskListsFragment
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListActivity
import com.valnotix.wiw.tasks.tasklists.adapters.TaskCompletedAdapterDelegate
import com.valnotix.wiw.tasks.tasklists.adapters.TaskUnfinishedAdapterDelegate
import com.valnotix.wiw.ui.dashboard.cards.NextShiftCard

interface TasksComponent {

    fun inject(activity: TabbedTaskListActivity)

    fun inject(activity: AssignTasksActivity)

    fun inject(activity: AssignTaskDetailActivity)

    fun inject(activity: AssignableTaskListActivity)

    fun inject(delegate: AssignableTaskUnfinishedItemAdapterDelegate)

    fun inject(delegate: AssignableTaskCompletedAdapterDelegate)

    fun inject(card: NextShiftCard)

    fun inject(fragment: MyTaskListsFragment)

    fun inject(delegate: TaskUnfinishedAdapterDelegate)

    fun inject(delegate: TaskCompletedAdapterDelegate)
}
