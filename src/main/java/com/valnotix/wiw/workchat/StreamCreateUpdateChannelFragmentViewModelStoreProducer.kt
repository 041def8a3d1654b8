/*
 * Returns the back stack entry's ViewModelStore, so ViewModels obtained through it are scoped to
 * that navigation entry.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

public class StreamCreateUpdateChannelFragmentViewModelStoreProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }

}
