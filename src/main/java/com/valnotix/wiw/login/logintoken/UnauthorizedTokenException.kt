/*
 * Thrown by refreshToken when a refresh returns HTTP 401 with no token.
 */
package com.valnotix.wiw.login.logintoken

class UnauthorizedTokenException : RuntimeException() {
}
