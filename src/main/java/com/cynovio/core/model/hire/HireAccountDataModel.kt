/*
 * Immutable account settings: archive email template, integration flags, contact strings, an
 * unread string-to-string map and a distribution flag.
 */
package com.cynovio.core.model.hire

data class HireAccountDataModel(
    val id: String,
    val archiveEmailTemplate: String,
    val indeedIntegration: Boolean,
    val hiringEmail: String,
    val companyUrl: String,
    val facebookIntegration: Boolean,
    val facebookUrl: String,
    val address: String,
    val unread: Map<String, String>,
    val distributePostings: Boolean
)
