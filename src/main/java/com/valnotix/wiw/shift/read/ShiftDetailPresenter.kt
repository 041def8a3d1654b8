/*
 * Drives a shift detail screen: it loads one shift and the secondary data around it, turns them
 * into a ShiftDetailsViewState, and answers the view's clicks and its questions about which
 * actions to show. attachView creates the coroutine scope and an RxBus2 subscription, then either
 * starts refreshData or re-renders the state kept from an earlier attach; detachView clears the Rx
 * subscriptions and drops the view. Data flows from the repositories through
 * fetchTertiaryShiftInformation into displayData, which stores a DataState in state and renders
 * it. The fields shift, tertiaryShiftInformation and state are shared by every handler, and most
 * visibility checks answer false until a DataState exists. Actions either render one-off states
 * such as LaunchIntentState or run repository calls whose results feed back into displayData or an
 * error state.
 */
package com.valnotix.wiw.shift.read

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase
import com.valnotix.wiw.absences.IsAbsenceReportableUseCase
import com.valnotix.wiw.absences.ReportAbsenceModalActivity
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.documents.data.getUrlPatternForEnvironment
import com.valnotix.wiw.employee.management.EmployeeDetailActivity
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.SwapCandidatePojoMap
import com.valnotix.wiw.requests.create.ShiftDropCreateActivity
import com.valnotix.wiw.requests.create.ShiftSwapCreateActivity
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity
import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.detail.ScheduleDetailActivity
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity
import com.valnotix.wiw.sites.SiteDetailActivity
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.tasks.labelForShiftCards
import com.valnotix.wiw.tasks.queryMapForTasks
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListActivity
import com.valnotix.wiw.tasks.tasklists.TasksCompletedDialogFragment
import com.valnotix.wiw.ui.SendMessageActivity
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.isToday
import com.valnotix.wiw.util.analytics.ChatLaunchSource
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.formatting.TemporalFormatter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Minutes

import timber.log.Timber

/**
 * Presenter for ShiftDetailView; it keeps its loaded data across detach and attach, so
 * re-attaching a view re-renders the kept state instead of reloading.
 */
