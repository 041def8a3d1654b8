/*
 * Converts a hire application's stage, lists of model objects and integer lists to strings that
 * Room can store, and back again. The model lists go to JSON and return through an injected Gson.
 * The stage is stored as its own value string. Integer lists are joined with commas. Every
 * Gson-based method needs the Gson field filled by the init block, so the user component must be
 * available whenever Room creates this converter.
 */
package com.valnotix.wiw.data.hire

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnotix.wiw.di.Injector
import com.cynovio.core.model.hire.ApplicationFile
import com.cynovio.core.model.hire.ApplicationNoteDataModel
import com.cynovio.core.model.hire.ApplicationQuestion
import com.cynovio.core.model.hire.HireApplicationStage
import com.cynovio.core.model.hire.HireAvailabilityDayOfWeek
import javax.inject.Inject

class HireApplicationConverters {

    /**
     * Room creates the converter instance itself, so the Gson field is filled here; calling any
     * list method before this runs would throw an uninitialized lateinit error.
     */
    init {
        Injector.getUserComponent().inject(this)
    }

    @Inject
    lateinit var gson: Gson

    @TypeConverter
    fun fromAvailabilityList(daysOfWeek: List<HireAvailabilityDayOfWeek>): String =
        gson.toJson(daysOfWeek).toString()

    @TypeConverter
    fun toAvailabilityList(daysOfWeek: String): List<HireAvailabilityDayOfWeek> {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds real day
        // objects instead of generic maps.
        val type = object : TypeToken<List<HireAvailabilityDayOfWeek>>() {}.type
        return gson.fromJson(daysOfWeek, type)
    }

    @TypeConverter
    fun fromStage(stage: HireApplicationStage): String = stage.getValue()

    @TypeConverter
    fun toStage(stage: String): HireApplicationStage? = HireApplicationStage.fromValue(stage)

    @TypeConverter
    fun fromApplicationQuestionList(questionList: List<ApplicationQuestion>): String =
        gson.toJson(questionList).toString()

    @TypeConverter
    fun toApplicationQuestionList(questionString: String): List<ApplicationQuestion> {
        val type = object : TypeToken<List<ApplicationQuestion>>() {}.type
        return gson.fromJson(questionString, type)
    }

    @TypeConverter
    fun fromApplicationFileList(file: List<ApplicationFile>): String = gson.toJson(file).toString()

    @TypeConverter
    fun toApplicationFileList(fileString: String): List<ApplicationFile> {
        val type = object : TypeToken<List<ApplicationFile>>() {}.type
        return gson.fromJson(fileString, type)
    }

    @TypeConverter
    fun fromApplicationNoteList(note: List<ApplicationNoteDataModel>): String =
        gson.toJson(note).toString()

    @TypeConverter
    fun toApplicationNoteList(noteString: String): List<ApplicationNoteDataModel> {
        val type = object : TypeToken<List<ApplicationNoteDataModel>>() {}.type
        return gson.fromJson(noteString, type)
    }

    /**
     * Null and empty lists both become "", which reads back as an empty list. For example, [3,7]
     * is stored as "3,7", and "3,0,x,7" reads back as [3,7].
     */
    @TypeConverter
    fun fromIntList(intList: List<Int>?): String = intList?.joinToString(",") ?: ""

    // Unparseable entries become -1 and are dropped together with other non-positive values
    @TypeConverter
    fun toIntList(ints: String): List<Int> = ints
        .splitToSequence(",")
        .map { try { it.toInt() } catch (e: NumberFormatException) { -1 } }
        .filter { it > 0 }
        .toList()
}
