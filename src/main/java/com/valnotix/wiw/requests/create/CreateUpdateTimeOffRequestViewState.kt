/*
 * Models the states of a screen for creating or editing a time-off request as a sealed ViewState
 * hierarchy, so a when over it can cover every case. DataState carries the full form contents,
 * while each other subclass carries only the values for one action, such as opening a picker or
 * updating paid hours.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.TimeOffRequestTypeViewModel
import com.valnotix.wiw.timeoff.TimeOffBalanceList
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime
import org.joda.time.LocalTime

sealed class CreateUpdateTimeOffRequestViewState : ViewState() {
    /**
     * Only viewModel, currentUser and account have no default, so every other field starts empty,
     * zero, null or false until set, and copy() can change single fields.
     */
    data class DataState(
        val viewModel: RequestVM.TimeOffRequestVM,
        val timeOffTypes: List<RequestTypeSpinnerPOJO> = emptyList(),
        val balances: TimeOffBalanceList? = null,
        val otherPendingRequestsBalance: Double = 0.0,
        val plannedTimeOffBalance: Double = 0.0,
        val isTimeOffCapped: Boolean = false,
        val paidHoursVisible: Boolean = false,
        val isTimeOffBalancesVisible: Boolean = false,
        val dateVisible: Boolean = false,
        val showDaysNoticeHeader: Boolean = false,
        val showTimezoneWarningHeader: Boolean = false,
        val employeePickerVisible: Boolean = false,
        val is24Hour: Boolean = false,
        val daysNotice: Int = 0,
        val modalState: ModalState? = null,
        val currentUser: User,
        val account: Account,
    ) : CreateUpdateTimeOffRequestViewState()

    data class ShowEndTimePicker(val startTime: LocalTime): CreateUpdateTimeOffRequestViewState()

    data class ShowStartTimePicker(val startTime: LocalTime): CreateUpdateTimeOffRequestViewState()

    /**
     * paidHours is nullable, so an update can carry no value.
     */
    data class UpdatePaidHours(
        val paidHours: Double?
    ) : CreateUpdateTimeOffRequestViewState()

    data class UpdateSpinnerSelection(
        val selectedType: TimeOffRequestTypeViewModel,
        val isPaid: Boolean,
    ) : CreateUpdateTimeOffRequestViewState()

    data class SetSpinnerTypes(
        val types: List<RequestTypeSpinnerPOJO>
    ) : CreateUpdateTimeOffRequestViewState()

    /**
     * Carries the chosen start date, null when none is chosen, next to the date the picker opens
     * on.
     */
    data class ShowEndDatePicker(
        val initialDate: DateTime,
        val allowSelectingDateInPast: Boolean,
        val selectedStartDate: DateTime?,
    ) : CreateUpdateTimeOffRequestViewState()

    /**
     * Mirrors ShowEndDatePicker but carries the chosen end date instead.
     */
    data class ShowStartDatePicker(
        val initialDate: DateTime,
        val allowSelectingDateInPast: Boolean,
        val selectedEndDate: DateTime?,
    ) : CreateUpdateTimeOffRequestViewState()

    object ShowEmployeePicker : CreateUpdateTimeOffRequestViewState()

    data class ShowDatePicker(
        val initialDate: DateTime,
        val allowSelectingDateInPast: Boolean,
    ) : CreateUpdateTimeOffRequestViewState()

    /**
     * ModalState subclasses are view states on their own and can also sit in DataState.modalState,
     * where null means no modal is shown.
     */
    sealed class ModalState : CreateUpdateTimeOffRequestViewState() {
        data object ShowConfirmEditDialogState : ModalState()
    }

    object ShowSuccess : CreateUpdateTimeOffRequestViewState()
}
