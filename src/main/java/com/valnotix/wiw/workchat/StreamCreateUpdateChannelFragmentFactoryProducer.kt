/*
 * Hands out the navigation back stack entry's default ViewModel factory, and resolves the lazy
 * entry only when it is invoked.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

public class StreamCreateUpdateChannelFragmentFactoryProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntry.value.defaultViewModelProviderFactory
    }

}
