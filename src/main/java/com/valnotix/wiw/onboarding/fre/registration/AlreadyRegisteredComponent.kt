/*
 * Declares one operation that takes an AlreadyRegisteredDialogFragment, the hook through which
 * that dialog receives its dependencies.
 */
package com.valnotix.wiw.onboarding.fre.registration

interface AlreadyRegisteredComponent {
    fun inject(dialogFragment: AlreadyRegisteredDialogFragment)
}
