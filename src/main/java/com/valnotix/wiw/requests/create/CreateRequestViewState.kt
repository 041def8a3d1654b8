/*
 * Defines the closed set of states a create-request screen can be given: one full form snapshot,
 * plus narrower variants that each carry only what a single picker, spinner update or outcome
 * needs. Because the class is sealed, a `when` over these states can be exhaustive.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.requests.TimeOffRequestTypeViewModel
import com.valnotix.wiw.timeoff.TimeOffBalanceList
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime

sealed class CreateRequestViewState : ViewState()
{

    /**
     * Snapshot of the whole form. Only currentUser and account lack defaults, so every instance
     * needs both; the other fields start empty, null or false, except isAllDay, which starts true.
     */
    data class DataState(
        val timeOffTypes: List<RequestTypeSpinnerPOJO> = listOf(),
        val balances: TimeOffBalanceList? = null,
        val isTimeOffBalancesVisible: Boolean = false,
        val showDaysNoticeHeader: Boolean = false,

        val employeePickerVisible: Boolean = false,
        val selectedUser: User? = null,
        val selectedType: TimeOffRequestTypeViewModel? = null,
        val isPaid: Boolean? = null,
        val isAllDay: Boolean = true,
        val selectedStartDate: LocalDate? = null,
        val selectedEndDate: LocalDate? = null,
        val selectedDate: LocalDate? = null,
        val selectedStartTime: LocalTime? = null,
        val selectedEndTime: LocalTime? = null,
        val dateVisible: Boolean = false,
        val paidHoursVisible: Boolean = false,

        val paidHours: Double? = null,
        val message: String? = null,
        val is24Hour: Boolean = false,
        val daysNotice: Int = 0,

        val currentUser: User,
        val account: Account

    ) : CreateRequestViewState()

    data class SetSpinnerTypes(val types: List<RequestTypeSpinnerPOJO>) : CreateRequestViewState()

    /**
     * Pairs a spinner list with the type to select in it, whereas SetSpinnerTypes carries only the
     * list.
     */
    data class UpdateSpinnerSelection(val types: List<RequestTypeSpinnerPOJO>, val selectedType: TimeOffRequestTypeViewModel) : CreateRequestViewState()

    data class UpdatePaidHours(val paidHours: Double?) : CreateRequestViewState()

    /**
     * Besides the picker's initial date, carries the chosen end date, which is null when none is
     * set yet.
     */
    data class ShowStartDatePicker(val initialDate: LocalDate, val allowSelectingDateInPast: Boolean, val selectedEndDate: LocalDate?) : CreateRequestViewState()

    /**
     * Mirrors ShowStartDatePicker but carries the chosen start date instead.
     */
    data class ShowEndDatePicker(val initialDate: LocalDate, val allowSelectingDateInPast: Boolean, val selectedStartDate: LocalDate?) : CreateRequestViewState()

    data class ShowDatePicker(val initialDate: LocalDate, val allowSelectingDateInPast: Boolean) : CreateRequestViewState()

    data class ShowStartTimePicker(val startTime: LocalTime) : CreateRequestViewState()

    data class ShowEndTimePicker(val startTime: LocalTime) : CreateRequestViewState()

    /**
     * Carries no data, so a single object serves every use.
     */
    object ShowEmployeePicker : CreateRequestViewState()

    object ShowSuccess : CreateRequestViewState()
}
