/*
 * Hands data pushes to FcmListenerService the way Firebase delivers them, then reads the one
 * notification posted through the shadow NotificationManager. Each test follows the notification's
 * content intent or its action. An action is a broadcast that queues JobIntentService work;
 * because Robolectric's JobScheduler keeps the job but not its work item, runJob binds the service
 * itself and feeds it the last broadcast intent. Outcomes are checked through the latest toast and
 * the local server's store. The static enqueuer map is cleared before every test.
 */
package com.valnotix.wiw.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.app.job.IJobCallback
import android.app.job.IJobService
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import androidx.core.app.JobIntentService
import com.cynovio.core.model.User
import com.cynovio.localapi.TimeEntry
import com.google.firebase.messaging.RemoteMessage
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.services.OpenShiftIntentService
import com.valnotix.wiw.services.UserIntentService
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.lang.reflect.Proxy
import java.time.Instant
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A push as Firebase hands it to FcmListenerService, the notification it posts, and its Take button. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationJourneyTest {

    /**
     * Runs before every test: points the app at the local server and drops enqueuers left over
     * from earlier tests.
     */
    @Before
    fun pointAtLocalServer() {
        AppJourney.useLocalServer()
        // JobIntentService keeps each service's enqueuer (and the JobScheduler of the app it first saw) in a static map,
        // which outlives Robolectric's per-test application
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * The push's "53" comes back as a long extra on the notification's intent, and Take assigns
     * shift 53 to user 42, the id the assertion expects for this employee.
     */
    @Test
    fun anOpenShiftPushPostsANotificationWhoseTakeButtonTakesTheShift() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        nextStarted()

        val posted = receivePush("type" to "openshift", "id" to "53", "title" to "Open shift", "message" to "A Cashier shift is open.")
        assertEquals("Open shift", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A Cashier shift is open.", posted.extras.getString(Notification.EXTRA_TEXT))
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeNavigationActivity::class.java.name, opens.component!!.className)
        // The id arrives as the string "53"; the 0 default makes a missing extra fail.
        assertEquals(53L, opens.getLongExtra("id", 0))

        tapTake(posted)
        assertEquals(app.getString(R.string.toast_message_open_shift_taken), ShadowToast.getTextOfLatestToast())
        assertEquals(42L, AppJourney.server.store.shifts.single { it.id == 53L }.userId)
    }

    /**
     * Another user takes the shift between the notification and the tap, so Take must show the
     * no-longer-available toast and leave the shift with user 43.
     */
    @Test
    fun takingAShiftSomeoneElseTookFirstLeavesItWithThem() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        nextStarted()
        val posted = receivePush("type" to "openshift", "id" to "53", "message" to "A Cashier shift is open.")
        // Changed after the notification is posted and before Take is tapped.
        AppJourney.server.store.shifts.single { it.id == 53L }.userId = 43L

        tapTake(posted)
        assertEquals(app.getString(R.string.toast_message_shift_no_longer_available), ShadowToast.getTextOfLatestToast())
        assertEquals(43L, AppJourney.server.store.shifts.single { it.id == 53L }.userId)
    }

    /** A new employee's push: its Accept button approves them (UserIntentService), and the server keeps them approved. */
    @Test
    fun aNewEmployeePushsAcceptApprovesThem() {
        // User 43 starts deactivated, so approving them is a visible change.
        AppJourney.server.store.user(43)!!.activated = false
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        nextStarted()
        // A user push carries exactly one action, Accept.
        val accept = receivePush("type" to "user", "id" to "43", "message" to "Ada Reyes joined.").actions.single()
        accept.actionIntent.send()
        // Sending the action queues work; this waits until a job is pending.
        waitUntil { app.getSystemService(JobScheduler::class.java).allPendingJobs.isNotEmpty() }
        // The last broadcast intent the app recorded is handed to the service as its work item.
        runJob(UserIntentService::class.java, shadowOf(app).broadcastIntents.last())
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.toast_message_employee_approved), ShadowToast.getTextOfLatestToast())
        // The server now has user 43 activated.
        assertTrue(AppJourney.server.store.user(43)!!.activated)
    }

    /** A manager's push about an employee's time entry opens that entry's edit screen for the employee, not for the manager. */
    @Test
    fun aTimePushAboutAnEmployeesEntryOpensItsEditForThatEmployee() {
        val now = Instant.now()
        // Entry 9001 belongs to user 42 and runs from eight hours ago to one hour ago.
        AppJourney.server.store.times += TimeEntry(9001, 1, 42, null, null, null, now.minusSeconds(8 * 3600), now.minusSeconds(3600), "", 42, 42)
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        nextStarted()
        // user_id names the employee whose entry it is, while the logged-in account is the
        // manager.
        val posted = receivePush("type" to "time", "id" to "9001", "user_id" to "42", "message" to "A time entry needs review.")
        // The content intent can hold several intents; the last one is the screen that opens on
        // top.
        val opens = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(TimesheetEditActivity::class.java.name, opens.component!!.className)
        // The parcelled user is the employee, 42, not the manager.
        assertEquals(42L, opens.getParcelableExtra<User>("com.valnotix.wiw.attendance.timesheets.update.key.user")!!.id)
    }

    /** Firebase makes the RemoteMessage from the delivered intent's extras and calls the service on its own thread. */
    private fun receivePush(vararg data: Pair<String, String>): Notification {
        // The fixed sender, message-id and priority keys come first, then each data pair as a
        // string extra.
        val push = Bundle().apply {
            putString("from", "1000000000"); putString("google.message_id", "0:1%local"); putString("google.delivered_priority", "high")
            data.forEach { (k, v) -> putString(k, v) }
        }
        // create runs the service's onCreate before the message is delivered.
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        // Runs the handler on a worker thread and waits with get, so the notification is posted
        // before it is read, and a handler exception fails the test.
        Executors.newSingleThreadExecutor().submit { service.onMessageReceived(RemoteMessage(push)) }.get()
        // single fails unless exactly one notification was posted.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    /** The Take button: a broadcast to NotificationsReceiver, which queues OpenShiftIntentService's work. */
    private fun tapTake(posted: Notification) {
        // An open-shift notification has exactly one action, whose title must be the Take label.
        val take = posted.actions.single()
        assertEquals(app.getString(R.string.description_take), take.title)
        take.actionIntent.send()
        // Waits for the work to be queued, then requires exactly one pending job.
        waitUntil { app.getSystemService(JobScheduler::class.java).allPendingJobs.isNotEmpty() }
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        // The queued job must be for OpenShiftIntentService.
        assertEquals(OpenShiftIntentService::class.java.name, job.service.className)
        runJob(OpenShiftIntentService::class.java, shadowOf(app).broadcastIntents.last())
        // The service's toast marks the end of the work.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
    }

    /**
     * Runs a JobIntentService's queued work as JobScheduler does: binds the service and starts the job with parameters
     * whose callback hands out [work] (Robolectric's JobScheduler keeps the job but not its work item).
     */
    private fun runJob(type: Class<out Service>, work: Intent) {
        // create runs onCreate before the service is bound.
        val service = Robolectric.buildService(type).create().get()
        // The first dequeueWork call returns the one item and later calls return null, which tells
        // the service its work is done.
        val items = ArrayDeque(listOf(JobWorkItem(work)))
        // queryLocalInterface returns a proxy for IJobCallback, so asInterface on this in-process
        // binder uses the proxy directly: dequeueWork hands out items, completeWork reports true,
        // asBinder returns this binder, and every other call returns null.
        val callback = object : Binder() {
            override fun queryLocalInterface(descriptor: String): IInterface = Proxy.newProxyInstance(
                javaClass.classLoader, arrayOf(IJobCallback::class.java)) { _, method, _ ->
                when (method.name) {
                    "dequeueWork" -> items.removeFirstOrNull()
                    "completeWork" -> true
                    "asBinder" -> this
                    else -> null
                }
            } as IInterface
        }
        // Only the callback, passed first, and the job id 1 are filled in; every other field is
        // null or false.
        val params = JobParameters(callback, null, 1, null, null, null, 0, false, false, false, null, null, null)
        // onBind returns JobIntentService's job-service binder, and startJob makes the service
        // begin pulling work from the callback.
        IJobService.Stub.asInterface(service.onBind(Intent())).startJob(params)
    }
}
