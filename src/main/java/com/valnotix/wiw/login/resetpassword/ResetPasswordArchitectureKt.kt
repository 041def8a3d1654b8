/*
 * Holds the key used to keep the reset-password presenter between recreations.
 */
@file:JvmName("ResetPasswordArchitectureKt")

package com.valnotix.wiw.login.resetpassword

const val SAVED_RESET_PASSWORD_PRESENTER = "$RESET_PASSWORD_KEY_PREFIX.savedPresenter"
