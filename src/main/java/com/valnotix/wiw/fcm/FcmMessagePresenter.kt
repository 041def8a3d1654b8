/*
 * Turns one push payload map into a posted system notification. handleFcmMessage checks the
 * payload, stores its event id and type in fields, and calls displayNotification. That method
 * parses the target id, may swap type and target for those of a fetched message, and builds a
 * notification whose tap target is the dashboard. Type-specific branches then replace the tap
 * target or add action buttons before posting. Lookups run as blocking calls wrapped by tryApiCall
 * or a timeout, so the calling thread waits on the network. The eventId and type fields are shared
 * with the helper builders, so one instance handles one message at a time.
 */
package com.valnotix.wiw.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.absences.AbsenceDetailActivity
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.TimesheetUtils
import com.valnotix.wiw.attendance.timesheets.model.TimesheetDetailStateModel
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity
import com.valnotix.wiw.availability.AvailabilityActivity
import com.valnotix.wiw.availability.EditableUser
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.myhours.ui.MyHoursActivity
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.list.RequestsListFragment
import com.valnotix.wiw.rx.Optional
import com.valnotix.wiw.scheduler.schedule.SchedulerIntent
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.services.OpenShiftIntentService
import com.valnotix.wiw.services.SwapDropIntentService
import com.valnotix.wiw.services.UserIntentService
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListActivity
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.NotificationSharedPreferences
import com.valnotix.wiw.util.registerNotificationChannels
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.valnotix.wiw.util.analytics.PushNotificationEvent
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.Message
import com.cynovio.core.model.Swap
import com.cynovio.core.model.SwapBundle
import com.cynovio.core.model.SwapUserShiftStatus
import com.cynovio.core.model.User

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.functions.Func0

import timber.log.Timber

/**
 * Dependencies are injected; the only mutable state is the eventId and type pair, rewritten on
 * each handleFcmMessage call.
 */
