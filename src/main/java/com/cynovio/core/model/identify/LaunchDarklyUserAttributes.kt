/*
 * Groups account, plan and user attributes into one flat, immutable record that
 * kotlinx.serialization can encode and decode, with each constructor property as one key.
 */
package com.cynovio.core.model.identify

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key present. Timestamps stay as unparsed
 * strings, and billing and plan types stay as raw integers.
 */
@Serializable
data class LaunchDarklyUserAttributes(
    val accountId: String,
    val accountBillingType: Int,
    val accountConvertedAt: String,
    val accountCreatedAt: String,
    val accountHasMaster: Boolean,
    val accountIsActive: Boolean,
    val accountIsMaster: Boolean,
    val accountName: String,
    val accountPlanExpires: String,
    val accountRefEmployees: String,
    val accountTrialCreatedAt: String,
    val masterAccountId: String,
    val masterPlanId: String,
    val planId: String,
    val planIsFreemium: Boolean,
    val planIsPaid: Boolean,
    val planName: String,
    val planType: Int,
    val userId: String,
    val userIsActivated: Boolean,
    val userIsDeleted: Boolean,
    val userIsHidden: Boolean,
    val userRole: String,
)
