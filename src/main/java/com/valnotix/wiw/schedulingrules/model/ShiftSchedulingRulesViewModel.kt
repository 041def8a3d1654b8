/*
 * Pairs a shift id with its rules, converting each rule data model through
 * SchedulingRule.fromDataModel, so one unsupported rule name makes this constructor throw.
 */
package com.valnotix.wiw.schedulingrules.model

import com.cynovio.core.model.schedulingrules.ShiftSchedulingRulesDataModel

data class ShiftSchedulingRulesViewModel(
        val shiftId: String,
        val rules: List<SchedulingRule>
) {
    constructor(dm: ShiftSchedulingRulesDataModel) : this(
            dm.shiftId,
            dm.rules.map {
                SchedulingRule.fromDataModel(
                        it
                )
            }
    )
}
