/*
 * Converts a list of absence action models to and from a JSON string column for Room, using a Gson
 * injected from the user component when the converter is constructed.
 */
package com.valnotix.wiw.absences.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnotix.wiw.di.Injector
import com.cynovio.core.model.absences.AbsenceActionDataModel
import javax.inject.Inject

class AbsenceTypeConverters {
    @Inject lateinit var gson: Gson

    init {
        Injector.getUserComponent().inject(this)
    }

    @TypeConverter
    fun fromAbsenceActionList(actions: List<AbsenceActionDataModel>): String {
        return gson.toJson(actions).toString()
    }

    @TypeConverter
    fun toAbsenceActionList(actions: String): List<AbsenceActionDataModel> {
        // The anonymous TypeToken keeps the element type, so Gson builds typed items rather than
        // maps.
        val type = object : TypeToken<List<AbsenceActionDataModel>>() {

        }.type

        return gson.fromJson(actions, type)
    }
}
