/*
 * Turns the base activity's shared concerns (announcements, a migration cutover check,
 * connectivity, logout and terms-of-service acknowledgement) into ViewStates and publishes each as
 * a BaseActivityRenderEvent on SharedEventFlow instead of drawing it directly. attachView picks
 * the coroutine scope and, only on an initial load, starts collecting the announcement flow.
 * startListening then registers observers whose jobs go into sharedEventJobs and are cancelled on
 * detachView. setAnnouncementScopeProvider must be called before checkForAnnouncements, because
 * the scope filter reads that lateinit field.
 */
package com.valnotix.wiw.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.valnotix.wiw.LogoutConcludedEvent
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.announcement.AnnouncementDisplayManager
import com.valnotix.wiw.announcement.RipplingMigrationAnnouncementEvent
import com.valnotix.wiw.announcement.SkipAnnouncementCheck
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.announcement.model.AnnouncementRepository
import com.valnotix.wiw.announcement.model.AppAnnouncementVM
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.AppIconManager
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.AnnouncementScope
import com.cynovio.core.model.MigrationStatus
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import ru.beryukhov.reactivenetwork.ReactiveNetwork
import timber.log.Timber

/**
 * Bare presenter implementation which controls Announcements presentation on the UI.
 *
 * This presenter handles:
 * - Fetching announcements based on user scope.
 * - Emitting announcements to the View layer via a shared flow.
 * - Filtering out previously seen announcements.
 * - Cleaning up shared event listeners on detach.
 */
