/*
 * Holds a compact, read-only view of a user and converts it to and from other user models.
 * Secondary constructors build it from a UserLiteDataModel or a User, and toLegacyUser goes back
 * to a User. Instances cross Android component boundaries as a Parcelable, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.valnotix.wiw.users

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Avatar
import com.cynovio.core.model.User
import com.cynovio.core.model.UserLiteDataModel
import java.util.TimeZone
import kotlinx.serialization.Serializable

@Serializable
@OpenForTesting
data class UserLiteViewModel(
        val id: Long,
        val firstName: String,
        val lastName: String,
        val type: Int,
        val locations: List<Long>,
        val positions: List<Long>,
        val avatar: Avatar?,
        val timeZoneName: String = "America/Chicago"
) : Parcelable {

    /**
     * The zone name comes from the data model's timezone, so the default zone name is not used
     * here.
     */
    constructor(dataModel: UserLiteDataModel): this(
            dataModel.id,
            dataModel.firstName,
            dataModel.lastName,
            dataModel.type,
            dataModel.locations,
            dataModel.positionIds,
            dataModel.avatar,
            dataModel.timezone.name
    )

    /**
     * Resolved on each access; TimeZone.getTimeZone returns GMT for an unrecognized id.
     */
    val timeZone: TimeZone
        get() = TimeZone.getTimeZone(timeZoneName)

    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Null location or position lists become empty lists, and a null timezoneName falls back to
     * the id of the user's timeZone.
     */
    constructor(user: User) : this(
            user.id,
            user.firstName,
            user.lastName,
            user.type,
            user.locations ?: listOf(),
            user.positions ?: listOf(),
            user.avatar,
            user.timezoneName ?: user.timeZone.id
    )

    /**
     * True for type 4 and every higher value.
     */
    val isExempt: Boolean
        get() = type >= 4

    val isOpenShiftUser: Boolean
        get() = id == 0L

    @Deprecated("Transitioning to use the new User and UserLite objects")
    fun toLegacyUser(): User {

        val user = User()
        user.id = id
        user.firstName = firstName
        user.lastName = lastName
        user.type = type
        user.avatar = avatar
        // Copies into new mutable lists, so changes to the returned User leave this instance's
        // lists untouched.
        user.locations = locations.toMutableList()
        user.positions = positions.toMutableList()
        user.timezoneName = timeZone.id

        return user
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(type)
        // Each list is written as its size, then its elements: locations [7, 9] become 2, 7, 9,
        // and createFromParcel reads the count to know how many longs follow.
        dest.writeInt(locations.size)
        locations.forEach { dest.writeLong(it)}
        dest.writeInt(positions.size)
        positions.forEach{dest.writeLong(it)}
        dest.writeParcelable(avatar, flags)
        dest.writeString(timeZoneName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserLiteViewModel> = object : Parcelable.Creator<UserLiteViewModel> {

            override fun createFromParcel(source: Parcel): UserLiteViewModel {
                // Reads in the same order writeToParcel wrote; changing one side alone shifts
                // every later field.
                return UserLiteViewModel(
                        source.readLong(), // id
                        source.readString()!!, // first name
                        source.readString()!!, // last name
                        source.readInt(), // type
                        source.readInt().let {len -> mutableListOf<Long>().apply { repeat (len) { this.add(source.readLong()) } } }, // locations
                        source.readInt().let {len -> mutableListOf<Long>().apply { repeat (len) { this.add(source.readLong()) } } },  // positions
                        source.readParcelable(UserLiteViewModel::class.java.classLoader), // avatar
                        source.readString()!!  // time zone name
                )
            }

            override fun newArray(size: Int): Array<UserLiteViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
