/*
 * Declares member injection of dependencies into MfaOptionsActivity.
 */
package com.valnotix.wiw.mfa

interface MfaOptionsComponent {

    fun inject(activity: MfaOptionsActivity)

}
