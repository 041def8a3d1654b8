/*
 * Runs task screens through Robolectric against AppJourney.server.store, which each test seeds or
 * changes before opening screens and reads back afterwards to check what the screens changed. Most
 * tests log in with logInTo, open an activity, and tap views or menu items. Every step that waits
 * on loaded data goes through waitUntil. When a tap starts the next screen, the test opens the
 * intent that nextStarted returns, and results of started activities are handed back by hand with
 * receiveResult.
 */
package com.valnotix.wiw.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.login.LoginScreens.texts
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.tasks.TasksCompletedDashboardItem
import com.valnotix.wiw.tasks.assign.AssignTaskDetailActivity
import com.valnotix.wiw.tasks.assign.AssignTasksActivity
import com.valnotix.wiw.tasks.assign.AssignableTaskListActivity
import com.valnotix.wiw.tasks.management.TaskCreateActivity
import com.valnotix.wiw.tasks.management.TaskListsActivity
import com.valnotix.wiw.tasks.tasklists.AllTaskListsFragment
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListActivity
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A manager makes a task list with a task (More → Task lists); an employee completes a shift's task; a manager assigns
 *  a team list's task to a shift (dashboard card → Assign tasks). */
@RunWith(RobolectricTestRunner::class)
class TasksJourneyTest {

