package com.valnotix.wiw.data.meta

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.valnotix.wiw.di.Injector
import com.cynovio.core.model.UserMetaData
import javax.inject.Inject

/**
 * Stores MetaDataEntity.user as JSON text. Room builds this converter itself, so Gson comes from
 * the user component.
 */
class MetaDataConverters {

    @Inject
    lateinit var gson: Gson

    init {
        Injector.userComponent.inject(this)
    }

    @TypeConverter
    fun fromUserMetaData(user: UserMetaData): String = gson.toJson(user)

    @TypeConverter
    fun toUserMetaData(json: String): UserMetaData = gson.fromJson(json, UserMetaData::class.java)
}
