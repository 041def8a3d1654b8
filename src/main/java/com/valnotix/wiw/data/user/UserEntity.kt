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
 * Room can store the enum, list, DateTime and settings columns here only through type converters
 * registered for the database.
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

    // Builds a row from a domain user. A null email, phone number, position list, location list,
    // employment type or avatar field becomes an empty value, because those columns are non-null.
    constructor(user: User) : this(
            id = user.getId(),
            loginId = user.getLoginId().toString(),
            accountId = user.getAccountId(),
            role = user.getRole(),
            email = user.getEmail().orEmpty(),
            firstName = user.getFirstName(),
            lastName = user.getLastName(),
            phoneNumber = user.getPhoneNumber().orEmpty(),
            employeeCode = user.getEmployeeCode(),
            activated = user.isActivated,
            notes = user.getNotes(),
            hoursPreferred = user.getHoursPreferred(),
            hoursMax = user.getHoursMax(),
            hourlyRate = user.getHourlyRate(),
            lastLogin = user.getLastLogin(),
            positions = user.getPositions().orEmpty(),
            locations = user.getLocations().orEmpty(),
            isDeleted = user.isDeleted,
            isHidden = user.isHidden,
            timezoneName = user.getTimezoneName(),
            timezoneId = user.getTimezoneId(),
            avatarUrl = user.getAvatar()?.url ?: "",
            avatarCacheUrl = user.getAvatar()?.cacheUrl ?: "",
            avatarSize = user.getAvatar()?.size ?: "",
            type = user.getType(),
            employmentType = user.getEmploymentType().orEmpty(),
            alertSettings = user.getAlertSettings(),
            tosAcknowledgement = user.getTosAcknowledgement(),
            isPayroll = user.isPayroll()
    )

    // Rebuilds a domain user from the row. This does not exactly reverse the constructor: values
    // that were null before saving come back empty rather than null.
    fun toLegacyUser() : User {
        val user = User()
        user.setId(id)
        // loginId is stored as text but parsed back here, so the column must hold a decimal number
        // in Long range, or toLong() throws NumberFormatException.
        user.setLoginId(loginId.toLong())
        user.setAccountId(accountId)
        user.setRole(role)
        user.setEmail(email)
        user.setFirstName(firstName)
        user.setLastName(lastName)
        user.setPhoneNumber(phoneNumber)
        user.setEmployeeCode(employeeCode)
        user.setActivated(activated)
        user.setNotes(notes)
        user.setHoursPreferred(hoursPreferred)
        user.setHoursMax(hoursMax)
        user.setHourlyRate(hourlyRate)
        user.setLastLogin(lastLogin)
        user.setPositions(positions)
        // The legacy user gets its own ArrayList copy, so later changes to that list do not reach
        // this entity's list.
        user.setLocations(ArrayList(locations))
        user.setTimezoneId(timezoneId)
        user.setTimezoneName(timezoneName)
        user.setDeleted(isDeleted)
        user.setHidden(isHidden)
        // A user saved without an avatar still comes back with a non-null Avatar, built from the
        // three fallback strings set in the constructor.
        user.setAvatar(Avatar(avatarUrl, avatarCacheUrl, avatarSize))
        user.setType(type)
        user.setEmploymentType(employmentType)
        user.setAlertSettings(alertSettings)
        user.setTosAcknowledgement(tosAcknowledgement)
        user.setPayroll(isPayroll)
        return user
    }
}
