/*
 * Names the input fields that a shift-break validation error can be attached to.
 */
package com.valnotix.wiw.shiftbreaks

enum class ShiftBreakErrorFieldKey {
    BREAK_LENGTH,
    BREAK_START_TIME,
    BREAK_END_TIME
}
