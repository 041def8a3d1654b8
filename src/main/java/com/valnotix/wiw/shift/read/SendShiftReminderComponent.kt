/*
 * Declares the inject call onCreate uses to set the presenter field.
 */
package com.valnotix.wiw.shift.read

internal interface SendShiftReminderComponent {
    fun inject(activity: SendShiftReminderActivity)
}
