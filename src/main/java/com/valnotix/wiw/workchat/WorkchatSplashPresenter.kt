/*
 * Turns on work chat for the account and reports the outcome to the attached view. enableWorkChat
 * shows an action loading state, calls the repository in a coroutine, then switches to the main
 * context and shows either the success state or an error state. The other methods tell whether
 * work chat is available, based on reverse trial, and set the preference that asks for the welcome
 * dialog.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Performs the action of enabling workchat when "enableWorkChat" is called
 */
@OpenForTesting
class WorkchatSplashPresenter(
    private val accountsRepository: AccountsRepository,
    private val featureRouter: FeatureRouter,
    private val appPreferences: AppPreferences,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    val videoUrl = "https://media.example/embed/iframe/oftqql7n92?\n" +
        "autoplay=false&\n" +
        "endVideoBehavior=reset&\n" +
        "settingsControl=false&\n" +
        "muted=false&\n" +
        "wmode=transparent&\n" +
        "controlsVisibleOnLoad=false"

    fun displayError(error: Throwable) {
        view?.render(ViewState.ErrorState(error))
    }

    fun hasWorkChat(): Boolean {
        // Work chat counts as available in every case except when the account is in reverse trial.
        return !featureRouter.isReverseTrial()
    }

    fun enableWorkChat() {
        updateState(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            // runCatching catches any exception from the repository call, so a failure becomes an
            // error state instead of escaping the coroutine.
            val result = runCatching {
                accountsRepository.updateWorkChatSettings(true)
            }
            if (result.isSuccess) {
                // View state changes happen on the main context, whatever dispatcher the launched
                // coroutine runs on.
                withContext(contextProvider.main) {
                    updateState(WorkChatEnableSuccessState)
                }
            }
            // A Result is either a success or a failure, so exactly one of the two branches runs
            // for each call.
            result.exceptionOrNull()?.let {
                withContext(contextProvider.main) {
                    displayError(it)
                }
            }
        }
    }

    fun setShouldShowWorkChatWelcomeDialog() {
        appPreferences.setShouldShowWorkChatWelcomeDialog(true)
    }
}
