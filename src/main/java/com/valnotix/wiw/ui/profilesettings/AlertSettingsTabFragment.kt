/*
 * Shows and edits the current user's alert choices: SMS and email checkbox pairs per alert kind, a
 * WhatsApp switch and a reminder time field, split into time-off, scheduling and attendance
 * sections. The presenter pushes ViewState objects through render, and renderData fills the boxes
 * from UserAlertSettings, hiding sections and rows by presenter.accountType and feature flags.
 * Saving reads the boxes back into the settings object with the same gating and hands it to
 * presenter.saveAlerts. Through UnsavedDataHandler the host asks whether the form differs from
 * stored settings and can show a leave confirmation. onCreateView must build the binding before
 * onViewCreated injects and attaches the presenter.
 */
package com.valnotix.wiw.ui.profilesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.properties.PermissionsValues
import com.valnotix.wiw.databinding.FragmentAlertSettingsTabBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.settings.UserAlertSettings
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

/**
 * Implements RenderableView so the presenter can drive it, and UnsavedDataHandler so the host can
 * check for unsaved edits and confirm them before leaving.
 */
class AlertSettingsTabFragment : Fragment(), RenderableView, UnsavedDataHandler {
    /**
     * Set by the Injector call in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var presenter: AlertSettingsTabPresenter
    /**
     * Kept so a second leave request can tell that the confirmation prompt is already on screen;
     * null until the first request.
     */
    private var confirmationSnackbar: Snackbar? = null

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentAlertSettingsTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAlertSettingsTabBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val parent = activity as? ConfigurationRetainer

        // Injection has to come before attachView, because presenter is only set here; parent is
        // null when the host activity is not a ConfigurationRetainer, and it is passed on as is.
        Injector.userComponent.plus(AlertSettingsTabModule(parent)).inject(this)

