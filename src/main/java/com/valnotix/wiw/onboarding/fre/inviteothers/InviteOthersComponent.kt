/*
 * Declares the injection entry point that supplies InviteOthersActivity's dependencies.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

interface InviteOthersComponent {
    fun inject(activity: InviteOthersActivity)
}
