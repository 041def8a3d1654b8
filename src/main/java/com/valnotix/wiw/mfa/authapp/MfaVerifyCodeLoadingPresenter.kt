/*
 * Completes MFA setup with an auth code and renders the outcome on an attached view. attachView
 * reads the code from the bundle, then either re-renders a cached result or calls refreshData.
 * refreshData runs the repository's finishSetup on the default context and switches to the main
 * context to render. Only a success is kept in state. While detached, renders are skipped, but a
 * success is still cached.
 */
package com.valnotix.wiw.mfa.authapp

import android.os.Bundle
import com.valnotix.wiw.mfa.MfaRepository
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MfaVerifyCodeLoadingPresenter(
    private var mfaRepository: MfaRepository,
    private var coroutineContextProvider: CoroutineContextProvider
) : SimplePresenter<RenderableView>() {

    internal var view: RenderableView? = null
    /**
     * Stays InitialState until finishSetup succeeds. Any other value makes a later attach
     * re-render it instead of calling the repository again.
     */
    internal var state: ViewState = ViewState.InitialState
    internal var authCode: String? = null

    internal val scope = CoroutineScope(coroutineContextProvider.defaultContext)

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view

        // A null bundle leaves authCode null, so refreshData launches nothing.
        authCode = savedState?.let { MfaVerifyCodeLoadingFragmentArgs.fromBundle(savedState).authCode }

        if (this.state !is ViewState.InitialState) {
            view.render(this.state)
        } else {
            refreshData()
        }
    }

    override fun detachView() {
        view = null
    }

    private fun refreshData() {
        authCode?.let { code ->
            scope.launch {
                val resultFinishSetup = runCatching { mfaRepository.finishSetup(code) }

                resultFinishSetup.exceptionOrNull()?.let {
                    Timber.d(it, "Something went wrong finishing MFA setup")
                }

                if (resultFinishSetup.isSuccess) {
                    val data = resultFinishSetup.getOrThrow()
                    withContext(coroutineContextProvider.main) {
                        updateState(SuccessState(data.codes))
                    }
                }
                // The error is rendered but not stored, so state stays InitialState and the next
                // attach retries finishSetup.
                resultFinishSetup.exceptionOrNull()?.let {
                    withContext(coroutineContextProvider.main) {
                        displayError(it)
                    }
                }
            }
        }
    }

    private fun displayError(error: Throwable) {
        view?.render(ViewState.ErrorState(error))
    }

    private fun updateState(state: ViewState) {
        view?.render(state)
        this.state = state
    }
}