        // newInstance sets no arguments, so for fragments it builds, arguments is null and the
        // saved instance state is passed instead.
        presenter.attachView(this, arguments ?: savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The save item is looked up first so the menu items are not inflated a second time when
        // the menu already holds them.
        if (menu.findItem(R.id.menu_save) == null) {
            inflater.inflate(R.menu.menu_profile_settings, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
            R.id.menu_save -> {
                // The raw field text goes to the presenter for checking; saveAlerts runs only when
                // the presenter accepts it, and the item is consumed either way.
                val reminderTime = binding.textReminderTime.text.toString()
                if (presenter.isDataReadyForSubmission(reminderTime)) {
                    saveAlerts()
                }

                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun showLoading() {
        // Reuses a loader dialog already added under the tag instead of stacking a second one;
        // commitAllowingStateLoss lets the transaction go through even after the fragment manager
        // has saved its state.
        val fragment = parentFragmentManager.findFragmentByTag(LOADING_DIALOG_FRAGMENT_TAG) as? LoaderDialogFragment
        if (fragment != null) {
            parentFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        } else {
            LoaderDialogFragment.newInstance(null, true).also {
                parentFragmentManager.beginTransaction().add(it,
                        LOADING_DIALOG_FRAGMENT_TAG).show(it).commitAllowingStateLoss()
            }

        }
    }

    private fun hideLoading() {
        // Looking the dialog up by the same tag as showLoading ties the two together; when no
        // loader was added, nothing happens, so result states can call this unconditionally.
        val fragment = parentFragmentManager.findFragmentByTag(LOADING_DIALOG_FRAGMENT_TAG) as? LoaderDialogFragment
        fragment?.dismiss()
    }

    /**
     * Only the five listed state types are handled and any other ViewState is ignored. The form
     * error branch leaves a loader showing, while the data, saved and error branches each hide it.
     */
    override fun render(state: ViewState) {
        when(state) {
            is AlertsTabDataState -> renderData(state)
            is AlertsSavedState -> renderAlertsSaved()
            is AlertsFormErrorState -> informUser(state)
            is ViewState.LoadingState -> showLoading()
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderAlertsSaved() {
        hideLoading()

        UIUtils.showSnackbar(binding.root, R.string.alerts_saved, Snackbar.LENGTH_LONG)
    }

    private fun informUser(state: AlertsFormErrorState) {
        // The snackbar anchors to whichever view has focus in the activity; for a reminder time
        // error, focus then moves to the reminder field.
        UIUtils.showSnackbar(activity?.currentFocus, state.errorMessage, Snackbar.LENGTH_LONG)
        when (state.errorType) {
            AlertsErrorType.REMINDER_TIME -> binding.textReminderTime.requestFocus()
        }
    }

    private fun renderData(state: AlertsTabDataState) {
        hideLoading()

        val user = state.user
        val account = state.account

        // When the user has no alert settings, nothing is filled and the form keeps its layout
        // defaults, though the loader has already been hidden.
        user.alertSettings?.let { settings ->

            binding.checkTimeoffSms.isChecked = settings.timeOffAlertSettings?.isSmsEnabled ?: false
            binding.checkTimeoffEmail.isChecked = settings.timeOffAlertSettings?.isEmailEnabled ?: false

            // The listener is attached after isChecked is set, so filling the box from stored
            // settings does not itself report a change; every tracked box below follows the same
            // order.
            binding.checkTimeoffSms.setOnCheckedChangeListener { _, isChecked ->
                presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.TimeOffRequests, isChecked)
            }

            when(presenter.accountType) {
                AccountType.COMBINED,
                AccountType.SCHEDULING,
                AccountType.ATTENDANCE -> {
                    // A missing workchat setting leaves the box unchecked, since null == true is
                    // false.
                    getWorkchatPreferenceCheckBox(presenter.accountType).isChecked = settings.workchat?.alertsEnabled() == true

                    binding.alertsAttendance.clockInOutRemindersLayout.setIsPresent(presenter.isAttendanceEnabled)
                    binding.layoutWorkchatPreferences.setIsPresent(settings.userWhatsappEligible)

                    binding.switchWhatsapp.isChecked = settings.whatsappSmsPreferred
                }
            }

            // A COMBINED account fills both sections: fillAlertsScheduling leaves the attendance
            // section visible only in this case, and fillAlertsCombined then fills its attendance
            // and overtime boxes.
            when(presenter.accountType) {
                AccountType.COMBINED -> {
                    fillAlertsScheduling(user, account)
                    fillAlertsCombined(settings)
                }

                AccountType.SCHEDULING -> fillAlertsScheduling(user, account)
                AccountType.ATTENDANCE -> {
                    fillAlertsAttendance(settings)
                }
            }
        }
    }

    /**
     * COMBINED maps to the attendance copy of the checkbox because fillAlertsCombined hides the
     * scheduling workchat container; renderData, getUserAlertSettingsFromInputs and
     * hasAlertSettingsChanged all reach the box through this mapping, so they agree on one
     * control. As an expression-bodied when with no else, it must name every AccountType value.
     */
    private fun getWorkchatPreferenceCheckBox(accountType: AccountType): CheckBox = when(accountType) {
        AccountType.COMBINED,
        AccountType.ATTENDANCE -> binding.alertsAttendance.chatSmsAtten
        AccountType.SCHEDULING -> binding.alertsScheduling.chatSmsSched
    }

    /**
     * Used for ATTENDANCE accounts; after filling the attendance and overtime boxes it hides the
     * shift preferences and the whole scheduling section, whose fields are then neither written on
     * save nor compared.
     */
    private fun fillAlertsAttendance(settings: UserAlertSettings?) {
        with(binding.alertsAttendance) {
            checkOvertimeAlertsEmail.isChecked = settings?.overtime?.isEmailEnabled ?: false
            checkOvertimeAlertsSms.isChecked = settings?.overtime?.isSmsEnabled ?: false

            checkAttendanceSms.isChecked = settings?.attendanceAlertSetttings?.isSmsEnabled ?: false

            checkAttendanceSms.setOnCheckedChangeListener { _, isChecked ->
                presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.ClockInOutReminders, isChecked)
            }

            checkOvertimeAlertsEmail.setOnCheckedChangeListener { _, isChecked ->
                presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.OvertimeAlerts, isChecked)
            }
        }

        binding.layoutShiftPreferences.visibility = View.GONE
        binding.alertsScheduling.root.visibility = View.GONE
    }

    /**
     * A row's boxes are filled only when the row stays visible; the same conditions
     * (isShiftBiddingEnabled, isAbsencesEnabled, isAvailabilityEnabled and the non-employee role)
     * gate what getUserAlertSettingsFromInputs writes and what hasAlertSettingsChanged compares,
     * so changing one condition here means changing it in both.
     */
    private fun fillAlertsScheduling(user: User, account: Account) {
        val settings = user.alertSettings

        with(binding.alertsScheduling) {
            checkSwapsSms.isChecked = settings?.swapsAlertSettings?.isSmsEnabled == true
            checkSwapsEmail.isChecked = settings?.swapsAlertSettings?.isEmailEnabled == true

            checkSwapsSms.setOnCheckedChangeListener { _, isChecked ->
                presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.SwapDropRequests, isChecked)
            }

            // A hidden row's checkboxes are not filled, and getUserAlertSettingsFromInputs skips
            // them when building the saved settings.
            if (!presenter.isShiftBiddingEnabled) {
                openShiftRequestsNotificationsRow.visibility = View.GONE
            } else {
                checkOpenshiftSms.isChecked = settings?.shiftBiddingAlertSettings?.isSmsEnabled == true
                checkOpenshiftEmail.isChecked = settings?.shiftBiddingAlertSettings?.isEmailEnabled == true

                checkOpenshiftSms.setOnCheckedChangeListener { _, isChecked ->
                    presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.OpenShiftRequests, isChecked)
                }
            }

            if (presenter.isAbsencesEnabled) {
                checkAbsencesSms.isChecked = settings?.absences?.isSmsEnabled == true
                checkAbsencesEmail.isChecked = settings?.absences?.isEmailEnabled == true

                checkAbsencesSms.setOnCheckedChangeListener { _, isChecked ->
                    presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.Absences, isChecked)
                }
            } else {
                absencesNotificationsRow.visibility = View.GONE
            }

            checkScheduleSms.isChecked = settings?.scheduleAlertSettings?.isSmsEnabled == true
            checkScheduleEmail.isChecked = settings?.scheduleAlertSettings?.isEmailEnabled == true

            checkScheduleSms.setOnCheckedChangeListener { _, isChecked ->
                presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.ScheduleUpdates, isChecked)
            }

            // Employees never see the new employee row; any other role gets its boxes filled from
            // newEmployeeAlertSettings.
            if (user.role == User.Role.EMPLOYEE) {
                newEmployeeNotificationsRow.visibility = View.GONE
            } else {
                checkNewEmployeeSms.isChecked = settings?.newEmployeeAlertSettings?.isSmsEnabled == true
                checkNewEmployeeEmail.isChecked = settings?.newEmployeeAlertSettings?.isEmailEnabled == true

                checkNewEmployeeSms.setOnCheckedChangeListener { _, isChecked ->
                    presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.NewEmployee, isChecked)
                }
            }

