package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Used to resolve a [ViewModelStore] from the owner of a [androidx.lifecycle.ViewModel].
 */
class StreamSelectMembersFragmentViewModelStore(
    private val owner: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy owner here resolves it on the first call, not at construction.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
