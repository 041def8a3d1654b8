/*
 * Builds a per-user view-model from its data model, keeping the user id and mapping each rule
 * through SchedulingRule.fromDataModel.
 */
package com.valnotix.wiw.schedulingrules.model

import com.cynovio.core.model.schedulingrules.UserSchedulingRulesDataModel

data class UserSchedulingRulesViewModel (
    val userId: String,
    val rules: List<SchedulingRule>
) {

    constructor(dm: UserSchedulingRulesDataModel) : this(
        dm.userId,
        dm.rules.map(SchedulingRule::fromDataModel)
    )
}
