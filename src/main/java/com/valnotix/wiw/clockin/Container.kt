/*
 * Three container states, with ordinals zero to two in declared order.
 */
package com.valnotix.wiw.clockin

enum class Container {
    PRE_CLOCKED_IN,
    CLOCKED_IN,
    BREAK_STARTED
}
