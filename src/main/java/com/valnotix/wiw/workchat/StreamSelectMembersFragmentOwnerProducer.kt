package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Used to resolve an owner of a [androidx.lifecycle.ViewModel] from the given owner producer.
 */
class StreamSelectMembersFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invocation; nothing is cached here.
     */
    override operator fun invoke() = ownerProducer.invoke()
}
