/*
 * Holds one flat, immutable record of account, plan and user attributes that kotlinx.serialization
 * can encode and decode.
 */
package com.cynovio.core.model.identify

import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding fails if any key is missing or null;
 * date-like fields stay plain strings and both type fields stay raw integers.
 */
@Serializable
data class LDAttributesDM(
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
    val email: String,
    val firstName: String,
    val lastName: String,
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
    val userRole: String
)
