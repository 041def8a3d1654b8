/*
 * Runs the terms-of-service screen: attaching a view shows the data state, and acceptTos sends the
 * acceptance to the API inside the presenter's scope. Only after that call succeeds is the cached
 * current user rewritten with acknowledgementRequired set to false, and then the accepted state is
 * rendered. Any exception from the call is rendered as an error state instead.
 */
package com.valnotix.wiw.launch

import android.os.Bundle
import com.valnotix.wiw.account.CurrentUserProvider
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.TermsOfServiceApi
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewTermsOfServicePresenter(
    private val termsOfServiceApi: TermsOfServiceApi,
    private val usersRepository: UsersRepository,
    private val currentUserProvider: CurrentUserProvider,
    private val contextProvider: CoroutineContextProvider,
) : RenderableViewPresenter(contextProvider) {

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        updateState(TermsOfServiceViewState.DataState)
    }

    fun acceptTos() {
        scope.launch {
            runCatching {
                termsOfServiceApi.acknowledgeTos(accepted = true)
            }.onSuccess {
                val currentUser = currentUserProvider.getCurrentUser()
                // With no current user, modifiedUser is null and nothing is cached; a user without
                // an acknowledgement is cached unchanged.
                val modifiedUser = currentUser?.copy(
                    tosAcknowledgement = currentUser.tosAcknowledgement?.copy(acknowledgementRequired = false),
                )
                modifiedUser?.also { usersRepository.cacheCurrentUser(it) }
                // Both outcomes switch to the main dispatcher before updating the view state.
                withContext(Dispatchers.Main) {
                    updateState(TermsOfServiceViewState.NewTosAcceptedState)
                }
            }.onFailure { throwable ->
                withContext(Dispatchers.Main) {
                    updateState(TermsOfServiceViewState.ErrorState(throwable))
                }
            }
        }
    }
}
