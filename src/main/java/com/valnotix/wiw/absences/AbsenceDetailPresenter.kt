/*
 * Drives an absence detail screen: on attach it reads the absence id from the saved bundle, loads
 * the absence from AbsencesRepository on the presenter scope, and renders a loading, data or error
 * state. buildDataState turns an AbsenceViewModel into an AbsenceDetailDataState whose visibility
 * flags come from the current user, the absence's actions and the shift's timing. A move-to-open
 * request arrives as an RxBus2 event and goes to ShiftsRepository. On success the state is rebuilt
 * with a local action entry, and onDropCreated does the same for drops without any repository
 * call. The notice methods turn the gap between a creation time and the shift start into minute,
 * hour or day text.
 */
package com.valnotix.wiw.absences

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valnotix.wiw.R
import com.valnotix.wiw.absences.data.AbsenceActionViewModel
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.absences.AbsenceActionType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import io.reactivex.disposables.CompositeDisposable

import kotlin.math.abs

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Seconds

import timber.log.Timber

/**
 * absenceLogger receives "absenceView" on every attach, and appPreferences is read once, at
 * construction, for the 24-hour clock setting.
 */
class AbsenceDetailPresenter(
    private val absencesRepository: AbsencesRepository,
    private val shiftsRepository: ShiftsRepository,
    private val currentUser: User,
    private val account: Account,
    private val absenceLogger: (String) -> Unit,
    private val appPreferences: AppPreferences,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {


    /**
     * Second counts used to bucket the notice gap; HOUR_MINUS_ONE_SECOND (3599) is the inclusive
     * top of the minutes range, so 3600 falls into hours.
     */
    private object TimeConstants {
        const val MINUTE = 60
        const val HOUR = 60 * MINUTE  // 3600 secs
        const val HOUR_MINUS_ONE_SECOND = 59 * MINUTE + 59
        const val DAY = 24 * HOUR // 86400 secs
    }

    /**
     * Set in attachView before refreshData runs; refresh and delete both use it, so neither is
     * valid before a view has attached.
     */
    private var absenceId: Long = 0L
    private val is24HourTime = appPreferences.is24HourTime()

    private val disposables = CompositeDisposable()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        absenceLogger("absenceView")

        // The id is taken only from savedState, so a null bundle makes attach throw a
        // RuntimeException.
        absenceId = if (savedState != null) {
            savedState.getLong("com.valnotix.wiw.absences.detail.args.id")
        } else {
            throw RuntimeException("Must pass absence id via IntentBuilder")
        }

        // A state that is already past initial loading is re-applied instead of fetched again;
        // only the initial loading state triggers a fetch.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }

        listenForEvents()
    }

    private fun listenForEvents() {
        // Clearing first keeps a second attach from stacking subscriptions, which would otherwise
        // call moveToOpen once per subscription for each event.
        disposables.clear()
        val disposable = RxBus2.toObservable()
            .filter { it is AbsenceMoveShiftToOpenEvent }
            .map { it as AbsenceMoveShiftToOpenEvent }
            .subscribe {
                // Every such event reaches moveToOpen, which ignores shift ids that do not match
                // the loaded absence.
                moveToOpen(it.shiftId)
            }
        disposables.add(disposable)
    }

    fun onSwipeRefresh() {
        refreshData(forceRefresh = true)
    }

    /**
     * Only onSwipeRefresh passes true; attach uses the default false, and the flag goes straight
     * to the repository.
     */
    private fun refreshData(forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.InitialLoadingState)
        scope.launch {
            // A failure is both logged here and rendered below; the two onFailure blocks run in
            // order for the same error.
            val result = runCatching { absencesRepository.getAbsence(absenceId, forceRefresh) }
            result.onFailure {
                Timber.e(it, "Error fetching absence")
            }

            // A null absence renders nothing after the loading state.
            result.onSuccess { absence ->
                absence?.let {
                    withContext(contextProvider.main) {
                        updateState(buildDataState(it))
                    }
                }
            }

            result.onFailure { error ->
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(error))
                }
            }
        }
    }

    private fun buildDataState(absence: AbsenceViewModel): AbsenceDetailDataState {
        val renderDeleteButton = currentUser.isSMAH()
        val renderFab = currentUser.isSMAH() || absence.creatorId == currentUser.id

        // A non-empty drop list later hides the get-shift-covered option.
        val drops = absence.actions
            .filter { it.actionType == AbsenceActionType.DROP }

        // Compares the shift's assignee with the absence's user.
        val userIsOwner = absence.shift?.userId == absence.userId

        DateTime.now().isBefore(absence.shiftEndTime)
        // Exactly at the start time isAfter is false, so the shift still counts as not started.
        val shiftHasStarted = DateTime.now().isAfter(absence.shiftStartTime)

        // A missing shift counts as unassigned.
        val shiftIsAssigned =
                absence.shift?.let { !it.isOpenShift() } ?: false

        // All five must hold; for example, the same user with one DROP action already present
        // gives false.
        val canMoveToOpenBeforeShiftStarts =
                currentUser.isSMAH() &&
                        shiftIsAssigned &&
                        drops.isEmpty() &&
                        !shiftHasStarted &&
                        userIsOwner

        val hasActions = absence.actions.isNotEmpty()
        // The header shows when actions exist or the move-to-open option is offered.
        val renderActionCard = hasActions || canMoveToOpenBeforeShiftStarts

        val swipeToRefreshEnabled = hasActions

        // Shift details and note are always visible.
        return AbsenceDetailDataState(
            model = absence,
            isShiftDetailsVisible = true,
            isNoteVisible = true,
            isActionHeaderVisible = renderActionCard,
            isActionTakenVisible = hasActions,
            isGetShiftCoveredVisible = canMoveToOpenBeforeShiftStarts
        )
    }

    /**
     * Returns an empty string until a data state is loaded.
     */
    fun getShiftDetailString(context: Context): String {
        return (state as? AbsenceDetailDataState)
                ?.model?.getDetailStringForItem(
                true,
                currentUser,
                account,
                is24HourTime,
                context) ?: ""
    }

    fun isDeleteVisible() = currentUser.isSMAH()

    fun showDeleteDialog() {
        view?.render(DeleteAbsenceModalState)
    }

    fun onDelete() {
        scope.launch {
            runCatching {
                absencesRepository.deleteAbsence(absenceId)
            }.onSuccess {
                view?.render(DeleteAbsenceSuccessState)
            }.onFailure {
                Timber.e(it.message)
                view?.render(ViewState.ErrorState(it))
            }
        }
    }

    fun onDropCreated() {
        maybeDisplayTempActionTaken(AbsenceActionType.DROP)
    }

    /**
     * Does nothing unless a data state is loaded, the event's shift id matches and the model has a
     * shift.
     */
    private fun moveToOpen(shiftId: Long) = (state as? AbsenceDetailDataState)?.let { state ->
        if (shiftId == state.model.shiftId && state.model.shift != null) {
            scope.launch {
                val result = runCatching {
                    shiftsRepository.moveShiftToOpen(state.model.shift!!)
                }

                result.onFailure {
                    Timber.e(it, "Failed to move shift to open.")
                }

                result.onSuccess {
                    withContext(contextProvider.main) {
                        // The shift returned by the repository replaces the model's shift, so the
                        // visibility flags are recomputed against it.
                        maybeDisplayTempActionTaken(AbsenceActionType.MOVED_TO_OPEN, it)
                    }
                    view?.render(ShiftMovedToOpenState(it.id))
                }

                result.onFailure { error ->
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(error))
                    }
                }
            }
        }
    }

    private fun maybeDisplayTempActionTaken(
        actionType: AbsenceActionType,
        newShift: ShiftViewModel? = null) = (state as? AbsenceDetailDataState)?.let { state ->
        val newActionViewModel = AbsenceActionViewModel(actionType)
        // Works on a copy so the loaded model's action list is not changed in place.
        val actions = state.model.actions.toMutableList()
        // The placeholder is added only when there are no actions; otherwise the existing list is
        // kept and only the shift may change.
        if (actions.isEmpty()) {
            actions.add(newActionViewModel)
        }
        // Re-running buildDataState updates the flags, for example hasActions becomes true once
        // the placeholder is added.
        updateState(buildDataState(state.model.copy(actions = actions, shift = newShift ?: state.model.shift)))
    }

    fun onActionTakenClicked(context: Context, action: AbsenceActionViewModel) {
        var intent: Intent? = null
        when (action.actionType) {
            AbsenceActionType.MOVED_TO_OPEN -> {
                // An action without the needed id returns without rendering anything.
                val shiftId = action.shiftId ?: return
                intent = ShiftDetailActivity.IntentBuilder(
                    context,
                    shiftId.toLong(),
                    ShiftValues.ShiftSourceValues.AbsenceDetail.value
                ).build()
            }

            AbsenceActionType.DROP -> {
                // Drops open the request screen by swapId, not the shift.
                val requestId = action.swapId ?: return
                intent = ShiftRequestDetailActivity.IntentBuilder(context, requestId.toLong()).build()
            }

            else -> return
        }

        intent?.let {
            view?.render(LaunchIntentState(it))
        }
    }

    fun getNoticeString(context: Context): String {
        return getNoticeStringInternal(context)
    }

    fun getActionTakenDetailNoticeString(context: Context, action: AbsenceActionViewModel): String {
        val state = state as? AbsenceDetailDataState ?: return ""
        val noticeString = getNoticeStringInternal(context, action)
        val user = action.createdByUser?.fullName ?: ""
        var detailString = ""
        // True when the action was created after the shift start, which selects
        // time_after_shift_by; a null createdAt gives false.
        val beforeShift = (action.createdAt?.isAfter(state.model.shiftStartTime)) ?: false
        // Either part missing leaves the result empty.
        if (noticeString.isNotEmpty() && user.isNotEmpty()) {
            detailString = when {
                !beforeShift -> context.getString(R.string.time_before_shift_by, noticeString, user)
                else -> context.getString(R.string.time_after_shift_by, noticeString, user)
            }
        }
        return detailString

    }

    private fun getNoticeStringInternal(context: Context, action: AbsenceActionViewModel? = null): String {
        val state = state as? AbsenceDetailDataState ?: return ""
        // An action without createdAt yields an empty string; with no action, the absence's own
        // createdAt is used.
        if (action?.createdAt == null && action != null) return ""

        val createdTime = action?.createdAt ?: state.model.createdAt
        // Positive when the creation time is before the shift start; for example, created 90
        // minutes earlier gives 5400.
        var timeInSeconds = Seconds.secondsBetween(createdTime, state.model.shiftStartTime).seconds
        // Only action gaps lose their sign, so for the absence itself a creation after the shift
        // start stays negative and falls to the final branch.
        if (action != null && timeInSeconds < 0) {
            timeInSeconds = abs(timeInSeconds)
        }

        return when {
            /* If we're doing an inspection on a single action and the difference between the drop
             * and the create time is less than a minute, there's no reason to show any sort of detail
             * on a time: they started at the same time.
             */
            (1..29).contains(timeInSeconds) -> context.getString(R.string.none)
            (timeInSeconds >= 30) && (timeInSeconds <= TimeConstants.HOUR_MINUS_ONE_SECOND) -> {
                // 30 to 59 seconds are raised to 60 and shown as one minute; minutes are
                // truncated, so 90 seconds also gives 1.
                val minutes = Seconds.seconds(if (timeInSeconds < TimeConstants.MINUTE) TimeConstants.MINUTE else timeInSeconds)
                    .toStandardMinutes().minutes
                if (minutes == 1) {
                    context.getString(R.string.num_minute, minutes)
                } else {
                    context.getString(R.string.num_minutes, minutes)
                }
            }

            (timeInSeconds >= TimeConstants.HOUR) && (timeInSeconds < TimeConstants.DAY) -> {
                // Hours are truncated, so 7199 seconds gives 1 hour.
                val hours = Seconds.seconds(timeInSeconds).toStandardHours().hours
                if (hours == 1) {
                    context.getString(R.string.num_hour, hours)
                } else {
                    context.getString(R.string.num_hours, hours)
                }
            }

            (timeInSeconds >= TimeConstants.DAY) -> {
                // Days are truncated as well, so 172799 seconds gives 1 day.
                val days = Seconds.seconds(timeInSeconds).toStandardDays().days
                if (days == 1) {
                    context.getString(R.string.num_day, days)
                } else {
                    context.getString(R.string.num_days, days)
                }
            }
            else -> {
                // Reached for zero and for negative gaps; the action's creator is used when there
                // is an action, otherwise the absence creator.
                val user = action?.createdByUser?.fullName ?: state.model.creator?.fullName
                context.getString(R.string.at_shift_start_by, user)
            }
        }

    }
}
