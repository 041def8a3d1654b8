/*
 * Names of step-up authentication methods, kept as plain string constants.
 */
package com.valnotix.wiw.login.stepuptoken.model

const val AUTH_METHOD_PASSWORD = "password"
const val AUTH_METHOD_AUTHORIZED_IMPERSONATOR = "authorized-impersonator"
const val AUTH_METHOD_EMAIL_CODE = "email-code"
