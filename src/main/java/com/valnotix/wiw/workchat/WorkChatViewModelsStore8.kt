/*
 * Returns the view model store of the lazily held owner. The owner is resolved once, on first
 * access, while the store is read again on every call.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `StreamChannelDetailFragment$WorkChatChannelDetailScreen$$inlined$viewModels$default$8`(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
