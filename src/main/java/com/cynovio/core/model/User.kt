/*
 * Models a user account that arrives as JSON through kotlinx.serialization, travels between
 * Android components as a Parcelable, and answers display and role-based permission questions.
 * Permission checks build on canManage, which looks only at role, and canSupervise, which also
 * compares location ids, so most can* methods change behaviour when either of those changes.
 * writeToParcel and the nested Creator must handle the same fields in the same order, while JSON
 * mapping is set per property by annotations. Some getters write back state: timeZone stores the
 * resolved zone and normalises timezoneName. The Role extensions at the end give a display name
 * and a rank comparison between roles.
 */
package com.cynovio.core.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import com.cynovio.core.model.settings.UserAlertSettings
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import com.cynovio.core.util.serializers.DateTimeSerializer
import com.cynovio.core.util.serializers.UserRoleSerializer
import io.sentry.android.core.SentryLogcatAdapter
import java.util.TimeZone
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.math.floor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.joda.time.DateTime
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

@Serializable
@com.valnotix.wiw.util.OpenForTesting
data class User(
    var id: Long = 0,
    @SerialName("login_id") var loginId: Long = 0,
    @SerialName("account_id") var accountId: Long = 0,
    @SerialName("timezone_id") var timezoneId: Long = 0,
    @SerialName("timezone_name") var timezoneName: String? = null,

    var role: Role = Role.VIEW_ONLY,
    @SerialName("first_name") var firstName: String,
    @SerialName("last_name") var lastName: String,
    var email: String? = null,
    @SerialName("phone_number") private var mPhoneNumber: String? = null,
    var avatar: Avatar? = null,

    @SerialName("activated") private var mActivated: Boolean = true,
    @SerialName("onboarded") var isOnboarded: Boolean = false,
    @SerialName("is_deleted") var isDeleted: Boolean = false,

    @SerialName("hours_preferred") var hoursPreferred: Float = 0f,
    @SerialName("hours_max") var hoursMax: Float = 0f,
    @SerialName("hourly_rate") var hourlyRate: Float = 0f,

    @SerialName("alert_settings") var alertSettings: UserAlertSettings? = null,

    @SerialName("reminder_time") private var mReminderTime: Double = 0.toDouble(),

    @SerialName("sleep_start") var sleepStart: String? = null,
    @SerialName("sleep_end") var sleepEnd: String? = null,
    var notes: String? = null,

    var locations: MutableList<Long>? = null,
    var positions: MutableList<Long>? = null,
    var type: Int = 0,

    @SerialName("is_payroll") var isPayroll: Boolean = false,
    @SerialName("is_hidden") var isHidden: Boolean = false,

    @Serializable(with = DateTimeSerializer::class) @SerialName("last_login") var lastLogin: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class) @SerialName("notified_at") var notifiedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class) @SerialName("created_at") var createdAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class) @SerialName("updated_at") var updatedAt: DateTime? = null,

    @SerialName("employee_code") var employeeCode: String? = null,
    @SerialName("employment_type") var employmentType: String? = null,
    @Serializable(with = BooleanIntDeserializer::class) @SerialName("is_trusted") var isTrusted: Boolean = false,

    @Transient private var mTimezone: TimeZone? = null,

    var status: Int = 0,
    private var useApi21PhoneUtils: Boolean = false,

    @Serializable(with = DateTimeSerializer::class) var firstMobileLoginDateTime: DateTime? = null,

    @Transient var tosAcknowledgement: TosAcknowledgement? = null
) : Parcelable {
    // id is separate from ordinal and from declaration order, e.g. MANAGER has id 2 but is
    // declared after ADMIN; hashCode below uses ordinal, so reordering constants changes hashes
    // while id stays fixed. The parcel stores the constant's name, so renaming a constant breaks
    // reading a parcel written with the old name.
    @Serializable(with = UserRoleSerializer::class)
    enum class Role(val id: Int) {
        INVALID(0),

        ADMIN(1),
        MANAGER(2),
        EMPLOYEE(3),
        LEAD(4),
        SUPERVISOR(5),
        VIEW_ONLY(6)
    }

    // JSON stores this as a Double; the getter rounds down with floor, so 7.9 reads as 7 and -0.5
    // as -1, and the setter can only store whole numbers back.
    var reminderTime: Int
        get() = floor(mReminderTime).toInt()
        set(reminderTime) {
            mReminderTime = reminderTime.toDouble()
        }

    // No trimming is done: an empty lastName yields a trailing space, e.g. "Sam ".
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Phone number formatted in US style, e.g. "(555) 555-5555" for 1-prefixed numbers.
     */
    @get:SuppressLint("NewApi")
    val formattedPhoneNumber: String
        get() {
            // formatNumber gives null when it cannot format the input, and the getter then returns
            // an empty string; a null stored number reaches it as "" via phoneNumber.
            val number = PhoneNumberUtils.formatNumber(phoneNumber, "US") ?: return ""

            // Both "+1 " and "+1-" prefixes become "1-", so numbers with a leading country code
            // split on dashes into four parts.
            var formattedNumber: String = number.replace("+1 ", "1-").replace("+1-", "1-")
            val splitNumber = formattedNumber
                .split(Regex("-"))
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

            // Only the exact shape "1-XXX-XXX-XXXX" is rewritten: "+1 555-555-5555" becomes
            // "1-555-555-5555", 14 characters, splitting into "1", "555", "555", "5555"; any other
            // result is returned as the formatter gave it.
            if (formattedNumber.length == 14 && formattedNumber.startsWith("1-") && splitNumber.size == 4) {
                formattedNumber = String.format("(%s) %s-%s", splitNumber[1], splitNumber[2], splitNumber[3])
            }

            return formattedNumber
        }

    // The no-argument form gives role EMPLOYEE, empty names and email, and a mutable empty
    // locations list, which the next constructor relies on to add its location.
    constructor(): this(role = Role.EMPLOYEE, firstName = "", lastName = "", email = "", locations = ArrayList())

    // A null aRole falls back to VIEW_ONLY, not the EMPLOYEE that this() sets; null names and
    // email become empty strings.
    constructor(aFirstName: String?, aLastName: String?, aEmail: String?, aPassword: String?, aRole: Role?, aLocation: Location) : this() {
        firstName = aFirstName ?: ""
        lastName = aLastName ?: ""
        email = aEmail ?: ""
        role = aRole ?: Role.VIEW_ONLY

        // locations is the fresh list from this(), so the safe call adds the id here.
        locations?.add(aLocation.id)
    }

    // A stored null reads as "", which equals and hashCode also use, so a null and an empty number
    // compare equal.
    val phoneNumber: String
        get() {
            return mPhoneNumber ?: ""
        }

    fun setPhoneNumber(aPhoneNumber: String?) {
        mPhoneNumber = aPhoneNumber
    }

    // Resolution order: timezoneName first, then timezoneId mapped through TimeZoneIdConverter,
    // then the device default. A match caches the zone in mTimezone and rewrites timezoneName to
    // the zone's id, so later calls take the first branch; the default is returned without being
    // stored.
    val timeZone: TimeZone
        get() {
            if (timezoneName != null) {
                // TimeZone.getTimeZone maps an unrecognised id to GMT, so any non-null
                // timezoneName ends the lookup here.
                val foundTimeZone = TimeZone.getTimeZone(timezoneName)
                if (foundTimeZone != null) {
                    mTimezone = foundTimeZone
                    timezoneName = foundTimeZone.id
                    return foundTimeZone
                }
            }

            // Reached only when timezoneName is null; a converted name that is null or empty falls
            // through to the device default.
            val timeZone = TimeZoneIdConverter.getTimeZoneNameFromId(timezoneId)

            if (!timeZone.isNullOrEmpty()) {
                val foundTimeZone = TimeZone.getTimeZone(timeZone)
                if (foundTimeZone != null) {
                    mTimezone = foundTimeZone
                    timezoneName = foundTimeZone.id
                    return foundTimeZone
                }
            }
            return TimeZone.getDefault()
        }

    // Given first "Sam" and last "Ng" this returns "Sam N"; an empty lastName leaves just
    // firstName.
    val shortName: String
        get() {
            val builder = StringBuilder(firstName)
            if (lastName.isNotEmpty()) {
                builder.append(" ").append(lastName.substring(0, 1))
            }
            return builder.toString()
        }

    // Builds a new UserProfile on each call with null email and phone replaced by "", so
    // reassigning its fields does not change this user; setProfile writes values back.
    val profile: UserProfile
        get() = UserProfile(firstName, lastName, email ?: "", mPhoneNumber ?: "")

    // A null profile changes nothing and only logs a warning with the user id; otherwise names,
    // email and phone are all copied over.
    fun setProfile(aProfile: UserProfile?) {
        aProfile?.let {
            firstName = it.first_name
            lastName = it.last_name
            email = it.email
            setPhoneNumber(it.phone_number)
        } ?: run {
            SentryLogcatAdapter.w(LOGTAG, "Attempted to set a null profile for user with id: $id")
        }
    }

    fun setIsPayroll(isPayroll: Boolean) {
        this.isPayroll = isPayroll
    }

    fun isActivated(): Boolean {
        return mActivated
    }

    fun setActivated(aIsActivated: Boolean) {
        mActivated = aIsActivated
    }

    fun setUseApi21PhoneUtils(aUseApi21PhoneUtils: Boolean) {
        useApi21PhoneUtils = aUseApi21PhoneUtils
    }

    // Keeps mTimezone and timezoneName in step; because the timeZone getter reads timezoneName
    // first, the new zone is what it returns afterwards.
    fun setTimezone(aTimeZone: TimeZone) {
        mTimezone = aTimeZone
        timezoneName = aTimeZone.id
    }

    // True for any non-zero loginId, including negative values.
    fun hasLoginId(): Boolean {
        return loginId.let { loginId != 0L } ?: false
    }

    // isTrusted comes from the JSON key is_trusted through BooleanIntDeserializer and is also
    // carried in the parcel.
    fun canEditOwnTimesheet(): Boolean {
        return isTrusted
    }

    // Compares the raw type code: 4, 5 and 6 pass; 5 also passes isHourly and 6 also passes
    // isSalariedOrShareholder, so these checks are not mutually exclusive.
    fun isExempt(): Boolean {
        return type >= 4
    }

    fun isSalariedOrShareholder(): Boolean {
        return type == 6
    }

    fun isHourly(): Boolean {
        return type == 1 || type == 5
    }

    // Exact, case-sensitive match; a null employmentType gives false.
    fun isContractor(): Boolean {
        return employmentType == "contractor"
    }

    fun canManage(): Boolean {
        return role == Role.ADMIN || role == Role.MANAGER
    }

    // True for ADMIN, MANAGER and SUPERVISOR, since canSupervise with its default empty list needs
    // no shared location.
    fun isSMAH(): Boolean {
        return canSupervise() || canManage()
    }

    // JvmOverloads gives Java callers a no-argument form that uses the empty default list.
    @JvmOverloads
    fun canSupervise(aLocations: List<Long>? = ArrayList()): Boolean {
        // && binds tighter than ||, so managers and admins always pass. A supervisor passes when
        // aLocations is empty, which is the default, or when it shares at least one id with
        // locations. A null aLocations, or a null locations when aLocations is non-empty, passes
        // no supervisor.
        return canManage() || role == Role.SUPERVISOR && aLocations != null && (aLocations.isEmpty() || locations?.let {
            if (it.isNotEmpty()) {
                // Copies aLocations so retainAll does not alter the caller's list; e.g. aLocations
                // [1, 2] and locations [2, 3] leave [2], so the supervisor passes.
                val matchingLocations = ArrayList<Long>(aLocations)
                matchingLocations.retainAll(it)
                matchingLocations.isNotEmpty() // if there is some overlap; otherwise empty
            } else {
                false
            }
        } ?: false)
    }

    // The id check stops a supervisor approving for themselves, while managers and admins can; a
    // null anotherUser.locations fails a supervisor and an empty list passes one.
    fun canApproveDesiresFor(anotherUser: User): Boolean { // approve
        return canManage() || (anotherUser.id != id && canSupervise(anotherUser.locations))
    }

    // Unlike approval, any user may cancel for themselves; otherwise supervisors need a shared
    // location or an empty list on the other user, as in canSupervise.
    fun canCancelDesiresFor(anotherUser: User): Boolean { // deny or cancel
        return canManage() || canSupervise(anotherUser.locations) || id == anotherUser.id
    }

    // Returns true on the first of this user's locations that the annotation lists; the
    // AnnotationDataModel overload follows the same order of checks.
    fun canViewAnnotation(annotation: Annotation): Boolean {
        var canView = false
        // if it's an all location annotation, all roles can see it
        if (annotation.isAllLocations) {
            canView = true
        // managers and admins can see it
        } else if (canManage()) {
            canView = true
        // if the user is in a location where it was meant to be seen
        } else {
            for (userLocationId in locations!!) {
                if (annotation.locationIds.contains(userLocationId)) {
                    canView = true
                    break
                }
            }
        }
        return canView
    }

    fun canViewAnnotation(annotation: AnnotationDataModel): Boolean {
        var canView = false
        // if it's an all location annotation, all roles can see it
        if (annotation.all_locations) {
            canView = true
        // managers and admins can see it
        } else if (canManage()) {
            canView = true
        // if the user is in a location where it was meant to be seen
        } else {
            for (userLocationId in locations!!) {
                // Rebuilds the id list for each user location checked; a null annotation.locations
                // matches nothing.
                if (annotation.locations?.map { it.id }?.contains(userLocationId) == true) {
                    canView = true
                    break
                }
            }
        }
        return canView
    }

    // && binds tighter than ||: admins and managers always pass, supervisors only with isPayroll,
    // other roles never.
    fun canViewWages(): Boolean {
        return canManage() || canSupervise() && isPayroll
    }

    // The elvis operator binds tighter than ||, so this is (role is ADMIN) || (canManage() &&
    // isPayroll): admins always, managers only with isPayroll.
    fun canDoPayroll(): Boolean {
        return role?.let { it.hasPermission(Role.ADMIN) } ?: false || canManage() && isPayroll
    }

    // Admins see everyone's notes, managers see anyone not ADMIN, and supervisors see only users
    // below SUPERVISOR, since otherUser.canSupervise() with no locations is true for SUPERVISOR,
    // MANAGER and ADMIN.
    fun canViewNotes(otherUser: User): Boolean {
        return (canManage() && otherUser.role != Role.ADMIN) || role == Role.ADMIN || role == Role.SUPERVISOR && !otherUser.canSupervise()
    }

    // An inactive user whose role is ADMIN or MANAGER.
    fun isInvitedManager(): Boolean {
        return isPending() && canManage()
    }

    // Pending is just the inverse of the activated flag.
    fun isPending(): Boolean {
        return !isActivated()
    }

    // Mixes the same eight fields that equals compares, using phoneNumber so null and "" phones
    // hash alike; changing any of them while the user sits in a hash-based collection changes its
    // hash, so it can no longer be found there.
    override fun hashCode(): Int {
        var hash = 13

        hash = 37 * hash + id.hashCode()
        hash = 37 * hash + loginId.hashCode()
        hash = 37 * hash + accountId.hashCode()
        hash = 37 * hash + firstName.hashCode()
        hash = 37 * hash + lastName.hashCode()
        hash = 37 * hash + phoneNumber.hashCode()
        hash = 37 * hash + (email?.hashCode() ?: 0)
        hash = 37 * hash + role!!.ordinal

        return hash
    }

    // Identity is id, loginId, accountId, names, email, phone and role; users differing only in
    // other fields such as locations or status compare equal.
    override fun equals(aObject: Any?): Boolean {
        if (aObject !is User) {
            return false
        }

        return aObject.email == email &&
                aObject.firstName == firstName &&
                aObject.lastName == lastName &&
                aObject.phoneNumber == phoneNumber &&
                aObject.loginId == loginId &&
                aObject.id == id &&
                aObject.accountId == accountId &&
                aObject.role == role
    }

    override fun describeContents(): Int {
        return 0
    }

    // Order here is the wire format: the Creator reads fields back in exactly this sequence, so
    // adding, removing or moving a field needs the same change there. Nullable objects and lists
    // are preceded by a 1 or 0 presence flag, lists then by their size, and booleans are written
    // as ints.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(loginId)
        dest.writeLong(accountId)
        dest.writeLong(timezoneId)
        dest.writeString(timezoneName)
        // role is written by name and read back with Role.valueOf.
        dest.writeString(role!!.name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(mPhoneNumber)
        avatar?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeInt(if (mActivated) 1 else 0)
        dest.writeInt(if (isOnboarded) 1 else 0)
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeFloat(hoursPreferred)
        dest.writeFloat(hoursMax)
        dest.writeFloat(hourlyRate)
        alertSettings?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeDouble(mReminderTime)
        dest.writeString(sleepStart)
        dest.writeString(sleepEnd)
        dest.writeString(notes)
        locations?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (locationId in it) {
                dest.writeLong(locationId)
            }
        } ?: dest.writeInt(0)
        positions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (position in it) {
                dest.writeLong(position)
            }
        } ?: dest.writeInt(0)
        dest.writeInt(type)
        dest.writeInt(if (isPayroll) 1 else 0)
        dest.writeInt(if (isHidden) 1 else 0)
        // DateTime and TimeZone values go through writeSerializable, which uses their Java
        // serialization and passes a null through as null.
        dest.writeSerializable(lastLogin)
        dest.writeSerializable(notifiedAt)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeString(employeeCode)
        dest.writeString(employmentType)
        dest.writeInt(if (isTrusted) 1 else 0)
        dest.writeSerializable(mTimezone)
        dest.writeInt(status)
        dest.writeInt(if (useApi21PhoneUtils) 1 else 0)
        dest.writeSerializable(firstMobileLoginDateTime)
        tosAcknowledgement?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Kotlin evaluates named arguments in the order written at the call site, so each read
            // below consumes the parcel in writeToParcel's order regardless of the constructor's
            // parameter order.
            return User(
                id = parcel.readLong(),
                loginId = parcel.readLong(),
                accountId = parcel.readLong(),
                timezoneId = parcel.readLong(),
                timezoneName = parcel.readString(),
                role = Role.valueOf(parcel.readString()!!),
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                email = parcel.readString(),
                mPhoneNumber = parcel.readString(),
                avatar = if (parcel.readInt() != 0) parcelableCreator<Avatar>().createFromParcel(parcel) else null,
                mActivated = parcel.readInt() != 0,
                isOnboarded = parcel.readInt() != 0,
                isDeleted = parcel.readInt() != 0,
                hoursPreferred = parcel.readFloat(),
                hoursMax = parcel.readFloat(),
                hourlyRate = parcel.readFloat(),
                alertSettings = if (parcel.readInt() != 0) UserAlertSettings.CREATOR.createFromParcel(parcel) else null,
                mReminderTime = parcel.readDouble(),
                sleepStart = parcel.readString(),
                sleepEnd = parcel.readString(),
                notes = parcel.readString(),
                locations = parcel.readInt()
                    .takeIf { it != 0 }?.let {
                        // Reached only after a non-zero presence flag; a zero flag leaves the list
                        // null, while a size of 0 gives an empty list, so null and empty survive
                        // the round trip as distinct values.
                        val size = parcel.readInt()
                        var counter = 0
                        val array = ArrayList<Long>(size)
                        while (counter < size) {
                            array.add(parcel.readLong())
                            counter++
                        }
                        array
                    },
                positions = parcel.readInt()
                    .takeIf { it != 0 }?.let {
                        val size = parcel.readInt()
                        var counter = 0
                        val array = ArrayList<Long>(size)
                        while (counter < size) {
                            array.add(parcel.readLong())
                            counter++
                        }
                        array
                    },
                type = parcel.readInt(),
                isPayroll = parcel.readInt() != 0,
                isHidden = parcel.readInt() != 0,
                lastLogin = parcel.readSerializable() as DateTime?,
                notifiedAt = parcel.readSerializable() as DateTime?,
                createdAt = parcel.readSerializable() as DateTime?,
                updatedAt = parcel.readSerializable() as DateTime?,
                employeeCode = parcel.readString(),
                employmentType = parcel.readString(),
                isTrusted = parcel.readInt() != 0,
                mTimezone = parcel.readSerializable() as TimeZone?,
                status = parcel.readInt(),
                useApi21PhoneUtils = parcel.readInt() != 0,
                firstMobileLoginDateTime = parcel.readSerializable() as DateTime?,
                tosAcknowledgement = if (parcel.readInt() != 0) TosAcknowledgement.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; entries start as null.
         */
        override fun newArray(i: Int): Array<User?> {
            return arrayOfNulls(i)
        }
    }

    // Lists every constructor property, including private ones such as mPhoneNumber and
    // mActivated.
    override fun toString(): String {
        return "User(id=$id, loginId=$loginId, accountId=$accountId, timezoneId=$timezoneId, timezoneName=$timezoneName, role=$role, firstName=$firstName, lastName=$lastName, email=$email, mPhoneNumber=$mPhoneNumber, avatar=$avatar, mActivated=$mActivated, isOnboarded=$isOnboarded, isDeleted=$isDeleted, hoursPreferred=$hoursPreferred, hoursMax=$hoursMax, hourlyRate=$hourlyRate, alertSettings=$alertSettings, mReminderTime=$mReminderTime, sleepStart=$sleepStart, sleepEnd=$sleepEnd, notes=$notes, locations=$locations, positions=$positions, type=$type, isPayroll=$isPayroll, isHidden=$isHidden, lastLogin=$lastLogin, notifiedAt=$notifiedAt, createdAt=$createdAt, updatedAt=$updatedAt, employeeCode=$employeeCode, employmentType=$employmentType, isTrusted=$isTrusted, mTimezone=$mTimezone, status=$status, useApi21PhoneUtils=$useApi21PhoneUtils, firstMobileLoginDateTime=$firstMobileLoginDateTime, tosAcknowledgement=$tosAcknowledgement)"
    }

    companion object {
        private const val LOGTAG = "User"

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}