class FcmMessagePresenter (
        private val api: FullyAuthAPI,
        private val currentUser: User,
        private val analyticsLogger: AnalyticsLogger,
        private val gson: Gson,
        private val featureRouter: FeatureRouter,
        private val app: CynoVioApplication,
        private val account: Account,
        private val timesRepository: TimesRepository,
        private val requestsRepository: RequestsRepository,
        private val locationsRepository: LocationsRepository,
        private val sitesRepository: SitesRepository,
        private val positionsRepository: PositionsRepository,
        private val shiftsRepository: ShiftsRepository,
        private val notificationSharedPreferences: NotificationSharedPreferences
) {

    /**
     * Event id taken from the payload, null when absent; it is attached to the dashboard intent,
     * the scheduler analytics extras and the received analytics event.
     */
    private var eventId: String? = null
    /**
     * Payload type, or "n/a" when the key is missing; displayNotification may rewrite it to
     * "request" or "swap", and the add helpers read it as an intent extra.
     */
    private var type: String? = null

    /**
     * A null map or one without the message key yields neither a notification nor an analytics
     * event. The RECEIVED event is logged after displayNotification returns, even when that method
     * returned early on a bad id.
     */
    fun handleFcmMessage(data: Map<String, String>?) {

        if (data == null || !data.containsKey(KEY_MESSAGE)) {
            return
        }

        eventId = data[PUSH_NOTIFICATION_EVENT_ID]
        // A present key with a null value still yields null here rather than "n/a", so every later
        // case-insensitive equals check on it fails.
        type = if (data.containsKey(KEY_TYPE)) data[KEY_TYPE] else "n/a"

        displayNotification(data)
        analyticsLogger.logPushNotificationEvent(eventId, PushNotificationEvent.RECEIVED, type)

    }

    /**
     * Builds and posts the notification. Each matching if-block runs in turn, and the last one to
     * call setContentIntent decides what a tap opens. Blocks that only add actions leave the
     * dashboard intent in place.
     */
    private fun displayNotification(data: Map<String, String>) {

        // Channels are registered on every message, before the builder names its channel id.
        registerNotificationChannels(app)

        val messageBody = data[KEY_MESSAGE]

        // A missing title falls back to the app name. A missing action counts as "notify", which
        // the availability branch accepts.
        val title = if (data.containsKey(KEY_TITLE)) data[KEY_TITLE] else app.getString(R.string.app_name)
        val action = if (data.containsKey(KEY_ACTION)) data[KEY_ACTION] else "notify"

        var custom = if (data.containsKey(KEY_CUSTOM)) data[KEY_CUSTOM] else null

        // Target stays 0 when there is no id key. A non-numeric id such as "abc" drops the whole
        // notification, though handleFcmMessage still logs it as received.
        var target: Long = 0
        try {
            if (data.containsKey(KEY_ID)) {
                target = java.lang.Long.parseLong(data[KEY_ID]!!)
            }
        } catch (nfe: NumberFormatException) {
            CrashlyticsLog.d(LOGTAG, "NumberFormatException parsing id", nfe)
            Timber.d(nfe, "NumberFormatException parsing id")
            return
        }

        // KEY_MESSAGE doubles as a type value. For type "message" with a positive id, the message
        // is fetched, and its request id wins over its swap id. Example: requestId 42 and swapId 7
        // gives type "request" and target 42. A failed fetch leaves type "message".
        if (type.equals(KEY_MESSAGE, ignoreCase = true) && target > 0) {
            val message = getMessage(target)
            if (message != null) {
                if (message.requestId > 0) {
                    type = "request"
                    target = message.requestId
                } else if (message.swapId > 0) {
                    type = "swap"
                    target = message.swapId
                }
            }
        }

        // Default tap target: the dashboard, carrying type, resolved target and event id. Later
        // branches replace it, except the "openshift" and "user" branches, which only add buttons.
        val intent = DashboardFragment.newIntent(app)
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_ID, target)
                .putExtra(PUSH_NOTIFICATION_EVENT_ID, eventId)

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching PendingIntent that already
        // exists (extras are ignored when matching) gets this intent's extras. FLAG_IMMUTABLE
        // stops receivers from filling in further fields.
        val pendingIntent = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(app, "com.valnotix.wiw.wiwNotificationChannelId")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notify)
                .setTicker(messageBody)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        // Sound and vibration are set on the builder. On Android 8 and later the channel's own
        // settings govern these instead.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(defaultSoundUri)
        // Pattern in milliseconds: wait 0, vibrate 300, pause 200, vibrate 300, pause 200.
        builder.setVibrate(longArrayOf(0, 300, 200, 300, 200))

        // Big-text style lets a long body expand past one line.
        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(messageBody)
        builder.setStyle(bigTextStyle)

        // For availability notifications, target is treated as a user id. A user lookup that fails
        // or times out still opens the availability screen, just without a user.
        if (type.equals("availability", ignoreCase = true)
                && action.equals("notify", ignoreCase = true)) {
            val userForResult = getEditableUserForAvailability(target)
            val intentBuilder = AvailabilityActivity.IntentBuilder(app)
            if (userForResult != null) {
                intentBuilder.withUser(userForResult)
            }
            val intentAvailability = intentBuilder.build().putExtra(KEY_TYPE, type)
            val pendingIntentAvailability = PendingIntent.getActivity(app, 0, intentAvailability, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntentAvailability)
        }

        // Both "openshifts" and action "screen" are required. The analytics extras carry type and
        // event id into the scheduler, which opens on open shifts.
        if (type.equals("openshifts", ignoreCase = true)
                && action.equals("screen", ignoreCase = true)) {
            val analyticsExtras = Bundle()
            analyticsExtras.putString(KEY_TYPE, type)
            analyticsExtras.putString(PUSH_NOTIFICATION_EVENT_ID, eventId)

            val inAppIntent = SchedulerIntent(app, "pushNotification", type, SchedulerValues.SchedulerSourceValues.PushNotificationOpenShifts.value)
                    .extras(analyticsExtras)
                    .showOpenShifts()
                    .build()
                    .putExtra(KEY_TYPE, type)
            val pendingIntentCustom = PendingIntent.getActivity(app, 0, inAppIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntentCustom)
        }

        // Adds a "take" button for shift id target on behalf of the current user; tapping the body
        // still opens the dashboard.
        if (type.equals("openshift", ignoreCase = true)) {
            addTakeIntentForOpenShift(target, currentUser.id, builder)
        }

        // The task stack puts the dashboard under the task list, so Back from the list returns to
        // it. Target is used as the shift id here.
        if (type.equals("tasks_shift_end_reminder", ignoreCase = true)) {
            val intentTasks = TabbedTaskListActivity.TabbedTaskListIntent(app, "pushNotification", type)
                    .shiftId(target)
                    .build()
                    .putExtra(KEY_TYPE, type)

            val pendingIntentTasks = TaskStackBuilder.create(app)
                    .addNextIntent(DashboardFragment.newIntent(app))
                    .addNextIntent(intentTasks)
                    .getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // Request code 1 sets these stack intents apart from the request code 0 activity
            // intents used elsewhere.
            builder.setContentIntent(pendingIntentTasks)
            // High priority drives heads-up display on versions without channels; on newer ones
            // the channel importance decides.
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }

        if (type.equals("myhours", ignoreCase = true)) {
            val intentMyhours = MyHoursActivity.MyHoursIntent(app, "pushNotification", type).build().putExtra(KEY_TYPE, type)
            val pendingIntentMyhours = PendingIntent.getActivity(app, 0 /* request code */, intentMyhours, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntentMyhours)
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }

        // Only the "create" action opens the time-off request named by target. Other request
        // actions keep the dashboard tap target, even when the type came from the message redirect
        // above.
        if (type.equals("request", ignoreCase = true) && action.equals("create", ignoreCase = true)) {
            val intentTimeOff = RequestsListFragment.RequestsListIntentBuilder(app, "pushNotification", type)
                    .showTimeOffRequest(target)
                    .build()
                    .putExtra(KEY_TYPE, type)
            val pendingIntentTimeOff = PendingIntent.getActivity(app, 0 /* request code */, intentTimeOff, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntentTimeOff)
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }

        // Any swap action, including a type rewritten from a message, opens the shift request with
        // id target.
        if (type.equals("swap", ignoreCase = true)) {
            val intentSwap = RequestsListFragment.RequestsListIntentBuilder(app, "pushNotification", type)
                    .showShiftRequest(target)
                    .build()
                    .putExtra(KEY_TYPE, type)
            val pendingIntentSwap = PendingIntent.getActivity(app, 0 /* request code */, intentSwap, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntentSwap)
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }

        // Opens a single open-shift request by target, whereas "shift_bidding" below opens the
        // whole open-shift request list without using target.
        if (type.equals("shift_bidding_details", ignoreCase = true)) {
            val intentShiftBidDetails = RequestsListFragment.RequestsListIntentBuilder(app, "pushNotification", type)
                    .showOpenShiftRequest(target)
                    .build()
                    .putExtra(KEY_TYPE, type)
            val pendingIntentShiftBidDetails = PendingIntent.getActivity(app, 0 /* request code */, intentShiftBidDetails, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntentShiftBidDetails)
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }

        if (type.equals("shift_bidding", ignoreCase = true)) {
            val intentShiftBid = RequestsListFragment.RequestsListIntentBuilder(app, "pushNotification", type)
                    .showOpenShiftRequests()
                    .build()
                    .putExtra(KEY_TYPE, type)
            val pendingIntentShiftBid = PendingIntent.getActivity(app, 0 /* request code */, intentShiftBid, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntentShiftBid)
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }

        // Overtime alerts open the scheduler on all shifts, with the same analytics extras as the
        // open-shifts branch.
        if (type.equals("ot_alert", ignoreCase = true)) {
            val analyticsExtras = Bundle()
            analyticsExtras.putString(KEY_TYPE, type)
            analyticsExtras.putString(PUSH_NOTIFICATION_EVENT_ID, eventId)

            val inAppIntent = SchedulerIntent(app, "pushNotification", type, SchedulerValues.SchedulerSourceValues.PushNotificationOTAlert.value)
                    .extras(analyticsExtras)
                    .showAllShifts()
                    .build()
                    .putExtra(KEY_TYPE, type)
            val pendingIntentCustom = PendingIntent.getActivity(app, 0, inAppIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntentCustom)
        }

        // Adds an accept button whose broadcast approves the employee with id target. The tap
        // target stays the dashboard.
        if (type.equals("user", ignoreCase = true)) {
            val userApprovalIntent = UserIntentService.newApproveEmployeeIntent(app, target).putExtra(KEY_TYPE, type)
            val approvalPendingIntent = PendingIntent.getBroadcast(app, 0, userApprovalIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.addAction(R.drawable.ic_actionmode_accept, app.getString(R.string.accept), approvalPendingIntent)
        }

        if (type.equals("time", ignoreCase = true)) {
            // Without a user_id key, userId stays 0, which the owner choice below treats as the
            // current user.
            var userId:Long = 0
            if (data.containsKey(USER_ID)) {
                userId = java.lang.Long.parseLong(data[USER_ID]!!)
            }

            val timesheet = getUserTimes(target, userId)
            // The owner is fetched only for another user's positive id. A failed fetch gives null,
            // which rules out the edit screen.
            val timesheetOwner = if (userId > 0 && userId != currentUser.id) getTimesheetOwner(userId) else currentUser
            var locationToPass: LocationViewModel? = null
            var positionToPass: PositionVM? = null
            var siteToPass: SiteVM? = null
            var shiftToPass: ShiftViewModel? = null

            // Each related entity is fetched only when the timesheet carries its id. Up to four
            // blocking lookups run one after another, and any that fail stay null.
            if (timesheet != null) {
                timesheet.locationId?.let {
                    locationToPass = getLocation(it)
                }

                timesheet.siteId?.let {
                    siteToPass = getSite(it)
                }

                timesheet.positionId?.let {
                    positionToPass = getPosition(it)
                }

                timesheet.shiftId?.let {
                    shiftToPass = getShift(it)
                }
            }

            val timesheetEditIntent: Intent
            // The edit screen needs the timesheet, a known owner and edit permission for the
            // current user on this account. The model reuses target as the time id.
            if (timesheet != null && timesheetOwner != null && TimesheetUtils.canEditTimeSheet(timesheetOwner, currentUser, account)) {
                val model = TimesheetDetailStateModel(target, null, timesheetOwner, timesheet.startTime,
                        timesheet.endTime, timesheet.roundedStartTime, timesheet.roundedEndTime, timesheet.length, locationToPass,
                        positionToPass, siteToPass, null, emptyList(), null, null, null)
                timesheetEditIntent = TimesheetEditActivity.IntentBuilder(app, "", "").edit(target, model).build()
            } else {
                // Otherwise the timesheet's shift detail opens, provided the shift itself was
                // fetched; failing that, the dashboard opens.
                if (timesheet?.shiftId != null && shiftToPass != null) {
                    timesheetEditIntent = ShiftDetailActivity.IntentBuilder(app, timesheet.shiftId!!, ShiftValues.ShiftSourceValues.PushNotificationTime.value)
                            .withStartDate(shiftToPass!!.startDateTime)
                            .build()
                } else {
                    timesheetEditIntent = DashboardFragment.newIntent(app)
                }
            }
            // The dashboard sits under whichever screen was chosen, so Back leads to it.
            val pendingIntentTimesheet = TaskStackBuilder.create(app)
                    .addNextIntent(DashboardFragment.newIntent(app))
                    .addNextIntent(timesheetEditIntent.putExtra(KEY_TYPE, type))
                    .getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntentTimesheet)
            builder.priority = NotificationCompat.PRIORITY_HIGH
        }

        if (type.equals("absence", ignoreCase = true)) {
            addIntentForAbsence(target, builder)
        }

        // The id comes from the preferences store. A new notification replaces an older one only
        // when the store hands back an id that is still showing.
        val notificationId = notificationSharedPreferences.id()
        // The non-null assertion throws if the system returns no notification service.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager!!.notify(notificationId, builder.build())
    }

    /**
     * Blocks for the first emitted swap bundle; an empty stream or any failure gives null.
     */
    fun getSwapBundleById(id: Long): SwapBundle? {
        val result = tryApiCall<SwapBundle> {
            api.getSwapById(id).toBlocking()
                .firstOrDefault(null)
        }
        return result
    }

    /**
     * singleOrDefault gives null on an empty stream and throws on more than one emission, which
     * tryApiCall turns into null.
     */
    fun getMessage(id: Long): Message? {
        val result = tryApiCall<Message> {
            api.getMessageById(id).toBlocking()
                .singleOrDefault(null)
        }
        return result
    }

    /**
     * Requests with an empty users list are filtered out, so they give null. Otherwise only the
     * first user is taken.
     */
    fun getTargetRequestUser(id: Long): User? {
        return tryApiCall<User> {
            api.getRequestById(id)
                .filter { requestBundle -> !requestBundle.users.isEmpty() }
                .flatMap { requestBundle -> Observable.from(requestBundle.users) }
                .take(1)
                .toBlocking()
                .firstOrDefault(null)
        }
    }

    /**
     * Blocks on the repository Single; any error, including a missing time entry, gives null.
     */
    fun getUserTimes(userTimeId: Long, userId: Long): UserTimeVM? {
        val result = tryApiCall<UserTimeVM> {
            timesRepository.getTimeSingle(userTimeId, true).blockingGet()
        }

        return result
    }


    /**
     * Same blocking pattern as the other single-entity lookups: an error becomes null.
     */
    fun getLocation(locationId: Long): LocationViewModel? {
        val result = tryApiCall<LocationViewModel> {
            locationsRepository.getLocationByIdSingle(locationId, false)
                .blockingGet()
        }
        return result
    }


    /**
     * Blocking position lookup; failures give null.
     */
    fun getPosition(positionId: Long): PositionVM? {
        val result = tryApiCall<PositionVM> {
            positionsRepository.getPositionSingleById(positionId, false)
                .blockingGet()
        }
        return result
    }

    /**
     * Blocking site lookup; failures give null.
     */
    fun getSite(siteId: Long): SiteVM? {
        val result = tryApiCall<SiteVM> {
            sitesRepository.getSiteSingleById(siteId, false)
                .blockingGet()
        }
        return result
    }

    /**
     * Blocking shift lookup. The time branch needs its start date for the shift detail intent.
     */
    fun getShift(shiftId: Long): ShiftViewModel? {
        val result = tryApiCall<ShiftViewModel> {
            shiftsRepository.getShiftByIdSingle(shiftId, false)
                .blockingGet()
        }
        return result
    }

    /**
     * Ids of 0 or below return null without a request. An empty user set still yields a user with
     * a blank name, e.g. id 15 gives EditableUser(15, ""). A reply slower than 1500 ms, or any
     * error, is resumed as an empty Optional, so the caller gets null.
     */
    fun getEditableUserForAvailability(userId: Long): EditableUser? {
        if (userId <= 0) {
            return null
        }

        val optionalUser = api.getUserByIdV2(userId)
                .map { userSet ->
                    var user: User? = null
                    if (!userSet.users.isEmpty()) {
                        user = userSet.users.first()
                    }
                    val name = if (user != null) user!!.fullName else ""
                    EditableUser(userId, name)
                }
                .timeout(1500, TimeUnit.MILLISECONDS)
                .map({ user -> Optional(user) })
                .onErrorResumeNext one@{
                    Single.just(Optional<EditableUser>(null))
                }
                .blockingGet()
        return optionalUser.value
    }

    /**
     * Blocks for the user set and takes the first user; an empty set or a failure gives null.
     */
    private fun getTimesheetOwner(userId: Long): User? {
        return tryApiCall<User?> {
            api.getUserByIdV2(userId).blockingGet().users.firstOrNull()
        }
    }

    /**
     * Catches Exception (not Error) and returns null, so callers cannot tell "not found" from a
     * failed call.
     */
    private fun <T> tryApiCall(apiCall: Func0<T>): T? {
        return try {
            apiCall.call()
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Returns the shift id of the current user's status in the swap, or null
     * when the user has no status or more than one.
     */
    private fun getActionableShiftSwapId(swap: Swap): Long? {
        // A second status for the current user stops the scan and gives null. Example: statuses
        // for users 3, 8 and 3, with the current user 3, give null. None at all is logged as an
        // error before returning null.
        var i = 0
        val statuses = swap.statuses
        val statusesLength = statuses.size
        var status: SwapUserShiftStatus? = null
        var uniqueResult = true
        while (i < statusesLength) {
            val shiftCandidate = statuses[i]
            if (shiftCandidate.userId == currentUser.id) {
                if (status != null) {
                    uniqueResult = false
                    break
                }
                status = shiftCandidate
            }
            i++
        }

        if (status == null) {
            CrashlyticsLog.e(LOGTAG, "Failed to find shift candidate for user " + currentUser.id +
                    " in swap " + swap.id)
        }

        if (uniqueResult && status != null) {
            return status.shiftId
        }
        return null
    }

    /**
     * Adds accept and decline broadcast buttons that differ only in the allow flag. If their
     * intents otherwise match, the separate request codes 0 and 1 are what keep the two buttons
     * from sharing one PendingIntent.
     */
    private fun addAcceptDeclineIntentsForSwapDrop(swapId: Long,  swapType: Swap.SwapType,
                                                   acceptingId: Long,
                                                   builder: NotificationCompat.Builder) {

        val allowSwapIntent = SwapDropIntentService.newAcceptDeclineSwapDropIntent(app, swapId, acceptingId,
                true /* allow swap yes/no */, swapType)
        val allowPendingIntent = PendingIntent.getBroadcast(app, 0, allowSwapIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(R.drawable.ic_actionmode_accept, app.getString(R.string.accept), allowPendingIntent)

        val blockSwapIntent = SwapDropIntentService.newAcceptDeclineSwapDropIntent(app, swapId, acceptingId,
                false, swapType)
        val blockPendingIntent = PendingIntent.getBroadcast(app, 1, blockSwapIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(R.drawable.ic_actionmode_cancel, app.getString(R.string.decline), blockPendingIntent)

    }

    /**
     * The take intent also carries the current type field as an extra, which displayNotification
     * has already resolved by this point.
     */
    private fun addTakeIntentForOpenShift(shiftId: Long, acceptingId: Long, builder: NotificationCompat.Builder) {
        val takeShiftIntent = OpenShiftIntentService
                .newTakeOpenShiftIntent(app, shiftId, acceptingId)
                .putExtra(KEY_TYPE, type)
        val takeShiftIntentPending = PendingIntent.getBroadcast(app, 0, takeShiftIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.addAction(R.drawable.ic_actionmode_publish, app.getString(R.string.description_take), takeShiftIntentPending)
    }

    /**
     * Replaces the tap target with the absence detail for absenceId.
     */
    private fun addIntentForAbsence(absenceId: Long, builder: NotificationCompat.Builder) {
        val intent = AbsenceDetailActivity.IntentBuilder(absenceId, app)
                .build()
                .putExtra(KEY_TYPE, type)
        val pendingIntent = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pendingIntent)
    }

    companion object {

        /**
         * Tag used for the crash-log entries written by displayNotification and
         * getActionableShiftSwapId.
         */
        private val LOGTAG = FcmMessagePresenter::class.java
                .simpleName
        private const val USER_ID = "user_id"

        /**
         * Serves both as a payload key and as the intent extra name on every screen this class
         * opens.
         */
        const val KEY_TYPE = "type"
        /**
         * Serves both as a payload key and as the name of the event-id extra on the dashboard
         * intent.
         */
        const val PUSH_NOTIFICATION_EVENT_ID = "event_id"

        private const val KEY_ID = "id"
        /**
         * Used both as the required payload key and as the type value that triggers the message
         * lookup.
         */
        private const val KEY_MESSAGE = "message"
        private const val KEY_TITLE = "title"
        private const val KEY_ACTION = "action"
        private const val KEY_CUSTOM = "custom"
    }
}
