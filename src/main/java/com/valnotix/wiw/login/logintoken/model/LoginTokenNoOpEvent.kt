/*
 * Stateless login token event; all uses share one singleton instance.
 */
package com.valnotix.wiw.login.logintoken.model

object LoginTokenNoOpEvent: LoginTokenEvent()
