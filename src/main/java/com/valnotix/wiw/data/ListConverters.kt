/*
 * Room type converters that store Int, Long and String lists as one comma-joined text column and
 * split that text back into lists when reading. Each list type has its own from/to pair.
 */
package com.valnotix.wiw.data

import androidx.room.TypeConverter

class ListConverters {

    @TypeConverter
    fun fromIntList(intList: List<Int>?): String? {
        // An empty list is stored as an empty string here, while the Long and String converters
        // store null for it.
        return intList?.joinToString(separator = ",")
    }

    // Entries that fail to parse are mapped to -1 and then dropped
    @TypeConverter
    fun toIntList(intListString: String?): List<Int>? {
        // Reading an empty string gives an empty list, because its single empty entry fails to
        // parse; genuine negative values such as "3,-2" are dropped as well, giving [3].
        return intListString?.splitToSequence(",")?.map {
            try {
                it.toInt()
            } catch (nfe: NumberFormatException) {
                -1
            }
        }?.filter { it >= 0 }?.toList()
    }

    @TypeConverter
    fun fromLongList(longList: List<Long>?): String? {
        // An empty list becomes a null column, so it reads back as null rather than as an empty
        // list.
        return longList
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(separator = ",")
    }

    // Entries that fail to parse are mapped to -1 and then dropped
    @TypeConverter
    fun toLongList(longListString: String?): List<Long>? {
        return longListString?.splitToSequence(",")?.map {
            try {
                it.toLong()
            } catch (nfe: NumberFormatException) {
                -1L
            }
        }?.filter { it >= 0 }?.toList()
    }

    @TypeConverter
    fun fromStringList(stringList: List<String>?): String? {
        return stringList
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(separator = ",")
    }

    @TypeConverter
    fun toStringList(string: String?): List<String> {
        // A null column gives an empty list, never null; an empty string gives a list with one
        // empty entry.
        return string
            ?.splitToSequence(",")
            ?.filterNotNull()
            ?.toList()
            ?: emptyList()
    }
}
