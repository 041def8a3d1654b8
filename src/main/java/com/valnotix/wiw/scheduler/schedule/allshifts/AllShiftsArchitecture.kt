/*
 * Declares the contract between the all-shifts screen and its presenter. The presenter supplies
 * the account, the user, the date range and shift data grouped by date, and it handles publish,
 * unpublish and delete actions. In response, the view shows loading states, concern and delete
 * dialogs, API errors and snackbars. The view is attached with optional arguments and detached
 * through detachView.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.scheduler.schedule.WeekViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ShiftListable
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.NavigableMap

interface AllShiftsArchitecture {
  interface View {
    fun setTotalHoursText(formattedHoursForPeriod: String)

    fun renderPublishLoading()
    fun renderStopPublishLoading()
    fun sendShiftPublishEvent()

    fun showConcernsDialog(concernItems: List<ConflictViewModel>, shiftsToPublish: List<Long>)

    fun showApiError(throwable: Throwable)

    fun triggerRefresh()

    fun showSuccessSnackBar(messageRes: Int)

    fun showDeleteConfirmDialog()
  }

  interface AllShiftsPresenter {
    fun getAccount(): Account

    fun getUser(): User

    fun getStartDate(): DateTime

    fun getEndDate(): DateTime

    /**
     * Suspends while loading and returns the shift lists keyed by DateTime in ascending key order,
     * as a NavigableMap keeps them.
     */
    suspend fun provideDataObservable(): NavigableMap<DateTime, ArrayList<ShiftListable>>

    /**
     * args may be null.
     */
    fun attachView(view: View, args: Bundle?)

    fun publishShifts(selectedShiftIds: List<Long>)

    fun unpublishShifts(selectedShiftIds: List<Long>)

    fun trackPublishShifts()

    /**
     * Takes full shift view models and a host activity rather than the bare ids that publishShifts
     * takes.
     */
    fun maybePublishShifts(selectedShiftItems: List<ShiftViewModel>, host: AppCompatActivity)

    fun onDataSet(data: WeekViewModel)

    fun detachView()

    fun deleteShifts(selectedShiftIds: List<Long>)

    fun confirmDelete()

    fun saveState(outState: Bundle)
  }
}
