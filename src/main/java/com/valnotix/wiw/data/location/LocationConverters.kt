package com.valnotix.wiw.data.location

import androidx.room.TypeConverter

/**
 * Room converters that store the coordinates array as one comma-separated text column.
 */
class LocationConverters {
    @TypeConverter
    fun fromFloatArray(floatArray: FloatArray?): String? {
        // Example: [1.5, 2.0] becomes "1.5,2.0".
        return floatArray?.joinToString(",")
    }

    @TypeConverter
    fun toFloatArray(floats: String?): FloatArray? {
        if (floats?.isEmpty() == true) return FloatArray(0)
        return floats?.splitToSequence(",")
            ?.map {
                // An entry that does not parse becomes -1f instead of failing the whole read.
                try {
                    it.toFloat()
                } catch (e: NumberFormatException) {
                    -1f
                }
            }
            ?.toList()?.toFloatArray()
    }
}
