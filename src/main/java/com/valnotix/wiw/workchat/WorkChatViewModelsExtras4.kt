/*
 * Supplies the CreationExtras used when creating a view model. It returns the producer's extras if
 * there are any, otherwise the owner's default extras, otherwise an empty set.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class `StreamChannelDetailFragment$WorkChatChannelDetailScreen$$inlined$viewModels$default$4`(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall through to the owner.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }

        // Fall back to the owner's default extras, or none at all
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        // Owners that have no default factory get no extras.
        return CreationExtras.Empty
    }
}
