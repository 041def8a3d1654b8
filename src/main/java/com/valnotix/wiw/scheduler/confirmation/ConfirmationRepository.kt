/*
 * Fetches the current user's acknowledgeable shifts for a two-week window and sends shift
 * acknowledgements. Shift data comes from ShiftsRepository and pending shift requests from
 * RequestsRepository. Each shift is joined with the requests that reference it, inside a coroutine
 * whose result is handed out as an RxJava Single. Acknowledgement goes straight to ShiftsApi, with
 * failures turned into readable error messages.
 */
package com.valnotix.wiw.scheduler.confirmation

import android.content.Context

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.data.shifts.getAcknowledgeableShifts
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.ShiftsApi
import com.cynovio.core.model.ShiftIDList
import com.cynovio.core.model.SuccessFailureResponse

import io.reactivex.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.DateTime

@OpenForTesting
open class ConfirmationRepository(
  private val api: FullyAuthAPI,
  private val shiftsApi: ShiftsApi,
  internal val shiftsRepository: ShiftsRepository,
  internal val requestsRepository: RequestsRepository,
  private val context: Context,
  val userId: Long
) {
  /**
   * Same pipeline as getUnconfirmedShifts, starting at the given date and spanning two weeks.
   */
  fun getUnconfirmedSlimShifts(start: DateTime): Single<List<ShiftWithSwapsViewModel>> =
    getShiftsFromApi(getQueryMap(start, false))

  /**
   * The window always runs from start to start plus two weeks, for userId only, with related
   * objects and swaps requested.
   */
  private fun getQueryMap(start: DateTime, includeExtras: Boolean) =
    ShiftsRequestBuilder().startDate(start).endDate(start.plusWeeks(2)).userIds(listOf(userId)).let {
      it.includeObjects()
    }.includeSwaps()

  fun getUnconfirmedShifts(start: DateTime): Single<List<ShiftWithSwapsViewModel>> =
    getShiftsFromApi(getQueryMap(start, true))

  /**
   * Bridges the suspending repository calls into a Single: the work runs on Dispatchers.IO, and
   * the emitter receives either the joined list or the first exception thrown.
   */
  private fun getShiftsFromApi(queryMap: ShiftsRequestBuilder): Single<List<ShiftWithSwapsViewModel>> =
    Single.create { emitter ->
      CoroutineScope(Dispatchers.IO).launch {
        try {
          val shifts = shiftsRepository.listShifts(queryMap, true)

          val shiftRequests = requestsRepository.listAllShiftRequests(false).shiftRequests

          // Only shifts that getAcknowledgeableShifts keeps are returned, so the requests are
          // matched against that subset.
          val shiftViewModels = shifts.getAcknowledgeableShifts()

          // Each request is matched to a shift by shiftId, scanning the whole request list once
          // per shift; a shift with no requests gets an empty swap list.
          val vms = shiftViewModels.map {
            val swaps =
              shiftRequests
              .filter { req -> req.shiftId == it.id }

            ShiftWithSwapsViewModel.copyWithSwaps(
              swaps,
              it
            )
          }

          emitter.onSuccess(vms)
        } catch (e: Exception) {
          emitter.onError(e)
        }
      }
    }

  /**
   * Any API failure is replaced by a plain Throwable whose message comes from APIErrorHelper, so
   * subscribers can show it directly.
   */
  fun confirmShifts(ids: List<Long>): Single<SuccessFailureResponse> = shiftsApi.acknowledgeShifts(ShiftIDList(ids))
    .onErrorResumeNext {
      Single.error(Throwable(APIErrorHelper.getErrorMessage(context, it)))
    }
}
