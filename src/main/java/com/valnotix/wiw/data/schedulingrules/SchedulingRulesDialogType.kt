/*
 * Lists the three kinds a scheduling rules dialog can take.
 */
package com.valnotix.wiw.data.schedulingrules

enum class SchedulingRulesDialogType {
    STANDARD,
    SWAP,
    PUBLISHING
}
