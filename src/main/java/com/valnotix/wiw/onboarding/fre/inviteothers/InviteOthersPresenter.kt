/*
 * Drives the invite-others screen: it keeps the people being entered, publishes them as
 * InviteOthersDataState, decides whether inviting is allowed and sends the invites through the
 * users repository. attachView must run first, because it sets the data state that updateList
 * depends on. invitePeople renders an action-loading state, adds the users on the presenter's
 * scope and records analytics. It then renders success or the error on the main context.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.component1
import androidx.core.util.component2
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.FRESignupValues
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

class InviteOthersPresenter(
    private val usersRepository: UsersRepository,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Held outside state so a reused presenter still has the entries when a view reattaches; it
     * stays empty until maybeInitializeList seeds it.
     */
    private var peopleToInvite = listOf<PersonVM>()

    override fun attachView(renderableView: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(renderableView, savedInstanceState)
        // Only the first attach seeds the list; later attaches re-render whatever state is already
        // held.
        if (state is ViewState.LoadingState.InitialLoadingState) {
            maybeInitializeList()
        } else {
            updateState(state)
        }
    }

    private fun maybeInitializeList() {
        if (peopleToInvite.isEmpty()) {
            // Always start with one empty entry
            peopleToInvite = listOf(PersonVM())
        }

        updateState(InviteOthersDataState(peopleToInvite))
    }

    /**
     * Returns null and drops the list while state is not yet InviteOthersDataState, e.g. before
     * attachView; otherwise it replaces both the state and the stored list.
     */
    fun updateList(list: List<PersonVM>): Unit? {
        return (state as? InviteOthersDataState)?.let {
            state = it.copy(list)
            peopleToInvite = list
        }
    }

    fun isInviteEnabled(): Boolean {
        // An empty list gives false; a single entry with both a name and a phone-or-email makes
        // inviting possible even if other entries are incomplete.
        if (peopleToInvite == null || peopleToInvite.isNotEmpty()) {
            // If any of them are valid (non-blank phone or email AND name) return true
            peopleToInvite.forEach {
                if (!it.phoneOrEmail.isNullOrBlank() && !it.name.isNullOrBlank()) {
                    return true
                }
            }
        }

        return false
    }

    fun invitePeople(activity: AppCompatActivity) {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            runCatching {
                usersRepository.addUsersToAccount(buildNewUserVMs())
            }.onFailure {
                Timber.e(it, "Error adding people during onboarding")
            }.onSuccess {
                // Compares all entered rows with the repository's valid rows, so entries dropped
                // by buildNewUserVMs count against "all valid": e.g. 3 entries with one blank
                // gives 3 versus at most 2.
                analyticsDispatcher.trackInviteOthers(
                    FRESignupValues.InviteOthersActionTakenValues.ActionTakenInvite,
                    peopleToInvite.size,
                    it.validRows,
                    it.invalidRows,
                    peopleToInvite.size == it.validRows,
                    activity
                )

                withContext(contextProvider.main) {
                    view?.render(SuccessfullyInvitedPeopleState)
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    /**
     * Text that passes FormUtils.isEmailValid becomes the email, and any other non-blank text
     * becomes the phone number. An entry with blank contact text has neither, so it is dropped.
     * The name is not checked here.
     */
    private fun buildNewUserVMs(): List<NewUserVM> {
        val newPeople = mutableListOf<NewUserVM>()
        peopleToInvite.forEach {
            val (firstName, lastName) = FormUtils.getFirstAndLastName(it.name)
            val newUser = NewUserVM(
                firstName,
                lastName,
                email = if (FormUtils.isEmailValid(it.phoneOrEmail)) it.phoneOrEmail else null,
                phoneNumber = if (FormUtils.isEmailValid(it.phoneOrEmail) || it.phoneOrEmail.isNullOrBlank()) null else it.phoneOrEmail
            )
            if (newUser.email != null || newUser.phoneNumber != null) {
                newPeople += newUser
            }
        }
        return newPeople
    }

    /**
     * The skip path sends two events; only activity is passed by name, so trackInviteOthers falls
     * back to its defaults for the counts.
     */
    fun trackSkipInviteOthers(activity: AppCompatActivity) {
        analyticsDispatcher.trackCreateWorkPlaceImportUsersSkip()
        analyticsDispatcher.trackInviteOthers(
            FRESignupValues.InviteOthersActionTakenValues.ActionTakenSkip,
            activity = activity
        )
    }

    fun trackImportContacts() {
        analyticsDispatcher.trackCreateWorkplaceAddUsersImportContacts()
    }

    fun trackInviteOthers() {
        analyticsDispatcher.trackCreateWorkplaceAddUsersInvite()
    }
}
