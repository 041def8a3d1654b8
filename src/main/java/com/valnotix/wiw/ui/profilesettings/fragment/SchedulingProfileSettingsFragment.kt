/*
 * Extends the base profile settings screen with a reminder time field and SMS and email checkboxes
 * for swap, open shift, schedule, new employee, availability and reminder alerts. fillView and
 * fillAlertSettingsView copy the user's stored values into the form and hide rows that do not
 * apply under the feature flags, the user's role or the account settings.
 * getUserAlertSettingsFromInputs reads the form back into the settings object the base class
 * returns. isDataReadyForSubmission checks the reminder time before it defers to the base checks.
 */
package com.valnotix.wiw.ui.profilesettings.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import com.valnotix.wiw.R
import com.valnotix.wiw.util.FormUtils
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.UserAlertSettings

open class SchedulingProfileSettingsFragment : BaseProfileSettingsFragment() {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_profile_settings
    }

    /**
     * Runs the base fill first, then shows the stored reminder time as plain digits.
     */
    override fun fillView() {
        super.fillView()

        val view = requireView()

        val reminderTimeInput = view.findViewById<EditText>(R.id.text_reminder_time)
        reminderTimeInput.setText(user.reminderTime.toString())
    }

    /**
     * Each category's checkboxes default to unchecked when alertSettings or that category is null.
     */
    override fun fillAlertSettingsView() {
        super.fillAlertSettingsView()

        val view = requireView()

        val alertSettings = user.alertSettings
        val swapAlertSettings = alertSettings?.swapsAlertSettings

        (view.findViewById<CheckBox>(R.id.check_swaps_sms)).isChecked =
                swapAlertSettings?.isSmsEnabled ?: false
        (view.findViewById<CheckBox>(R.id.check_swaps_email)).isChecked =
                swapAlertSettings?.isEmailEnabled ?: false

        // When this row is hidden, its open shift checkboxes are left as they are.
        if (!featureRouter.isShiftBiddingEnabled()) {
            view.findViewById<LinearLayout>(R.id.open_shift_requests_notifications_row).visibility =
                    View.GONE
        } else {
            val shiftAlertSettings = alertSettings?.shiftBiddingAlertSettings

            (view.findViewById<CheckBox>(R.id.check_openshift_sms)).isChecked =
                    shiftAlertSettings?.isSmsEnabled ?: false
            (view.findViewById<CheckBox>(R.id.check_openshift_email)).isChecked =
                    shiftAlertSettings?.isEmailEnabled ?: false
        }

        val scheduleAlertSettings = alertSettings?.scheduleAlertSettings

        (view.findViewById<CheckBox>(R.id.check_schedule_sms)).isChecked =
                scheduleAlertSettings?.isSmsEnabled ?: false
        (view.findViewById<CheckBox>(R.id.check_schedule_email)).isChecked =
                scheduleAlertSettings?.isEmailEnabled ?: false

        val role = user.role
        // New employee alerts are hidden for employees and filled in for every other role.
        if (role == User.Role.EMPLOYEE) {
            view.findViewById<LinearLayout>(R.id.new_employee_notifications_row).visibility =
                    View.GONE
        } else {
            val newEmployeeAlertSettings = alertSettings?.newEmployeeAlertSettings

            (view.findViewById<CheckBox>(R.id.check_new_employee_sms)).isChecked =
                    newEmployeeAlertSettings?.isSmsEnabled ?: false
            (view.findViewById<CheckBox>(R.id.check_new_employee_email)).isChecked =
                    newEmployeeAlertSettings?.isEmailEnabled ?: false
        }

        val availabilityEnabled= account.settings?.availability?.isEnabled
        // && binds tighter than ||, so the row shows when the availability setting is missing, or
        // when it is on and the user is not an employee. For example, availability on for an
        // employee hides the row, and availability off hides it for everyone.
        if (availabilityEnabled == null || availabilityEnabled && user.role != User.Role.EMPLOYEE) {
            val availabilityAlertSettings = alertSettings?.availabilityAlertSettings

            (view.findViewById<CheckBox>(R.id.check_availability_sms)).isChecked =
                    availabilityAlertSettings?.isSmsEnabled ?: false
            (view.findViewById<CheckBox>(R.id.check_availability_email)).isChecked =
                    availabilityAlertSettings?.isEmailEnabled ?: false
        } else {
            view.findViewById<LinearLayout>(R.id.availability_notifications_row).visibility =
                    View.GONE
        }

        val remindersAlertSettings = alertSettings?.remindersAlertSettings

        (view.findViewById<CheckBox>(R.id.check_reminders_sms)).isChecked =
                remindersAlertSettings?.isSmsEnabled ?: false
        (view.findViewById<CheckBox>(R.id.check_reminders_email)).isChecked =
                remindersAlertSettings?.isEmailEnabled ?: false
    }

    /**
     * Starts from the base class's settings and overwrites each category's flags with the checkbox
     * states; null categories are skipped, and a null result is returned unchanged. Every checkbox
     * is read, including those in rows that fillAlertSettingsView hid.
     */
    override fun getUserAlertSettingsFromInputs(): UserAlertSettings? {
        val userAlertSettings = super.getUserAlertSettingsFromInputs()

        val swapAlertSettings = userAlertSettings?.swapsAlertSettings
        swapAlertSettings?.isSmsEnabled = (requireView().findViewById<CheckBox>(R.id.check_swaps_sms)).isChecked
        swapAlertSettings?.isEmailEnabled = (requireView().findViewById<CheckBox>(R.id.check_swaps_email)).isChecked

        val shiftAlertSettings = userAlertSettings?.shiftBiddingAlertSettings
        shiftAlertSettings?.isSmsEnabled = (requireView().findViewById<CheckBox>(R.id.check_openshift_sms)).isChecked
        shiftAlertSettings?.isEmailEnabled = (requireView().findViewById<CheckBox>(R.id.check_openshift_email)).isChecked

        val scheduleAlertSettings = userAlertSettings?.scheduleAlertSettings
        scheduleAlertSettings?.isSmsEnabled = (requireView().findViewById<CheckBox>(R.id.check_schedule_sms)).isChecked
        scheduleAlertSettings?.isEmailEnabled =
                (requireView().findViewById<CheckBox>(R.id.check_schedule_email)).isChecked

        val newEmployeeAlertSettings = userAlertSettings?.newEmployeeAlertSettings
        newEmployeeAlertSettings?.isSmsEnabled =
                (requireView().findViewById<CheckBox>(R.id.check_new_employee_sms)).isChecked
        newEmployeeAlertSettings?.isEmailEnabled =
                (requireView().findViewById<CheckBox>(R.id.check_new_employee_email)).isChecked

        val availabilityAlertSettings = userAlertSettings?.availabilityAlertSettings
        availabilityAlertSettings?.isSmsEnabled =
                (requireView().findViewById<CheckBox>(R.id.check_availability_sms)).isChecked
        availabilityAlertSettings?.isEmailEnabled =
                (requireView().findViewById<CheckBox>(R.id.check_availability_email)).isChecked

        val remindersAlertSettings = userAlertSettings?.remindersAlertSettings
        remindersAlertSettings?.isSmsEnabled =
                (requireView().findViewById<CheckBox>(R.id.check_reminders_sms)).isChecked
        remindersAlertSettings?.isEmailEnabled =
                (requireView().findViewById<CheckBox>(R.id.check_reminders_email)).isChecked

        // isDataReadyForSubmission has already rejected text that is not a whole number in Int
        // range, so toInt does not throw here.
        userAlertSettings?.reminderTime =
                requireView().findViewById<EditText>(R.id.text_reminder_time).text.toString().toInt()

        return userAlertSettings
    }

    /**
     * An empty reminder time, or one that is not a whole number in Int range, is rejected before
     * the base checks run, so the user sees that message first.
     */
    override fun isDataReadyForSubmission(): Boolean {
        val view = requireView()

        val reminderTimeInput = view.findViewById<EditText>(R.id.text_reminder_time)

        val isReminderTimeEmpty = FormUtils.isEmpty(reminderTimeInput.text.toString())
        // Both cases, empty text and text that is not a valid Int, show the same message string.
        if (isReminderTimeEmpty || reminderTimeInput.text.toString().toIntOrNull() == null) {
            informUser(
                    reminderTimeInput,
                    R.string.hours_before_shift_cannot_be_empty
            )
            return false
        }

        // The base checks run only once the reminder time has passed.
        return super.isDataReadyForSubmission()
    }
}