/**
 * VIEW_ONLY gives "viewOnly"; every other role is its name lower-cased with the default locale,
 * e.g. MANAGER gives "manager".
 */
val User.Role.friendlyName: String
    get() = when (this) {
        User.Role.VIEW_ONLY -> "viewOnly"
        else -> name.lowercase(Locale.getDefault())
    }

/**
 * True when the receiver ranks at or above other in the order INVALID < VIEW_ONLY < EMPLOYEE <
 * LEAD < SUPERVISOR < MANAGER < ADMIN, which differs from id order; e.g.
 * MANAGER.hasPermission(LEAD) is true and LEAD.hasPermission(SUPERVISOR) is false.
 */
fun User.Role.hasPermission(other: User.Role?) = when (other) {
    // No role, not even ADMIN, passes a null or INVALID requirement.
    null, User.Role.INVALID -> false
    User.Role.VIEW_ONLY -> this != User.Role.INVALID
    User.Role.EMPLOYEE -> this != User.Role.INVALID && this != User.Role.VIEW_ONLY
    User.Role.LEAD -> this != User.Role.INVALID &&
        this != User.Role.VIEW_ONLY &&
        this != User.Role.EMPLOYEE
    User.Role.SUPERVISOR -> this == User.Role.SUPERVISOR ||
        this == User.Role.MANAGER ||
        this == User.Role.ADMIN
    User.Role.MANAGER -> this == User.Role.MANAGER || this == User.Role.ADMIN
    User.Role.ADMIN -> this == User.Role.ADMIN
}
