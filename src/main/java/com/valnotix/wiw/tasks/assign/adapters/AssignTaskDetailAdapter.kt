/*
 * Lists the candidate assignees for one scheduled task and highlights the current one. Row 0 is an
 * Anyone entry, followed by the users from the task list model. Each user row shows a name and a
 * summary of that user's shifts, built from times, position and site. Tapping an unselected row
 * sends the presenter either null for Anyone or that user's first shift. updateDisplayedUsers
 * replaces the user list and moves the highlight so it stays on the same user.
 */
package com.valnotix.wiw.tasks.assign.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ViewAssignTaskDetailBinding
import com.valnotix.wiw.tasks.amPmDateFormatter
import com.valnotix.wiw.tasks.hourDateformatter
import com.valnotix.wiw.tasks.hoursMinutesDateFormatter
import com.valnotix.wiw.tasks.assign.AnyoneUser
import com.valnotix.wiw.tasks.assign.AssignTaskDetailPresenter
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskVM
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.User
import org.joda.time.DateTime

class AssignTaskDetailAdapter(val context: Context,
                              val taskListModel: ScheduledTaskListVM,
                              taskVM: ScheduledTaskVM,
                              val presenter: AssignTaskDetailPresenter
): RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
	/**
	 * Row 0 is always the Anyone entry, and real users follow from index 1, so a position here is
	 * one more than the user's index in the model's list.
	 */
	var users: MutableList<User> = mutableListOf(AnyoneUser())
	/**
	 * Index into users of the highlighted row. It stays 0 when there is no shift, and becomes -1
	 * when the shift's user is not in the list, in which case no row is highlighted.
	 */
	private var selectedPosition = 0

	init
	{
		users.addAll(taskListModel.usersForShifts)

		// Mark the selected user

		// Start out at 0 (Anyone), change if there's a shift assigned
		selectedPosition = 0

		val shiftId = taskVM.shiftId

		// If we have a shift ID, get it's user's position in our users for shifts list
		if (shiftId != null)
		{
			// If the model finds no user for this shift, this yields 0 and the Anyone row is
			// highlighted.
			selectedPosition = getPositionIdForShift(shiftId)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
	{
		val binding = ViewAssignTaskDetailBinding.inflate(LayoutInflater.from(context), parent, false)
		val viewHolder = AssignTaskDetailViewHolder(binding)
		// Bind only ever sets the selected background and never clears it. Keeping holders out of
		// recycling stops that colour carrying over to another row.
		viewHolder.setIsRecyclable(false)
		return viewHolder
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
	{
		val user = users[position]
		(holder as AssignTaskDetailViewHolder).run {

			// position and selectedPosition are captured here, so the tap check below uses the
			// values from bind time.
			if (position == selectedPosition)
			{
				binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.task_detail_selected_user_bg))
			}

			// Set avatar
			user.fillAvatarView(context, binding.avatar)

			// Set the name TextView
			if (user.id == 0L)
			{
				binding.name.text = context.getString(R.string.assignee_anyone)
				binding.shift.visibility = View.GONE
			}
			else
			{
				binding.name.text = user.fullName
				binding.shift.visibility = View.VISIBLE
				// For a user with no shifts, this sets the text to null.
				binding.shift.text = buildShiftStringForUser(user)
			}

			// Handle item taps
			binding.root.setOnClickListener { view ->
				if (position != selectedPosition)
				{
					// Tapping the already highlighted row does nothing. The adapter does not move
					// the highlight itself.
					if (user.id == 0L)
					{
						presenter.onUserSelected(null)
					}
					else
					{
						// User
						val selectedShift = taskListModel.getShiftsForUser(user)?.first()
						// When the model returns no shift list, the tap is ignored.
						if (selectedShift != null)
						{
							presenter.onUserSelected(selectedShift)
						}
					}
				}
			}
		}
	}

	override fun getItemCount() = users.size

	fun updateDisplayedUsers(users: List<User>)
	{
		// Row 0 is rebuilt as Anyone. A selected user keeps the highlight at their new index.
		val selectedUser = this.users.getOrNull(selectedPosition)
		this.users = mutableListOf(AnyoneUser())
		this.users.addAll(users)
		// If the selected user is missing from the new list, indexOf gives -1 and nothing is
		// highlighted. A selection of Anyone stays at 0.
		if (selectedPosition > 0 && selectedUser != null)
		{
			selectedPosition = getPositionForUser(selectedUser)
		}
		notifyDataSetChanged()
	}

	private fun getPositionIdForShift(shiftId: String): Int
	{
		val user = taskListModel.getUserForShift(shiftId)

		return user?.let {
			getPositionForUser(it)
		} ?: 0
	}

	/**
	 * Matches with equals against the whole list, including row 0, and returns -1 when the user is
	 * absent.
	 */
	private fun getPositionForUser(user: User) = users.indexOf(user)

	private fun buildShiftStringForUser(user: User): String?
	{
		// There may be a different shift string for each shift the user has scheduled
		val shiftsForUser = taskListModel.getShiftsForUser(user) ?: listOf()

		// Show a maximum of 2 shifts
		return when
		{
			(shiftsForUser.size == 2) -> buildShiftStringForShift(shiftsForUser[0]) + ", " + buildShiftStringForShift(shiftsForUser[1])
			(shiftsForUser.size > 2) -> {
				val firstShift = buildShiftStringForShift(shiftsForUser[0])
				// With three shifts, this shows the first shift followed by the and_x_more_shifts
				// string filled with 2.
				firstShift + " " + context.getString(R.string.and_x_more_shifts,  shiftsForUser.size - 1)
			}
			// Exactly one shift is shown alone. With none, the method returns null.
			shiftsForUser.isNotEmpty() -> buildShiftStringForShift(shiftsForUser[0])
			else -> null
		}
	}

	private fun buildShiftStringForShift(shift: ShiftViewModel): String
	{
		// Build the start and end string
		val startEnd = buildStartEndString(shift.startDateTime, shift.endDateTime)
		var shiftString = startEnd

		// Add the position if we have one
		val positionName = shift.position?.name ?: taskListModel.getPositionName(shift.positionId)
		if (positionName != null)
		{
			val positionString = context.getString(R.string.assignee_as_position, positionName)
			shiftString = "$shiftString $positionString"
		}

		// Add the site if we have one
		val siteName = shift.site?.name ?: taskListModel.getSiteName(shift.siteId)
		if (siteName != null)
		{
			val siteString = context.getString(R.string.assignee_at_job_site, siteName)
			shiftString = "$shiftString $siteString"
		}

		return shiftString

	}

	private fun buildStartEndString(start: DateTime, end: DateTime): String
	{
		// The period text is lowercased and its last character dropped. For example, output of
		// "PM" would become "p".
		val startPeriod = start.toString(amPmDateFormatter)
			?.lowercase()
			?.dropLast(1)

		// Times on the hour use the hour-only formatter, so 9:00 and 9:30 are formatted
		// differently.
		val startHours =
			if (start.minuteOfHour().get() > 0)
			{
				start.toString(hoursMinutesDateFormatter) + startPeriod
			}
			else
			{
				start.toString(hourDateformatter) + startPeriod
			}

		val endPeriod = end.toString(amPmDateFormatter)
			?.lowercase()
			?.dropLast(1)

		val endHours =
			if (end.minuteOfHour().get() > 0)
			{
				end.toString(hoursMinutesDateFormatter) + endPeriod
			}
			else
			{
				end.toString(hourDateformatter) + endPeriod
			}

		// The start and end are joined by a hyphen with no spaces.
		return "$startHours-$endHours"


	}

	class AssignTaskDetailViewHolder(itemBinding: ViewAssignTaskDetailBinding):
		RecyclerView.ViewHolder(itemBinding.root)
	{
		var binding = itemBinding
	}
}
