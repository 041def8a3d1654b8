/*
 * Declares the injection entry point that fills an AcceptInviteActivity's dependencies.
 */
package com.valnotix.wiw.invite

interface AcceptInviteComponent {

    fun inject(activity: AcceptInviteActivity)
}
