package com.valnotix.wiw.util

import androidx.navigation.NavController

/**
 * Function that clears the ViewModelStore of the ViewModelStoreOwner for the given navigation graph id, so that
 * the ViewModels associated with that NavigationGraph are created fresh on next access
 * */
fun resetNavGraphViewModels(navGraphId: Int, navController: NavController) {
    val viewModel = navController.getViewModelStoreOwner(navGraphId)
    // Clearing calls onCleared on every ViewModel in the store and removes them.
    viewModel.viewModelStore.clear()
}
