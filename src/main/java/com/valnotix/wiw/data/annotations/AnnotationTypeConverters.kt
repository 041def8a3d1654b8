/*
 * Converts annotation location lists to and from JSON text so Room can store them in a single
 * column. The Gson instance comes from the user component when the converter is created.
 */
package com.valnotix.wiw.data.annotations

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnotix.wiw.di.Injector
import com.cynovio.core.model.LocationDataModel
import javax.inject.Inject

class AnnotationTypeConverters {
    @Inject
    lateinit var gson: Gson

    /**
     * Room builds this class itself, so the user component must already exist at that point, or
     * injection fails.
     */
    init {
        Injector.userComponent.inject(this)
    }


    @TypeConverter
    fun fromLocationsList(locations: List<LocationDataModel>?): String {
        // Gson writes a null list as the text "null".
        return gson.toJson(locations).toString()
    }

    @TypeConverter
    fun toLocationList(locations: String): List<LocationDataModel> {
        val listType = object : TypeToken<List<LocationDataModel>>() {}.type
        return gson.fromJson(locations, listType)
    }
}
