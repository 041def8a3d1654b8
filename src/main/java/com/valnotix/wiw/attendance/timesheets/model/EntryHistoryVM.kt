/*
 * Flattens one EntryHistoryResponseDM into a single view model for one history row. Each field is
 * picked by its own branch on reasonCode, which decides whether the field is read from the
 * clock-in, clock-out, created or updated history. Fields that don't belong to that reason code
 * stay null, so readers should check reasonCode or entryType before using them. Once built, the
 * data can produce a map intent for the punch coordinates through getPunchNavIntent.
 */
package com.valnotix.wiw.attendance.timesheets.model

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.cynovio.core.model.attendance.EntryHistoryResponseDM
import com.cynovio.core.model.attendance.ReasonCode
import com.cynovio.core.model.attendance.UpdatedType
import com.cynovio.core.model.punches.AlertType
import com.cynovio.core.model.punches.MethodType

import org.joda.time.DateTime

data class EntryHistoryVM(
    val reasonCode: ReasonCode,
    val entryType: EntryType,
    val userFullName: String?,
    /* Used for clock in and clock out history types*/
    val clockMethod: MethodType?,
    /* Used for clock in and clock out history types*/
    val punchTime: DateTime?,
    /* Used for clock in and clock out history types*/
    val shiftTime: DateTime?,
    /* Used for clock in and clock out history types*/
    val alertType: AlertType?,
    /* Used for clock in and clock out history types*/
    val latitude: Double?,
    /* Used for clock in and clock out history types*/
    val longitude: Double?,
    val createdAt: DateTime?,
    /* Used for updated history types*/
    val changeType: UpdatedType?,
    /* Used for updated history types*/
    val newValueString: String?,
    /* Used for updated history types*/
    val newValueDate: DateTime?,
    /* Used for created history types*/
    val createdStartTime: DateTime?,
    /* Used for created history types*/
    val createdEndTime: DateTime?
) {
    /**
     * Each nested history is read with a safe call, so a missing sub-object gives null instead of
     * throwing. For example, reasonCode CREATED gives entryType EDIT_EVENT. It takes userFullName
     * and createdAt from createdHistory, and the start and end from createdHistory's times, while
     * every clock and update field is null. A reason code outside the four handled ones leaves
     * every optional field null.
     */
    constructor(dataModel: EntryHistoryResponseDM) : this(
        reasonCode = dataModel.reasonCode,
        entryType = when (dataModel.reasonCode) {
            // Only clock-in and clock-out count as clock events; CREATED, UPDATED and any other
            // code become EDIT_EVENT.
            ReasonCode.CLOCK_IN, ReasonCode.CLOCK_OUT -> EntryType.CLOCK_EVENT
            else -> EntryType.EDIT_EVENT
        },
        userFullName = when (dataModel.reasonCode) {
            ReasonCode.CLOCK_IN -> dataModel.clockInHistory?.createdByFullName
            ReasonCode.CLOCK_OUT -> dataModel.clockOutHistory?.createdByFullName
            ReasonCode.CREATED -> dataModel.createdHistory?.createdByFullName
            // Updated history names its author through updatedByFullName instead of
            // createdByFullName.
            ReasonCode.UPDATED -> dataModel.updatedHistory?.updatedByFullName
            else -> null
        },
        clockMethod = when (dataModel.reasonCode) {
            ReasonCode.CLOCK_IN -> dataModel.clockInHistory?.methodName
            ReasonCode.CLOCK_OUT -> dataModel.clockOutHistory?.methodName
            else -> null
        },
        punchTime = when (dataModel.reasonCode) {
            ReasonCode.CLOCK_IN -> dataModel.clockInHistory?.time
            ReasonCode.CLOCK_OUT -> dataModel.clockOutHistory?.time
            else -> null
        },
        shiftTime = when (dataModel.reasonCode) {
            // A clock-in falls back to the shift end time when no shift start time is present,
            // while a clock-out reads only shiftEndTime with no fallback.
            ReasonCode.CLOCK_IN -> dataModel.clockInHistory?.shiftStartTime ?: dataModel.clockInHistory?.shiftEndTime
            ReasonCode.CLOCK_OUT -> dataModel.clockOutHistory?.shiftEndTime
            else -> null
        },
        alertType = when (dataModel.reasonCode) {
            ReasonCode.CLOCK_IN -> dataModel.clockInHistory?.alertType
            ReasonCode.CLOCK_OUT -> dataModel.clockOutHistory?.alertType
            else -> null
        },
        latitude = when (dataModel.reasonCode) {
            ReasonCode.CLOCK_IN -> dataModel.clockInHistory?.latitude
            ReasonCode.CLOCK_OUT -> dataModel.clockOutHistory?.latitude
            else -> null
        },
        longitude = when (dataModel.reasonCode) {
            ReasonCode.CLOCK_IN -> dataModel.clockInHistory?.longitude
            ReasonCode.CLOCK_OUT -> dataModel.clockOutHistory?.longitude
            else -> null
        },
        createdAt = when (dataModel.reasonCode) {
            // For clock events createdAt reads the same time field as punchTime, so the two values
            // are equal for CLOCK_IN and CLOCK_OUT.
            ReasonCode.CLOCK_IN -> dataModel.clockInHistory?.time
            ReasonCode.CLOCK_OUT -> dataModel.clockOutHistory?.time
            ReasonCode.CREATED -> dataModel.createdHistory?.createdAt
            ReasonCode.UPDATED -> dataModel.updatedHistory?.updatedAt
            else -> null
        },
        changeType = when (dataModel.reasonCode) {
            ReasonCode.UPDATED -> dataModel.updatedHistory?.type
            else -> null
        },
        newValueString = when (dataModel.reasonCode) {
            ReasonCode.UPDATED -> dataModel.updatedHistory?.newValueString
            else -> null
        },
        newValueDate = when (dataModel.reasonCode) {
            // Both the string and the datetime form of the new value are copied as given, and the
            // constructor does not choose between them.
            ReasonCode.UPDATED -> dataModel.updatedHistory?.newValueDatetime
            else -> null
        },
        createdStartTime = when (dataModel.reasonCode) {
            ReasonCode.CREATED -> dataModel.createdHistory?.startTime
            else -> null
        },
        createdEndTime = when (dataModel.reasonCode) {
            ReasonCode.CREATED -> dataModel.createdHistory?.endTime
            else -> null
        }
    )

    /**
     * Returns an ACTION_VIEW intent for a geo URI at the stored coordinates, or null when no
     * installed activity can handle it.
     */
    fun getPunchNavIntent(context: Context): Intent? {
        // The 0,0 centre with a q= query asks for the coordinates as a search, so latitude 40.5
        // and longitude -3.2 give geo:0,0?q=40.5,-3.2.
        val locationUri = "geo:0,0?q=$latitude,$longitude"
        val navIntent = Intent(Intent.ACTION_VIEW, Uri.parse(locationUri))

        // resolveActivity yields null when nothing matches, and returning null here keeps callers
        // from launching an intent that no activity can handle.
        navIntent.resolveActivity(context.packageManager) ?: return null

        return navIntent
    }
}
