/*
 * Drives the shift confirmation screen as a state machine that renders one ConfirmViewState at a
 * time. It loads unconfirmed shifts through the repository and builds a list with date headers and
 * a leading hint. The latest state is kept even while no view is attached, and attachView replays
 * it, so a recreated view resumes where it left off. Confirming and deferring only proceed from
 * the states that allow them, and all requests are tracked in one CompositeDisposable.
 */
package com.valnotix.wiw.scheduler.confirmation

import android.os.Bundle

import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.schedule.ConfirmLaterEvent
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.model.User

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import org.joda.time.DateTime

class ShiftConfirmPresenter(
  private val repo: ConfirmationRepository,
  private val scheduler: SchedulerProviderV2,
  private val hints: ShiftConfirmationHints,
  private val startDate: DateTime,
  val currentUser: User,
  private val appPreferences: AppPreferences
) : SimplePresenter<ShiftConfirmView>() {
  /**
   * Null only before the first load; attachView uses this to decide whether to start loading.
   */
  private var state: ConfirmViewState? = null
  private val disposables = CompositeDisposable()
  private var view: ShiftConfirmView? = null

  override fun attachView(view: ShiftConfirmView, savedInstanceState: Bundle?) {
    this.view = view

    if (state == null) {
      loadUnconfirmedShifts()
    }

    state?.let {
      updateState(it)
    }
  }

  override fun detachView() {
    view = null
  }

  fun loadUnconfirmedShifts() {
    // Prevents a second fetch while one is already in flight.
    if (state is LoadingShifts) return

    updateState(LoadingShifts())

    // Pipeline: fetch shifts, insert day headers, wrap the result in a view state, then apply the
    // provider's threading.
    val shiftRequest =
      repo.getUnconfirmedShifts(startDate)
        .map {
          appendDateTimeHeaders(it)
        }
        .map {
          toConfirmedViewState(it)
        }
        .compose(scheduler.singleScheduler())
        .doFinally { disposables.clear() }

    disposables.add(shiftRequest.subscribe(
      {
        updateState(it)
      },
      { updateState(Error(it.message ?: it.toString())) }
    ))
  }

  /**
   * An empty list means nothing is left to confirm. Otherwise the list is prefixed with the hint
   * resource id, giving the order hint, header, shifts, header, shifts, and so on.
   */
  private fun toConfirmedViewState(shifts: List<Any>): ConfirmViewState {
    if (shifts.size == 0) {
      return AllShiftsConfirmed(hints.confirmSuccess)
    }

    // This flag is true only when no item has swaps, and false as soon as one
    // ShiftWithSwapsViewModel reports swaps.
    val hasSwaps = shifts.firstOrNull() {
      it is ShiftWithSwapsViewModel && it.hasSwaps()
    } == null


    return ShiftsUnconfirmed(shifts.toMutableList().apply {
      add(0, hints.listTapping)
    }, hasSwaps)
  }

  /**
   * A start-of-day DateTime is inserted before the first shift of each day. For example, shifts at
   * Mon 09:00, Mon 14:00 and Tue 08:00 give Mon 00:00, shift, shift, Tue 00:00, shift. A shift
   * without a start time is grouped under the current time instead.
   */
  private fun appendDateTimeHeaders(unconfirmedShifts: List<ShiftWithSwapsViewModel>): MutableList<Any> {
    val result = mutableListOf<Any>()

    unconfirmedShifts.forEach {
      val dateAtStartOfDay = it.startDateTime?.withTimeAtStartOfDay()
      if ((dateAtStartOfDay ?: DateTime.now()) !in result) {
        result.add(dateAtStartOfDay ?: DateTime.now())
      }

      result.add(it)
    }

    return result
  }

  fun onConfirmShifts() {
    // Confirmation only starts from the ShiftsUnconfirmed state; any other state is ignored.
    val shifts = (state as? ShiftsUnconfirmed) ?: return

    updateState(ConfirmingShifts())

    // Only ShiftViewModel items supply ids, so the hint and date headers in the list are skipped.
    val request = getShiftIds(shifts.shifts)
      .flatMap { repo.confirmShifts(it) }
      .compose(scheduler.singleScheduler())
      .doFinally { disposables.clear() }

    disposables.add(request.subscribe(
      // final view state
      { updateState(AllShiftsConfirmed(hints.confirmSuccess)) },
      { updateState(Error(it.message ?: it.toString())) }
    ))
  }

  private fun getShiftIds(shifts: List<Any?>): Single<List<Long>> =
    Single.create { emitter ->
      shifts
        .filterIsInstance<ShiftViewModel>()
        .map { it.id }
        .let {
          emitter.onSuccess(it)
        }
    }

  fun onConfirmLater() {
    val currentState = state
    if (currentState is ShiftsUnconfirmed) {
      if (!currentState.isLaterConfirmEnabled) return
      // Counts only the real shift items, leaving out the hint and headers, and reports that
      // number on the bus.
      val size = currentState.shifts.filterIsInstance<ShiftViewModel>().size
      RxBus2.send(ConfirmLaterEvent(size))
    }

    // Deferring is allowed from any state except loading, confirming or error. It sets the shared
    // ConfirmViewState toggle before rendering.
    if (state !is LoadingShifts && state !is ConfirmingShifts && state !is Error) {
      ConfirmViewState.confirmShiftLaterToggle = true
      updateState(LetConfirmLater(hints.confirmLater))
    }
  }

  /**
   * The state is stored even when no view is attached, so attachView can render it later.
   */
  private fun updateState(viewState: ConfirmViewState) {
    view?.render(viewState)
    state = viewState
  }

  fun showShiftDetailView(shift: ShiftWithSwapsViewModel) {
    view?.showShiftDetailView(shift)
  }

  fun is24HourFormat(): Boolean {
    return appPreferences.is24HourTime()
  }
}
