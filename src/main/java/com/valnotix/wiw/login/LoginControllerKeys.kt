/*
 * Holds one constant key string whose value is "Account ID".
 */
package com.valnotix.wiw.login

object LoginControllerKeys {
    const val CRASHLYTICS_KEY_ACCOUNT_ID = "Account ID"
}
