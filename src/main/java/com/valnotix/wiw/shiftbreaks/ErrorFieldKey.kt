/*
 * Names the input fields that error messages can attach to.
 */
package com.valnotix.wiw.shiftbreaks

enum class ErrorFieldKey {
    BREAK_LENGTH,
    BREAK_START_TIME,
}
