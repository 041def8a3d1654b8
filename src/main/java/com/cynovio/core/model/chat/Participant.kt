/*
 * Models a chat participant that is decoded from JSON with snake_case keys and passed between
 * Android components as a Parcelable. The location and position checks, and their Filter-based
 * variants, all end in checkIsPartOf, which needs both collections to be non-empty and to share an
 * element. The Filter variants first gather every filter id into one list. writeToParcel and
 * Creator must handle the fields in the same order.
 */
package com.cynovio.core.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import java.util.Collections
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import rx.Observable
import rx.functions.Func1

@Serializable
open class Participant(
        open val id: Long = 0L,

        @SerialName("first_name") val firstName: String = "",

        @SerialName("last_name") val lastName: String = "",

        @SerialName("avatar_url") val avatarUrl: String = "",

        @Serializable(with = BooleanIntDeserializer::class)
        @SerialName("is_deleted")
        val isDeleted: Boolean = false,

        var locations: MutableList<String>? = null,
        var positions: MutableList<String>? = null) : Parcelable, Comparable<Participant> {

    fun isInLocations(locationIds: Collection<String>? ): Boolean {
        return checkIsPartOf(locations, locationIds)
    }

    fun isInLocationFilters(locationFilters: Collection<Filter>? ): Boolean {
        return isPartOfFilters(locationFilters)  { isInLocations(it) }
    }

    fun isInPositions(positionIds: Collection<String>? ): Boolean {
        return checkIsPartOf(positions, positionIds)
    }

    fun isInPositionFilters(positionFilters: Collection<Filter>? ): Boolean {
        return isPartOfFilters(positionFilters) { isInPositions(it) }
    }

    // Collects the ids of all filters and passes them to checkFunc as one collection.
    private fun isPartOfFilters(filters: Collection<Filter>? , checkFunc: Func1<Collection<String>, Boolean>): Boolean {
        // Null or empty filters return false without ever calling checkFunc.
        if (filters != null && !filters.isEmpty()) {
            // toList emits one list, so first() blocks until it gets that single result. For
            // example, filter ids "a" and "b" with locations ["b"] give true.
            val ids = Observable.from<Filter>(filters)
                    .map { it.id.orEmpty() }
                    .toList()
                    .flatMap { Observable.just(checkFunc.call(it)) }
                    .toBlocking()
                    .first()

            return ids
        }

        return false
    }

    /**
     * Locations ["1","2"] against ids ["3"] are disjoint, so the result is false. A null or empty
     * value on either side also gives false.
     */
    private fun checkIsPartOf(attributeSet: Collection<*>? , attributeFilters: Collection<*>? ): Boolean {
        return attributeFilters != null
                && !attributeFilters.isEmpty()
                && attributeSet != null
                && !attributeSet.isEmpty()
                && !Collections.disjoint(attributeSet, attributeFilters)
    }

    fun getFullName() = String.format("%s %s", firstName, lastName)

    /**
     * First name "Ann" and last name "Lee" give "Ann L". An empty last name leaves a trailing
     * space.
     */
    open fun getFirstNameLastInitial() = String.format("%s %s", firstName, lastName.take(1))

    /**
     * Only id is compared, so two participants with the same id rank as equal whatever their
     * names.
     */
    override fun compareTo(other: Participant) = id.compareTo(other.id)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatarUrl)
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeStringList(locations)
        dest.writeStringList(positions)
    }

    class Creator : Parcelable.Creator<Participant> {
        /**
         * Reads follow writeToParcel's order. The !! calls throw if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = Participant(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<Participant>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Participant> = Creator()
    }
}
