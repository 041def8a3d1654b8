/*
 * Marker throwable with no message or cause, visible only inside this module.
 */
package com.valnotix.wiw.account

internal class UnauthorizedException : Throwable()
