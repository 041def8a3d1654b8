package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the [CreateChannelSharedViewModel] shared by the stream work chat graph.
 */
class ChannelSharedViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CreateChannelSharedViewModel() as T
}
