/*
 * Names two list kinds, DASHBOARD and SHIFT_DETAIL, as fixed constants.
 */
package com.valnotix.wiw.shiftbreaks

enum class BreakListType {
    DASHBOARD,
    SHIFT_DETAIL
}