    /**
     * Every test but the refresh one starts here; that test repeats these steps inline so it can
     * edit the store between useLocalServer and logging in.
     */
    private fun logInTo(email: String, password: String) {
        AppJourney.useLocalServer()
        openLogin().logIn(email, password)
        // Login has to end on the home screen; an intent with no component fails here on the !!
        // instead of on the assertion.
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aManagerMakesATaskListWithATask() {
        logInTo("planner@example.com", "Wharf-Works-1")
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        // The More menu entry exists only after the home screen has loaded, so a click before this
        // could find no view.
        waitUntil { more.findViewById<View>(R.id.navTaskLists)?.isShown == true }
        more.findViewById<View>(R.id.navTaskLists).performClick()
        val lists = open<TaskListsActivity>(nextStarted())
        // ShadowActivity.clickMenuItem sends the item to the activity's options-menu handling, as
        // a tap on the toolbar action would.
        shadowOf(lists).clickMenuItem(R.id.menu_add)
        // The intent is kept because receiveResult needs the intent that started the activity to
        // route the result back to lists.
        val createIntent = nextStarted()
        val create = open<TaskCreateActivity>(createIntent)
        create.findViewById<TextView>(R.id.listNameInput).text = "Closing up"
        val rows = create.findViewById<RecyclerView>(R.id.tasksRecycler)
        // The form's first task row is bound asynchronously; getChildAt(0) is only valid once a
        // row exists.
        waitUntil { rows.childCount > 0 }
        rows.getChildAt(0).findViewById<TextInputLayout>(R.id.taskInputLayout).editText!!.setText("Lock the gate")
        shadowOf(create).clickMenuItem(R.id.menu_save)
        // The screen finishes itself once the save is done, so the store is checked only after
        // that.
        waitUntil { create.isFinishing }
        // single fails if no list or more than one list has this name, so a duplicate save is
        // caught too.
        val made = AppJourney.server.store.taskLists.single { it["name"]!!.jsonPrimitive.content == "Closing up" }
        assertEquals(listOf("Lock the gate"), (made["tasks"] as JsonObject).values.map { it.jsonObject["name"]!!.jsonPrimitive.content })
        // Nothing returns the result to lists in Robolectric, so it is delivered by hand; the
        // screen then has to show the new list.
        shadowOf(lists).receiveResult(createIntent, Activity.RESULT_OK, shadowOf(create).resultIntent)
        lists.waitForText("Closing up")
    }

    @Test
    fun anEmployeeCompletesTheTaskOfTheirShift() {
        logInTo("crew@example.com", "Wharf-Works-2")
        val detail = open<ShiftDetailActivity>(ShiftDetailActivity.IntentBuilder(app, 302, "test").build())
        // Tapping the tasks row before its text is filled could open nothing, because the shift's
        // tasks are not loaded yet.
        waitUntil { detail.findViewById<TextView>(R.id.tasksText).text.isNotEmpty() }
        // Activities started while the shift loaded are dropped so that nextStarted gives the one
        // the tap starts.
        shadowOf(app).clearNextStartedActivities()
        detail.findViewById<View>(R.id.tasksLayout).performClick()
        val tasks = open<TabbedTaskListActivity>(nextStarted())
        tasks.waitForText("Pier checks")
        // the rows fill the list's height, so the list is scrolled to the task below its header
        val list = tasks.findViewById<RecyclerView>(R.id.recycler).also { it.scrollToPosition(1) }
        // The completion control exists only once the task row is bound after the scroll.
        waitUntil { list.findViewById<View>(R.id.lottie_container) != null }
        tasks.waitForText("Check the mooring ropes")
        // findViewById returns the first match, which is the only bound task row here.
        list.findViewById<View>(R.id.lottie_container).performClick()
        // A lambda, so every call reads the store again and waitUntil sees the update; single
        // requires exactly one scheduled list.
        val done = { (AppJourney.server.store.scheduledTaskLists.single()["scheduledTasks"] as JsonObject)["task-304"]!!.jsonObject }
        // The completion reaches the store asynchronously, so the test polls until the completing
        // user's id is "49".
        waitUntil { done()["completedByUserId"]!!.jsonPrimitive.contentOrNull == "49" }
        assertNotNull(done()["completedAt"]!!.jsonPrimitive.contentOrNull)
    }

    /** The shift-end reminder opens the tasks of the employee's own shift by its id alone: they are shown as "My tasks". */
    @Test
    fun anEmployeeOpensTheirShiftTasksFromTheReminder() {
        logInTo("crew@example.com", "Wharf-Works-2")
        // Only the shift id is given, as the reminder does.
        val tasks = open<TabbedTaskListActivity>(TabbedTaskListActivity.TabbedTaskListIntent(app, "pushNotification", "tasks_shift_end_reminder").shiftId(302).build())
        tasks.waitForText("Pier checks")
        tasks.waitForText(app.getString(R.string.my_tasks))
        // The screen must show "My tasks" without the other label.
        assertFalse(app.getString(R.string.their_tasks) in tasks.shownTexts())
    }

    /** The shift form's task lists: the list picked for shift 302 is scheduled for it, the one no longer picked is dropped. */
    @Test
    fun aManagerChangesTheTaskListOfAShift() {
        logInTo("planner@example.com", "Wharf-Works-1")
        val store = AppJourney.server.store
        // A copy of the one seeded list under a new id and name, so the form has a second list to
        // pick.
        store.taskLists += JsonObject(store.taskLists.single() + ("id" to JsonPrimitive("tl-close")) + ("name" to JsonPrimitive("Closing up")))
        val detail = open<ShiftDetailActivity>(ShiftDetailActivity.IntentBuilder(app, 302, "test").build())
        waitUntil { detail.findViewById<TextView>(R.id.tasksText).text.isNotEmpty() }
        shadowOf(app).clearNextStartedActivities()
        shadowOf(detail).clickMenuItem(R.id.menu_edit)
        val edit = open<ShiftCreateUpdateActivity>(nextStarted())
        edit.waitForText("Pier checks")
        edit.findViewById<View>(R.id.tasksLayout).performClick()
        // The picker is not driven. Its started-for-result intent is answered at once with the
        // selected-ids extra naming only "tl-close", as though the user picked it.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds", arrayListOf("tl-close")))
        edit.waitForText("Closing up")
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        // Saving first asks how to save through a dialog fragment. The test waits until its dialog
        // shows, then taps save-and-publish.
        waitUntil { edit.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        (edit.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment).dialog!!.findViewById<View>(R.id.btn_save_publish).performClick()
        // Ids of the lists scheduled for shift 302, read anew on each call. Equality with
        // ["tl-close"] means the new list was added and the old one was removed.
        val lists = { store.scheduledTaskLists.filter { it["shiftId"]?.jsonPrimitive?.contentOrNull == "302" }.map { (it["taskList"] as JsonObject)["id"]!!.jsonPrimitive.content } }
        waitUntil { lists() == listOf("tl-close") }
    }

    /**
     * Depth-first, the view before its descendants; being a lazy Sequence, any and first stop at
     * the first match without walking the whole tree.
     */
    private fun View.all(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).all() } else sequenceOf(this)

    /**
     * Robolectric lays out a 411dp by 3000dp screen for this test; the others use the default
     * size.
     */
    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    fun aManagerAssignsATeamTaskToTheShiftOfCrew() {
        logInTo("planner@example.com", "Wharf-Works-1")
        // today's team list: the seeded list of shift 302 made a team list (no shift of its own)
        val store = AppJourney.server.store
        val seeded = store.scheduledTaskLists.single()
        // The original entry stays for shift 302. The copy has its own id, type 0, no shiftId, and
        // a renamed task list of type 0, and it is found again by "stl-team".
        store.scheduledTaskLists += JsonObject(seeded + ("id" to JsonPrimitive("stl-team")) + ("type" to JsonPrimitive(0)) + ("shiftId" to JsonNull) +
            ("taskList" to JsonObject((seeded["taskList"] as JsonObject) + ("type" to JsonPrimitive(0)) + ("name" to JsonPrimitive("Opening duties")))))
        val home = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.DASHBOARD))
        waitUntil { home.window.decorView.all().any { it is TasksCompletedDashboardItem && it.isShown } }
        shadowOf(app).clearNextStartedActivities()
        // Clicks the first view with a click listener inside the card, which can be the card
        // itself.
        home.window.decorView.all().first { it is TasksCompletedDashboardItem }.all().first { it.hasOnClickListeners() }.performClick()
        val lists = open<AssignTasksActivity>(nextStarted())
        lists.waitForText("Opening duties")
        lists.findViewById<View>(R.id.root_task_items).performClick()
        val list = open<AssignableTaskListActivity>(nextStarted())
        list.waitForText("Check the mooring ropes")
        list.findViewById<View>(R.id.task_container).performClick()
        // Kept so the detail's result can be routed back to list.
        val pick = nextStarted()
        val detail = open<AssignTaskDetailActivity>(pick)
        // row 0 is "Anyone"; each row fills the list's height, so the list is scrolled to crew's row
        val users = detail.findViewById<RecyclerView>(R.id.recycler).also { it.scrollToPosition(1) }
        // findViewHolderForAdapterPosition gives null until row 1 is laid out after the scroll.
        waitUntil { users.findViewHolderForAdapterPosition(1) != null }
        users.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { detail.isFinishing }
        // Without this result, list would never learn which user was picked and would not assign
        // the task.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        val task = { (store.scheduledTaskLists.single { it["id"]!!.jsonPrimitive.content == "stl-team" }["scheduledTasks"] as JsonObject)["task-304"]!!.jsonObject }
        // The assignment reaches the store asynchronously; the task must end up on shift 302.
        waitUntil { task()["shiftId"]!!.jsonPrimitive.contentOrNull == "302" }
    }

    /** With tasks off the plan, the "All" tab of an empty day shows the list that a refresh brings. */
    @Test
    fun theAllTabShowsTheListThatARefreshBrings() {
        AppJourney.useLocalServer()
        val store = AppJourney.server.store
        store.account(5)!!.features -= "tasks"
        // Takes the single seeded list and empties the store, so the day opens with no lists.
        val seeded = store.scheduledTaskLists.single().also { store.scheduledTaskLists.clear() }
        openLogin().logIn("planner@example.com", "Wharf-Works-1")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
        val tasks = open<TabbedTaskListActivity>(TabbedTaskListActivity.TabbedTaskListIntent(app, "test", "test").shiftId(302).build())
        waitUntil { tasks.findViewById<View>(R.id.pager).isShown }
        tasks.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        val all = tasks.supportFragmentManager.fragments.single { it is AllTaskListsFragment }.requireView()
        // The list is added back only after the empty day is shown. The refresh listener is then
        // taken from SwipeRefreshLayout's private mListener by reflection and called directly, as
        // a pull-down would.
        store.scheduledTaskLists += seeded
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(all.findViewById(R.id.swipe)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // texts(all) covers only the fragment's views, so a match in another tab does not count.
        waitUntil { "Pier checks" in texts(all) }
        assertFalse(all.findViewById<View>(R.id.no_tasks_text).isShown)
    }

    /** Restored from its saved state after the system ended the app in the background, the screen still shows the shift's tasks. */
    @Test
    fun theShiftTasksStayShownWhenTheScreenIsRestored() {
        logInTo("crew@example.com", "Wharf-Works-2")
        val intent = TabbedTaskListActivity.TabbedTaskListIntent(app, "pushNotification", "tasks_shift_end_reminder").shiftId(302).build()
        // setup drives the activity through create, start, resume and making it visible.
        val first = Robolectric.buildActivity(TabbedTaskListActivity::class.java, intent).setup()
        first.get().waitForText("Pier checks")
        // Stopping and destroying after saving mirrors the system ending the app. The Bundle keeps
        // only what the activity saved.
        val saved = Bundle().also { first.pause().stop().saveInstanceState(it).destroy() }
        // A new activity from the same intent, restored from the saved Bundle, has to show the
        // tasks again.
        Robolectric.buildActivity(TabbedTaskListActivity::class.java, intent).setup(saved).get().waitForText("Pier checks")
    }
}
