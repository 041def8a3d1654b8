/*
 * Injection contract that FindInviteActivity's onCreate uses to fill its presenter field.
 */
package com.valnotix.wiw.registration

interface FindInviteComponent {
    fun inject(activity: FindInviteActivity)
}
