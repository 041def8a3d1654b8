package com.valnotix.wiw.data.shifts

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnotix.wiw.di.Injector
import javax.inject.Inject

/**
 * Stores a shift's linked user ids as JSON text. Room builds this converter itself, so Gson comes
 * from the user component.
 */
class ShiftsTypeConverters {

    @Inject
    lateinit var gson: Gson

    init {
        Injector.userComponent.inject(this)
    }

    @TypeConverter
    fun fromLinkedUsers(linkedUsers: List<Long>?): String? = linkedUsers?.let { gson.toJson(it) }

    @TypeConverter
    fun toLinkedUsers(json: String?): List<Long>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<Long>>() {}.type) }
}
