/*
 * Tracks the current ViewState of the MFA settings screen and pushes each change to the attached
 * view. The click handlers open modal states. The confirm methods either pick the other
 * verification method from authType, or start a repository call on the scope. A repository call
 * shows a loading state first, then a result state or an ErrorState. Each state is kept even with
 * no view attached, so attachView can show it again later.
 */
package com.valnotix.wiw.mfa

import android.os.Bundle
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class MfaConfigurationPresenter(
    private var coroutineContextProvider: CoroutineContextProvider,
    private var mfaRepository: MfaRepository
) : SimplePresenter<RenderableView>() {

    internal var authType: String? = null
    internal var view: RenderableView? = null
    internal var state: ViewState = ViewState.InitialState
    /**
     * Regenerate and disable run on the provider's default context, so their later updateState
     * calls come from that context.
     */
    internal val scope = CoroutineScope(coroutineContextProvider.defaultContext)
    /**
     * Failures in the regenerate and disable coroutines are logged and rendered as ErrorState. The
     * error is stored, so a view attached later is shown the ErrorState again.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.d(throwable, "Something went wrong finishing MFA setup")
        displayError(throwable)
    }

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        // Every attach overwrites authType; a null Bundle or missing key leaves it null.
        authType = savedState?.getString("com.valnotix.wiw.mfa.mfaconfiguration.mfa_type")
        // A fresh view is not shown InitialState; any later state, such as an open modal or
        // result, is replayed.
        if (state !is ViewState.InitialState) {
            view.render(state)
        }
    }

    fun onClickChangeVerificationMethod() {
        updateState(ModalState.ChangeVerificationMethodModalState)
    }

    fun changeVerificationMethod() {
        // "app" switches to SMS and "sms" switches to the auth app; any other value, null
        // included, changes nothing.
        when (authType) {
            "app" -> {
                updateState(ChangeVerificationMethodToSmsState)
            }
            "sms" -> {
                updateState(ChangeVerificationMethodToAuthAppState)
            }
        }
    }

    fun onClickResetRecoveryCodes() {
        updateState(ModalState.ResetRecoveryCodesModalState)
    }

    fun regenerateRecoveryCodes() {
        // Loading is shown before launch so the view shows progress while the repository call
        // suspends.
        updateState(ViewState.LoadingState.ActionLoadingState)
        scope.launch(errorHandler) {
            // If this throws, errorHandler renders ErrorState and the codes state is never set.
            val vm = mfaRepository.regenerateBackupCodes()
            updateState(RecoveryCodesRegeneratedState(vm.codes))
        }
    }

    fun onClickDisableMfa() {
        updateState(ModalState.DisableMfaModalState)
    }

    fun disableMfa() {
        updateState(ViewState.LoadingState.ActionLoadingState)
        scope.launch(errorHandler) {
            mfaRepository.disableMfa()
            updateState(MfaDisabledState)
        }
    }

    private fun displayError(error: Throwable) {
        updateState(ViewState.ErrorState(error))
    }

    private fun updateState(state: ViewState) {
        // Render comes first; the state is stored even when no view is attached.
        view?.render(state)
        this.state = state
    }
}