@OpenForTesting
open class ShiftDetailPresenter(
    private val shiftsRepository: ShiftsRepository,
    private val requestsRepository: RequestsRepository,
    private val documentsRepository: DocumentsRepository,
    private val absencesRepository: AbsencesRepository,
    private val tagsRepository: TagsRepository,
    private val tasksApi: TasksApi,
    private val schedulerProviderV2: SchedulerProviderV2,
    private val contextProvider: CoroutineContextProvider,
    private val appPrefs: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val apiEnvironment: APIEnvironment,
    val currentUser: User,
    val account: Account,
    private val isAbsenceReportableUseCase: IsAbsenceReportableUseCase,
    private val allowReportAbsenceUseCase: AllowReportAbsenceUseCase,
    private val analyticsDispatcher: AnalyticsDispatcher,
) : SimplePresenter<ShiftDetailView>() {

    /**
     * Holds the Rx subscriptions made by this presenter; detachView clears them, so pending Rx
     * results are dropped once the view goes away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in attachView; refreshData, onShiftRequestChanged and
     * onSendOpenShiftReminderClicked launch into it, so calling them before the first attach
     * throws because the property is still uninitialized.
     */
    internal lateinit var scope: CoroutineScope
    /**
     * Null while detached; every render goes through view?. so results that arrive after detach
     * are not shown.
     */
    internal var view: ShiftDetailView? = null
    /**
     * The loaded shift, set by refreshData before displayData runs; action handlers do nothing
     * while it is null.
     */
    internal var shift: ShiftViewModel? = null
    internal var shiftId: Long? = null
    /**
     * Set to true only when the saved bundle marks the shift as just created; read back through
     * shouldRefresh().
     */
    internal var shouldRefresh: Boolean = false
    internal var maybeShowPublishTooltip: Boolean = false
    /**
     * Secondary data for the current shift, written as a side effect of
     * fetchTertiaryShiftInformation and read by the visibility checks and several click handlers.
     */
    internal var tertiaryShiftInformation: TertiaryShiftInformation? = null
    /**
     * Read once when the presenter is built, so is24HourFormat() reports the preference as it was
     * at construction time.
     */
    private val is24HourFormat: Boolean = appPrefs.is24HourTime()
    /**
     * Starts as InitialLoadingState; attachView uses that value to decide between loading data and
     * re-rendering what was kept.
     */
    internal var state: ShiftDetailsViewState = ShiftDetailsViewState.LoadingState.InitialLoadingState

    fun is24HourFormat(): Boolean {
        return is24HourFormat
    }

    /**
     * Restores the shift id and flags from the saved bundle before the listeners are registered
     * and data is loaded.
     */
    override fun attachView(view: ShiftDetailView, savedState: Bundle?) {
        scope = contextProvider.defaultScope()
        this.view = view
        // With no saved bundle the id falls back to KEY_SHIFT_ID_DEFAULT (-1).
        shiftId = savedState?.getLong(KEY_SHIFT_ID) ?: KEY_SHIFT_ID_DEFAULT
        val justCreated = savedState?.getBoolean(KEY_JUST_CREATED) ?: false
        maybeShowPublishTooltip = savedState?.getBoolean(KEY_SHOWN_PUBLISH_TOOLTIP) ?: false
        if (justCreated) {
            shouldRefresh = true
        }
        registerListeners()
        // Only the initial loading state triggers a fetch; any other kept state, including an
        // error, is rendered again so a re-attached view shows what it showed before.
        when (state) {
            is ShiftDetailsViewState.LoadingState.InitialLoadingState ->
                refreshData(shiftId ?: KEY_SHIFT_ID_DEFAULT)
            else ->
                updateState(state)
        }
    }

    override fun detachView() {
        super.detachView()
        disposables.clear()
        this.view = null
    }

    /**
     * Listens for dialog events on the app bus and turns them into a modal inside the current
     * DataState.
     */
    private fun registerListeners() {
        disposables.add(
            RxBus2.toObservable()
                .compose(schedulerProviderV2.appScheduler())
                .subscribe {
                    // Other event types are ignored.
                    when (it) {
                        is MissedPunchDialogFragment.ShowMissedPunchDialogEvent -> {
                            // Events that arrive while the state is not a DataState leave the
                            // state unchanged, because the safe cast gives null and the lambda
                            // returns early.
                            state =
                                (state as? ShiftDetailsViewState.DataState)?.copy(
                                    modal = ShiftDetailsViewState.ModalState.MissedPunchModalState(
                                        it
                                    )
                                ) ?: return@subscribe
                            // updateState both renders the new modal state and keeps it, so it is
                            // shown again after a re-attach.
                            updateState(state)
                        }

                        is TasksCompletedDialogFragment.ShowTasksCompletedDialogEvent -> {
                            state =
                                (state as? ShiftDetailsViewState.DataState)?.copy(
                                    modal = ShiftDetailsViewState.ModalState.TasksCompletedModalState(
                                        it
                                    )
                                ) ?: return@subscribe
                            updateState(state)
                        }

                        else -> {}
                    }
                }
        )
    }

    /**
     * Loads the shift and its secondary data off the main thread and renders the result on
     * contextProvider.main; forceRefresh is passed on to the requests and tags lookups.
     */
    internal fun refreshData(shiftId: Long, forceRefresh: Boolean = false) {
        scope.launch {
            // Any exception from the shift or secondary fetch, including the one fetchTasks throws
            // for a shift with no start time, ends up in this Result rather than escaping the
            // coroutine.
            val result = runCatching {
                shift = shiftsRepository.getShiftById(shiftId, true)
                // If the repository returns no shift, the result is null and nothing is displayed
                // or reported.
                shift?.let { fetchTertiaryShiftInformation(it, forceRefresh) }
            }

            result.exceptionOrNull()?.let { Timber.e(it, "Error occurred loading Shift Detail") }
            // Only a non-null result with a loaded shift reaches displayData.
            result.onSuccess { information ->
                if (information != null && shift != null) {
                    withContext(contextProvider.main) {
                        shift?.let { displayData(it, information) }
                    }
                }
            }
            // Failures are stored through updateState, so the error state survives a re-attach.
            result.exceptionOrNull()?.let {
                withContext(contextProvider.main) {
                    updateState(ShiftDetailsViewState.ErrorState.ApiErrorState(it))
                }
            }
        }
    }

    /**
     * Derives every display flag from the shift and its secondary data, stores the resulting
     * DataState in state and renders it.
     */
    internal fun displayData(model: ShiftViewModel, tertiaryInfo: TertiaryShiftInformation) {
        val isOpenShift = model.isOpenShift()
        // Biddable only for an open shift that requires approval while shift bidding is on.
        val isOpenShiftBiddable =
            isOpenShift && model.requiresApproval && featureRouter.isShiftBiddingEnabled() && isOpenShift
        // Shareable needs the shift's shareShift flag and supervisor rights at the shift's
        // location.
        val isShareable = model.shareShift && currentUser.canSupervise(listOf(model.locationId))
        val hasBreak = model.breakTime > 0f
        val hasTasks = tertiaryInfo.tasks.totalTaskCount > 0
        // A null or blank notes string hides the notes section.
        val hasNotes = model.notes?.isNotBlank() ?: false
        val shouldDisplayClockInOutButton = shouldDisplayClockInOutButton()
        val isForceShiftAcknowledgmentEnabled = account.settings?.schedule?.forcedShiftAcknowledgment == true
        // Example: a published, unacknowledged shift belonging to the current user, with forced
        // acknowledgment on in account settings and no clock-in button showing, yields true; the
        // same value drives both the confirm and the contact-manager sections.
        val shiftNeedsForcedAcknowledgment = model.published && !model.acknowledged &&
                isForceShiftAcknowledgmentEnabled && !shouldDisplayClockInOutButton &&
                !model.isOpenShift() && model.userId == currentUser.id
        val isSupervisor = currentUser.canSupervise()
        val isManager = currentUser.canManage()
        // True when the current user's id is among the user_id values of the open shift request's
        // user requests; a missing request gives false.
        val wasChosenForOpenShift = tertiaryInfo.openShiftRequest?.userRequests?.map { it.user_id }
            ?.contains(currentUser.id) ?: false
        // Drives the absence banner: the absences feature must be on and at least one fetched
        // absence must belong to the shift's user.
        val isBreaksEnabled =
            featureRouter.isAbsencesEnabled() && tertiaryInfo.absences.isNotEmpty() &&
                    tertiaryInfo.absences.firstOrNull { shift?.let { it1 -> it.userId == it1.userId } == true } != null
        // Taking the shift needs an open, published, actionable shift that has not ended. Example:
        // a user with positions [3, 7] may take a shift with position 7 or position 0, and a user
        // with an empty positions list may take any; a null positions list passes only for
        // position 0.
        val hasMatchingShiftPermissions: Boolean =
            if (model.isOpenShift() && !isPastShift(model) && model.published && model.actionable) {
                (currentUser.positions?.contains(model.positionId) == true ||
                        model.positionId == 0L ||
                        currentUser.positions?.isEmpty() == true)
            } else {
                false
            }
        val isTagsEnabled =
            currentUser.canSupervise(listOf(model.locationId)) && featureRouter.isTagsEnabled() && tertiaryInfo.tags.isNotEmpty()
        // The publish tooltip is shown only for an unpublished shift when the saved bundle asked
        // for it.
        val shouldShowTooltip = !model.published && maybeShowPublishTooltip

        val formattedTime = TemporalFormatter.formatTimeRange(
            currentUser, model.startDateTime, model.endDateTime,
            appPrefs.is24HourTime()
        )
        state = ShiftDetailsViewState.DataState(
            model,
            tertiaryInfo.tasks,
            tertiaryInfo.tags,
            null,
            formattedTime,
            isOpenShiftBiddable,
            isShareable,
            wasChosenForOpenShift,
            shouldDisplayBreak = hasBreak,
            shouldDisplayTasks = hasTasks,
            shouldDisplayNotes = hasNotes,
            shouldDisplayClockIn = shouldDisplayClockInOutButton,
            shouldDisplayTakeShift = hasMatchingShiftPermissions,
            shouldDisplayShiftColor = isSupervisor,
            shouldDisplayInstances = isManager,
            shouldDisplayTags = isTagsEnabled,
            shouldDisplayConfirmShift = shiftNeedsForcedAcknowledgment,
            shouldDisplayContactManager = shiftNeedsForcedAcknowledgment,
            shouldDisplayAbsenceBanner = isBreaksEnabled,
            shouldDisplayGuidedSchedulePublishShiftTooltip = shouldShowTooltip,
        )
        // displayData assigns state and renders it directly rather than through updateState, with
        // the same effect.
        view?.render(state)
    }

    /**
     * Opens the detail screen for the first drop request that targets this shift; nothing happens
     * until both the shift and its secondary data are loaded.
     */
    fun onViewDropRequestClicked(context: Context) {
        shift?.let {
            tertiaryShiftInformation?.shiftRequests?.firstOrNull { swap ->
                swap.shiftId == it.id && swap.isDrop
            }?.let {
                val intent = ShiftRequestDetailActivity.IntentBuilder(
                    context,
                    it.requestId,
                    null,
                    null
                ).requestType(ShiftRequestType.DROP).build()
                view?.render(ShiftDetailsViewState.LaunchIntentState(intent))
            }
        }
    }

    /**
     * Same lookup as the drop case but for swap requests, opened with the SWAP request type.
     */
    fun onViewSwapRequestClicked(context: Context) {
        shift?.let {
            tertiaryShiftInformation?.shiftRequests?.firstOrNull { swap ->
                swap.shiftId == it.id && swap.isSwap
            }?.let {
                val intent = ShiftRequestDetailActivity.IntentBuilder(
                    context,
                    it.requestId,
                    null,
                    null
                ).requestType(ShiftRequestType.SWAP).build()
                view?.render(ShiftDetailsViewState.LaunchIntentState(intent))
            }
        }
    }

    /**
     * Gets all of the information required to construct the [TertiaryShiftInformation] object.
     */
    private suspend fun fetchTertiaryShiftInformation(
        shift: ShiftViewModel,
        forceRefresh: Boolean = false,
    ): TertiaryShiftInformation {
        // The lookups run one after another, so the first one that throws stops the rest and the
        // exception reaches the caller's runCatching.
        val tasks = fetchTasks(shift)
        val shiftRequests = requestsRepository.listAllShiftRequests(forceRefresh)
        val openShiftRequest = getOpenShiftRequest(forceRefresh, shift.openShiftApprovalRequestId)
        val shiftCanBeReleased = getCanBeReleased(shift)
        val dropCandidatesCount = getDropCandidatesCount(shift)
        val swapCandidates = getSwapCandidates(shift)
        val absences = getAbsences(shift.id.toString())
        val tags = getTags(shift, forceRefresh)

        //overwrite task users on the task list with the shift user for consistency
        with(shift) {
            // Replaces the users on each task list tied to this shift with a single entry, the
            // shift's user or an empty User, overriding the users that fetchTasks appended.
            tasks.scheduledTaskListVMs
                .filter { it.shiftId == id }
                .map {
                    it.users = listOf(this.user ?: User())
                }
        }
        return TertiaryShiftInformation(
            tasks,
            shiftRequests.shiftRequests,
            openShiftRequest,
            tags = tags,
            shiftCanBeReleased,
            dropCandidatesCount,
            absences,
            swapCandidates
        ).also {
            // Stored as a side effect so the visibility checks see the new data even before the
            // caller renders it.
            tertiaryShiftInformation = it
        }
    }

    /**
     * Open shifts count as not releasable without asking the repository.
     */
    private suspend fun getCanBeReleased(
        shift: ShiftViewModel,
    ) = if (!shift.isOpenShift()) shiftsRepository.canShiftBeReleased(shift.id) else false

    private suspend fun getDropCandidatesCount(
        shift: ShiftViewModel,
    ): Int = requestsRepository.getDropCandidatesCount(shift.id)

    /**
     * Open shifts get an empty candidate map built around the shift itself instead of a repository
     * call.
     */
    private suspend fun getSwapCandidates(
        shift: ShiftViewModel,
    ): SwapCandidatePojoMap {
        return if (!shift.isOpenShift()) {
            requestsRepository.getSwapCandidates(shift.id)
        } else {
            SwapCandidatePojoMap(shift, emptyList(), emptyList(), emptyList())
        }
    }

    /**
     * If the Open Shift Request is for the current shift, get it
     */
    private suspend fun getOpenShiftRequest(
        forceRefresh: Boolean,
        requestId: Long?
    ): RequestVM.OpenShiftRequestVM? =
        requestId?.let {
            // A null id gives null through the ?.let; a zero id or disabled bidding also gives
            // null without calling the repository.
            if (!featureRouter.isShiftBiddingEnabled() || requestId == 0L) return null

            requestsRepository.getOpenShiftRequest(requestId)

        }


    /**
     * With the absences feature off this returns an empty list, which later hides the absence
     * banner and is passed as such to the report-absence check.
     */
    private suspend fun getAbsences(
        shiftId: String,
        forceRefresh: Boolean = false,
    ): List<AbsenceViewModel> {
        return if (featureRouter.isAbsencesEnabled()) {
            absencesRepository.listAbsencesForShift(shiftId, forceRefresh = forceRefresh)
        } else {
            emptyList()
        }
    }

    /**
     * Tags are fetched only for users who supervise the shift's location while the tags feature is
     * on; everyone else gets an empty list.
     */
    private suspend fun getTags(shift: ShiftViewModel, forceRefresh: Boolean): List<TagVM> {
        val hasPermissions = currentUser.canSupervise(listOf(shift.locationId))
        return if (featureRouter.isTagsEnabled() && hasPermissions) {
            tagsRepository.getTagsForShift(shift.id, forceRefresh)
        } else {
            emptyList()
        }
    }


    /**
     * Returns an empty string until both the shift and its tasks are loaded; the label is built
     * for the task list's own user when one exists, otherwise for the current user.
     */
    fun getLabelForTasksCard(resources: Resources): String {
        // Copies the property into a local so the null check allows a smart cast.
        val shift = shift
        val tasks = tertiaryShiftInformation?.tasks
        return if (shift != null && tasks != null) {
            labelForShiftCards(
                tasks,
                shift,
                tasks.getTaskUserIfExists() ?: currentUser,
                resources
            )
        } else ""
    }

    /**
     * Clears the modal in the stored DataState without rendering, so a dismissed dialog is not
     * shown again on re-attach; in other states nothing changes.
     */
    fun onDialogDismissed() = (state as? ShiftDetailsViewState.DataState)?.let {
        state = it.copy(modal = null)
    }

    /**
     * A swipe reloads the loaded shift with forceRefresh set; before the first load it does
     * nothing.
     */
    fun onSwipeRefresh() {
        shift?.let {
            refreshData(it.id, true)
        }
    }

    /**
     * The context must be an AppCompatActivity, because the analytics call casts it; the edit
     * event is tracked even when no shift is loaded.
     */
    fun onEditClicked(context: Context) {
        analyticsDispatcher.trackEditShift(context as AppCompatActivity)
        shift?.let { model ->
            val intent = ShiftCreateUpdateActivity.IntentBuilder(context, null, null)
                .updateShift(model.withAppropriateTimezone(currentUser, account))
                .build()
            view?.render(ShiftDetailsViewState.LaunchEditIntentState(intent))
        }
    }

    /**
     * Keeps the delete modal in the stored DataState so it survives a re-attach, but renders only
     * the modal state itself.
     */
    fun onDeleteClicked() {
        val newState = state as? ShiftDetailsViewState.DataState ?: return
        state =
            newState.copy(modal = ShiftDetailsViewState.ModalState.DeleteShiftModalState)
        view?.render(ShiftDetailsViewState.ModalState.DeleteShiftModalState)
    }

    /**
     * Needs both a DataState and a loaded shift; the intent targets the shift's assigned user and
     * carries REQUEST_CODE_ABSENCE.
     */
    fun onReportAbsenceClicked(context: Context) =
        (state as? ShiftDetailsViewState.DataState)?.let {
            shift?.let { shift ->
                val intent = ReportAbsenceModalActivity.IntentBuilder(context, shift.id)
                    .forUser(shift.userId).build()
                val newState = ShiftDetailsViewState.LaunchIntentState(intent, REQUEST_CODE_ABSENCE)
                view?.render(newState)
            }
        }

    /**
     * First step of releasing a shift; the view confirms through onReleaseShiftConfirmClicked,
     * which unassigns it.
     */
    fun onReleaseShiftClicked() = (state as? ShiftDetailsViewState.DataState)?.let {
        state =
            it.copy(modal = ShiftDetailsViewState.ModalState.ReleaseShiftConfirmationModalState)
        view?.render(ShiftDetailsViewState.ModalState.ReleaseShiftConfirmationModalState)
    }

    fun onReleaseShiftConfirmClicked() {
        unassignShift()
    }

    /**
     * The drop event is tracked before the shift check, so it is recorded even without a loaded
     * shift.
     */
    fun onDropShiftClicked(context: Context) {
        analyticsDispatcher.trackShiftDropShift()
        shift?.let {
            val intent = ShiftDropCreateActivity.IntentBuilder(context, it, currentUser, null, null).build()
            val newState = ShiftDetailsViewState.LaunchIntentState(intent, REQUEST_CODE_DROP)
            view?.render(newState)
        }
    }

    /**
     * The swap screen opens only once swap candidates are loaded; the candidates themselves are
     * not passed, only a stripped copy of the shift.
     */
    fun onSwapShiftClicked(context: Context) {
        analyticsDispatcher.trackShiftSwap()
        shift?.let { shift ->
            tertiaryShiftInformation?.let { _ ->
                tertiaryShiftInformation?.swapCandidates?.let {
                    val intent = ShiftSwapCreateActivity.IntentBuilder(
                        context,
                        shift.toStrippedViewModel(),
                        null,
                        null
                    ).build()
                    val newState = ShiftDetailsViewState.LaunchIntentState(intent, REQUEST_CODE_SWAP)
                    view?.render(newState)
                }
            }
        }
    }

    /**
     * Re-fetches the secondary data with forceRefresh and redraws the loaded shift; a failure is
     * rendered but not stored in state.
     */
    fun onShiftRequestChanged() {
        val model = shift ?: return
        scope.launch {
            val result = runCatching { fetchTertiaryShiftInformation(model, true) }
            result.exceptionOrNull()?.let { Timber.e(it, "Error occurred fetching tertiary information.") }

            result.onSuccess {
                tertiaryShiftInformation = it
                displayData(model, it)
            }
            result.exceptionOrNull()?.let {
                view?.render(ShiftDetailsViewState.ErrorState.ApiErrorState(it))
            }
        }
    }

    fun onPublishClicked() {
        onPublishOrUnpublish(true)
    }

    fun onUnpublishClicked() {
        onPublishOrUnpublish(false)
    }

    /**
     * The builder is created eagerly, but the intent is built and launched only when the secondary
     * data is loaded.
     */
    fun onFindReplacementClicked(context: Context) {
        val shift = shift ?: return
        ShiftDropCreateActivity.IntentBuilder(context, shift, currentUser, null, null).apply {
            if (tertiaryShiftInformation != null) {
                val intent = build()
                view?.render(ShiftDetailsViewState.LaunchIntentState(intent))
            }
        }
    }

    /**
     * The shift's requiresApproval flag is passed through so the success snackbar can reflect it.
     */
    fun onTakeShiftClicked() {
        shift?.let {
            takeShift(it.requiresApproval)
        }
    }

    /**
     * Does nothing unless a shift is loaded and an open shift request was fetched for it.
     */
    fun onViewOpenShiftRequestClicked(context: Context) {
        shift ?: return
        val openShiftRequest =
            tertiaryShiftInformation?.openShiftRequest ?: return
        val intent = OpenShiftRequestDetailActivity.IntentBuilder(
            context,
            openShiftRequest.requestId,
            null,
            null
        ).build()
        view?.render(ShiftDetailsViewState.LaunchIntentState(intent))
    }

    /**
     * Same context cast as onEditClicked; the shift is handed to the create screen in create mode,
     * marked as a copy.
     */
    fun onCopyShiftClicked(context: Context) {
        analyticsDispatcher.trackCopyShift(context as AppCompatActivity)
        shift?.let { model ->
            val intent = ShiftCreateUpdateActivity.IntentBuilder(context, null, null)
                .updateShift(model.withAppropriateTimezone(currentUser, account))
                .setCreateMode()
                .isCopy(true)
                .build()
            view?.render(ShiftDetailsViewState.LaunchEditIntentState(intent))
        }
    }

    fun onSendReminderClicked(context: Context) {
        shift?.let {
            val intent = SendShiftReminderActivity.IntentBuilder(context, it.id).build()
            view?.render(ShiftDetailsViewState.LaunchIntentState(intent))
        }
    }

    /**
     * Sends the reminder in the coroutine scope; with no loaded shift the call is skipped and the
     * result is a quiet success, and errors are rendered without being stored.
     */
    fun onSendOpenShiftReminderClicked() {
        scope.launch {
            val result = runCatching {
                shift?.let { shiftsRepository.sendShiftReminder(it.id) }
            }

            result.exceptionOrNull()?.let { Timber.e(it, "Error sending reminder for OpenShift") }
            result.exceptionOrNull()?.let {
                view?.render(ShiftDetailsViewState.ErrorState.ApiErrorState(it))
            }
        }
    }

    /**
     * Success refreshes everything through onSwipeRefresh and then shows the ShiftTakenState
     * snackbar, but only when secondary data was already loaded.
     */
    fun takeShift(requiredApproval: Boolean) {
        val model = shift ?: return
        shiftsRepository.takeShift(model.id)
            .compose(schedulerProviderV2.singleScheduler())
            .subscribe { shiftViewModel: ShiftViewModel?, throwable: Throwable? ->
                if (shiftViewModel != null && tertiaryShiftInformation != null) {
                    onSwipeRefresh()
                    view?.render(ShiftDetailsViewState.SnackbarState.ShiftTakenState(requiredApproval))
                }

                // Errors go through updateState so the error state is kept.
                throwable?.let { updateState(ShiftDetailsViewState.ErrorState.ApiErrorState(it)) }
            }
            .run(disposables::add)
    }

    /**
     * A shift missing either its start or end time returns from the whole method without opening
     * the task list.
     */
    fun onTasksClicked(context: Context) {
        shift?.let {
            val fromDateTime = it.startDateTime
            val toDateTime = it.endDateTime
            if (fromDateTime == null || toDateTime == null) return

            val intent = TabbedTaskListActivity.TabbedTaskListIntent(context, "shiftDetail", "tasksRow")
                .shiftData(fromDateTime, toDateTime, it.locationId)
                .shiftId(it.id)
                .isMyTasks(currentUser.id == it.userId)
                .build()
            view?.render(ShiftDetailsViewState.LaunchIntentState(intent))
        }
    }

    /**
     * Redraws with the new tasks without a network call; the copy leaves the stored
     * tertiaryShiftInformation unchanged.
     */
    fun onTasksUpdated(tasks: CompositeTaskListVM) {
        val shift = shift ?: return
        val information = tertiaryShiftInformation ?: return
        displayData(shift, information.copy(tasks = tasks))
    }

    /**
     * Shows a loading state, then redraws with the shift returned by the repository, provided
     * secondary data is loaded.
     */
    fun onConfirmShiftClicked() {
        analyticsDispatcher.trackShiftConfirmShift()
        shift?.let {
            view?.render(ShiftDetailsViewState.LoadingState.ActionLoading(R.string.confirming_shift))
            shiftsRepository.confirmShift(it)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe { shiftViewModel: ShiftViewModel?, throwable: Throwable? ->
                    if (shiftViewModel != null && tertiaryShiftInformation != null) {
                        displayData(shiftViewModel, tertiaryShiftInformation!!)
                    }

                    throwable?.let {
                        updateState(
                            ShiftDetailsViewState.ErrorState.ApiErrorState(
                                it
                            )
                        )
                    }
                }
                .run(disposables::add)
        }
    }

    /**
     * When work chat broadcasting is allowed for all or for custom channels, the chat screen
     * opens; any other mode falls back to the message screen with REQUEST_CODE_WORKCHAT. Either
     * launch state is stored through updateState.
     */
    fun onContactManagerClicked(context: Context) {
        analyticsDispatcher.trackShiftContactManager()
        when (featureRouter.getWorkchatBroadcastMode()) {
            FeatureRouter.WorkchatBroadcastMode.ALL_ALLOWED, FeatureRouter.WorkchatBroadcastMode.CUSTOM_CHANNELS_ALLOWED ->
                updateState(
                    ShiftDetailsViewState.LaunchIntentState(
                        HomeNavigationActivity.IntentBuilder.WorkChatBuilder(
                            context, ChatLaunchSource.SHIFT_DETAIL
                        ).build()
                    )
                )

            else -> {
                val intent = Intent(context, SendMessageActivity::class.java)
                updateState(ShiftDetailsViewState.LaunchIntentState(intent, REQUEST_CODE_WORKCHAT))
            }
        }
    }


    fun onSiteTextClicked(context: Context) {
        shift?.let {
            // A site id of zero or below means the shift has no site, so nothing opens.
            if (it.siteId > 0) {
                val intent = SiteDetailActivity.IntentBuilder(context, it.siteId).build()
                view?.render(ShiftDetailsViewState.LaunchIntentState(intent))
            }
        }
    }

    fun onScheduleTextClicked(context: Context) {
        shift?.let {
            val intent = ScheduleDetailActivity.IntentBuilder(context, it.locationId).build()
            view?.render(ShiftDetailsViewState.LaunchIntentState(intent))
        }
    }

    fun onEmployeeTextClicked(context: Context) {
        shift?.let {
            val intent = EmployeeDetailActivity.IntentBuilder(context).userId(it.userId).build()
            view?.render(ShiftDetailsViewState.LaunchIntentState(intent))
        }
    }

    /**
     * Shows a loading state, fetches the document, and shows the chooser only if the stored state
     * is still a DataState; failures render a DocumentError.
     */
    fun onDocLinkClicked(url: String) {
        view?.render(ShiftDetailsViewState.LoadingState.DocumentLoadingState)
        disposables.add(
            documentsRepository.getDocumentForDisplaySingle(url)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe({ docData ->
                    if (state is ShiftDetailsViewState.DataState) {
                        view?.render(
                            ShiftDetailsViewState.DocChooserState(
                                androidx.core.util.Pair(docData.first, docData.second)
                            )
                        )
                    }
                }) { e ->
                    view?.render(ShiftDetailsViewState.ErrorState.DocumentError(e))
                }
        )
    }

    /**
     * Opens the link with a plain ACTION_VIEW intent; no check is made on the URL.
     */
    fun onWebLinkClicked(url: String) {
        view?.render(
            ShiftDetailsViewState.LaunchIntentState(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            )
        )
    }

    fun shouldRefresh(): Boolean {
        return shouldRefresh
    }

    /**
     * With role settings on, the account decides through canEditAllShiftDetails; otherwise
     * managers, or supervisors at the shift's location, may delete.
     */
    fun isDeleteVisible(): Boolean {
        (state as? ShiftDetailsViewState.DataState)?.let {
            return if (featureRouter.isRoleSettingsEnabled()) {
                account.canEditAllShiftDetails(currentUser)
            } else {
                currentUser.canManage() || currentUser.canSupervise(listOf(it.model.locationId))
            }
        }
        return false
    }

    fun isEditVisible(): Boolean {
        (state as? ShiftDetailsViewState.DataState)?.let {
            return currentUser.canManage() || currentUser.canSupervise(listOf(it.model.locationId))
        }
        return false
    }

    /**
     * Gives false outside a DataState; otherwise the two use cases decide, with absences
     * defaulting to an empty list when secondary data is missing.
     */
    fun isReportAbsenceVisible() = (state as? ShiftDetailsViewState.DataState)?.let {
        val isReportable = isAbsenceReportableUseCase.invoke(it.model)
        allowReportAbsenceUseCase.invoke(
            shift = it.model,
            shiftInfo = isReportable,
            absences = tertiaryShiftInformation?.absences ?: emptyList()
        )
    } ?: false

    /**
     * The !! relies on shift being non-null whenever a DataState exists, which holds within this
     * class because every DataState is built only after shift is loaded.
     */
    fun isPublishVisible(): Boolean {
        return (state as? ShiftDetailsViewState.DataState)?.let {
            !it.model.published && (currentUser.canSupervise(listOf(shift!!.locationId)) || currentUser.canManage())
        } ?: false
    }

    /**
     * True when any drop request for this shift is still pending approval or acceptance; false
     * while secondary data is missing.
     */
    private fun hasPendingDrop(): Boolean {
        return tertiaryShiftInformation?.shiftRequests?.filter { it.isDrop }
            ?.filter { shift?.let { shiftVM -> it.shiftId == shiftVM.id } == true }
            ?.any { it.isPendingApproval || it.isPendingAcceptance } ?: false
    }

    private fun hasPendingSwap(): Boolean {
        return tertiaryShiftInformation?.shiftRequests?.filter { it.isSwap }
            ?.filter { shift?.let { shiftVM -> it.shiftId == shiftVM.id } == true }
            ?.any { it.isPendingApproval || it.isPendingAcceptance } ?: false
    }

    fun isUnpublishVisible(): Boolean {
        return (state as? ShiftDetailsViewState.DataState)?.let {
            it.model.published && (currentUser.canSupervise(listOf(shift!!.locationId)) || currentUser.canManage())
        } ?: false
    }

    /**
     * Reminders are offered for another user's published shift that has not ended, when that user
     * has an email address and the current user can manage or supervise the location.
     */
    fun isSendReminderVisible(): Boolean {
        (state as? ShiftDetailsViewState.DataState)?.let {
            return it.model.userId != currentUser.id && it.model.published && !isPastShift(it.model)
                    && !it.model.user?.email.isNullOrEmpty() &&
                    (currentUser.canManage() || currentUser.canSupervise(listOf(it.model.locationId)))
        }
        return false
    }

    /**
     * If secondary data is not loaded the candidate check passes; once loaded, a drop candidate
     * count of zero hides the action.
     */
    fun isSendOpenShiftReminderVisible(): Boolean =
        (state as? ShiftDetailsViewState.DataState)?.model?.let {
            it.isOpenShift() && it.published && !isPastShift(it) &&
                    (currentUser.canManage() || currentUser.canSupervise(listOf(it.locationId))) &&
                    tertiaryShiftInformation?.let { tertiaryInfo ->
                        tertiaryInfo.dropCandidatesCount != 0
                    } ?: true
        } ?: false

    /**
     * Same position rule as the take-shift flag in displayData, without the actionable check.
     */
    fun isTakeShiftVisible(): Boolean =
        (state as? ShiftDetailsViewState.DataState)?.model?.let {
            it.isOpenShift() && !isPastShift(it) && it.published &&
                    ((currentUser.positions?.contains(it.positionId) == true || it.positionId == 0L) ||
                            currentUser.positions?.isEmpty() == true)
        } ?: false

    /**
     * Does not need a DataState; it depends only on the feature flag and the fetched release flag.
     */
    fun isReleaseShiftVisible(): Boolean =
        featureRouter.isShiftReleaseEnabled() &&
                tertiaryShiftInformation?.shiftCanBeReleased == true

    fun isCopyShiftVisible(): Boolean {
        if (state !is ShiftDetailsViewState.DataState) return false
        return currentUser.canSupervise(listOf(shift!!.locationId)) || currentUser.canManage()
    }

    /**
     * Offered only for the current user's own published, non-open, not-ended shift with no pending
     * drop or swap. A missing candidate count compares as not equal to zero, so it does not hide
     * the action.
     */
    fun isDropShiftsVisible(): Boolean {
        (state as? ShiftDetailsViewState.DataState)?.let { state ->
            return if (!isPastShift(state.model) &&
                (tertiaryShiftInformation?.dropCandidatesCount != 0) &&
                currentUser.id == state.model.userId && state.model.published &&
                !state.model.isOpenShift() && !hasPendingDrop() && !hasPendingSwap()
            )
                true else false
        }
        return false
    }

    /**
     * Same rules as dropping, but it needs at least one swap candidate user and a shift that is
     * not from a shared schedule.
     */
    fun isSwapShiftsVisible(): Boolean {
        (state as? ShiftDetailsViewState.DataState)?.let { state ->
            return if (!isPastShift(state.model) &&
                (tertiaryShiftInformation?.swapCandidates?.users?.isNotEmpty() == true) &&
                currentUser.id == state.model.userId && state.model.published &&
                !state.model.isOpenShift() && !hasPendingDrop() && !hasPendingSwap() && !isSharedSchedule()
            )
                true else false
        }
        return false
    }

    fun isViewDropRequestVisible(): Boolean =
        hasPendingDrop()

    /**
     * When a pending drop exists, the drop request view takes precedence, so at most one of the
     * two view-request actions shows.
     */
    fun isViewSwapRequestVisible(): Boolean =
        hasPendingSwap() && !isViewDropRequestVisible() && !isSharedSchedule()

    /**
     * For managers or location supervisors viewing someone else's published, non-open, not-ended
     * shift; a missing candidate count counts as zero and hides the action.
     */
    fun isFindReplacementVisible(): Boolean {
        (state as? ShiftDetailsViewState.DataState)?.let { state ->
            return if ((currentUser.canManage() ||
                        currentUser.canSupervise(listOf(state.model.locationId)))
                && !state.model.isOpenShift() && !isPastShift(state.model) &&
                (tertiaryShiftInformation?.dropCandidatesCount ?: 0) > 0 &&
                currentUser.id != state.model.userId && state.model.published
            ) true else false
        }
        return false
    }

    /**
     * Requires both the feature flag and the DataState's shouldDisplayRepeatingShift flag.
     */
    fun isRepeatsVisible(): Boolean =
        featureRouter.isRepeatingShiftsEnabled() && state.run {
            (state as? ShiftDetailsViewState.DataState)?.shouldDisplayRepeatingShift == true
        }

    /**
     * Matches case-insensitively by lowercasing the URL with the default locale and searching it
     * for the environment's documents pattern.
     */
    fun doesNotesContainDocsUrl(url: String): Boolean {
        val domain =
            getUrlPatternForEnvironment(apiEnvironment)

        return url.lowercase(Locale.getDefault()).contains(domain)
    }

    /**
     * Shows a loading state on subscribe, then either ShiftUnassignedState or an API error; the
     * subscription is cleared on detach.
     */
    private fun unassignShift() {
        val model = shift ?: return
        val shiftIds: LongArray = longArrayOf(model.id)
        disposables.add(
            shiftsRepository.unassignShifts(shiftIds)
                .compose(schedulerProviderV2.singleScheduler())
                .doOnSubscribe { view?.render(ShiftDetailsViewState.LoadingState.ActionLoading()) }
                .subscribe(
                    { view?.render(ShiftDetailsViewState.ShiftUnassignedState) },
                    { view?.render(ShiftDetailsViewState.ErrorState.ApiErrorState(it)) }
                )
        )
    }

    /**
     * True for a shared shift at a location missing from the user's location list; a null location
     * list gives false.
     */
    private fun isSharedSchedule() =
        shift?.shareShift == true && currentUser.locations?.contains(shift?.locationId) == false

    /**
     * Sends a copy of the shift with the new published flag plus its task ids, using an empty
     * string for a task with no id. The returned shift is displayed only when secondary data is
     * loaded.
     */
    private fun onPublishOrUnpublish(publish: Boolean) {
        val shiftToUpdate = shift ?: return
        val updatedShift = shiftToUpdate.copy(published = publish)
        val messageResId =
            if (publish) R.string.progress_dialog_publish_shift else R.string.progress_dialog_unpublish_shift
        view?.render(ShiftDetailsViewState.LoadingState.ActionLoading(messageResId))
        disposables.add(
            shiftsRepository.updateShiftSingle(
                updatedShift,
                updatedShift.tasks?.map { shiftTaskVM -> shiftTaskVM.id ?: "" } ?: emptyList()
            ).compose(schedulerProviderV2.singleScheduler())
                .subscribe { shiftViewModel: ShiftViewModel?, throwable: Throwable? ->
                    shiftViewModel?.let {
                        tertiaryShiftInformation?.let {
                            displayData(shiftViewModel, it)
                        }
                    }
                    throwable?.let { updateState(ShiftDetailsViewState.ErrorState.ApiErrorState(it)) }
                }
        )
    }

    /**
     * Clears the modal on the stored state and starts the delete. The returned disposable is not
     * added to disposables, so the caller owns it; outside a DataState nothing is deleted and null
     * is returned.
     */
    fun onDeleteConfirmed(): Disposable? {
        (state as? ShiftDetailsViewState.DataState)?.let { state ->
            state.modal = null
            return shiftsRepository.deleteShift(state.model.id)
                .compose(schedulerProviderV2.completableTransformer())
                .subscribe(
                    { view?.render(ShiftDetailsViewState.ShiftDeletedState) },
                    { view?.render(ShiftDetailsViewState.ErrorState.ApiErrorState(it)) })
        }
        return null
    }

    fun areSitesEnabled(): Boolean = featureRouter.isSitesEnabled()

    /**
     * Builds the repeat description from the week interval, the weekday bits and the end date; it
     * gives an empty string without a DataState or a shift chain.
     */
    fun getRepeatingDisplayString(context: Context): String {
        (state as? ShiftDetailsViewState.DataState)?.also { state ->
            state.model?.shiftchainViewModel?.also { shiftchain ->
                val weeks =
                    context.resources.getQuantityString(
                        R.plurals.weekly_recurrance,
                        shiftchain.week,
                        shiftchain.week
                    )
                // weekday bits are read from Sunday down to Monday and reversed afterwards
                val weekdays =
                    Integer.toBinaryString((shiftchain.weekdays ?: 0))
                        .padStart(7, '0')
                        .toCharArray()
                        .mapIndexed { index, c ->
                            if (c == '1') {
                                // Example: weekdays 34 is binary 100010, padded to 0100010; the
                                // ones at indices 1 and 5 give Sat and Tue, and reversing yields
                                // "Tue, Sat". The lowest bit is Monday and the seventh bit is
                                // Sunday; null weekdays give no days.
                                when (index) {
                                    0 -> context.getString(R.string.sun)
                                    1 -> context.getString(R.string.sat)
                                    2 -> context.getString(R.string.fri)
                                    3 -> context.getString(R.string.thu)
                                    4 -> context.getString(R.string.wed)
                                    5 -> context.getString(R.string.tue)
                                    6 -> context.getString(R.string.mon)
                                    else -> null
                                }
                            } else {
                                null
                            }
                        }

                return context.getString(
                    R.string.repeating_shift_description,
                    weeks,
                    weekdays.filterNotNull().reversed().joinToString(),
                    TemporalFormatter.formatDate(
                        TemporalFormatter.DateTimeFormatType.LONG_MONTH_DAY_YEAR,
                        shiftchain.until
                    )
                )
            }
        }
        return ""
    }

    /**
     * Example: at 10:00 a published shift of the current user running 13:00 to 17:00 shows the
     * button, since 14:00 is past its start and it has not ended. A shift that has ended shows it
     * only while its end falls today.
     */
    fun shouldDisplayClockInOutButton(): Boolean {
        return if (account.isMobileClockInEnabled(currentUser) &&
            featureRouter.isAttendanceEnabled() &&
            isUsersShift() && isShiftPublished() && !isShiftOpen()
        ) {
            return (startsInFourHours() && shift?.let { !isPastShift(it) } == true) ||
                    (endsToday() && shift?.let { isPastShift(it) } == true)
        } else {
            false
        }
    }

    private fun isUsersShift() = shift?.userId == currentUser.id

    private fun isShiftPublished() = shift?.published == true

    private fun isShiftOpen() = shift?.isOpenShift() == true

    /**
     * A shift with no start time compares against -1, so it always counts as starting within four
     * hours.
     */
    private fun startsInFourHours() =
        DateTime.now().plusHours(4).millis >= (shift?.startDateTime?.millis ?: -1L)

    private fun endsToday() =
        shift?.endDateTime?.isToday() == true

    /**
     * Renders first and then keeps the state, so it is shown again on the next attach.
     */
    private fun updateState(state: ShiftDetailsViewState) {
        view?.render(state)
        this.state = state
    }

    /**
     * A shift counts as past once its end is before five minutes from now, so one ending within
     * the next five minutes already counts; a null end is never past.
     */
    private fun isPastShift(
        shift: ShiftViewModel
    ): Boolean = shift.endDateTime?.isBefore(
        DateTime.now().plus(
            Minutes.minutes(5),
        ),
    ) == true

    val isScheduledBreaksEnabled: Boolean
        get() = featureRouter.isScheduledBreaksEnabled()

    fun trackShiftDetailShown(sourceValue: ShiftValues.ShiftSourceValues) {
        analyticsDispatcher.trackShiftSelect(sourceValue)
    }

    fun isClockInUiUpdatesEnabled() = featureRouter.isClockInUiUpdatesEnabled()

    companion object {
        // Request codes travel with LaunchIntentState to the view.
        internal const val REQUEST_CODE_DROP = 332
        internal const val REQUEST_CODE_SWAP = 332
        internal const val REQUEST_CODE_ABSENCE = 334
        internal const val REQUEST_CODE_WORKCHAT = 1919

        // Keys read from the saved bundle in attachView.
        internal const val KEY_SHIFT_ID = "shift_id"
        internal const val KEY_SHIFT_ID_DEFAULT = -1L
        internal const val KEY_JUST_CREATED = "just_created"
        internal const val KEY_SHOWN_PUBLISH_TOOLTIP = "publish_tooltip"
    }

    /**
     * Fetches the scheduled task lists for the shift's start date and location and adds the
     * shift's user to each list tied to this shift.
     */
    private suspend fun fetchTasks(
        shift: ShiftViewModel,
    ): CompositeTaskListVM {
        // A shift with no start time cannot be queried; the thrown error surfaces as an API error
        // state through the caller.
        val startDate = shift.startDateTime
            ?: throw Throwable("Something went wrong.")

        val map = queryMapForTasks(startDate, shift.locationId)
        return CompositeTaskListVM(
            tasksApi.getScheduledTaskLists(map).scheduledTaskLists
        ).apply {
            scheduledTaskListVMs
                .forEach {
                    it.shifts
                    // A list matching this shift by id gets the shift's user appended, or an empty
                    // User when none is assigned.
                    if (it.shiftId == shift.id) {
                        it.users = it.users + (shift.user ?: User())
                        Timber.i("task list for shift found $it")
                    }

                    it.tasks.forEach { entry ->
                        // a list holding a task of this shift gets the shift's user added
                        if (entry.value.shiftId == shift.id.toString()) {
                            // A list can get the user appended more than once this way;
                            // fetchTertiaryShiftInformation later resets users only on lists whose
                            // shiftId matches.
                            it.users = it.users + (shift.user ?: User())
                            Timber.d("task list for shift found $entry")
                        }
                    }
                }
        }
            .apply {
                Timber.v("tasks for this shift ${this.scheduledTaskListVMs.filter { it.shiftId == shift.id }}")
                Timber.v("shiftId ${shift.id}, shift user ${shift.user}")
            }
    }
}

/**
 * Groups the per-shift secondary data gathered by fetchTertiaryShiftInformation; onTasksUpdated
 * uses copy to swap in new tasks while keeping the rest.
 */
data class TertiaryShiftInformation(
    val tasks: CompositeTaskListVM,
    val shiftRequests: List<RequestVM.ShiftRequestVM>,
    val openShiftRequest: RequestVM.OpenShiftRequestVM?,
    val tags: List<TagVM>,
    val shiftCanBeReleased: Boolean,
    val dropCandidatesCount: Int,
    val absences: List<AbsenceViewModel>,
    val swapCandidates: SwapCandidatePojoMap?,
)
