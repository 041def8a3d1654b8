/*
 * Declares bundle keys, private to this file, for saving create-screen state, plus a public marker
 * naming push-notification entry.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

private const val SAVED_STATE_END_DATE = "end date"
private const val SAVED_STATE_START_DATE = "start date"
private const val SAVED_STATE_END_TIME = "end time"
private const val SAVED_STATE_START_TIME = "start time"
private const val SAVED_STATE_VM = "TimeSheetEntryVM"
private const val SAVED_STATE_USER_TIME = "UserTime"

const val entryPointPushNotification = "pushNotification"
