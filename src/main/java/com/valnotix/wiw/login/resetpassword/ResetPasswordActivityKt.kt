/*
 * Holds the shared extra-key prefix and a fragment id constant.
 */
@file:JvmName("ResetPasswordActivityKt")

package com.valnotix.wiw.login.resetpassword

const val RESET_PASSWORD_KEY_PREFIX = "com.valnotix.wiw.login.password.reset"

const val PROGRESS_FRAGMENT_CANCEL_ID = 43211
