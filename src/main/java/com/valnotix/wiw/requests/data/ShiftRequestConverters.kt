/*
 * Room converters for shift request columns map the type and status enums to their int values,
 * user status lists to Gson JSON and allowed status lists to comma-separated ints; as a
 * ProvidedTypeConverter, an instance must be handed to the database builder.
 */
package com.valnotix.wiw.requests.data

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnotix.wiw.util.CynoVioGsonHelper
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.ShiftRequestUserStatusDataModel

@ProvidedTypeConverter
class ShiftRequestConverters {
    private val gson: Gson = CynoVioGsonHelper.getGson()

    @TypeConverter
    fun fromType(type : ShiftRequestType): Int {
        return type.value
    }

    @TypeConverter
    fun toType(value : Int): ShiftRequestType {
        // Throws when fromValue knows no ShiftRequestType for the stored int; toStatus fails the
        // same way for statuses.
        return ShiftRequestType.fromValue(value)!!
    }

    @TypeConverter
    fun fromStatus(status : ShiftRequestStatus): Int {
        return status.value
    }

    @TypeConverter
    fun toStatus(status : Int): ShiftRequestStatus {
        return ShiftRequestStatus.fromValue(status)!!
    }

    @TypeConverter
    fun fromStatusesList(statuses: List<ShiftRequestUserStatusDataModel>): String {
        return gson.toJson(statuses).toString()
    }

    @TypeConverter
    fun toStatusesList(statuses: String): List<ShiftRequestUserStatusDataModel> {
        val type = object : TypeToken<List<ShiftRequestUserStatusDataModel>>() {}.type
        return gson.fromJson<List<ShiftRequestUserStatusDataModel>>(statuses, type)
    }

    @TypeConverter
    fun fromAllowedStatusesList(statuses: List<ShiftRequestStatus>) = statuses.joinToString(",") { it.value.toString() }

    // Unparseable or non-positive entries are skipped
    @TypeConverter
    fun toAllowedStatusesList(statuses: String) = statuses.splitToSequence(",").map { value ->
        try {
            // An empty column yields one empty entry that becomes -1 and is dropped, so "" reads
            // back as an empty list.
            value.toInt()
        } catch (e: NumberFormatException) {
            -1
        }
    }.filter {
        it > 0
    }.map {
        // Positive ints that match no status are dropped here as well.
        ShiftRequestStatus.fromValue(it)
    }.filterNotNull().toList()
}
