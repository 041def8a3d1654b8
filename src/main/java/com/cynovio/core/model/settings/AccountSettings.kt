/*
 * Holds an account's per-feature settings as one record that is decoded from the serialized keys
 * named below and passed between Android components as a Parcel. The request and punch-in methods
 * combine these settings with the user's role checks to answer permission questions. A Parcel
 * stores values by position, so writeToParcel and CREATOR must keep the same field order. Only
 * clockin and breaks may be null and are read back without a non-null assertion.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.cynovio.core.model.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountSettings(
		@SerialName("schedule") val schedule: ScheduleSettings,
		@SerialName("timeoff") val timeOff: TimeOffSettings,
		@SerialName("availability") val availability: AvailabilitySettings,
		@SerialName("swaps") val swaps: SwapSettings,
		@SerialName("conversations") val conversationSettings: ConversationSettings,
		@SerialName("permissions") val permissions: PermissionSettings,
		@SerialName("role_permissions") val rolePermissions: RolePermissionsSettings,
		@SerialName("social") val social: SocialSettings,
		@SerialName("clockin") val clockin: ClockInSettings? = null,
		@SerialName("payroll") val payroll: PayrollSettings,
		@SerialName("privacy") val privacy: PrivacySettings,
		@SerialName("breaks") val breaks: BreakSettings? = null,
		@SerialName("workchat") val workchat: WorkChatAccountSettings,
		@SerialName("tasks") val tasksSettings: TasksSettings,
		@SerialName("scheduling_rules") val scheduleRules: ScheduleRules,
		@SerialName("on_demand_pay") val onDemandPaySettings: OnDemandPaySettings,
		@SerialName("payroll_check") val payrollCheck: PayrollCheck
) : Parcelable {
	/**
	 * Returns a default BreakSettings when breaks was absent from the input (it defaults to null),
	 * so callers never handle null here.
	 */
	val breakSettings: BreakSettings
		get() = breaks ?: BreakSettings()

	fun isRequestsEnabledFor(user: User): Boolean {
		// Supervisors always pass. Anyone else needs time off or swaps enabled, so time off off
		// and swaps on still gives true.
		return if (user.canSupervise()) {
			true
		} else timeOff.isEnabled || swaps.isEnabled
	}

	/**
	 * Same supervisor shortcut, but only the time-off flag counts for everyone else, and swaps are
	 * ignored.
	 */
	fun isTimeOffRequestsEnabledFor(user: User): Boolean {
		return if (user.canSupervise()) {
			true
		} else timeOff.isEnabled
	}

	//If mobileclockin strict mode is on, anyone can clock in.
	//Otherwise only users who can manage can.
	fun canPunchInAnywhere(user: User): Boolean {
		// When clockin or its mobile settings are missing, the strict check is skipped and the
		// answer rests on canManage alone.
		return if (clockin?.mobileClockInSettings != null && clockin.mobileClockInSettings.isStrict) true else user.canManage()
	}

	//If mobileclockin not strict mode is on and clock-in window is 0, anyone can clock in at any time.
	//Otherwise only users who can manage can.
	fun canPunchInAnytimeAnywhere(user: User): Boolean {
		// All three must hold: mobile settings present, strict off, and a window of exactly 0. A
		// window of 5 with strict off leaves only managers able to punch in.
		return if (clockin?.mobileClockInSettings != null && !clockin.mobileClockInSettings.isStrict && clockin.clockInWindowMinutes == 0) true else user.canManage()
	}

	/**
	 * Zero means the Parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order here is the exact read order in createFromParcel, so a new field must be added at
	 * the same position in both. For a null value, writeParcelable writes a null marker, which
	 * readParcelable later returns as null.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(schedule, flags)
		dest.writeParcelable(timeOff, flags)
		dest.writeParcelable(availability, flags)
		dest.writeParcelable(swaps, flags)
		dest.writeParcelable(conversationSettings, flags)
		dest.writeParcelable(permissions, flags)
		dest.writeParcelable(rolePermissions, flags)
		dest.writeParcelable(social, flags)
		dest.writeParcelable(clockin, flags)
		dest.writeParcelable(payroll, flags)
		dest.writeParcelable(privacy, flags)
		dest.writeParcelable(breaks, flags)
		dest.writeParcelable(workchat, flags)
		dest.writeParcelable(tasksSettings, flags)
		dest.writeParcelable(scheduleRules, flags)
		dest.writeParcelable(onDemandPaySettings, flags)
		dest.writeParcelable(payrollCheck, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Creator<AccountSettings?> = object : Creator<AccountSettings?> {
			override fun createFromParcel(`in`: Parcel): AccountSettings? {
				// Every entry except clockin and breaks ends in !!, so a null in any other
				// position throws NullPointerException. Nested types are loaded with this class's
				// class loader.
				return AccountSettings(
						`in`.readParcelable<ScheduleSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<TimeOffSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<AvailabilitySettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<SwapSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<ConversationSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<PermissionSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<RolePermissionsSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<SocialSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<ClockInSettings>(AccountSettings::class.java.classLoader),
						`in`.readParcelable<PayrollSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<PrivacySettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<BreakSettings>(AccountSettings::class.java.classLoader),
						`in`.readParcelable<WorkChatAccountSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<TasksSettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<ScheduleRules>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<OnDemandPaySettings>(AccountSettings::class.java.classLoader)!!,
						`in`.readParcelable<PayrollCheck>(AccountSettings::class.java.classLoader)!!
				)
			}

			// Entries stay null until the Parcel code fills them.
			override fun newArray(size: Int): Array<AccountSettings?> {
				return arrayOfNulls(size)
			}
		}
	}
}
