/*
 * Wraps a data model that pairs users with scheduling-rule summaries: each user is converted
 * through UserSchedulingRulesViewModel's data-model constructor, and the summary list is passed on
 * unchanged.
 */
package com.valnotix.wiw.schedulingrules.model

import com.cynovio.core.model.schedulingrules.SchedulingRulesSummary
import com.cynovio.core.model.schedulingrules.UserSchedulingRulesSummaryPairDataModel

data class UserSchedulingRulesSummaryPairViewModel(
    val users: List<UserSchedulingRulesViewModel>,
    val rules: List<SchedulingRulesSummary>
) {

    constructor(dm: UserSchedulingRulesSummaryPairDataModel) : this(
        dm.users.map(::UserSchedulingRulesViewModel),
        dm.rules
    )
}
