/*
 * Drives the clock-out screen: attachView loads the clock-out user, punch state, time entry and
 * optional shift concurrently, decides which break, attestation and tips prompts apply, and
 * publishes one ShiftClockOutDataState to the view. Input handlers then replace that state with
 * copies holding the user's answers, and some also render single commands that enable or disable
 * the clock-out button. On a clock-out click the presenter records break audits or attestations,
 * logs the click, optionally reads the device location and sends the clock-out request, then
 * renders success or an error. attachView must run before any handler that launches work, because
 * it creates the coroutine scope that detachView cancels.
 */
package com.valnotix.wiw.clockin.fragment

import android.location.Location
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.clockin.ClockInOutRepository
import com.valnotix.wiw.clockin.PunchInteractionAction
import com.valnotix.wiw.clockin.punchInteractionLogger
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.punchstate.PunchStateRepository
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ondemandpay.PromoStrategy
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.util.getCurrencySymbol
import com.valnotix.wiw.util.roundedString
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.shiftbreaks.BreakAttestationDM
import com.cynovio.core.model.shiftbreaks.ShiftBreakAudit
import com.cynovio.core.model.times.ClockOutRequest
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle

import org.joda.time.DateTime
import org.joda.time.Interval

import timber.log.Timber

/**
 * Presenter for clocking out either the logged-in user or another user, selected by
 * clockOutUserId; the shift and time ids are set by the caller or restored from the bundle before
 * loading.
 */
