/*
 * Declares the one method that injects dependencies into the terms-of-service dialog fragment.
 */
package com.valnotix.wiw.launch

interface NewTermsOfServiceComponent {

    fun inject(target: NewTermsOfServiceDialogFragment)

}
