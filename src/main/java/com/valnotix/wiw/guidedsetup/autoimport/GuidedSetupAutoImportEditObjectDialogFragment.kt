/*
 * Shows a dialog for editing or deleting one proposed auto-import item (a user, a position or a
 * shift template) and reports the result as events on SharedEventFlow. Callers build it with
 * newInstance, which puts a DataType into the fragment arguments. onCreateView injects
 * dependencies, reads that DataType back into `type` and renders the matching section of the
 * layout. `type` is the shared state: the time pickers and the position picker replace it with
 * updated copies, and Save sends whatever it holds when clicked. Cancel, Delete and Save each
 * dismiss the dialog after acting.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.data.autoimport.models.ProposedPositionViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedShiftTemplateViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedUserViewModel
import com.valnotix.wiw.databinding.DialogFragmentGuidedSetupAutoImportEditObjectBinding
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ItemPickerBottomSheetFragment
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.getFormattedTimeShortenedMinutes
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import java.io.Serializable
import org.joda.time.LocalTime

class GuidedSetupAutoImportEditObjectDialogFragment : DialogFragment() {

    /**
     * These fields must be set before renderType runs; onCreateView calls
     * Injector.userComponent.inject(this) just before reading appPreferences.
     */
    lateinit var currentUser: User
    lateinit var account: Account
    lateinit var appPreferences: AppPreferences
    private lateinit var binding : DialogFragmentGuidedSetupAutoImportEditObjectBinding
    /**
     * Replaced, never mutated in place: each edit assigns a data-class copy, so earlier snapshots
     * captured in listeners keep their old values.
     */
    internal lateinit var type: DataType
    /**
     * Read from preferences in onCreateView and used only to format the template's start and end
     * times.
     */
    private var is24HourTime = false

    /**
     * Serializable so bundleOf can store it in the arguments and getSerializable can read it back.
     */
    sealed class DataType : Serializable {
        data class User(val proposedUser: ProposedUserViewModel) : DataType()
        /**
         * Carries every proposed position so an id returned by the item picker can be resolved to
         * a full position object.
         */
        data class ShiftTemplate(
            val proposedTemplate: ProposedShiftTemplateViewModel,
            val allProposedPositions: List<ProposedPositionViewModel>
        ) : DataType()
        data class Position(val proposedPosition: ProposedPositionViewModel) : DataType()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.window
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentGuidedSetupAutoImportEditObjectBinding.inflate(inflater)

        Injector.userComponent.inject(this)

        // The cast to non-null DataType fails if the argument is missing, so the fragment has to
        // be created through newInstance.
        type = arguments?.getSerializable(KEY_TYPE) as DataType


        is24HourTime = appPreferences.is24HourTime()

        renderType()

        return binding.root
    }

    private fun renderType() {
        // Exhaustive over the sealed class; each branch shows one of the three sub-layouts and
        // hides the other two.
        when (type) {
            is DataType.User -> renderEditUser()
            is DataType.Position -> renderEditPosition()
            is DataType.ShiftTemplate -> renderEditTemplate()
        }
    }

    private fun renderEditPosition() {
        binding.title.text = getString(R.string.ai_edit_positions)
        binding.positionLayout.setIsPresent(true)
        binding.shiftTemplateLayout.setIsPresent(false)
        binding.userLayout.setIsPresent(false)
        binding.deleteButton.text = getString(R.string.delete_position)
        binding.positionEditText.setText((type as DataType.Position).proposedPosition.name)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.deleteButton.setOnClickListener {
            SharedEventFlow.sendEvent(DeleteAutoImportDataObjectEvent((type as DataType.Position).proposedPosition))
            dismiss()
        }

        // Sends a copy with the edited text, taken exactly as typed, including an empty string.
        binding.saveButton.setOnClickListener {
            SharedEventFlow.sendEvent(
                SaveChangedAutoImportDataObjectEvent(
                    (type as DataType.Position).proposedPosition.copy(
                        name = binding.positionEditText.text.toString()
                    )
                )
            )
            dismiss()
        }
    }

    private fun renderEditTemplate() {
        binding.title.text = getString(R.string.ai_edit_shift_templates)
        binding.positionLayout.setIsPresent(false)
        binding.shiftTemplateLayout.setIsPresent(true)
        binding.userLayout.setIsPresent(false)

        // Snapshot of `type` at render time: Delete sends this snapshot's template, while Save
        // re-reads `type` and so includes later picker edits.
        val template = (type as DataType.ShiftTemplate)
        val templateProposed = template.proposedTemplate

        binding.startTimeText.text = templateProposed.startTime.getFormattedTimeShortenedMinutes(
            is24HourTime,
            currentUser,
            account,
            false
        )
        binding.endTimeText.text = templateProposed.endTime.getFormattedTimeShortenedMinutes(
            is24HourTime,
            currentUser,
            account,
            false
        )
        binding.templatePositionText.text = templateProposed.position?.name

        binding.deleteButton.text = getString(R.string.delete_template)

        // The position row is shown only when the template already has a position, so the -1
        // fallback below is not reached through this row.
        binding.templatePositionLayout.setIsPresent(templateProposed.position != null)

        binding.templatePositionLayout.setOnClickListener {
            ItemPickerBottomSheetFragment
                .FragmentBuilder(ItemType.PROPOSED_POSITION, parentFragmentManager)
                .title(R.string.select_positions)
                .withPreselectedItems(listOf("${templateProposed.position?.itemId ?: -1}"))
                .onResult(viewLifecycleOwner) { selectedPositionIds ->
                    val position = template.allProposedPositions.first { it.id.toString() ==  selectedPositionIds.first()}
                    // Updates `type` without re-rendering, so only the position label changes on
                    // screen. A later time pick copies from `type` and keeps this position.
                    type = template.copy(
                        proposedTemplate = templateProposed.copy(
                            positionId = position.id,
                            position = position
                        )
                    )
                    binding.templatePositionText.text = position.name
                }
                .build()
                .show(requireActivity().supportFragmentManager, PREFIX)
        }
        binding.startTimeLayout.setOnClickListener {
            // Uses the start time from the most recent render. Each accepted time pick re-renders,
            // so this reflects the last chosen value.
            showStartTimePickerDialog(templateProposed.startTime)
        }

        binding.endTimeLayout.setOnClickListener {
            showEndTimePickerDialog(templateProposed.endTime)
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.deleteButton.setOnClickListener {
            SharedEventFlow.sendEvent(DeleteAutoImportDataObjectEvent(template.proposedTemplate))
            dismiss()
        }

        binding.saveButton.setOnClickListener {
            SharedEventFlow.sendEvent(
                SaveChangedAutoImportDataObjectEvent(
                    (type as DataType.ShiftTemplate).proposedTemplate
                )
            )
            dismiss()
        }
    }

    private fun showStartTimePickerDialog(initialTime: LocalTime) {

        // Only hour and minute come from the picker. The current time is used as a base and its
        // seconds and millis are zeroed, so picking 14:05 gives 14:05:00.000.
        val timeListener = OnTimeSetListener { _, hourOfDay, minute ->
            val newTime = LocalTime().withHourOfDay(hourOfDay)
                .withMinuteOfHour(minute)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0)
            // Re-reads `type` rather than the render-time snapshot, so a position chosen in the
            // picker is kept.
            type = (type as DataType.ShiftTemplate).copy(
                proposedTemplate = (type as DataType.ShiftTemplate).proposedTemplate.copy(
                    startTime = newTime
                )
            )
            // Re-rendering reformats both time labels and sets every click listener again,
            // replacing the earlier listeners that captured old snapshots.
            renderEditTemplate()
        }

        // The preference value is passed as TimePickerDialog's is24HourView argument, so the
        // picker matches the app's 24-hour setting.
        val isAmPm = appPreferences.is24HourTime()
        val dialog = TimePickerDialog(
            requireContext(), R.style.AlertDialogTheme, timeListener,
            initialTime.hourOfDay, initialTime.minuteOfHour,
            isAmPm
        )

        // The cancel listener does nothing, so dismissing the picker leaves `type` and the labels
        // as they were.
        dialog.setOnCancelListener { }
        dialog.show()
    }

    private fun showEndTimePickerDialog(initialTime: LocalTime) {

        val timeListener = OnTimeSetListener { _, hourOfDay, minute ->
            val newTime = LocalTime().withHourOfDay(hourOfDay)
                .withMinuteOfHour(minute)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0)


            // Mirrors the start-time flow but replaces only endTime, keeping startTime and
            // position from the current `type`.
            type = (type as DataType.ShiftTemplate).copy(
                proposedTemplate = (type as DataType.ShiftTemplate).proposedTemplate.copy(
                    endTime = newTime
                )
            )
            renderEditTemplate()
        }

        val isAmPm = appPreferences.is24HourTime()
        val dialog = TimePickerDialog(
            requireContext(), R.style.AlertDialogTheme, timeListener,
            initialTime.hourOfDay, initialTime.minuteOfHour,
            isAmPm
        )

        dialog.setOnCancelListener { }
        // The OnTimeSetListener runs only when the user confirms a time.
        dialog.show()
    }

    private fun renderEditUser() {
        binding.title.text = getString(R.string.ai_edit_users)
        binding.positionLayout.setIsPresent(false)
        binding.shiftTemplateLayout.setIsPresent(false)
        binding.userLayout.setIsPresent(true)

        binding.deleteButton.text = getString(R.string.delete_employee)

        // User edits never reassign `type`, so this render-time snapshot stays valid for both
        // Delete and Save.
        val proposedUser = type as DataType.User
        binding.firstNameText.setText(proposedUser.proposedUser.firstName)
        binding.lastNameText.setText(proposedUser.proposedUser.lastName)


        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.deleteButton.setOnClickListener {
            SharedEventFlow.sendEvent(DeleteAutoImportDataObjectEvent(proposedUser.proposedUser))
            dismiss()
        }

        // First and last names are read from the text fields at click time. All other fields of
        // the proposed user are copied unchanged.
        binding.saveButton.setOnClickListener {
            SharedEventFlow.sendEvent(
                SaveChangedAutoImportDataObjectEvent(
                    proposedUser.proposedUser.copy(
                        firstName = binding.firstNameText.text.toString(),
                        lastName = binding.lastNameText.text.toString(),
                    )
                )
            )
            dismiss()
        }
    }

    companion object {
        /**
         * The same PREFIX serves as the argument-key namespace and as the tag for the item picker
         * sheet.
         */
        const val PREFIX = "com.valnotix.wiw.autoimport.editobject"
        const val KEY_TYPE = "$PREFIX.key.type"

        /**
         * The only construction path that sets KEY_TYPE, which onCreateView requires.
         */
        fun newInstance(type: DataType): GuidedSetupAutoImportEditObjectDialogFragment {
            val fragment = GuidedSetupAutoImportEditObjectDialogFragment()
            fragment.arguments = bundleOf(
                KEY_TYPE to type
            )
            return fragment
        }
    }
}
