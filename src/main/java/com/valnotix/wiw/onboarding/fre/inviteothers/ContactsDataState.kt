/*
 * Data view state holding the contact rows plus an optional modal state, null by default.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import com.cynovio.core.util.ui.ViewState

data class ContactsDataState(val contacts: List<ContactListVM>,
                             val modalState: ImportContactsModalState? = null) : ViewState.DataState()
