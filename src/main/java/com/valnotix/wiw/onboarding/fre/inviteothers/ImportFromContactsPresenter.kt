/*
 * Lists contacts from the contacts repository for import during onboarding, tracks which ones the
 * user picks and adds them to the account. On attach it either re-renders an existing state or
 * loads and sorts contacts into a ContactsDataState. Selections live in an in-memory list that
 * both isInviteEnabled and inviteContacts read. Inviting goes in order: onInviteClicked opens a
 * modal, then inviteContacts with the user's choice shows action loading, then either the success
 * state or an error.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.FRESignupValues
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactVM
import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactsRepository
import com.valnotix.wiw.onboarding.fre.inviteothers.data.NewUserVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ImportFromContactsPresenter(
    private val contactsRepository: ContactsRepository,
    private val usersRepository: UsersRepository,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Held only here, outside the view state, so a re-rendered state does not carry the selection
     * with it.
     */
    private val selectedContacts = mutableListOf<ContactVM>()

    override fun attachView(view: RenderableView, savedState: Bundle?) = super.attachView(view, savedState).also {

        // Any state other than initial loading means data is already present, so it is rendered
        // again instead of reloaded.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }
    }

    private fun refreshData() {
        view?.render(ViewState.LoadingState.InitialLoadingState)
        // Sort by last name, then by the rest of the name
        contactsRepository
            .listContacts()
            .map { ContactListVM(it) }
            .sortedWith(compareBy({ it.contact.name.substringAfterLast(" ") }, { it.contact.name.substringBeforeLast(" ") }))
            .also { updateState(ContactsDataState(it)) }
    }

    fun isInviteEnabled() = selectedContacts.isNotEmpty()

    fun onContactSelected(contact: ContactVM) {
        // Acts as a toggle that relies on ContactVM equality; only selecting is tracked, not
        // deselecting.
        if (contact !in selectedContacts) {
            analyticsDispatcher.trackCreateWorkplaceAddUsersSelectContact()
            selectedContacts += contact
        } else {
            selectedContacts -= contact
        }
    }

    /**
     * Does nothing and returns null unless contacts are loaded.
     */
    fun onInviteClicked() = (state as? ContactsDataState)?.let {
        analyticsDispatcher.trackCreateWorkplaceAddUsersImportContactsInvite()
        updateState(it.copy(modalState = ImportContactsModalState.ShouldInviteModalState))
    }

    fun dismissModal() = (state as? ContactsDataState)?.let { updateState(it.copy(modalState = null)) }

    fun inviteContacts(activity: AppCompatActivity, shouldInvite: Boolean) {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {

            // Failures are caught so the error branch below can render them instead of crashing
            // the coroutine.
            val result = kotlin.runCatching {
                usersRepository.addUsersToAccount(selectedContacts.map { NewUserVM(it) }, shouldInvite)
            }

            result.exceptionOrNull()?.also {
                Timber.e(it, "Error adding contacts during onboarding")
            }

            result.getOrNull()?.also {
                analyticsDispatcher.trackInviteOthers(
                    FRESignupValues.InviteOthersActionTakenValues.ActionTakenInvite,
                    employeesAdded = selectedContacts.size,
                    employeesSuccessfullyCreated = it.validRows,
                    employeesNotCreated = it.invalidRows,
                    allUsersCreated = selectedContacts.size == it.validRows,
                    activity = activity
                )

                // State changes go back to the main context before the view is touched.
                withContext(contextProvider.main) {
                    updateState(SuccessfullyInvitedUsersState)
                }
            }

            result.exceptionOrNull()?.also {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }
}