            if (!presenter.isAvailabilityEnabled) {
                availabilityNotificationsRow.visibility = View.GONE
            } else {
                checkAvailabilitySms.isChecked = settings?.availabilityAlertSettings?.isSmsEnabled == true
                checkAvailabilityEmail.isChecked = settings?.availabilityAlertSettings?.isEmailEnabled == true

                checkAvailabilitySms.setOnCheckedChangeListener { _, isChecked ->
                    presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.AvailabilityChanges, isChecked)
                }
            }
        }

        // The shift reminder boxes and the time field sit outside the scheduling include, so they
        // are filled directly on the root binding.
        binding.checkRemindersSms.isChecked = settings?.remindersAlertSettings?.isSmsEnabled == true
        binding.checkRemindersEmail.isChecked = settings?.remindersAlertSettings?.isEmailEnabled == true

        binding.checkRemindersSms.setOnCheckedChangeListener { _, isChecked ->
            presenter.trackSettingChanged(PermissionsValues.MobileAlertsSettingsSource.ShiftReminders, isChecked)
        }

        // Clearing the transformation method shows the reminder number as typed, with no masking
        // or other display transform.
        binding.textReminderTime.transformationMethod = null
        // hasAlertSettingsChanged later compares the typed value against this same
        // user.reminderTime property of the current user.
        binding.textReminderTime.setText(user.reminderTime.toString())

        // A SCHEDULING account hides the attendance section here; COMBINED keeps it so
        // fillAlertsCombined can fill it.
        if (presenter.accountType != AccountType.COMBINED) {
            binding.alertsAttendance.root.visibility = View.GONE
        }
    }

    /**
     * Unlike fillAlertsAttendance, this attaches no change tracking to the attendance boxes and
     * leaves the scheduling section and shift preferences visible, hiding only the scheduling
     * workchat container because COMBINED uses the attendance copy.
     */
    private fun fillAlertsCombined(settings: UserAlertSettings?) {
        with(binding.alertsAttendance) {
            checkAttendanceSms.isChecked = settings?.attendanceAlertSetttings?.isSmsEnabled ?: false

            checkOvertimeAlertsEmail.isChecked = settings?.overtime?.isEmailEnabled ?: false
            checkOvertimeAlertsSms.isChecked = settings?.overtime?.isSmsEnabled ?: false
        }

        binding.alertsScheduling.workchatAlertSettingsContainerScheduling.visibility = View.GONE
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Falls back to the generic server error text when the throwable carries no message.
        val message = state.error.message ?: getString(R.string.error_server)
        showSnackbarMessage(message)
    }

    /**
     * Writes the form's state onto the alert settings object taken from currentUserProvider and
     * returns that object. It returns null when there is no current user or the user has no
     * settings. Sub-settings that are null are skipped by the safe calls rather than created.
     */
    private fun getUserAlertSettingsFromInputs(): UserAlertSettings? {
        val innerAlerts = binding.alertsScheduling
        val outerAlerts = binding.alertsAttendance

        val updatedAlerts = with(presenter.currentUserProvider) {
            getCurrentUser()?.alertSettings
        }

        updatedAlerts?.let {

            it.timeOffAlertSettings?.isSmsEnabled = binding.checkTimeoffSms.isChecked
            it.timeOffAlertSettings?.isEmailEnabled = binding.checkTimeoffEmail.isChecked
            updatedAlerts.workchat?.setAlertsEnabled(getWorkchatPreferenceCheckBox(presenter.accountType).isChecked)
            // schedulingShown is false only for ATTENDANCE, and the next check is false only for
            // SCHEDULING, so COMBINED writes both. For example, an ATTENDANCE account writes
            // time-off, workchat, attendance, overtime and WhatsApp but keeps swaps, schedule,
            // reminders and the reminder time as stored.
            val schedulingShown = presenter.accountType != AccountType.ATTENDANCE
            if (presenter.accountType != AccountType.SCHEDULING) {
                updatedAlerts.attendanceAlertSetttings?.isSmsEnabled = outerAlerts.checkAttendanceSms.isChecked
                updatedAlerts.overtime?.isEmailEnabled = outerAlerts.checkOvertimeAlertsEmail.isChecked
                updatedAlerts.overtime?.isSmsEnabled = outerAlerts.checkOvertimeAlertsSms.isChecked
            }
            if (schedulingShown) {
                updatedAlerts.swapsAlertSettings?.isSmsEnabled = innerAlerts.checkSwapsSms.isChecked
                updatedAlerts.swapsAlertSettings?.isEmailEnabled = innerAlerts.checkSwapsEmail.isChecked
            }
            if (schedulingShown && presenter.isShiftBiddingEnabled) {
                updatedAlerts.shiftBiddingAlertSettings?.isSmsEnabled = innerAlerts.checkOpenshiftSms.isChecked
                updatedAlerts.shiftBiddingAlertSettings?.isEmailEnabled = innerAlerts.checkOpenshiftEmail.isChecked
            }
            if (schedulingShown) {
                updatedAlerts.scheduleAlertSettings?.isSmsEnabled = innerAlerts.checkScheduleSms.isChecked
                updatedAlerts.scheduleAlertSettings?.isEmailEnabled = innerAlerts.checkScheduleEmail.isChecked
                updatedAlerts.remindersAlertSettings?.isSmsEnabled = binding.checkRemindersSms.isChecked
                updatedAlerts.remindersAlertSettings?.isEmailEnabled = binding.checkRemindersEmail.isChecked
            }
            if (schedulingShown && presenter.currentUserProvider.getCurrentUser()?.role != User.Role.EMPLOYEE) {
                updatedAlerts.newEmployeeAlertSettings?.isSmsEnabled = innerAlerts.checkNewEmployeeSms.isChecked
                updatedAlerts.newEmployeeAlertSettings?.isEmailEnabled = innerAlerts.checkNewEmployeeEmail.isChecked
            }
            if (schedulingShown && presenter.isAvailabilityEnabled) {
                updatedAlerts.availabilityAlertSettings?.isSmsEnabled = innerAlerts.checkAvailabilitySms.isChecked
                updatedAlerts.availabilityAlertSettings?.isEmailEnabled = innerAlerts.checkAvailabilityEmail.isChecked
            }

            // An empty field keeps the stored reminderTime; otherwise the text is parsed with
            // toInt, so "15" stores 15. Both save paths call isDataReadyForSubmission with this
            // text before reaching here.
            if (presenter.accountType == AccountType.SCHEDULING || presenter.accountType == AccountType.COMBINED) {
                if (binding.textReminderTime.text.toString().isNotEmpty() && updatedAlerts != null) {
                    updatedAlerts.reminderTime = binding.textReminderTime.text.toString().toInt()
                }
            }
            if (schedulingShown && presenter.isAbsencesEnabled) {
                updatedAlerts.absences?.isSmsEnabled = innerAlerts.checkAbsencesSms.isChecked
                updatedAlerts.absences?.isEmailEnabled = innerAlerts.checkAbsencesEmail.isChecked
            }
            // Time-off and the WhatsApp preference are written for every account type, matching
            // renderData, which fills them for every type.
            updatedAlerts.whatsappSmsPreferred = binding.switchWhatsapp.isChecked
        }

        return updatedAlerts
    }

    /**
     * Compares each visible checkbox and the reminder field against the stored settings, folding
     * each mismatch into hasChanged with OR, so once a difference is found the result stays true.
     * With no current user or no settings, no checkbox comparison is made.
     */
    private fun hasAlertSettingsChanged(): Boolean {
        val user = presenter.currentUserProvider.getCurrentUser()
        val innerAlerts = binding.alertsScheduling
        val outerAlerts = binding.alertsAttendance

        // The copy is only read, so the comparisons see stored values and this method changes
        // nothing on the current user.
        val alertSettings = user?.alertSettings?.copy()
        var hasChanged = false
        // Rows of a section the account type hides are not filled, so they are not compared.
        val schedulingShown = presenter.accountType != AccountType.ATTENDANCE
        val attendanceShown = presenter.accountType != AccountType.SCHEDULING

        alertSettings?.timeOffAlertSettings?.let {
            val smsEnable = binding.checkTimeoffSms.isChecked
            val emailEnable = binding.checkTimeoffEmail.isChecked

            hasChanged = hasChanged || it.isSmsEnabled != smsEnable || it.isEmailEnabled != emailEnable
        }

        alertSettings?.workchat?.let {
            val checked = getWorkchatPreferenceCheckBox(presenter.accountType).isChecked
            hasChanged = hasChanged || it.alertsEnabled() != checked
        }

        // takeIf yields null for account types that hide the section, which skips the let block;
        // for example, the attendance box is ignored for a SCHEDULING account.
        alertSettings?.attendanceAlertSetttings?.takeIf { attendanceShown }?.let {
            val smsEnable = outerAlerts.checkAttendanceSms.isChecked

            hasChanged = hasChanged || it.isSmsEnabled != smsEnable
        }

        if (schedulingShown && presenter.isAbsencesEnabled) {
            alertSettings?.absences?.let {
                val smsEnable = innerAlerts.checkAbsencesSms.isChecked
                val emailEnable = innerAlerts.checkAbsencesEmail.isChecked

                hasChanged = hasChanged || it.isSmsEnabled != smsEnable || it.isEmailEnabled != emailEnable
            }
        }

        if (schedulingShown && presenter.isShiftBiddingEnabled) {
            alertSettings?.shiftBiddingAlertSettings?.let {
                val smsEnable = innerAlerts.checkOpenshiftSms.isChecked
                val emailEnable = innerAlerts.checkOpenshiftEmail.isChecked

                hasChanged = hasChanged || it.isSmsEnabled != smsEnable || it.isEmailEnabled != emailEnable
            }
        }

        alertSettings?.scheduleAlertSettings?.takeIf { schedulingShown }?.let {
            val smsEnable = innerAlerts.checkScheduleSms.isChecked
            val emailEnable = innerAlerts.checkScheduleEmail.isChecked

            hasChanged = hasChanged || it.isSmsEnabled != smsEnable || it.isEmailEnabled != emailEnable
        }

        if (schedulingShown && user?.role != User.Role.EMPLOYEE && alertSettings != null) {
            alertSettings.newEmployeeAlertSettings?.let {
                val smsEnable = innerAlerts.checkNewEmployeeSms.isChecked
                val emailEnable = innerAlerts.checkNewEmployeeEmail.isChecked

                hasChanged = hasChanged || it.isSmsEnabled != smsEnable || it.isEmailEnabled != emailEnable
            }
        }

        if (schedulingShown && presenter.isAvailabilityEnabled) {
            alertSettings?.availabilityAlertSettings?.let {
                val smsEnable = innerAlerts.checkAvailabilitySms.isChecked
                val emailEnable = innerAlerts.checkAvailabilityEmail.isChecked

                hasChanged = hasChanged || it.isSmsEnabled != smsEnable || it.isEmailEnabled != emailEnable
            }
        }

        alertSettings?.remindersAlertSettings?.takeIf { schedulingShown }?.let {
            val smsEnable = binding.checkRemindersSms.isChecked
            val emailEnable = binding.checkRemindersEmail.isChecked

            hasChanged = hasChanged || it.isSmsEnabled != smsEnable || it.isEmailEnabled != emailEnable
        }

        alertSettings?.overtime?.takeIf { attendanceShown }?.let {
            val smsEnable = outerAlerts.checkOvertimeAlertsSms.isChecked
            val emailEnable = outerAlerts.checkOvertimeAlertsEmail.isChecked

            hasChanged = hasChanged || it.isSmsEnabled != smsEnable || it.isEmailEnabled != emailEnable
        }

        alertSettings?.swapsAlertSettings?.takeIf { schedulingShown }?.let {
            val smsEnable = innerAlerts.checkSwapsSms.isChecked
            val emailEnable = innerAlerts.checkSwapsEmail.isChecked

            hasChanged = hasChanged || it.isSmsEnabled != smsEnable || it.isEmailEnabled != emailEnable
        }

        alertSettings?.let {
            // The WhatsApp switch is compared whenever settings exist, matching the write in
            // getUserAlertSettingsFromInputs, which applies to every account type.
            hasChanged = hasChanged || it.whatsappSmsPreferred != binding.switchWhatsapp.isChecked
        }

        if (presenter.accountType == AccountType.SCHEDULING || presenter.accountType == AccountType.COMBINED) {

            // only compare the reminder time when one has been entered
            if (binding.textReminderTime.text.isNotEmpty()) {
                // Non-numeric text parses to null, which never equals a stored number, so it
                // counts as a change; with 30 stored, typing "30" is no change and "45" is.
                val reminderTimeToBool = binding.textReminderTime.text.toString().toIntOrNull()
                if (presenter.currentUserProvider.getCurrentUser()?.reminderTime != reminderTimeToBool) {
                    hasChanged = true
                }
            }
        }

        return hasChanged
    }

    /**
     * The presenter gets the updated settings object only when one exists; otherwise the save is
     * dropped and the user gets no message.
     */
    private fun saveAlerts() {
        getUserAlertSettingsFromInputs()?.let {
            presenter.saveAlerts(it)
        }
    }

    /**
     * Each call runs a fresh comparison against the stored settings; no dirty flag is kept between
     * calls.
     */
    override fun hasUnsavedData(): Boolean {
        return hasAlertSettingsChanged()
    }

    /**
     * Two-step leave: the first call shows an indefinite prompt and returns without calling
     * onContinue. A call while that prompt is still shown runs onContinue and dismisses it, so
     * repeating the leave action goes on without saving.
     */
    override fun showSaveConfirmationSnackbar(onContinue: () -> Unit) {
        confirmationSnackbar?.let {
            if (it.isShown) {
                onContinue()
                confirmationSnackbar?.dismiss()
                return
            }
        }
        // Hiding the keyboard first keeps it from covering the snackbar at the bottom of the root
        // view.
        UIUtils.hideKeyboard(binding.root)

        confirmationSnackbar = Snackbar.make(
                binding.root,
                getString(R.string.unsaved_changes_confirmation),
                Snackbar.LENGTH_INDEFINITE)

        // The Save action saves accepted input and dismisses but never calls onContinue, so the
        // user stays on this screen.
        confirmationSnackbar?.setAction(getString(R.string.save)) {
            if (presenter.isDataReadyForSubmission(binding.textReminderTime.text.toString())) {
                saveAlerts()
            }
            // The prompt is dismissed whether or not the presenter accepted the reminder time, so
            // rejected input leaves the edited form in place with the prompt gone.
            confirmationSnackbar?.dismiss()
        }

        confirmationSnackbar?.show()
    }

    companion object {
        /**
         * A single tag shared by showLoading and hideLoading, so both find the same dialog in the
         * parent fragment manager.
         */
        private const val LOADING_DIALOG_FRAGMENT_TAG = "com.valnotix.wiw.alertSettingsTabFragment.loadingDialog"

        /**
         * Creates the fragment with no arguments, so onViewCreated passes savedInstanceState to
         * the presenter.
         */
        fun newInstance(): AlertSettingsTabFragment {
            return AlertSettingsTabFragment()
        }
    }
}
