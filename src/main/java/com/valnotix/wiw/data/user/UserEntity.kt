/*
 * Converts users between the core User model and rows of the Room "user" table. The secondary
 * constructor flattens a User into a row. Null email, phone, employment type and id lists become
 * empty values, and the avatar is split into three string columns. toLegacyUser rebuilds a mutable
 * User from a row. The two directions are not exact inverses. Values emptied on the way in come
 * back empty, not null, and a missing avatar comes back as an Avatar of empty strings. Properties
 * typed as lists, DateTime, Role and the settings classes rely on Room type converters to be
 * stored.
 */
package com.valnotix.wiw.data.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.Avatar
import com.cynovio.core.model.TosAcknowledgement
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.UserAlertSettings
import org.joda.time.DateTime

/**
 * Each property maps to the column named in its ColumnInfo, and _id is the primary key. Changing a
 * column name or type changes the stored schema, which Room checks against the database it opens.
 */
@Entity(tableName = "user")
data class UserEntity(
        @PrimaryKey
        @ColumnInfo(name = "_id")
        val id: Long,
        @ColumnInfo(name = "login_id")
        val loginId: String,
        @ColumnInfo(name = "account_id")
        val accountId: Long,
        @ColumnInfo(name = "role")
        val role: User.Role,
        @ColumnInfo(name = "email")
        val email: String,
        @ColumnInfo(name = "first_name")
        val firstName: String,
        @ColumnInfo(name = "last_name")
        val lastName: String,
        @ColumnInfo(name = "phone_number")
        val phoneNumber: String,
        @ColumnInfo(name = "employee_code")
        val employeeCode: String?,
        @ColumnInfo(name = "activated")
        val activated: Boolean,
        @ColumnInfo(name = "notes")
        val notes: String?,
        @ColumnInfo(name = "hours_preferred")
        val hoursPreferred: Float,
        @ColumnInfo(name = "hours_max")
        val hoursMax: Float,
        @ColumnInfo(name = "hour_rate")
        val hourlyRate: Float,
        @ColumnInfo(name = "last_login")
        val lastLogin: DateTime? = null,
        @ColumnInfo(name = "user_positions")
        val positions: List<Long>,
        @ColumnInfo(name = "user_locations")
        val locations: List<Long>,
        @ColumnInfo(name = "is_deleted")
        val isDeleted: Boolean,
        @ColumnInfo(name = "is_hidden")
        val isHidden: Boolean,
        @ColumnInfo(name = "timezone_name")
        val timezoneName: String?,
        @ColumnInfo(name = "timezone")
        val timezoneId: Long,
        @ColumnInfo(name = "avatar_url")
        val avatarUrl: String,
        @ColumnInfo(name = "avatar_cache_url")
        val avatarCacheUrl: String,
        @ColumnInfo(name = "avatar_size")
        val avatarSize: String,
        @ColumnInfo(name = "type")
        val type: Int,
        @ColumnInfo(name = "employment_type")
        val employmentType: String,
        @ColumnInfo(name = "alert_settings")
        val alertSettings: UserAlertSettings?,
        @ColumnInfo(name = "tos_acknowledgement")
        val tosAcknowledgement: TosAcknowledgement? = null,
        @ColumnInfo(name = "is_payroll")
        val isPayroll: Boolean) {

    // Builds a row from a User, so every non-null column gets a value even where the User holds
    // null. loginId is stored as its decimal text, for example 42 becomes "42", and toLegacyUser
    // parses it back.
    constructor(user: User) : this(
            id = user.id,
            loginId = user.loginId.toString(),
            accountId = user.accountId,
            role = user.role,
            email = user.email.orEmpty(),
            firstName = user.firstName,
            lastName = user.lastName,
            phoneNumber = user.phoneNumber.orEmpty(),
            employeeCode = user.employeeCode,
            activated = user.isActivated(),
            notes = user.notes,
            hoursPreferred = user.hoursPreferred,
            hoursMax = user.hoursMax,
            hourlyRate = user.hourlyRate,
            lastLogin = user.lastLogin,
            positions = user.positions.orEmpty(),
            locations = user.locations.orEmpty(),
            isDeleted = user.isDeleted,
            isHidden = user.isHidden,
            timezoneName = user.timezoneName,
            timezoneId = user.timezoneId,
            avatarUrl = user.avatar?.url ?: "",
            avatarCacheUrl = user.avatar?.cacheUrl ?: "",
            avatarSize = user.avatar?.size ?: "",
            type = user.type,
            employmentType = user.employmentType.orEmpty(),
            alertSettings = user.alertSettings,
            tosAcknowledgement = user.tosAcknowledgement,
            isPayroll = user.isPayroll
    )

    // Rebuilds a User by setting each field from the stored columns, so a value that was emptied
    // on storing, such as a null email, comes back as an empty string.
    fun toLegacyUser() : User {
        val user = User()
        user.id = id
        // Parses the text written by the constructor, so "42" gives back 42; text that is not a
        // whole number would make toLong throw NumberFormatException.
        user.loginId = loginId.toLong()
        user.accountId = accountId
        user.role = role
        user.email = email
        user.firstName = firstName
        user.lastName = lastName
        user.setPhoneNumber(phoneNumber)
        user.employeeCode = employeeCode
        user.setActivated(activated)
        user.notes = notes
        user.hoursPreferred = hoursPreferred
        user.hoursMax = hoursMax
        user.hourlyRate = hourlyRate
        user.lastLogin = lastLogin
        // New ArrayLists are built from the stored lists, so adding to or removing from the User's
        // lists leaves this entity's lists unchanged.
        user.positions = ArrayList(positions)
        user.locations = ArrayList(locations)
        user.timezoneId = timezoneId
        user.timezoneName = timezoneName
        user.isDeleted = isDeleted
        user.isHidden = isHidden
        // An Avatar is created for every row, even when all three avatar columns are empty because
        // the source User had no avatar.
        user.avatar = Avatar(avatarUrl, avatarCacheUrl, avatarSize)
        user.type = type
        user.employmentType = employmentType
        user.alertSettings = alertSettings
        user.tosAcknowledgement = tosAcknowledgement
        user.isPayroll = isPayroll
        return user
    }
}
