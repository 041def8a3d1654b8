package com.valnotix.wiw.attendance.timesheets.history

import com.valnotix.wiw.attendance.PunchVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.User
import org.joda.time.DateTime

/**
 * The EntryHistoryViewModel is used to represent an item in the entry history.
 *
 * Subclasses represent the different kinds of history events.
 */
sealed interface EntryHistoryViewModel {
    /**
     * These display flags are part of each data class, so equality compares them too: the same
     * event with a different dateVisible or lastItem is a different value.
     */
    val dateVisible: Boolean
    /**
     * The type does not tie date to dateVisible, so a visible date may still be null.
     */
    val date: DateTime?
    val time: UserTimeVM
    val user: User?
    val lastItem: Boolean

    /**
     * A view model representing a clock event.
     *
     * This one can be used to represent clock-in and clock-out events.
     */
    sealed class ClockEvent : EntryHistoryViewModel {
        /**
         * Clock events always carry a punch, while shift and user are optional and default to
         * null.
         */
        abstract val punch: PunchVM
        abstract val shift: ShiftViewModel?

        data class ClockIn(
            override val dateVisible: Boolean,
            override val date: DateTime?,
            override val time: UserTimeVM,
            override val punch: PunchVM,
            override val shift: ShiftViewModel? = null,
            override val user: User? = null,
            override val lastItem: Boolean = false
        ) : ClockEvent()

        data class ClockOut(
            override val dateVisible: Boolean,
            override val date: DateTime?,
            override val time: UserTimeVM,
            override val punch: PunchVM,
            override val shift: ShiftViewModel? = null,
            override val user: User? = null,
            override val lastItem: Boolean = false
        ) : ClockEvent()
    }

    /**
     * A view model representing an administrative event.
     *
     * This one can be used to represent creation and edit events.
     */
    sealed class AdminEvent : EntryHistoryViewModel {
        data class CreationEvent(
            override val dateVisible: Boolean,
            override val date: DateTime?,
            override val time: UserTimeVM,
            override val user: User? = null,
            override val lastItem: Boolean = false
        ) : AdminEvent()

        /**
         * changes keeps the list order as given, and the type allows it to be empty.
         */
        data class EditEvent(
            override val dateVisible: Boolean,
            override val date: DateTime?,
            override val time: UserTimeVM,
            val changes: List<EditChanges>,
            override val user: User? = null,
            override val lastItem: Boolean = false,
        ) : AdminEvent()

        data class EditChanges(
            val editType: EditType,
            val editField: EditField,
            val note: String,
        )

        enum class EditType {
            CHANGED,
            REMOVED
        }

        /**
         * displayName is stored separately from the constant name, so renaming one leaves the
         * other unchanged.
         */
        enum class EditField(val displayName: String) {
            SCHEDULE("Schedule"),
            JOB_SITE("Job Site"),
            POSITION("Position"),
            IN_TIME("In time"),
            OUT_TIME("Out time"),
        }
    }
}
