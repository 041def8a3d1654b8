/*
 * String values for MFA types, usable as the type argument to setup calls.
 */
@file:JvmName("MfaSetupVMKt")

package com.valnotix.wiw.mfa

const val MFA_TYPE_APP = "app"

const val MFA_TYPE_SMS = "sms"
