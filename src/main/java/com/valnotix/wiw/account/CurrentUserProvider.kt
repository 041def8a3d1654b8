/*
 * Holds a single nullable current user behind accessors synchronized on the instance; setting a
 * user stores it before emitting UserReadyEvent.
 */
package com.valnotix.wiw.account

import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.User

@OpenForTesting
class  CurrentUserProvider() {

    private var currentUser: User? = null

    @Synchronized
    fun setCurrentUser(currentUser: User) {
        this.currentUser = currentUser
        // Emitted on every set, even for the same user; clear emits nothing.
        SharedEventFlow.sendEvent(UserReadyEvent)
    }

    @Synchronized
    fun getCurrentUser() = currentUser

    @Synchronized
    fun clear() {
        currentUser = null
    }
}
