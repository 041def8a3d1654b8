package com.valnotix.wiw.data

import androidx.room.TypeConverter
import org.json.JSONObject

class JSONConverters {

    @TypeConverter
    fun fromJsonObjectToString(jsonObject: JSONObject?): String? {
        return jsonObject.toString()
    }

    @TypeConverter
    fun fromStringToJsonObject(jsonString: String): JSONObject? {
        // A blank column reads back as null instead of being handed to the JSONObject parser.
        return if (jsonString.isBlank()) null else JSONObject(jsonString)
    }
}
