package com.cynovio.core.model.hire

import com.google.gson.annotations.SerializedName

/**
 * Describes the current position in the applicant's journey going
 * through the stages of a job application.
 **/
enum class HireApplicationStage(private val value: String) {
    /**
     * Gson reads and writes the serialized name, which equals the constructor value, so JSON and
     * fromValue agree.
     */
    @SerializedName("1")
    Applied("1"),

    @SerializedName("2")
    Considering("2"),

    @SerializedName("3")
    Interviewing("3"),

    @SerializedName("4")
    Hired("4"),

    @SerializedName("5")
    Saved("5"),

    @SerializedName("6")
    Archived("6");

    fun getValue(): String {
        return value
    }

    companion object {
        /**
         * Returns null for any unknown code.
         */
        fun fromValue(value: String) = values().firstOrNull { it.getValue() == value }
    }
}
