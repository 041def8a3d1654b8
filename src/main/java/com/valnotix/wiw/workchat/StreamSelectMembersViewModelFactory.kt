/*
 * Builds the member-selection view model from the account, the application and a SavedStateHandle
 * made from the creation extras.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.valnotix.wiw.CynoVioApplication
import com.cynovio.core.model.Account

/**
 * Creates [StreamSelectMembersViewModel] with the fragment's arguments as its saved state.
 */
class StreamSelectMembersViewModelFactory(
    private val account: Account,
    private val application: CynoVioApplication,
) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is ignored; the unchecked cast holds only when this factory is used
     * for StreamSelectMembersViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        StreamSelectMembersViewModel(account, application, extras.createSavedStateHandle()) as T
}
