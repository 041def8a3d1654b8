/*
 * Pairs a shift break view model with an integer orderInType value.
 */
package com.valnotix.wiw.shiftbreaks

data class ShiftBreakOrderedVM(
    val shiftBreak: ShiftBreakVM,
    val orderInType: Int
)
