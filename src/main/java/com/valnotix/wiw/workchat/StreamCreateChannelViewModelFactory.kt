/*
 * Keeps the user, account and application that the create-or-edit channel view model needs, and
 * hands out a saved-state-aware ViewModelProvider.Factory that passes them on with the screen's
 * saved state.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.valnotix.wiw.CynoVioApplication
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * Makes the factory for [StreamCreateUpdateChannelViewModel]; the saved state starts from the
 * screen's arguments (a "channelId" there means edit mode).
 */
class StreamCreateChannelViewModelFactory(
    private val user: User,
    private val account: Account,
    private val application: CynoVioApplication,
) {
    /**
     * Each call makes a new factory object. defaultArgs seed the SavedStateHandle that
     * AbstractSavedStateViewModelFactory builds for the owner, and that handle is passed to the
     * view model.
     */
    fun createFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            // The cast is unchecked because create ignores key and modelClass and always builds
            // the channel view model, whatever class was asked for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                StreamCreateUpdateChannelViewModel(user, account, application, handle) as T
        }
}
