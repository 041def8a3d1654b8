package com.valnotix.wiw.data.user

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.valnotix.wiw.di.Injector
import com.cynovio.core.model.TosAcknowledgement
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.UserAlertSettings
import javax.inject.Inject

/**
 * Converters for the users table: the role is stored as its id, id lists as comma-separated text,
 * settings objects as JSON.
 */
class UserConverters {

    @Inject
    lateinit var gson: Gson

    /**
     * gson is set here, so the application component must be ready before Room creates this
     * converter.
     */
    init {
        Injector.applicationComponent.inject(this)
    }

    @TypeConverter
    fun fromRoleType(role: User.Role): Int = role.id

    // An unknown id reads back as INVALID.
    @TypeConverter
    fun toRoleType(id: Int): User.Role = User.Role.values().firstOrNull { it.id == id } ?: User.Role.INVALID

    @TypeConverter
    fun fromLongList(longList: List<Long>?): String? = longList?.joinToString(separator = ",")

    // A null or empty column reads back as an empty list; entries that fail to parse are dropped.
    @TypeConverter
    fun toLongList(longListString: String?): List<Long> =
        longListString?.split(",")?.mapNotNull { it.trim().toLongOrNull() } ?: emptyList()

    @TypeConverter
    fun fromUserAlertSettings(alertSettings: UserAlertSettings?): String? = alertSettings?.let { gson.toJson(it) }

    @TypeConverter
    fun toUserAlertSettings(json: String?): UserAlertSettings? = json?.let { gson.fromJson(it, UserAlertSettings::class.java) }

    @TypeConverter
    fun fromTosAcknowledgement(tosAcknowledgement: TosAcknowledgement?): String? = tosAcknowledgement?.let { gson.toJson(it) }

    @TypeConverter
    fun toTosAcknowledgement(json: String?): TosAcknowledgement? = json?.let { gson.fromJson(it, TosAcknowledgement::class.java) }
}
