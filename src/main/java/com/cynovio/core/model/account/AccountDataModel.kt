/*
 * Describes one account as a single immutable record that is decoded from JSON with
 * kotlinx.serialization and passed between Android components as a Parcelable. Every property
 * overrides its counterpart in Account, so code can work with the abstract type while this class
 * supplies the data. Each @SerialName ties a property to a JSON key, so renaming a Kotlin property
 * does not change the wire format, but changing a key does. Four flags and two timestamps go
 * through custom serializers, while the other fields decode with the default rules.
 */
package com.cynovio.core.model.account

import android.os.Parcelable
import com.cynovio.core.model.Account
import com.cynovio.core.model.Country
import com.cynovio.core.model.GooglePlaceDataModel
import com.cynovio.core.model.SubscriptionsDM
import com.cynovio.core.model.settings.AccountSettings
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Properties without a default, such as id, subdomain and createdAt, must be present in the JSON,
 * or decoding fails. Properties with a default are optional: a missing locationCount becomes 0,
 * and a missing place or country becomes null. Note that attendanceExpires is read from the key
 * wb_expires. It stays a raw String, as does convertedAt, whereas planExpires and createdAt are
 * parsed into Joda DateTime by DateTimeSerializer. The boolean fields enabled, isDemo,
 * isDeactivated and isDeleted are read through BooleanIntDeserializer rather than the default
 * Boolean decoder.
 */
@Serializable
@Parcelize
data class AccountDataModel(

    @SerialName("id")
    override val id: Long,
    @SerialName("master_id")
    override val masterId: Long,
    @SerialName("master_plan_id")
    override val masterPlanId: Long? = null,
    @SerialName("country_id")
    override val countryId: Int,
    @SerialName("type")
    override val type: Int,
    @SerialName("logo")
    override val logo: String,
    @SerialName("company")
    override val company: String,
    @SerialName("subdomain")
    override val subdomain: String,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("enabled")
    override val enabled: Boolean,
    @SerialName("plan_id")
    override val planId: Long,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("plan_expires")
    override val planExpires: DateTime? = null,
    @SerialName("plan_type")
    override val planType: Int,
    @SerialName("features")
    override val features: List<String>,
    @SerialName("wb_expires")
    override val attendanceExpires: String? = null,
    @SerialName("timezone_id")
    override val timeZoneId: Long,
    @SerialName("billing_type")
    override val billingType: Int,
    @SerialName("ref_employees")
    override val refEmployees: Int,
    @SerialName("settings")
    override val settings: AccountSettings? = null,
    @SerialName("attendance_alert_manager")
    override val attendanceAlertManager: Int,
    @SerialName("attendance_alert_employee")
    override val attendanceAlertEmployee: Int,
    @SerialName("industry_id")
    override val industryId: Long,
    @SerialName("payroll_date")
    override val payrollDate: String,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("is_demo")
    override val isDemo: Boolean,
    @SerialName("trial_length")
    override val trialLength: Int,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("created_at")
    override val createdAt: DateTime,
    @SerialName("converted_at")
    override val convertedAt: String? = null,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("is_deactivated")
    override val isDeactivated: Boolean,
    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("is_deleted")
    override val isDeleted: Boolean,
    @SerialName("timezone_name")
    override val timeZoneName: String? = null,
    @SerialName("toggles")
    override val toggles: List<String>,

    @SerialName("employee_count")
    override val employeeCount: Int,
    @SerialName("user_count")
    override val userCount: Int,
    @SerialName("subscriptions")
    override val subscriptions: List<SubscriptionsDM>,
    @SerialName("place")
    override val place: GooglePlaceDataModel? = null,
    @SerialName("location_count")
    override val locationCount: Int = 0,
    @SerialName("country")
    override val country: Country? = null,
    @SerialName("referred_by")
    override val referredBy: String? = null,
    @SerialName("ref_status")
    override val refStatus: String? = null,

    ) : Account(), Parcelable
