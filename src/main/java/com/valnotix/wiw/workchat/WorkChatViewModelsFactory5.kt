/*
 * Picks the view model factory. It uses the owner's default factory when the owner provides one,
 * and otherwise the fragment's own default factory.
 */
package com.valnotix.wiw.workchat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `StreamChannelDetailFragment$WorkChatChannelDetailScreen$$inlined$viewModels$default$5`(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on the first call, and later calls reuse that
        // same owner.
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
