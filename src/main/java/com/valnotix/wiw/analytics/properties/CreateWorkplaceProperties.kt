/*
 * Three create-workplace property keys, each a singleton object passing its fixed string to value;
 * being sealed, they can be matched exhaustively.
 */
package com.valnotix.wiw.analytics.properties

sealed class CreateWorkplaceProperties(override val value: String) : AnalyticsProperties {
    data object IndustryId : CreateWorkplaceProperties("industry_id")
    data object SubIndustryId : CreateWorkplaceProperties("sub_industry_id")
    data object Motivations : CreateWorkplaceProperties("motivations")
}
