/*
 * Drives a tag list screen: on attach it subscribes to tag-click events from the bus, then either
 * starts a first load or re-applies the state it already holds. Each load runs in the presenter's
 * coroutine scope, fetches tags from the repository, and then switches to the main context to show
 * either a sorted list or an error. The bus subscription lives in a disposable container that is
 * cleared on detach, so attach and detach calls must come in pairs.
 */
package com.valnotix.wiw.tags

import android.annotation.SuppressLint
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@SuppressLint("MissingSuperCall")
class TagListPresenter(
    private val tagsRepository: TagsRepository,
    private val featureRouter: FeatureRouter,
    private val currentUser: User,
    private val account: Account,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Holds the bus subscription made on each attach; clear() disposes it but keeps the container
     * usable, so the next attach can add a fresh subscription.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)

        setupListeners()

        // Only a presenter still in its initial loading state fetches data; on a later attach,
        // such as after a rotation, the stored state is rendered again without reloading.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            loadData()
        } else {
            updateState(state)
        }
    }

    override fun detachView() {
        super.detachView()
        disposables.clear()
    }

    private fun setupListeners() {
        disposables.add(
            RxBus2
                .toObservable()
                .filter { it is TagClickedEventState }
                .map { it as TagClickedEventState }
                .subscribe {
                    // Click events reach the view only for users who may manage objects; for other
                    // users a click does nothing visible.
                    if (canCurrentUserManageObjects()) {
                        view?.render(it)
                    }
                }
        )
    }

    /**
     * Passes forceRefresh as true to the repository by default, unlike the load on first attach.
     */
    fun onSwipeRefresh(forceRefresh: Boolean = true) {
        refreshData(forceRefresh)
    }

    private fun loadData(forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.InitialLoadingState)
        refreshData()
    }

    private fun refreshData(forceRefresh: Boolean = false) {
        // runCatching turns a repository exception into a Result, so a failure is logged and then
        // shown as an error state instead of escaping the coroutine.
        scope.launch {
            // Load all the tags
            val tags = runCatching {
                tagsRepository.listAllTags(forceRefresh = forceRefresh)
            }

            tags.exceptionOrNull()?.let {
                Timber.e(it, "Error fetching tags")
            }

            // View updates happen on the main context, while the fetch runs on whatever context
            // the scope provides.
            withContext(contextProvider.main) {
                tags.onSuccess {
                    // Tags are sorted by their natural order before the data state is stored and
                    // rendered.
                    updateState(TagListDataState(tags = it.sorted()))
                }.onFailure {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    fun onSearchFocusChanged(focused: Boolean) {
        if (!focused) {
            view?.render(CloseSearchViewState)
        }
    }

    /**
     * With role settings enabled, the account decides for this user; otherwise the user's own
     * isSMAH() result decides.
     */
    fun canCurrentUserManageObjects(): Boolean {
        return if (featureRouter.isRoleSettingsEnabled()) {
            account.canManageWorkplaceObjects(currentUser)
        } else {
            currentUser.isSMAH()
        }
    }
}
