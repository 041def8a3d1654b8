/*
 * Immutable snapshot of one workgroup account that can be built from a WorkgroupAccountDataModel
 * or an Account, and turned back into an Account. The data-model constructor keeps updatedAt and
 * sets plans to an empty list, while the Account constructor leaves both null. toAccount copies
 * neither field, so they do not survive a round trip.
 */
package com.valnotix.wiw.account.workgroup

import com.valnotix.wiw.account.AccountImpl
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.PlanDM
import com.cynovio.core.model.account.WorkgroupAccountDataModel
import org.joda.time.DateTime

@OpenForTesting
data class WorkgroupAccountViewModel(
    val id: Long,
    val masterId: Long,
    val countryId: Int,
    val type: Int,
    val logo: String,
    val company: String,
    val subdomain: String,
    val enabled: Boolean,
    val planId: Long,
    val planType: Int,
    val features: List<String>,
    val timezoneId: String,
    val createdAt: DateTime,
    val updatedAt: DateTime?,
    val plans: List<PlanDM>?
) {

    /**
     * WorkgroupViewModel uses this for each account in a fetched workgroup; features goes through
     * toSingleList rather than being copied as is.
     */
    constructor(dataModel: WorkgroupAccountDataModel) : this(
        id = dataModel.id,
        masterId = dataModel.masterId,
        countryId = dataModel.countryId,
        type = dataModel.type,
        logo = dataModel.logo,
        company = dataModel.company,
        subdomain = dataModel.subdomain,
        enabled = dataModel.enabled,
        planId = dataModel.planId,
        planType = dataModel.planType,
        features = dataModel.features.toSingleList(),
        timezoneId = dataModel.timezoneId,
        createdAt = dataModel.createdAt,
        updatedAt = dataModel.updatedAt,
        plans = listOf()
    )

    /**
     * A null timeZoneName becomes an empty timezoneId, so the field stays non-null.
     */
    constructor(account: Account) : this(
        id = account.id,
        masterId = account.masterId,
        countryId = account.countryId,
        type = account.type,
        logo = account.logo,
        company = account.company,
        subdomain = account.subdomain,
        enabled = account.enabled,
        planId = account.planId,
        planType = account.planType,
        features = account.features,
        timezoneId = account.timeZoneName.orEmpty(),
        createdAt = account.createdAt,
        updatedAt = null,
        plans = null
    )

    /**
     * Builds AccountImpl.WorkgroupAccount, mapping timezoneId back to timeZoneName.
     */
    fun toAccount(): Account = AccountImpl.WorkgroupAccount(
        id = id,
        masterId = masterId,
        countryId = countryId,
        type = type,
        logo = logo,
        company = company,
        subdomain = subdomain,
        planId = planId,
        planType = planType,
        features = features,
        createdAt = createdAt,
        enabled = enabled,
        timeZoneName = timezoneId
    )
}
