/*
 * Builds time-sheet data for one user by fetching worked times from the API and unpaid shift
 * breaks from the shift-break repository, then joining them with Single.zip.
 * getUnpaidShiftBreaksAndTimes makes a TimeSheetVM for a date range. getBreaksAndTimePunches fills
 * an existing TimeSheetEntryVM with its breaks and punches. Both break queries keep only unpaid
 * breaks with a nonzero length. The remaining methods pass create, update and delete calls for
 * user times and shift breaks straight to the API or the break repository.
 */
package com.valnotix.wiw.attendance.timesheets

import com.valnotix.wiw.attendance.PunchVM
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.SuccessFailureResponse
import com.cynovio.core.model.TimesResponse
import com.cynovio.core.model.UpdateUserTimeResponse
import com.cynovio.core.model.User
import com.cynovio.core.model.UserTime
import com.cynovio.core.model.punches.PunchDM
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.model.shiftbreaks.ShiftBreakRequest
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.joda.time.DateTime
import retrofit2.adapter.rxjava2.Result

@Deprecated("")
@OpenForTesting
class TimeSheetRepository(
    private val fullyAuthApi: FullyAuthAPI,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val currentUser: User
) {

    fun getUnpaidShiftBreaksAndTimes(
        startDate: DateTime,
        endDate: DateTime,
        timesUser: User
    ): Single<TimeSheetVM> {
        // Breaks are fetched for a range one day wider on each side than the times. For example,
        // times for the 3rd to the 9th are paired with breaks from the 2nd to the 10th.
        val beginDate = startDate.minusDays(1)
        val finishDate = endDate.plusDays(1)

        val shiftBreaksSingle = getAllShiftBreaksSingle(beginDate, finishDate, timesUser)

        val newSingle =
            fullyAuthApi.listTimesById(timesUser.id, startDate, endDate, false)

        // The zip emits only after both requests succeed. An error from either one fails the
        // combined Single.
        val shiftBreaksAndTimesSingle = Single.zip(
            shiftBreaksSingle, newSingle,
            BiFunction { shiftBreakList: List<ShiftBreakDM>, timesResponse: TimesResponse ->
                TimeSheetVM(shiftBreakList, timesResponse)
            })

        return shiftBreaksAndTimesSingle
    }

    @Deprecated("")
    fun timesByDateRange(
        start: DateTime,
        end: DateTime,
        timesUser: User
    ): Single<TimeSheetVM> {
        return fullyAuthApi.listTimesById(timesUser.id, start, end, false)
            .map { TimeSheetVM(timesResponse = it) }
    }

    /**
     * Returns a new list holding only UNPAID breaks whose length is not 0. The other matching
     * rules are left to the query map built from these arguments.
     */
    fun getAllShiftBreaksSingle(
        startDate: DateTime, endDate: DateTime,
        timesUser: User
    ): Single<List<ShiftBreakDM>> =
        shiftBreaksRepository
            .listShiftBreaksDM(
                TimesheetUtils.shiftBreaksQueryMap(
                    startDate,
                    endDate,
                    timesUser.id,
                    0L, 0L, 0L
                )
            )
            .map { shiftBreakList ->
                shiftBreakList.filterTo(ArrayList()) { it.toType() == ShiftBreakDM.Type.UNPAID && it.length != 0L }
            }

    /**
     * Unlike getAllShiftBreaksSingle, this passes 0L for the user id and uses the user time id
     * instead. With the defaults, the dates are null and the time id is 0L.
     */
    fun getShiftBreaksForUserTimeSingle(
        startDate: DateTime? = null,
        endDate: DateTime? = null, userTimeId: Long = 0L
    ): Single<List<ShiftBreakDM>> =
        shiftBreaksRepository
            .listShiftBreaksDM(
                TimesheetUtils.shiftBreaksQueryMap(
                    startDate, endDate,
                    0L, 0L, 0L, userTimeId
                )
            )
            .map { shiftBreakList ->
                shiftBreakList.filterTo(ArrayList()) { it.toType() == ShiftBreakDM.Type.UNPAID && it.length != 0L }
            }

    fun getBreaksAndTimePunches(
        startDate: DateTime,
        endDate: DateTime,
        timeSheetEntryVM: TimeSheetEntryVM
    ): Single<TimeSheetEntryVM> {
        val timePunchSingle = getTimePunchSingle(timeSheetEntryVM)

        // The BiFunction writes the breaks and the wrapped punches into the passed
        // timeSheetEntryVM and emits that same instance. The caller's object is therefore changed
        // in place.
        return Single.zip(
            getShiftBreaksForUserTimeSingle(startDate, endDate, timeSheetEntryVM.timeId),
            timePunchSingle,
            BiFunction { shiftBreakList: List<ShiftBreakDM>, timePunches: List<PunchDM> ->
                timeSheetEntryVM.shiftBreaks = shiftBreakList

                val punchesVM = ArrayList<PunchVM>()
                for (timePunch in timePunches) {
                    punchesVM.add(PunchVM(timePunch))
                }
                timeSheetEntryVM.punches = punchesVM
                timeSheetEntryVM
            }
        )
    }

    fun getTimePunchSingle(timeSheetEntryVM: TimeSheetEntryVM): Single<List<PunchDM>> {
        // An entry with no timesUser is queried with user id 0L.
        val timesUserId = timeSheetEntryVM.timesUser?.id ?: 0L
        // The current DateTime takes the entry's start date and is then moved to midnight. The
        // query covers seven days from there, for example Monday 00:00 to the next Monday 00:00.
        // Only punches whose time_id matches the entry's timeId are kept.
        var startDate = DateTime().withDate(timeSheetEntryVM.startDate)
        startDate = startDate.withTimeAtStartOfDay()
        val endDate = DateTime(startDate).plusDays(7)

        val timesResponseApi = fullyAuthApi.listTimesById(timesUserId, startDate, endDate, false)

        return timesResponseApi.flatMap { timesResponse ->
            Observable.fromIterable(timesResponse.punches)
                .filter { it.time_id == timeSheetEntryVM.timeId }
                .toList()
        }
    }

    fun deleteUserTime(userTimeId: Long): Single<SuccessFailureResponse> = fullyAuthApi.deleteUserTime(userTimeId)

    /**
     * Errors from the delete are swallowed: the Observable completes with no items instead of
     * signalling the failure.
     */
    fun deleteShiftBreak(shiftBreak: ShiftBreakDM): Observable<Result<Void>> = shiftBreaksRepository
        .deleteShiftBreakVoid(shiftBreak.id)
        .toObservable()
        .onErrorResumeNext(Observable.empty())

    fun updateShiftBreak(shiftBreak: ShiftBreakDM): Single<ShiftBreakDM> = run {
        val shiftBreakRequest = ShiftBreakRequest()
        // A break that has an end time sends only that end time. A break with no end time sends
        // its length instead.
        shiftBreak.end?.let {
            shiftBreakRequest.setEndTime(it)
        } ?: run {
            shiftBreakRequest.length = shiftBreak.length
        }
        shiftBreaksRepository.updateShiftBreakDM(shiftBreak.id, shiftBreakRequest)
    }

    fun createUnpaidShiftBreak(shiftBreak: ShiftBreakDM?): Single<ShiftBreakDM> = run {
        // A null shiftBreak produces a request with a null timeId and a null length.
        val shiftBreakRequest = ShiftBreakRequest().apply {
            timeId = shiftBreak?.timeId
            length = shiftBreak?.length
        }
        shiftBreaksRepository.createShiftBreakDM(shiftBreakRequest)
    }

    fun createUserTime(userTime: UserTime): Single<UpdateUserTimeResponse> = fullyAuthApi.createUserTime(userTime)

    fun updateUserTime(userTime: UserTime): Single<UpdateUserTimeResponse> =
        fullyAuthApi.updateUserTime(userTime.id, userTime)
}
