/*
 * Holds the teammate being added and turns form edits and the save tap into view states. The
 * activity feeds name, email and phone changes in, but only name changes push a new data state,
 * which is what re-checks the save button. onSaveUser renders loading, calls the repository in the
 * presenter's scope, and ends with either an error or a success state.
 */
package com.valnotix.wiw.guidedsetup

import android.os.Bundle
import androidx.core.util.component1
import androidx.core.util.component2
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.onboarding.fre.inviteothers.data.NewUserVM
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class GuidedScheduleAddUserPresenter(
    private val usersRepository: UsersRepository,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    private lateinit var user: NewUserVM

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // A presenter kept across recreation already has a state and a user, so its last state is
        // rendered again; only a first attach starts with an empty user.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            initializeData()
        }
    }

    private fun initializeData() {
        user = NewUserVM("")
    }

    fun isSaveEnabled(): Boolean {
        return user.firstName.isNotEmpty()
    }

    fun onUpdateName(name: String) {
        val (first, last) = FormUtils.getFirstAndLastName(name)
        // If the split gives a blank last name, it is stored as "Unknown".
        user = user.copy(firstName = first, lastName = last.ifBlank { "Unknown" })
        updateState(GuidedScheduleAddUserDataState)
    }

    fun onUpdateEmail(email: String) {
        // Email and phone are stored without a new state because they do not affect whether save
        // is enabled.
        user = user.copy(email = email)
    }

    fun onUpdatePhone(phone: String) {
        user = user.copy(phoneNumber = phone)
    }

    fun onSaveUser() {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            val response = runCatching {
                usersRepository.addUsersToAccount(listOf(user))
            }

            // On failure, the error is logged and rendered on the main context; the error state is
            // sent straight to the view rather than through updateState.
            if (response.isFailure) {
                Timber.e(response.exceptionOrNull(), "Error adding user")
                response.exceptionOrNull()?.let {
                    withContext(contextProvider.main) { view?.render(ViewState.ErrorState(it)) }
                }
            }

            if (response.isSuccess) {
                updateState(UserAddedSuccessfullyState)
            }
        }
    }
}
