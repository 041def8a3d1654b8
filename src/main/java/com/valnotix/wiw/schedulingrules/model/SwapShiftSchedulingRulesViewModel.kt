/*
 * Builds a view-model of swap-shift scheduling rules from its data model, mapping each rule with
 * SchedulingRule.fromDataModel.
 */
package com.valnotix.wiw.schedulingrules.model

import com.cynovio.core.model.schedulingrules.SwapShiftSchedulingRulesDataModel

data class SwapShiftSchedulingRulesViewModel(
    val swapShiftId: String,
    val dropperRules: List<SchedulingRule>,
    val swapperRules: List<SchedulingRule>
) {

    /**
     * A null dropper or swapper list in the data model becomes an empty list.
     */
    constructor(dm: SwapShiftSchedulingRulesDataModel): this(
        swapShiftId = dm.swapShiftId,
        dropperRules = dm.dropperRules?.map(SchedulingRule::fromDataModel) ?: emptyList(),
        swapperRules = dm.swapperRules?.map(SchedulingRule::fromDataModel) ?: emptyList()
    )
}
