/*
 * Caches an account in a Room table named "accounts". Rows are built from either of two account
 * models, AccountDataModel or Account, by copying every field. toDataModel turns a stored row back
 * into an AccountDataModel. Room reads and writes the fields directly, so each property is one
 * column and the class itself holds no logic.
 */
package com.valnotix.wiw.account

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.Account
import com.cynovio.core.model.Country
import com.cynovio.core.model.GooglePlaceDataModel
import com.cynovio.core.model.SubscriptionsDM
import com.cynovio.core.model.account.AccountDataModel
import com.cynovio.core.model.settings.AccountSettings
import org.joda.time.DateTime

/**
 * Each row is keyed only by id, so inserting an account whose id already exists hits that key, and
 * the outcome depends on the DAO's conflict strategy. Room can only store DateTime, the List
 * columns, AccountSettings, SubscriptionsDM, GooglePlaceDataModel and Country if the database has
 * a type converter registered for each of them. Adding a property of a new non-primitive type
 * needs one too.
 */
@Entity(tableName = "accounts")
data class AccountEntity(
        @PrimaryKey val id: Long,
        val masterId: Long,
        val masterPlanId: Long?,
        val countryId: Int,
        val type: Int,
        val logo: String,
        val company: String,
        val subdomain: String,
        val enabled: Boolean,
        val planId: Long,
        val planExpires: DateTime?,
        val planType: Int,
        val features: List<String>,
        val attendanceExpires: String?,
        val timeZoneId: Long,
        val billingType: Int,
        val refEmployees: Int,
        val settings: AccountSettings?,
        val attendanceAlertManager: Int,
        val attendanceAlertEmployee: Int,
        val industryId: Long,
        val payrollDate: String,
        val isDemo: Boolean,
        val trialLength: Int,
        val createdAt: DateTime,
        val convertedAt: String?,
        val isDeactivated: Boolean,
        val isDeleted: Boolean,
        val timeZoneName: String?,
        val toggles: List<String>,
        val employeeCount: Int,
        val userCount: Int,
        val subscriptions: List<SubscriptionsDM>,
        val place: GooglePlaceDataModel?,
        val locationCount: Int,
        val country: Country?,
        val referredBy: String?,
        val refStatus: String?
) {
    /**
     * This constructor uses named arguments, so the order of the entries does not have to follow
     * the property order. For example, isDemo and trialLength appear near the end here but are
     * declared after payrollDate. Every field is taken from the data model as is, with no
     * defaulting. A new property must be added here as well, or the call to the primary
     * constructor will not compile.
     */
    constructor(
            account: AccountDataModel
    ) : this(
            id = account.id,
            masterId = account.masterId,
            masterPlanId = account.masterPlanId,
            countryId = account.countryId,
            type = account.type,
            logo = account.logo,
            company = account.company,
            subdomain = account.subdomain,
            enabled = account.enabled,
            planId = account.planId,
            planExpires = account.planExpires,
            planType = account.planType,
            features = account.features,
            attendanceExpires = account.attendanceExpires,
            timeZoneId = account.timeZoneId,
            billingType = account.billingType,
            refEmployees = account.refEmployees,
            settings = account.settings,
            attendanceAlertManager = account.attendanceAlertManager,
            attendanceAlertEmployee = account.attendanceAlertEmployee,
            industryId = account.industryId,
            payrollDate = account.payrollDate,
            createdAt = account.createdAt,
            convertedAt = account.convertedAt,
            isDeactivated = account.isDeactivated,
            isDeleted = account.isDeleted,
            timeZoneName = account.timeZoneName,
            toggles = account.toggles,
            employeeCount = account.employeeCount,
            userCount = account.userCount,
            subscriptions = account.subscriptions,
            place = account.place,
            locationCount = account.locationCount,
            country = account.country,
            isDemo = account.isDemo,
            trialLength = account.trialLength,
            referredBy = account.referredBy,
            refStatus = account.refStatus
    )

    /**
     * This constructor mirrors the AccountDataModel one, with one difference: toggles goes through
     * orEmpty(). That way a missing toggle list on the Account is stored as an empty list, because
     * the toggles column cannot be null. The other fields, nullable ones included, are copied
     * unchanged.
     */
    constructor(
            accountVM: Account
    ) : this(
            id = accountVM.id,
            masterId = accountVM.masterId,
            masterPlanId = accountVM.masterPlanId,
            countryId = accountVM.countryId,
            type = accountVM.type,
            logo = accountVM.logo,
            company = accountVM.company,
            subdomain = accountVM.subdomain,
            enabled = accountVM.enabled,
            planId = accountVM.planId,
            planExpires = accountVM.planExpires,
            planType = accountVM.planType,
            features = accountVM.features,
            attendanceExpires = accountVM.attendanceExpires,
            timeZoneId = accountVM.timeZoneId,
            billingType = accountVM.billingType,
            refEmployees = accountVM.refEmployees,
            settings = accountVM.settings,
            attendanceAlertManager = accountVM.attendanceAlertManager,
            attendanceAlertEmployee = accountVM.attendanceAlertEmployee,
            industryId = accountVM.industryId,
            payrollDate = accountVM.payrollDate,
            createdAt = accountVM.createdAt,
            convertedAt = accountVM.convertedAt,
            isDeactivated = accountVM.isDeactivated,
            isDeleted = accountVM.isDeleted,
            timeZoneName = accountVM.timeZoneName,
            toggles = accountVM.toggles.orEmpty(),
            employeeCount = accountVM.employeeCount,
            userCount = accountVM.userCount,
            subscriptions = accountVM.subscriptions,
            place = accountVM.place,
            locationCount = accountVM.locationCount,
            country = accountVM.country,
            isDemo = accountVM.isDemo,
            trialLength = accountVM.trialLength,
            referredBy = accountVM.referredBy,
            refStatus = accountVM.refStatus
    )

    /**
     * Unlike the constructors, this call passes arguments by position, so their order must match
     * AccountDataModel's constructor parameter by parameter. The compiler only catches a mismatch
     * when the types differ. Swapping neighbours of the same type, such as attendanceAlertManager
     * and attendanceAlertEmployee (both Int) or employeeCount and userCount, would still compile
     * and silently exchange their values. Keep this list in step with any reordering of either
     * class.
     */
    fun toDataModel(): AccountDataModel = AccountDataModel(
            id,
            masterId,
            masterPlanId,
            countryId,
            type,
            logo,
            company,
            subdomain,
            enabled,
            planId,
            planExpires,
            planType,
            features,
            attendanceExpires,
            timeZoneId,
            billingType,
            refEmployees,
            settings,
            attendanceAlertManager,
            attendanceAlertEmployee,
            industryId,
            payrollDate,
            isDemo,
            trialLength,
            createdAt,
            convertedAt,
            isDeactivated,
            isDeleted,
            timeZoneName,
            toggles,
            employeeCount,
            userCount,
            subscriptions,
            place,
            locationCount,
            country,
            referredBy,
            refStatus
    )
}
