/*
 * Sealed root, so every login token event type is known at compile time.
 */
package com.valnotix.wiw.login.logintoken.model

sealed class LoginTokenEvent
