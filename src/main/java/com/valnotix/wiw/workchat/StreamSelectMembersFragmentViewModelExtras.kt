/*
 * Resolves CreationExtras in this order: the caller's producer if one is given, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used to resolve a [CreationExtras] from the owner of a [androidx.lifecycle.ViewModel].
 */
class StreamSelectMembersFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner is only resolved when no extras producer was supplied.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
}
