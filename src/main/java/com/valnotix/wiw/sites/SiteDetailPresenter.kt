/*
 * Loads a site, plus its location when it has one, and shows the result on the attached
 * RenderableView. It also keeps the last loaded ViewState so edit, delete and visibility checks
 * can read it. attachView must run first, because it creates the coroutine scope that fetchData,
 * onLinkClicked and deleteSite launch into; calling them earlier fails on the uninitialized
 * lateinit. Repository calls run in that scope, and results switch to contextProvider.main before
 * rendering.
 */
package com.valnotix.wiw.sites

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.documents.DocumentsRepository
import com.valnotix.wiw.documents.data.getUrlPatternForEnvironment
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SiteDetailPresenter(
    private val sitesRepository: SitesRepository,
    private val locationsRepository: LocationsRepository,
    private val documentsRepository: DocumentsRepository,
    private val currentUser: User,
    private val documentLogger: (String, String) -> Unit,
    private val apiEnvironment: APIEnvironment,
    private val contextProvider: CoroutineContextProvider
) : SimplePresenter<RenderableView>() {

    /**
     * Only restored from the saved bundle here and defaults to false when there is no bundle;
     * wereChangesMade reports it.
     */
    private var changesMade = false
    private lateinit var scope: CoroutineScope
    /**
     * Stays null when attachView gets no saved bundle, and then fetchData launches nothing.
     */
    private var siteId: Long? = null
    internal var view: RenderableView? = null
    /**
     * Starts as InitialLoadingState so the first attach fetches, while a later attach re-renders
     * the retained state without refetching.
     */
    internal var state: ViewState = ViewState.LoadingState.InitialLoadingState

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        scope = contextProvider.defaultScope()

        siteId = savedState?.getLong("com.valnotix.wiw.site.arg.siteId")
        changesMade = savedState?.getBoolean("com.valnotix.wiw.site.arg.changesMade") ?: false

        this.view = view

        // The local val makes the smart cast possible, because the property itself is a mutable
        // var.
        when (val state = state) {
            is ViewState.LoadingState.InitialLoadingState -> fetchData()
            else -> updateState(state)
        }
    }

    fun refreshData() {
        fetchData()
    }

    private fun fetchData() {
        // The site and then its location are loaded one after the other in one coroutine, so a
        // failure in either skips onSuccess.
        siteId?.let { siteId ->
            scope.launch {
                runCatching {
                    siteId
                        .let { sitesRepository.getSiteById(it) }
                        .let { vm ->
                            // A location id of 0 means the site has no location to load
                            SiteDetailDataState(vm, if (vm.locationId == 0L) null else locationsRepository.getLocationLiteById(vm.locationId))
                        }
                }.onFailure {
                    // The first onFailure only logs and the second renders the error; errors are
                    // rendered but not stored, so state keeps the last good data.
                    Timber.e(it, "Error fetching site for Site Detail.")
                }.onSuccess { state ->
                    withContext(contextProvider.main) {
                        updateState(state)
                    }
                }.onFailure {
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(it))
                    }
                }
            }
        }
    }

    /**
     * Returns null until a SiteDetailDataState has been loaded.
     */
    fun getEditIntent(context: Context): Intent? {
        return when (state) {
            is SiteDetailDataState -> SiteCreateUpdateActivity.IntentBuilder(context)
                .withSite((state as SiteDetailDataState).model.id)
                .build()
            else -> null
        }
    }

    /**
     * Returns null without rendering when no site is loaded yet.
     */
    fun onDeleteClicked(): Unit? {
        return (state as? SiteDetailDataState)?.let {
            updateState(it.copy(modalState = SiteDetailModalState.DeleteSiteModalState))
        }
    }

    fun onLinkClicked(url: String, context: Context): Boolean {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
            val packageManager = context.packageManager
            // Evaluates to false when the packageManager is null or no activity resolves the
            // intent; only the external-link branch uses it.
            val resolution = packageManager?.let(it::resolveActivity) != null

            // Links matching the environment's document pattern, compared ignoring case, are
            // fetched and shown in the app instead of being launched externally.
            if (url.contains(getUrlPatternForEnvironment(apiEnvironment), ignoreCase = true)) {
                documentLogger(
                    "siteDetail",
                    url
                )
                view?.render(DocumentLoadingState)
                scope.launch {
                    runCatching {
                        documentsRepository.getDocumentForDisplay(url)
                    }.onFailure {
                        Timber.e(it, "Failed to get document")
                    }.onSuccess {
                        withContext(contextProvider.main) {
                            // Converts the repository's two-value result into an androidx Pair for
                            // the display state.
                            view?.render(DisplayDocumentState(androidx.core.util.Pair(it.first, it.second)))
                        }
                    }.onFailure {
                        withContext(contextProvider.main) {
                            view?.render(DocumentErrorState)
                        }
                    }
                }
                // Returns true right away while the document fetch is still running.
                return true
            } else {
                // Returning false tells the caller that no installed app can open the link.
                return if (resolution) {
                    view?.render(LaunchIntentState(it))
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Returns the launched Job so a caller can wait on the delete, or null when no site is loaded.
     */
    fun deleteSite(): Job? {
        (state as? SiteDetailDataState)?.also {
            return scope.launch {
                runCatching {
                    sitesRepository.deleteSite(it.model.id)
                }.onFailure {
                    Timber.e(it, "Failed to delete task")
                }.onSuccess {
                    withContext(contextProvider.main) {
                        view?.render(SiteDeletedState)
                    }
                }.onFailure {
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(it))
                    }
                }
            }
        }
        return null
    }

    fun dismissModal(): Unit? {
        return (state as? SiteDetailDataState)?.let {
            // Stores the cleared modal directly without rendering, unlike updateState, so the view
            // only sees it on its next render.
            state = it.copy(modalState = null)
        }
    }

    fun isEditVisible(): Boolean {
        return (state as? SiteDetailDataState)?.let {
            // Edit is visible to managers, or to users who can supervise the site's location.
            currentUser.canManage() || currentUser.canSupervise(listOf(it.model.locationId))
        } ?: false
    }

    fun isDeleteVisible(): Boolean {
        return isEditVisible()
    }

    fun wereChangesMade(): Boolean {
        return changesMade
    }

    /**
     * Renders before storing, so the view receives every state passed in, including ones equal to
     * the current state.
     */
    private fun updateState(state: ViewState) {
        view?.render(state)
        this.state = state
    }
}
