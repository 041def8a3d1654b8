/*
 * Holds the shared behaviour of an account whose fields a concrete subclass supplies. The getters
 * here turn raw strings and ids into dates, a time zone and a country name, and the predicates
 * answer feature and permission questions from settings, toggles, features and a user's role.
 * Every check that reads settings compares against an explicit true, false or 0, so a null
 * anywhere in the chain gives false. Role checks let admins through unconditionally, while
 * managers or supervisors depend on their rolePermissions flags, and all other roles are refused.
 */
package com.cynovio.core.model

import android.os.Parcelable

import com.cynovio.core.model.settings.AccountSettings
import com.cynovio.core.model.settings.Feature
import com.cynovio.core.model.settings.Toggle
import com.cynovio.core.util.formatting.TemporalFormatter

import java.util.Locale
import java.util.TimeZone

import kotlinx.serialization.Serializable

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

@Serializable
abstract class Account : Parcelable {

    abstract val id: Long
    abstract val company: String
    abstract val logo: String
    abstract val countryId: Int
    abstract val country: Country?
    abstract val subdomain: String
    abstract val enabled: Boolean
    abstract val type: Int
    abstract val userCount: Int
    abstract val locationCount: Int
    abstract val timeZoneId: Long
    abstract val timeZoneName: String?
    abstract val payrollDate: String
    abstract val trialLength: Int
    abstract val attendanceAlertEmployee: Int
    abstract val attendanceAlertManager: Int

    abstract val createdAt: DateTime
    abstract val planExpires: DateTime?
    abstract val industryId: Long
    abstract val referredBy: String?
    abstract val masterPlanId: Long?
    abstract val employeeCount: Int
    abstract val refStatus: String?
    abstract val refEmployees: Int
    abstract val isDemo: Boolean
    abstract val toggles: List<String>?
    abstract val masterId: Long
    abstract val isDeactivated: Boolean
    abstract val isDeleted: Boolean
    abstract val attendanceExpires: String?
    abstract val place: GooglePlaceDataModel?
    abstract val settings: AccountSettings?
    abstract val planId: Long
    abstract val planType: Int
    abstract val billingType: Int
    abstract val convertedAt: String?
    abstract val subscriptions: List<SubscriptionsDM>
    abstract val features: List<String>

    /**
     * True only when isStrict is explicitly false. A missing clock-in setting yields false, not
     * permission.
     */
    fun canClockInAnywhere(): Boolean = settings?.clockin?.mobileClockInSettings?.isStrict == false

    /**
     * Only an explicit window of 0 minutes counts as anytime. A null window gives false.
     */
    fun canClockInAnytime(): Boolean = settings?.clockin?.clockInWindowMinutes == 0

    /**
     * Null, blank, or any text containing "false" yields null. Other values are parsed with the
     * RFC_2822 pattern in the US locale, and a non-matching string makes DateTime.parse throw,
     * uncaught here.
     */
    val convertedAtDate: DateTime?
        get() = convertedAt?.let {
            if (!it.contains("false") && it.isNotBlank()) {
                DateTimeFormat.forPattern(TemporalFormatter.DateTimeFormatType.RFC_2822.formatString)
                    .withLocale(Locale.US)
                    .let { formatter -> DateTime.parse(it, formatter) }
            } else null
        }

    /**
     * Null or any value containing "false" yields null. Every other value goes straight to the
     * same RFC_2822 parser as convertedAtDate, with parse errors not caught.
     */
    val attendanceExpiresDate: DateTime?
        get() = attendanceExpires?.let {
            if (!it.contains("false")) {
                DateTimeFormat.forPattern(TemporalFormatter.DateTimeFormatType.RFC_2822.formatString)
                    .withLocale(Locale.US)
                    .let { formatter -> DateTime.parse(it, formatter) }
            } else null
        }

