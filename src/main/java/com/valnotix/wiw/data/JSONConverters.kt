package com.valnotix.wiw.data

import androidx.room.TypeConverter
import org.json.JSONObject

class JSONConverters {

    @TypeConverter
    fun fromJsonObjectToString(jsonObject: JSONObject?): String? {
        return jsonObject?.toString()
    }

    @TypeConverter
    fun fromStringToJsonObject(jsonString: String?): JSONObject? {
        // A NULL or blank column, or the text "null" written by older versions, reads back as null
        // instead of being handed to the JSONObject parser.
        return if (jsonString.isNullOrBlank() || jsonString == "null") null else JSONObject(jsonString)
    }
}
