package com.valnotix.wiw.util.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates with [direction] only if the current destination has its action.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}
/**
 * Navigates only when the current destination's id equals currentDestinationId; does nothing when
 * there is no current destination.
 */
fun NavController.safeNavigate(currentDestinationId: Int, id: Int, args: Bundle? = null) {
    currentDestination?.let {
        if (currentDestinationId == it.id) {
            navigate(id, args)
        }
    }
}
