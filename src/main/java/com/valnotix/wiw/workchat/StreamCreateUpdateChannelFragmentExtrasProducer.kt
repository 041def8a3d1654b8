/*
 * Supplies ViewModel CreationExtras, trying the optional caller producer first and resolving the
 * lazy back stack entry's default extras only when that producer is absent or returns null.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

public class StreamCreateUpdateChannelFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
    }

}
