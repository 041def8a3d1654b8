/*
 * Room type converters that store both request enums as their Int values and store a list of user
 * requests as one string of Gson-encoded JSON objects. Each enum pair maps values both ways.
 */
package com.valnotix.wiw.requests.data

import androidx.room.TypeConverter
import com.valnotix.wiw.util.CynoVioGsonHelper
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.OpenShiftRequestUserRequestDataModel
import com.cynovio.core.model.ShiftRequestType

internal class OpenShiftRequestConverters {

    /**
     * One Gson instance from the helper serves both list directions, so both use the same
     * settings.
     */
    private val gson = CynoVioGsonHelper.getGson()

    @TypeConverter
    fun fromType(type: ShiftRequestType): Int = type.value

    @TypeConverter
    fun toType(type: Int): ShiftRequestType = ShiftRequestType.fromValue(type)!!

    @TypeConverter
    fun fromStatus(status: OpenShiftRequestStatus): Int {

        return status.value
    }

    @TypeConverter
    fun toStatus(status: Int): OpenShiftRequestStatus {
        return OpenShiftRequestStatus.fromValue(status)!!
    }

    // Each user request is stored as JSON, joined with "||"
    @TypeConverter
    fun fromUserRequests(userRequests: List<OpenShiftRequestUserRequestDataModel>): String {
        // An empty list becomes an empty string.
        return userRequests.joinToString(separator = "||") { gson.toJson(it).toString() }
    }

    @TypeConverter
    fun toUserRequests(requests: String): List<OpenShiftRequestUserRequestDataModel> {
        // The round trip holds only while no serialized request contains "||". An empty string
        // splits into one empty piece, Gson parses it to null, and filterNotNull drops it, so the
        // result is an empty list.
        return requests.splitToSequence("||")
                .map { gson.fromJson(it, OpenShiftRequestUserRequestDataModel::class.java) }
                .filterNotNull()
                .toList()
    }
}
