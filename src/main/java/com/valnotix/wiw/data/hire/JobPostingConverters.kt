/*
 * Turns job posting column values into strings for Room and back. String lists become delimited
 * text, while the watcher map and GooglePlace become JSON through Gson.
 */
package com.valnotix.wiw.data.hire

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnotix.wiw.util.CynoVioGsonHelper
import com.cynovio.core.model.GooglePlace
import java.lang.reflect.Type

internal class JobPostingConverters {
    private val gson = CynoVioGsonHelper.getGson()

    /**
     * Joins the list with "||". An id that itself contains "||" would split into two ids when read
     * back.
     */
    @TypeConverter
    fun fromStringList(scheduleIds: List<String>): String = scheduleIds.joinToString("||") { scheduleId -> scheduleId }

    /**
     * Empty pieces are dropped, so "" reads back as an empty list and ["a","","b"] reads back as
     * ["a","b"].
     */
    @TypeConverter
    fun toStringList(requests: String): List<String> = requests.splitToSequence("||").filter { it.isNotEmpty() }.toList()

    @TypeConverter
    fun fromWatchers(watchers: Map<String, Boolean>): String? = gson.toJson(watchers)

    @TypeConverter
    fun toWatchers(watcherString: String): Map<String, Boolean> {
        // The anonymous TypeToken subclass keeps the generic Map<String, Boolean> type so Gson can
        // parse the JSON into it.
        val mapType: Type = object : TypeToken<Map<String, Boolean>>() {}.type
        return Gson().fromJson(watcherString, mapType)
    }

    @TypeConverter
    fun toGooglePlace(placeString: String): GooglePlace? = gson.fromJson(placeString, GooglePlace::class.java)

    @TypeConverter
    fun fromGooglePlace(place: GooglePlace): String = gson.toJson(place).toString()
}
