/*
 * Enumerates login and splash analytics events as singletons whose value is a dotted event name,
 * for example "log_in.google".
 */
package com.valnotix.wiw.analytics.events

sealed class LoginEvents(override val value: String) : AnalyticsEvents {
    data object SignInEmailPassword : LoginEvents("log_in.email_password")
    data object SignInForgotPassword : LoginEvents("log_in.forgot_password")
    data object SignInGoogle : LoginEvents("log_in.google")
    data object SplashLoginShown : LoginEvents("splash.log_in")
}
