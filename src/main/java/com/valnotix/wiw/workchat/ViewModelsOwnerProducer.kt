/*
 * Wraps a ViewModelStoreOwner producer as a Function0, calling it afresh on each invocation
 * without caching.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
