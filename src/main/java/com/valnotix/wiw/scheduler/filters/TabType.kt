/*
 * Schedule tabs; each value selects a separate branch when filters are built.
 */
package com.valnotix.wiw.scheduler.filters

enum class TabType {
    ALL_SHIFTS,
    OPEN_SHIFTS,
    MY_SHIFTS
}
