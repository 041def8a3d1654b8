/*
 * Singleton login token event with no payload, one shared instance.
 */
package com.valnotix.wiw.login.logintoken.model

object LoginTokenExpiredEvent: LoginTokenEvent()