    /**
     * Builds a date-only formatter on each access. Unlike the two getters above, a malformed
     * payroll string is caught and returned as null.
     */
    val payrollLocalDate: LocalDate?
        get() = DateTimeFormat.forPattern(
            TemporalFormatter.DateTimeFormatType.RFC_2822_WITHOUTTIME.formatString
        ).withLocale(Locale.US).let { formatter ->
            try {
                LocalDate.parse(payrollString, formatter)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

    val payrollString: String
        get() = payrollDate

    /**
     * Precedence is the explicit name, then the converter's name for timeZoneId (an empty result
     * means no mapping), then the device default. TimeZone.getTimeZone falls back to GMT for an
     * unrecognised name rather than failing.
     */
    val timeZone: TimeZone
        get() = when {
            timeZoneName != null -> TimeZone.getTimeZone(timeZoneName)
            TimeZoneIdConverter.getTimeZoneNameFromId(timeZoneId) != "" -> TimeZone.getTimeZone(
                TimeZoneIdConverter.getTimeZoneNameFromId(timeZoneId)
            )
            else -> TimeZone.getDefault()
        }

    fun hasPlace() = place != null

    /**
     * A null toggle list means no toggle is enabled.
     */
    fun isToggleEnabled(toggle: Toggle) = toggles?.contains(toggle.key) == true

    /**
     * Prefers the embedded Country and otherwise resolves the name from countryId.
     */
    val countryName: String
        get() = if (country != null) {
            country!!.name
        } else {
            CountryIdConverter.getCountryFromId(countryId).name
        }

    fun hasAttendance() = features.contains("attendance")

    fun isAvailabilityEnabled() = settings?.availability?.isEnabled == true

    fun canManageAccountSettings(user: User): Boolean {
        return when (user.role) {
            User.Role.ADMIN -> true
            User.Role.MANAGER -> settings?.rolePermissions?.managers?.canManageAccountSettings == true
            else -> false
        }
    }

    fun isFreemium() = planId == PlanIds.FREEMIUM

    /**
     * Case-sensitive comparison. A null refStatus returns false.
     */
    fun isTrial() = refStatus.equals("trial")

    /**
     * A masterId of 0 or below means the account is neither master nor child. A positive id equal
     * to this account's own id makes it the master instead.
     */
    fun hasMaster() = masterId > 0 && masterId != id

    fun isMaster() = masterId > 0 && masterId == id

    fun isFeatureEnabled(feature: Feature) = features.contains(feature.key)

    fun hasScheduling() = features.contains("scheduling")

    /**
     * The inner value is true when payrollCheck.isOnboarded is false. Otherwise (onboarded, or no
     * payroll data) it is true only for users who are not salaried or shareholders. Example:
     * enabled=true, isOnboarded=true and a salaried user gives false, while isOnboarded=false
     * gives true for anyone.
     */
    fun isMobileClockInEnabled(user: User) = settings
        ?.clockin
        ?.mobileClockInSettings
        ?.enabled
        ?.and(
            settings
                ?.payrollCheck
                ?.isOnboarded
                ?.not()
                ?.takeIf { it } ?: !user.isSalariedOrShareholder()
        ) == true

    /**
     * Needs both the schedule flag and the ACKNOWLEDGEMENT feature key in features.
     */
    fun isForceShiftAcknowledgementEnabled() = settings
        ?.schedule
        ?.forcedShiftAcknowledgment
        ?.and(isFeatureEnabled(Feature.ACKNOWLEDGEMENT)) == true

    /**
     * Only 0 maps to "Monthly". Any other value shows "Yearly".
     */
    val billingTypeText: String
        get() = if (billingType == 0) "Monthly" else "Yearly"

    fun isMobileClockinStrict() = settings?.clockin?.mobileClockInSettings?.isStrict == true

    /**
     * Requires clock-in enabled, mobile clock-in enabled and strict mode all explicitly true.
     */
    fun isLocationRestrictionOn() = settings?.clockin?.enabled == true &&
        settings?.clockin?.mobileClockInSettings?.enabled == true &&
        settings?.clockin?.mobileClockInSettings?.isStrict == true

    /**
     * Same three conditions as isLocationRestrictionOn.
     */
    fun isClockInLocationRestrictionOn() = settings?.clockin?.enabled == true &&
        settings?.clockin?.mobileClockInSettings?.enabled == true &&
        settings?.clockin?.mobileClockInSettings?.isStrict == true

    /**
     * Differs from the clock-in check only by reading isStrictOut.
     */
    fun isClockOutLocationRestrictionOn() = settings?.clockin?.enabled == true &&
        settings?.clockin?.mobileClockInSettings?.enabled == true &&
        settings?.clockin?.mobileClockInSettings?.isStrictOut == true

    fun canViewSchedules(user: User): Boolean {
        return when (user.role) {
            User.Role.ADMIN -> true
            User.Role.MANAGER -> settings?.rolePermissions?.managers?.canViewSchedules == true
            else -> false
        }
    }

    /**
     * Delegates to settings, so a null settings object denies requests.
     */
    fun isRequestsEnabledFor(user: User) = settings?.isRequestsEnabledFor(user) == true

    /**
     * Managers and supervisors are each governed by their own flag.
     */
    fun canManageWorkplaceObjects(user: User): Boolean {
        return when (user.role) {
            User.Role.ADMIN -> true
            User.Role.MANAGER -> settings?.rolePermissions?.managers?.canManageWorkplaceObjects == true
            User.Role.SUPERVISOR -> settings?.rolePermissions?.supervisors?.canManageWorkplaceObjects == true
            else -> false
        }
    }

    /**
     * Admins and managers always may edit. Only supervisors consult a permission flag.
     */
    fun canEditAllShiftDetails(user: User): Boolean {
        return when (user.role) {
            User.Role.ADMIN, User.Role.MANAGER -> true
            User.Role.SUPERVISOR -> settings?.rolePermissions?.supervisors?.canEditAllShiftDetails == true
            else -> false
        }
    }

    fun canViewEmployeeWages(user: User): Boolean {
        return when (user.role) {
            User.Role.ADMIN, User.Role.MANAGER -> true
            User.Role.SUPERVISOR -> settings?.rolePermissions?.supervisors?.canViewEmployeeWages == true
            else -> false
        }
    }

    fun canEditEmployeeTimesheets(user: User): Boolean {
        return when (user.role) {
            User.Role.ADMIN, User.Role.MANAGER -> true
            User.Role.SUPERVISOR -> settings?.rolePermissions?.supervisors?.canEditEmployeeTimesheets == true
            else -> false
        }
    }

}
