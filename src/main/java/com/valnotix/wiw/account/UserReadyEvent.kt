/*
 * Stateless singleton event that CurrentUserProvider emits after storing a user.
 */
package com.valnotix.wiw.account

object UserReadyEvent
