package com.valnotix.wiw.data.people

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.valnotix.wiw.login.logintoken.data.LoginTokenEntity

/**
 * Stores PersonEntity.token as JSON text in its People column; null stays null.
 */
class LoginTokenTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromLoginToken(token: LoginTokenEntity?): String? = token?.let { gson.toJson(it) }

    @TypeConverter
    fun toLoginToken(json: String?): LoginTokenEntity? = json?.let { gson.fromJson(it, LoginTokenEntity::class.java) }
}
