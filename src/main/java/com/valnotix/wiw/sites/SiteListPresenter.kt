/*
 * Drives the site list screen. Attaching opens a coroutine scope, subscribes to bus events, and
 * either re-renders retained state or starts a fresh load. A load fetches sites, keeps only the
 * user's own locations for users who cannot manage, sorts the rows and renders them on the main
 * context. Detaching clears subscriptions, cancels the scope and drops the view, but keeps the
 * last data state.
 */
package com.valnotix.wiw.sites

import android.os.Bundle
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SiteListPresenter(
    private val sitesRepository: SitesRepository,
    private val currentUser: User,
    private val contextProvider: CoroutineContextProvider
) : SimplePresenter<RenderableView>() {

    /**
     * Set on each attach, so calling loadSites before the first attach throws while this is still
     * uninitialized.
     */
    private lateinit var scope: CoroutineScope

    internal var view: RenderableView? = null
    /**
     * Only updateState changes this, so loading and error renders never overwrite the last loaded
     * data kept for reattachment.
     */
    internal var state: ViewState = ViewState.LoadingState.InitialLoadingState

    private val disposables = CompositeDisposable()

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        scope = contextProvider.defaultScope()

        this.view = view

        setupListeners()

        // Any state other than InitialLoadingState means data was already loaded, so it is shown
        // again without refetching.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            loadData()
        }
    }

    override fun detachView() {
        super.detachView()
        disposables.clear()
        // Cancels any in-flight load; the next attach creates a new scope.
        scope.cancel()
        view = null
    }

    private fun setupListeners() {
        // Clicks render an edit state without storing it; a list-updated event reloads with
        // forceRefresh set to true.
        disposables.add(RxBus2.toObservable().subscribe {
            @Suppress("AutoBoxing")
            when (it) {
                is SiteItemClickedEvent -> {
                    view?.render(OnEditItemClickedState(it.id))
                }
                is SiteListUpdatedEvent -> {
                    swipeRefresh()
                }
            }
        })
    }

    fun swipeRefresh() {
        loadSites(true)
    }

    fun loadData(forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.InitialLoadingState)
        loadSites(forceRefresh)
    }

    fun loadSites(forceRefresh: Boolean = false) {
        scope.launch {
            val list = runCatching {
                sitesRepository.listAllSites(forceRefresh)
            }.onFailure {
                Timber.e(it, "Failed to fetch sites.")
            }
            if (list.isSuccess) {
                withContext(contextProvider.main) {
                    // Users who can't manage only see sites in their own locations
                    val rows = if (!currentUser.canManage()) {
                        list.getOrThrow().filter {
                            // A null locations list hides every site; with locations [3], only
                            // sites whose locationId is 3 remain.
                            currentUser.locations?.contains(it.locationId) ?: false
                        }
                    } else {
                        list.getOrThrow()
                    }

                    // Ordering comes from SiteVM's natural ordering; updateState also stores the
                    // rows for the next attach.
                    updateState(SiteListDataState(rows.sorted()))
                }
            }
            // On failure the error is rendered but the stored state stays unchanged.
            list.onFailure {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    fun onSearchFocusChanged(focused: Boolean) {
        if (!focused) view?.render(CloseSearchViewState)
    }

    /**
     * The state is recorded even when no view is attached, so the next attach renders it.
     */
    private fun updateState(state: ViewState) {
        this.view?.render(state)
        this.state = state
    }
}
