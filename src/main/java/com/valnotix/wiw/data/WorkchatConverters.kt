/*
 * Room type converters that store WorkChatUserSettings as a JSON string using Gson. The init block
 * asks the injector to fill gson, so both converter methods depend on that injection having set it
 * before Room calls them.
 */
package com.valnotix.wiw.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.valnotix.wiw.di.Injector
import com.cynovio.core.model.settings.WorkChatUserSettings
import javax.inject.Inject

class WorkchatConverters {

    @Inject
    lateinit var gson: Gson

    init {
        Injector.applicationComponent.inject(this)
    }

    @TypeConverter
    fun fromWorkchatUserSettings(workChatUserSettings: WorkChatUserSettings): String = gson.toJson(workChatUserSettings)

    @TypeConverter
    fun toWorkchatUserSettings(workchatUserSettingsJson: String): WorkChatUserSettings = gson.fromJson(
        workchatUserSettingsJson,
        WorkChatUserSettings::class.java
    )
}
