/*
 * Declares injection of a LoginActivity's @Inject fields.
 */
package com.valnotix.wiw.login

interface LoginComponent {
    fun inject(loginActivity: LoginActivity)
}
