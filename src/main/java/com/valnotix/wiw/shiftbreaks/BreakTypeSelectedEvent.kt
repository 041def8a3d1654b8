/*
 * Holds one chosen BreakType; events with equal types compare equal.
 */
package com.valnotix.wiw.shiftbreaks

data class BreakTypeSelectedEvent(val breakType: BreakType)
