/*
 * Immutable holder for account settings: two email strings, two integration flags, two URLs, an
 * address and a string-to-string unread map.
 */
package com.cynovio.core.model.hire

data class UpdateHireAccountDataModel(
    val archiveEmailTemplate: String,
    val indeedIntegration: Boolean,
    val hiringEmail: String,
    val companyUrl: String,
    val facebookIntegration: Boolean,
    val facebookUrl: String,
    val address: String,
    val unread: Map<String, String>,
)
