package com.valnotix.wiw.data.people

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Stores PersonEntity.mfaStatus as JSON text in its People column; null stays null.
 */
class MfaStatusTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromMfaStatus(status: MfaStatusEntity?): String? = status?.let { gson.toJson(it) }

    @TypeConverter
    fun toMfaStatus(json: String?): MfaStatusEntity? = json?.let { gson.fromJson(it, MfaStatusEntity::class.java) }
}
