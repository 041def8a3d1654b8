/*
 * Gathers the data a dashboard screen shows: shifts for twelve weeks ahead, the week's
 * announcements the current user may see, every user paired with their time entries, today's
 * times, and whether to ask for feedback. Most methods are suspend functions that call one or two
 * repositories and then filter or group the results in memory, while the feedback check builds an
 * RxJava Single instead. The User given to the constructor decides which announcements pass the
 * location check and which feedback threshold applies. The class holds no mutable state of its
 * own, so its methods can be called in any order.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.attendance.queryMapForTimes
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.annotations.AnnotationsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.feedback.FeedbackRepository
import com.valnotix.wiw.feedback.LastFeedbackType
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.TimesV2Api
import com.cynovio.core.model.TimesResponse
import com.cynovio.core.model.User
import com.cynovio.core.util.TemporalUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.joda.time.DateTime
import org.joda.time.Days

@OpenForTesting
class DashboardRepository(
        private val timesV2Api: TimesV2Api,
        private val shiftsRepository: ShiftsRepository,
        private val annotationsRepository: AnnotationsRepository,
        private val usersRepository: UsersRepository,
        private val timesRepository: TimesRepository,
        private val feedbackRepository: FeedbackRepository,
        private val schedulerProviderV2: SchedulerProviderV2,
        private val featureRouter: FeatureRouter,
        context: CynoVioApplication,
        private val user: User
) {

    private val LOGTAG = javaClass.simpleName
    suspend fun getShiftListBundle(start: DateTime): List<ShiftViewModel> {
        return shiftsRepository.listShifts(shiftQueryMap(start), true)
    }

    suspend fun getAnnotations(): List<AnnotationViewModel> {
        val today = DateTime().withTimeAtStartOfDay()
        val end = DateTime().plusWeeks(1).withTimeAtStartOfDay().minusSeconds(1)

        val announcements = annotationsRepository.listAnnotations(today, end)

        // Visibility is checked before the announcement flag, so the result holds only
        // announcements this user may see.
        val viewable = announcements.filter { canViewAnnotation(user, it) }
        return viewable.filter { it.announcement }
    }

    suspend fun getAllUsers(): List<User> {
        return usersRepository.listAllUsers()
    }

    /**
     * Both lists are loaded in full and matched by user id. A user with no entries maps to an
     * empty list, and entries whose userId matches no loaded user are dropped.
     */
    suspend fun getAllUsersAndTimes(start: DateTime, end: DateTime): Map<User, List<UserTimeVM>> {
        val startStr = start.toString(TemporalUtils.ISO_8601_FORMATTER)
        val endStr = end.toString(TemporalUtils.ISO_8601_FORMATTER)
        val allUsers = getAllUsers()
        val allTimes = timesRepository.listTimes(queryMapForTimes(startDate = start, endDate = end), true)
        val resultMap = mutableMapOf<User, List<UserTimeVM>>()
        for (user in allUsers) {
            resultMap[user] = allTimes.filter { it.userId == user.id }
        }
        return resultMap

    }

    // Managers are asked for feedback after 80 days, everyone else after 180 days.
    fun shouldDisplayFeedbackCard(): Single<Boolean> {
        // Only the last feedback date reaches the decision; the type is fetched and ignored. An
        // error from either source is logged and then passed on to the subscriber.
        return Single.zip(
                feedbackRepository.getLastFeedbackDate(false),
                feedbackRepository.getLastFeedbackType(false),
                BiFunction { lastFeedbackDate: DateTime, _: LastFeedbackType -> lastFeedbackDate })
                .compose(schedulerProviderV2.singleScheduler())
                .doOnError { e -> CrashlyticsLog.e(LOGTAG, e.message) }
                .flatMap { date ->
                    val days = Days.daysBetween(date, DateTime.now()).days
                    // Days.daysBetween counts whole days. A manager at 100 days gets true and a
                    // non-manager at 100 gets false, while anyone at 200 gets true. A manager
                    // under 80 falls through to the 180-day check, which is also false.
                    when {
                        user.canManage() && days >= 80 -> Single.just(true)
                        else -> {
                            when {
                                days >= 180 -> Single.just(true)
                                else -> Single.just(false)
                            }
                        }
                    }
                }
    }

    /**
     * The window runs from midnight today to midnight tomorrow.
     */
    suspend fun getTimes(): TimesResponse {
        val start = DateTime().withTimeAtStartOfDay()
        val end = start.plusDays(1).withTimeAtStartOfDay()
        return timesV2Api.listTimes(start, end, false)
    }

    /**
     * Open shifts and related objects are included in the query.
     */
    private fun shiftQueryMap(start: DateTime): ShiftsRequestBuilder {
        return ShiftsRequestBuilder()
                .startDate(start)
                .endDate(start.plusWeeks(12))
                .includeObjects()
                .includeOpen()
    }

    /**
     * Managers and all-location annotations pass at once. Any other user passes only if one of
     * their location ids appears among the annotation's locations. A null list on either side
     * gives false.
     */
    private fun canViewAnnotation(user: User, annotation: AnnotationViewModel): Boolean {
        if (annotation.allLocations) {
            return true
        }

        if (user.canManage()) {
            return true
        }

        user.locations?.forEach {
            val locationId = it
            if (annotation.locations?.map { it.id }?.contains(locationId) == true) {
                return true
            }
        }
        return false
    }
}
