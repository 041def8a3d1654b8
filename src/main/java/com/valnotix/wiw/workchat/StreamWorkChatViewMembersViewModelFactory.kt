/*
 * Builds the view-members view model from the injected application and a SavedStateHandle made
 * from the creation extras, so the fragment's "channelId" argument reaches it.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.valnotix.wiw.CynoVioApplication
import javax.inject.Inject

/**
 * Creates [StreamWorkChatViewMembersViewModel] with the fragment's arguments as its saved state.
 */
class StreamWorkChatViewMembersViewModelFactory @Inject constructor(
    private val application: CynoVioApplication,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so the unchecked cast is correct only when the factory is asked for
     * this one view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        StreamWorkChatViewMembersViewModel(application, extras.createSavedStateHandle()) as T
}
