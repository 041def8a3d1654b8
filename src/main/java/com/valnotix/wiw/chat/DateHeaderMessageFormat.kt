package com.valnotix.wiw.chat

import android.content.Context
import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateHeaderMessageFormat(context: Context) : ChatMessageTimeFormat(context) {
    private val DATE_FORMAT = SimpleDateFormat("MMM d", Locale.getDefault())

    override fun format(
        date: Date,
        buffer: StringBuffer,
        field: FieldPosition
    ): StringBuffer {
        // Appends month and day to the passed buffer; the field position is ignored.
        return buffer.append(DATE_FORMAT.format(date))
    }
}