class ShiftClockOutPresenter(
    private val clockInOutRepository: ClockInOutRepository,
    private val punchStateRepository: PunchStateRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val shiftsRepository: ShiftsRepository,
    private val positionsRepository: PositionsRepository,
    private val timesRepository: TimesRepository,
    private val usersRepository: UsersRepository,
    private val currentUser: User,
    private val account: Account,
    private val mercuryLogger: MercuryLogger,
    private val locationProvider: LocationProvider,
    private val promoStrategy: PromoStrategy,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val featureRouter: FeatureRouter
) : Presenter<RenderableView> {
    /**
     * Tag used for every Timber error logged during clock-out.
     */
    private val LOGTAG = ShiftClockOutPresenter::class.java.simpleName

    internal var view: RenderableView? = null
    /**
     * Created anew on each attachView and cancelled on detachView; work launched after detach
     * belongs to a cancelled scope and does not run.
     */
    internal lateinit var scope: CoroutineScope

    /**
     * Only ever InitialState or a ShiftClockOutDataState, since updateState is the only writer
     * besides handlers that copy the data state; loading and error screens are rendered directly
     * and never stored here.
     */
    internal var state: ViewState = ViewState.InitialState

    /**
     * Cached by displayData so onClockOutCanceled can log its error code without another fetch.
     */
    private var punchState: PunchStateVM? = null

    /**
     * -1 means "not set"; refreshData treats it like the current user's id and skips the user
     * lookup.
     */
    internal var clockOutUserId: Long = -1
    internal var clockOutUser = currentUser

    /**
     * -1 means unset; refreshData loads the shift only for an id above 0 but fails without a time
     * id above 0.
     */
    internal var shiftId: Long = -1
    internal var timeId: Long = -1

    /**
     * Filled in only during a clock-out attempt; onClockOutCanceled passes it to the dismissal
     * log, so it stays null if the user never tried to clock out.
     */
    private var userLocation: Location? = null
    /**
     * Set once the success screen is rendered so a later cancel is not logged as a dismissal.
     */
    internal var showingSuccess = false

    override fun attachView(
        view: RenderableView,
        savedState: Bundle?
    ) {
        this.view = view
        scope = coroutineContextProvider.createScope()

        // Only restore ids from saved state when they aren't set yet
        if (clockOutUserId < 0) {
            // A null bundle or a missing key leaves the id at -1.
            clockOutUserId = savedState?.getLong("clockOutUserId", -1) ?: -1
        }
        if (shiftId < 0) {
            shiftId = savedState?.getLong("shiftId", -1) ?: -1
        }
        if (timeId < 0) {
            timeId = savedState?.getLong("timeId", -1) ?: -1
        }

        // Data already loaded survives detach and reattach, so it is re-rendered instead of
        // fetched again; a load that failed left InitialState, so reattaching retries it.
        if (state !is ViewState.InitialState) {
            updateState(state)
        } else {
            refreshData()
        }
    }

    override fun detachView() {
        this.view = null
        scope.cancel()
    }

    override fun saveState(outState: Bundle) {
    }

    fun isBreakAttestationEnabled(): Boolean {
        return featureRouter.isBreakAttestationsEnabled()
    }

    /**
     * Tips need the feature on, a tips-tracking or absent position, an hourly clock-out user, and
     * self clock-out; a manager clocking out someone else never sees the tips prompt.
     */
    fun shouldShowTips(
        shift: ShiftViewModel?,
        punchState: PunchStateVM?
    ): Boolean {
        return featureRouter.isTipsTrackingEnabled() &&

            // position does either track tips or no position (unassigned shift)
            isPositionNullOrTrackingTips(punchState) &&
            // the clock out user is hourly
            clockOutUser.isHourly() &&
            // the logged in user is the same as the one being clocked out
            currentUser.id == clockOutUser.id
    }

    private fun isPositionNullOrTrackingTips(punchStateVM: PunchStateVM?): Boolean {
        // Appends the shift's position to the punch-state positions, so the list can hold a null;
        // e.g. no positions and no shift position gives [null], which is non-empty but has no tips
        // tracker, so this is false.
        val tracksTips = punchStateVM?.positionViewModels?.let { positions ->
            (positions + punchStateVM.shiftViewModel?.position).let { positions ->
                positions.isNotEmpty() && positions.any { it?.trackingTips ?: false }
            }
        } ?: false

        // True only when there is no shift position and the position list is null or empty; that
        // unassigned case still allows tips.
        val positionNull = punchStateVM?.shiftViewModel?.position == null &&
            punchStateVM?.positionViewModels.isNullOrEmpty()

        return tracksTips || positionNull
    }

    /**
     * Answering yes hides the note field and allows clock-out; the state copy keeps these flags so
     * a reattach re-renders the same screen.
     */
    fun onShiftBreakRequiredPromptYesSelected() {
        val currentState = state as? ShiftClockOutDataState ?: return
        view?.render(HideShiftBreaksRequiredNoteContainer)
        view?.render(EnableClockOutButton)
        state = currentState.copy(
            showShiftBreaksPromptContainer = true,
            showShiftBreaksPromptNoteContainer = false,
            userBreakPromptValue = true,
            clockOutEnabled = true
        )
    }

    /**
     * Answering no shows the required note field and blocks clock-out until
     * onShiftBreaksPromptNoteChanged receives a non-empty note.
     */
    fun onShiftBreakRequiredPromptNoSelected() {
        val currentState = state as? ShiftClockOutDataState ?: return
        view?.render(ShowShiftBreaksRequiredNoteContainer)
        view?.render(DisableClockOutButton)
        state = currentState.copy(
            showShiftBreaksPromptContainer = true,
            showShiftBreaksPromptNoteContainer = true,
            userBreakPromptValue = false,
            clockOutEnabled = false
        )
    }

    /**
     * Only stored for the attestation built at clock-out; nothing is rendered.
     */
    fun onPaidBreakPromptValueChanged(isPaid: Boolean) {
        val currentState = state as? ShiftClockOutDataState ?: return
        state = currentState.copy(paidBreakPromptValue = isPaid)
    }

    fun onUnpaidBreakPromptValueChanged(isChecked: Boolean) {
        val currentState = state as? ShiftClockOutDataState ?: return
        state = currentState.copy(unpaidBreakPromptValue = isChecked)
    }

    /**
     * Returns null when no data has loaded yet, so the caller can tell the note was not recorded.
     */
    fun onNoteChanged(newNote: String): Unit? {
        val currentState = state as? ShiftClockOutDataState ?: return null
        state = currentState.copy(shiftNote = newNote)
        return Unit
    }

    fun onShiftTipsChanged(tips: String?): Unit? {
        val currentState = state as? ShiftClockOutDataState ?: return null
        state = currentState.copy(shiftTips = tips)
        return Unit
    }

    fun onShiftBreaksPromptNoteChanged(newNote: String): Unit? {
        val currentState = state as? ShiftClockOutDataState ?: return null
        // if the note is greater than 0 characters, the note is considered valid
        val breaksPromptValid = newNote.isNotEmpty()

        // Any single character enables clock-out, and clearing the note disables it again; e.g.
        // "a" enables, "" disables.
        when (breaksPromptValid) {
            true -> {
                view?.render(EnableClockOutButton)
            }
            false -> {
                view?.render(DisableClockOutButton)
            }
        }

        state = currentState.copy(
            userBreakPromptNote = newNote,
            clockOutEnabled = breaksPromptValid
        )
        return Unit
    }

    fun onPaidBreaksPromptNoteChanged(newNote: String): Unit? {
        val currentState = state as? ShiftClockOutDataState ?: return null

        state = currentState.copy(
            paidBreakPromptNote = newNote
        )
        return Unit
    }

    fun onUnpaidBreaksPromptNoteChanged(newNote: String): Unit? {
        val currentState = state as? ShiftClockOutDataState ?: return null
        state = currentState.copy(
            unpaidBreakPromptNote = newNote
        )
        return Unit
    }

    fun onClockOutClicked() {
        handleClockOutClicked()
    }

    /**
     * Returns null before data loads, so nothing is logged; otherwise the punch state cached by
     * displayData and the last known location are used.
     */
    fun onClockOutCanceled(): Unit? {
        // log the dismissal unless the success screen is showing
        val currentState = state as? ShiftClockOutDataState ?: return null
        if (!showingSuccess) {
            punchInteractionLogger(
                mercuryLogger,
                PunchInteractionAction.Dismissed,
                punchState?.errorCode,
                null,
                punchState,
                clockOutUser.id,
                currentState.shift?.location,
                currentState.shift?.site,
                userLocation
            )
        }
        return Unit
    }

    private fun refreshData() {
        scope.launch {
            // Resolved before the other loads because displayData and later logging depend on
            // which user is being clocked out.
            clockOutUser = when (clockOutUserId) {
                -1L, currentUser.id -> currentUser
                else -> usersRepository.getUserById(clockOutUserId, false)
            }

            // Started without awaiting so the punch state, shift and time requests run
            // concurrently.
            val punchStateDef = async { punchStateRepository.getPunchState() }
            val shiftDef = if (shiftId > 0) {
                async {
                    try {
                        // The shift is enriched with its position, which
                        // isPositionNullOrTrackingTips reads; any failure here only drops the
                        // shift to null, so the screen still shows.
                        shiftsRepository.getShiftById(shiftId, false).let {
                            val position = positionsRepository.getPositionById(it.positionId)
                            it.copy(position = position)
                        }
                    } catch (exception: Throwable) {
                        Timber.d(exception, "caught exception getting shift by id; id=$shiftId")
                        null
                    }
                }
            } else {
                null
            }

            val timeDef = if (timeId > 0) {
                async {
                    try {
                        // rxSingle wraps the suspend call in a Single and blockingGet blocks this
                        // async's thread until it completes; failures are logged and rethrown, so
                        // the screen never loads without a time.
                        rxSingle { timesRepository.getTime(timeId, false) }.blockingGet()
                    } catch (exception: Throwable) {
                        Timber.d(exception, "caught exception getting time by id; id=$timeId")
                        throw exception
                    }
                }
            } else {
                // Thrown inside the launched coroutine, which cancels the punch state request
                // already started and skips displayData.
                throw RuntimeException("invalid time id")
            }

            // Awaited in this order, so a time failure ends the coroutine before the shift result
            // is used.
            val punchState = punchStateDef.await()
            val time = timeDef.await()
            val shift = shiftDef?.await()

            displayData(punchState, time, shift)
        }
    }

    private suspend fun displayData(
        punchState: PunchStateVM,
        time: UserTimeVM,
        shift: ShiftViewModel?
    ) {
        this.punchState = punchState
        // Minutes from the time's start to now, 0 when there is no start; e.g. a start at 09:00
        // checked at 12:30 gives 210, the lowest value that shows the break prompt.
        val minutesClockedIn = if (null != time.startTime) Interval(time.startTime, DateTime.now()).toDuration().standardMinutes else 0L

        // Show the break required prompt when a break confirmation is needed,
        // break attestations are off, the user clocks themselves out,
        // has been clocked in for at least 210 minutes and isn't exempt
        val showShiftBreaksRequiredContainer = punchState.needsBreakConfirmation == true &&
            !featureRouter.isBreakAttestationsEnabled() &&
            currentUser == clockOutUser &&
            minutesClockedIn >= 210 &&
            !clockOutUser.isExempt()

        // The attestation prompts need attestations on, while the break-required container needs
        // them off, so the two kinds of prompt never appear together.
        val showPaidBreakAttestationPrompt =
            featureRouter.isBreakAttestationsEnabled() &&
                punchState.needsBreakConfirmation == true &&
                currentUser == clockOutUser &&
                !clockOutUser.isExempt()

        val showUnpaidBreakAttestationPrompt =
            featureRouter.isBreakAttestationsEnabled() &&
                punchState.needsUnpaidBreakConfirmation == true &&
                currentUser == clockOutUser &&
                !clockOutUser.isExempt()

        // Clock-out starts disabled only while the break-required question is shown and
        // unanswered.
        val breakPromptValidatedDefault = !showShiftBreaksRequiredContainer

        // Any missing settings level turns rounding off, and a missing increment becomes 0.
        val isShiftRoundingEnabled: Boolean = account.settings?.payroll?.roundingSettings?.enabled ?: false

        val currencySymbol = account.getCurrencySymbol()

        val shouldShowTips = shouldShowTips(shift, punchState)

        val state = ShiftClockOutDataState(
            time = time,
            shift = shift,
            currencySymbol = currencySymbol,
            showShiftTipsPromptContainer = shouldShowTips,
            showShiftBreaksPromptContainer = showShiftBreaksRequiredContainer,
            showShiftBreaksPromptNoteContainer = false,
            showPaidBreakAttestationPrompt = showPaidBreakAttestationPrompt,
            showUnpaidBreakAttestationPrompt = showUnpaidBreakAttestationPrompt,
            clockOutEnabled = breakPromptValidatedDefault,
            clockOutUser = clockOutUser,
            currentUser = currentUser,
            shouldRound = isShiftRoundingEnabled,
            roundingMinuteInterval = account.settings?.payroll?.roundingSettings?.minuteIncrement ?: 0
        )
        // State is built on the scope's context, but rendering and storing it must happen on the
        // main context.
        withContext(coroutineContextProvider.main) {
            updateState(state)
        }
    }

    private fun handleClockOutClicked() {
        (state as? ShiftClockOutDataState)?.run {
            // The handler does nothing unless data has loaded; the receiver's fields are the
            // answers captured at click time.
            view?.render(ViewState.LoadingState.ActionLoadingState)

            scope.launch {
                // Fetched fresh for the click log rather than reusing the cached punch state.
                val punchState = punchStateRepository.getPunchState()

                // record the user's answer to the break required prompt
                if (showShiftBreaksPromptContainer) {
                    val auditDM = ShiftBreakAudit(
                        timeId = time.id,
                        taken = userBreakPromptValue,
                        creatorId = currentUser.id
                    )
                    // An empty note is left off the audit.
                    if (userBreakPromptNote.isNotEmpty()) auditDM.note = userBreakPromptNote

                    try {
                        // An audit failure stops the clock-out and shows the error, so the user
                        // can retry with the same answers.
                        shiftBreaksRepository.createShiftBreakAudit(auditDM).blockingGet()
                    } catch (e: Throwable) {
                        Timber.tag(LOGTAG).e(e, "failed to create shift break audit")
                        displayError(e)
                        return@launch
                    }
                }

                // Re-checks the feature at click time; the paid and unpaid attestations are sent
                // together in one call, one entry per prompt shown.
                if (isBreakAttestationEnabled() &&
                    (showPaidBreakAttestationPrompt || showUnpaidBreakAttestationPrompt)
                ) {
                    val attestations = mutableListOf<BreakAttestationDM>()
                    if (showPaidBreakAttestationPrompt) {
                        val paidBreakAttestation = BreakAttestationDM(
                            timeId = time.id,
                            paid = true,
                            taken = paidBreakPromptValue,
                            creatorId = currentUser.id
                        )
                        if (paidBreakPromptNote.isNotEmpty()) {
                            paidBreakAttestation.note = paidBreakPromptNote
                        }
                        attestations.add(paidBreakAttestation)
                    }
                    if (showUnpaidBreakAttestationPrompt) {
                        val unpaidBreakAttestation = BreakAttestationDM(
                            timeId = time.id,
                            paid = false,
                            taken = unpaidBreakPromptValue,
                            creatorId = currentUser.id
                        )
                        if (unpaidBreakPromptNote.isNotEmpty()) {
                            unpaidBreakAttestation.note = unpaidBreakPromptNote
                        }
                        attestations.add(unpaidBreakAttestation)
                    }

                    // Unlike the audit, an attestation failure is only logged and clock-out still
                    // proceeds.
                    try {
                        timesRepository.createBreakAttestations(time.id, attestations)
                    } catch (
                        e: Throwable
                    ) {
                        Timber.tag(LOGTAG).e(e, "failed to create break attestation")
                    }
                }

                // log
                launch {
                    punchInteractionLogger(
                        mercuryLogger,
                        PunchInteractionAction.ClickedClockOut,
                        null,
                        null,
                        punchState,
                        this@ShiftClockOutPresenter.clockOutUser.id,
                        shift?.location,
                        shift?.site,
                        null
                    )
                }

                // Any failure while reading the location or sending the request reaches onFailure
                // and is rendered as an error.
                runCatching {
                    userLocation = maybeGetLocation()

                    // Location may be null, e.g. when the location restriction is off
                    val request = userLocation?.run {
                        // Coordinates are sent as [latitude, longitude] floats with the fix
                        // accuracy; tips go through roundedString, and null tips stay null.
                        ClockOutRequest(
                            userId = this@ShiftClockOutPresenter.clockOutUser.id,
                            notes = shiftNote,
                            coordinates = arrayListOf(
                                latitude.toFloat(),
                                longitude.toFloat()
                            ),
                            accuracy = accuracy,
                            cashTips = shiftTips?.let { it.roundedString() }
                        )
                    } ?: ClockOutRequest(
                        userId = this@ShiftClockOutPresenter.clockOutUser.id,
                        notes = shiftNote,
                        cashTips = shiftTips?.let { it.roundedString() }
                    )
                    clockInOutRepository.clockOut(request)
                }.onSuccess {
                    showSuccess()
                }.onFailure { throwable ->
                    Timber.tag(LOGTAG).e(throwable, "failed clocking out")
                    displayError(throwable)
                }
            }
        }
    }

    /**
     * Location is read only when users clock themselves out and the account restricts clock-out
     * location; otherwise null, and the request carries no coordinates.
     */
    private suspend fun maybeGetLocation() =
        if (
            clockOutUser == currentUser &&
            account.isClockOutLocationRestrictionOn()
        ) {
            // Location is required
            locationProvider.getLocation()
        } else null

    private suspend fun showSuccess() {
        withContext(coroutineContextProvider.main) {
            // Set on the main context before rendering so a cancel that follows sees it and skips
            // the dismissal log.
            showingSuccess = true
            view?.render(ShiftClockOutSuccessState)
        }
    }

    private suspend fun showSuccessAndPrompt() {
        withContext(coroutineContextProvider.main) {
            showingSuccess = true
            view?.render(ShiftClockOutSuccessAndPromoState)
        }
    }

    private suspend fun displayError(error: Throwable) {
        withContext(coroutineContextProvider.main) {
            // Rendered without touching state, so the data state and the user's answers stay for
            // another try.
            view?.render(ViewState.ErrorState(error))
        }
    }

    private fun updateState(state: ViewState) {
        // Renders first and then stores, so attachView can re-render the same state after a
        // reattach.
        view?.render(state)
        this.state = state
    }
}