class BaseAppCompatPresenter(
    private val announcementRepository: AnnouncementRepository,
    private val ripplingMigrationRepository: RipplingMigrationRepository,
    private val currentUserProvider: CurrentUserProvider,
    private val contextProvider: CoroutineContextProvider,
    private val application: CynoVioApplication,
    val announcementDisplayManager: AnnouncementDisplayManager,
    private val appPreferences: AppPreferences
) : RenderableViewPresenter(contextProvider) {
    /**
     * Assigned in attachView; calling checkForAnnouncements, startListening or the migration check
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleScope: CoroutineScope
    /**
     * When true, observeNetwork renders nothing, leaving connectivity feedback to the child
     * screen.
     */
    private var childHasNetworkMonitoring = false

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // When the view is not a BaseAppCompatActivity, this falls back to the provider's default
        // scope, so collectors launched here are then not bound to an activity lifecycle.
        lifecycleScope = (view as? BaseAppCompatActivity)?.lifecycleScope
            ?: contextProvider.defaultScope()

        // A retained non-initial state is re-rendered rather than set up again, so the
        // announcement collector is started only when the state is InitialLoadingState.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            setup()
        }
    }

    override fun detachView() {
        super.detachView()
        // Cancels every job recorded by the listeners; clearing the list keeps cancelled jobs from
        // piling up across reattachments. The announcement collector is not in this list.
        sharedEventJobs.forEach { it.cancel() }
        sharedEventJobs.clear()
    }

    /**
     * Each call registers another set of observers, so calling it twice renders each event twice
     * until detach.
     */
    fun startListening() {
        setupListeners()
        checkToS()
    }

    private fun setup() {
        initializeAnnouncementFlows()
    }

    internal var sharedEventJobs: MutableList<Job> = mutableListOf()

    private fun initializeAnnouncementFlows() {
        lifecycleScope.launch {
            // The shared flow has no replay, so lists emitted before this collector subscribes are
            // dropped. Only the first unseen announcement is shown, and index 0 is valid because
            // only non-empty lists are emitted.
            _announcementFlow
                .collect { scopedAnnouncements ->
                    withContext(contextProvider.main) {
                        renderView(ShowAnnouncementState(scopedAnnouncements[0]))
                    }
                }
        }
    }

    fun checkForAnnouncements(activity: BaseAppCompatActivity) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    announcementRepository.getAnnouncements()
                }

                // A failed fetch is only logged; control then falls through to the migration
                // check, because onSuccess does nothing for a failure.
                result.exceptionOrNull()?.let { throwable ->
                    Timber.e(throwable, "Failed to fetch announcements")
                }

                // Example: three announcements scoped ALL, the current scope and another scope
                // keep the first two; if the ALL one was seen, only the second is emitted and the
                // migration check is skipped.
                result.onSuccess { announcements ->
                    val scopeFiltered = announcements.filter { appAnnouncementVM ->
                        (appAnnouncementVM.scope == AnnouncementScope.ALL || appAnnouncementVM.scope == announcementScopeProvider.getCurrentAnnouncementScope())
                    }.toMutableList()

                    val unseenAnnouncements = scopeFiltered.filter { appAnnouncementVM ->
                        !announcementRepository.hasAnnouncementBeenSeen(appAnnouncementVM.id)
                    }

                    if (unseenAnnouncements.isNotEmpty()) {
                        // Suspends until subscribers receive the list, or returns at once when
                        // none is collecting.
                        _announcementFlow.emit(unseenAnnouncements)
                        // Unseen announcements take precedence over the migration check
                        return@withContext
                    }
                }
                // Reached when the fetch failed or nothing unseen remains after filtering.
                if (shouldCheckForRipplingMigration(activity)) {
                    checkForRipplingMigrationAnnouncement()
                }
            }
        }
    }

    /**
     * Read inside the scope filter, so it must be set before checkForAnnouncements or that
     * coroutine throws.
     */
    private lateinit var announcementScopeProvider: AnnouncementScopeProvider

    fun setAnnouncementScopeProvider(announcementScopeProvider: AnnouncementScopeProvider) {
        this.announcementScopeProvider = announcementScopeProvider
    }

    fun setHasNetworkMonitoring(hasNetworkMonitoring: Boolean) {
        childHasNetworkMonitoring = hasNetworkMonitoring
    }

    private val _announcementFlow = MutableSharedFlow<List<AppAnnouncementVM>>()

    /**
     * Either annotation on the concrete activity class suppresses the check.
     */
    private fun shouldCheckForRipplingMigration(activity: BaseAppCompatActivity): Boolean {
        val isActivitySkipAnnouncementCheck =
            activity::class.java.isAnnotationPresent(SkipAnnouncementCheck::class.java)
        val isActivitySkipRipplingAnnouncementCheck =
            activity::class.java.isAnnotationPresent(SkipRipplingAnnouncementCheck::class.java)
        return !isActivitySkipAnnouncementCheck && !isActivitySkipRipplingAnnouncementCheck
    }

    private fun checkForRipplingMigrationAnnouncement() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching { ripplingMigrationRepository.getMigrationStatus() }
                result.onSuccess { announcement ->
                    if (announcement.status == MigrationStatus.CUTOVER.value) {
                        AppIconManager.cancelPendingRevert()
                        // The preference is written only once, but the event is sent on every
                        // check that sees CUTOVER.
                        if (!appPreferences.isRipplingMigrationCutover()) {
                            appPreferences.setRipplingMigrationCutover(true)
                        }
                        SharedEventFlow.sendEvent(RipplingMigrationAnnouncementEvent)
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        observeNetwork()
        observeLogout()
        observeRipplingAnnouncement()
    }

    private fun observeNetwork() {
        // Runs in the default scope rather than the lifecycle scope, so only the cancellation in
        // detachView stops it.
        contextProvider.defaultScope().launch {
            @OptIn(FlowPreview::class)
            ReactiveNetwork()
                .observeInternetConnectivity()
                .debounce(1000)
                .collect { isConnected ->
                    when {
                        !isConnected && !childHasNetworkMonitoring -> {
                            renderView(NoNetworkState)
                        }

                        // Reached when connected, so every connected reading, including the first
                        // after subscribing, renders NetworkRestoredState.
                        !childHasNetworkMonitoring -> {
                            renderView(NetworkRestoredState)
                        }

                        else -> {}
                    }
                }
        }.run { sharedEventJobs.add(this) }
    }

    private fun observeLogout() {
        contextProvider.defaultScope().launch {
            SharedEventFlow.sharedEvents.filterIsInstance<LogoutConcludedEvent>()
                .collectLatest {
                    renderView(LogoutReceivedState)
                }
        }.run { sharedEventJobs.add(this) }
    }

    private fun observeRipplingAnnouncement() {
        // Uses the lifecycle scope, unlike the other two observers, but is still tracked so
        // detachView cancels it too.
        lifecycleScope.launch {
            SharedEventFlow.sharedEvents
                .filterIsInstance<RipplingMigrationAnnouncementEvent>()
                .collectLatest {
                    renderView(RipplingAnnouncementState)
                }
        }.run { sharedEventJobs.add(this) }
    }

    private fun checkToS() {
        // A missing user or acknowledgement counts as not required, so nothing is rendered.
        with(currentUserProvider.getCurrentUser()?.tosAcknowledgement) {
            if (this?.acknowledgementRequired == true) {
                renderView(TermsOfServiceState)
            }
        }
    }

    private fun renderView(state: ViewState) {
        // States reach the UI only through this bus event, not through a direct view call.
        SharedEventFlow.sendEvent(BaseActivityRenderEvent(state))
    }
}
