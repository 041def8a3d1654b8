package com.valnotix.wiw.availability.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnotix.wiw.util.CynoVioGsonHelper
import com.cynovio.core.model.availability.AvailabilityEventType
import java.lang.reflect.Type

/**
 * type converters needed to convert the availability entity to sqlite tables.
 */
internal class AvailabilityConverters {

    private val gson: Gson = CynoVioGsonHelper.getGson()

    @TypeConverter
    fun fromAvailabilityEventType(type: AvailabilityEventType): Int {
        // The enum is stored as its int value, and fromValue maps that int back on read.
        return type.value
    }

    @TypeConverter
    fun toAvailabilityEventType(type: Int): AvailabilityEventType {
        return AvailabilityEventType.fromValue(type)
    }

    // converts an entity list to json string.
    @TypeConverter
    fun fromAvailabilityEventRangeList(eventRanges: List<AvailabilityEventRangeEntity>): String {
        return gson.toJson(eventRanges)
    }

    // converts json string to an entity list.
    @TypeConverter
    fun toAvailabilityEventRangeList(json: String): List<AvailabilityEventRangeEntity> {
        // The TypeToken keeps the element type that erasure drops from List; without it Gson would
        // not build AvailabilityEventRangeEntity items.
        val eventRangeListType: Type = object : TypeToken<List<AvailabilityEventRangeEntity>>() {}.type
        return gson.fromJson(json, eventRangeListType)
    }
}
