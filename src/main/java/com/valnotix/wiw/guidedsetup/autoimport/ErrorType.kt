/*
 * Failure kinds: file too large, invalid type, or any other cause.
 */
package com.valnotix.wiw.guidedsetup.autoimport

enum class ErrorType {
    TOO_LARGE,
    INVALID_TYPE,
    OTHER
}
