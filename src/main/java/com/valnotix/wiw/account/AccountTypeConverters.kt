/*
 * Each from/to pair turns one column type into text and back through the same Gson instance, so
 * what a from method writes, the matching to method reads.
 */
package com.valnotix.wiw.account

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnotix.wiw.data.DateTimeConverters
import com.valnotix.wiw.di.Injector
import com.cynovio.core.model.Country
import com.cynovio.core.model.GooglePlaceDataModel
import com.cynovio.core.model.SubscriptionsDM
import com.cynovio.core.model.settings.AccountSettings
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Converters for the accounts table: dates as ISO text (the DateTimeConverters format), lists and
 * nested models as JSON. Room builds this converter itself, so Gson comes from the user component.
 * Null stays null both ways.
 */
class AccountTypeConverters {

    @Inject
    lateinit var gson: Gson

    private val dateTimeConverters = DateTimeConverters()

    init {
        // This runs at construction, before Room can call any converter. Until it has run, gson is
        // unset and every JSON converter would throw.
        Injector.getUserComponent().inject(this)
    }

    @TypeConverter
    fun fromDateTime(dateTime: DateTime?): String? = dateTimeConverters.fromDateTime(dateTime)

    @TypeConverter
    fun toDateTime(text: String?): DateTime? = dateTimeConverters.toDateTime(text)

    /**
     * An empty list is stored as the JSON text of an empty array, not as null, so it reads back as
     * an empty list.
     */
    @TypeConverter
    fun fromStringList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken keeps the element type, so Gson builds a List<String> rather than
     * guessing the element types.
     */
    @TypeConverter
    fun toStringList(json: String?): List<String>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromAccountSettings(settings: AccountSettings?): String? = settings?.let { gson.toJson(it) }

    /**
     * A single object needs no TypeToken; the class literal gives Gson the full type.
     */
    @TypeConverter
    fun toAccountSettings(json: String?): AccountSettings? = json?.let { gson.fromJson(it, AccountSettings::class.java) }

    @TypeConverter
    fun fromSubscriptionList(subscriptions: List<SubscriptionsDM>?): String? = subscriptions?.let { gson.toJson(it) }

    /**
     * Uses the same TypeToken form, so each element is read back as a SubscriptionsDM.
     */
    @TypeConverter
    fun toSubscriptionsList(json: String?): List<SubscriptionsDM>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<SubscriptionsDM>>() {}.type) }

    @TypeConverter
    fun fromPlace(place: GooglePlaceDataModel?): String? = place?.let { gson.toJson(it) }

    @TypeConverter
    fun toPlace(json: String?): GooglePlaceDataModel? = json?.let { gson.fromJson(it, GooglePlaceDataModel::class.java) }

    @TypeConverter
    fun fromCountry(country: Country?): String? = country?.let { gson.toJson(it) }

    @TypeConverter
    fun toCountry(json: String?): Country? = json?.let { gson.fromJson(it, Country::class.java) }
}
