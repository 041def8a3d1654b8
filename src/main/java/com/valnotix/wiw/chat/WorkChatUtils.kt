/*
 * Formatting helpers for work chat, including relative day labels for dates, shortened display
 * names and a test for default group conversation names.
 */
package com.valnotix.wiw.chat

import android.content.Context
import com.valnotix.wiw.R
import com.valnotix.wiw.util.FormUtils
import com.twilio.conversations.Conversation
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

object WorkChatUtils {

    @JvmStatic
    fun formatTimeDay(context: Context, date: DateTime): String {
        val today = DateTime.now().withTimeAtStartOfDay()
        val yesterday = today.minusDays(1)
        val weekAgo = today.minusWeeks(1)

        // isAfter is strict, so a time at exactly midnight today falls through and is labelled
        // yesterday.
        if (date.isAfter(today)) return context.getString(R.string.today)
        if (date.isAfter(yesterday)) return context.getString(R.string.yesterday)
        // Joda dayOfWeek runs from 1 (Monday) to 7, so the array must list seven days starting
        // with Monday.
        if (date.isAfter(weekAgo)) return context.resources.getStringArray(R.array.days_of_week)[date.dayOfWeek - 1]

        // Dates older than a week get a US-locale weekday, month abbreviation and two-digit day
        // with a trailing comma.
        return SimpleDateFormat("EEE, LLL dd,", Locale.US).format(date.toDate())
    }

    @JvmStatic
    fun getAbbreviatedNameFor(name: String?): String? {
        if (FormUtils.isEmpty(name)) return null

        // For "Ann Lee" the split gives ["Ann", "Lee"] and the result is "Ann L.". Trailing empty
        // pieces are dropped, so the last element is non-empty when index 0 is read.
        val nameSplited = name?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()

        val completeName = StringBuilder()
        completeName.append(nameSplited.getOrElse(0) { "" })

        if (nameSplited.size > 1) {
            val lastName = nameSplited[nameSplited.size - 1]
            completeName.append(" ").append(lastName[0]).append('.')
        }

        return completeName.toString()
    }

    @JvmStatic
    fun shouldDisplayDefaultGroupWorkChatName(conversation: Conversation, participantCount: Long): Boolean {
        // For an empty friendly name and 3 participants this returns true; with 2 participants it
        // returns false.
        return !conversation.hasCustomTitle() && (conversation.isGroupConversation() || participantCount > 2)
    }
}

fun Conversation.hasCustomTitle(): Boolean {
    return friendlyName.isNotEmpty()
}

fun Conversation.isGroupConversation(): Boolean {
    // Attributes are read but not evaluated; this always reports false.
    val keysArray = attributes.jsonArray
    val keys = attributes.jsonObject?.keys()
    return false
}
