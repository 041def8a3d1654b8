/*
 * Holds one log tag string, usable as a compile-time constant.
 */
package com.valnotix.wiw

object AuthErrorInterceptorKeys {
  const val LOGTAG = "AuthErrorIntercept"
}
