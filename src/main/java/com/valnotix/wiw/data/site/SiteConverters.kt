/*
 * Room converters that store a float array as one comma-separated string and read it back, passing
 * null through both ways.
 */
package com.valnotix.wiw.data.site

import androidx.room.TypeConverter

class SiteConverters {

    @TypeConverter
    fun fromFloatArray(floatArray: FloatArray?): String? = floatArray?.joinToString(",")

    // Unparseable entries become -1f
    @TypeConverter
    fun toFloatArray(floats: String?): FloatArray? = floats
        ?.splitToSequence(",")
        ?.filter(String::isNotBlank)
        ?.map {
            // Blank pieces are filtered out first, so an empty string gives an empty array, not
            // one holding -1f.
            try {
                it.toFloat()
            } catch (e: NumberFormatException) {
                -1f
            }
        }
        ?.toList()
        ?.toFloatArray()
}
