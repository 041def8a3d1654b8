/*
 * Lets the user add, edit or delete one scheduled break of a shift and hands the result back to
 * the launching screen through intent extras. The injected presenter holds the break being edited
 * (breakVM) and the display settings; this activity forwards each input to it and draws the
 * ViewStates it pushes back through render. Saving asks the presenter to validate, and a
 * ValidationSuccessState leads to addOrUpdateBreak, which finishes with RESULT_OK; deleting
 * finishes the same way but adds a deleted flag. The break type is picked in a bottom sheet whose
 * choice returns as a BreakTypeSelectedEvent on SharedEventFlow.
 */
package com.valnotix.wiw.shiftbreaks

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ActivityCreateUpdateScheduledBreakBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.LocalTime

class ScheduledBreakCreateUpdateActivity : BaseAppCompatActivity(), RenderableView {

    @Inject
    lateinit var presenter: ScheduledBreakCreateUpdatePresenter

    lateinit var binding: ActivityCreateUpdateScheduledBreakBinding
    /**
     * Created on first open and reused after that; it is also dismissed from the event collector
     * once a type is chosen.
     */
    private var breakTypeBottomSheet: BreakTypeBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateUpdateScheduledBreakBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before anything touches presenter, since presenter is a lateinit field filled
        // only by this injection.
        Injector.userComponent
            .plus(ScheduledBreakCreateUpdateModule(this))
            .inject(this)

        val shiftVM: ShiftViewModel? = intent.extras?.getParcelable(IntentBuilder.EXTRA_SHIFT)

        // A launch without the shift extra, such as one not built by IntentBuilder, crashes here
        // instead of showing an empty form.
        if (intent.extras == null || shiftVM == null) {
            throw RuntimeException("Must pass in required arguments via the IntentBuilder")
        }

        // setupToolbar and the options menu read presenter.isEditing, so this call comes before
        // them.
        presenter.attachView(this, intent.extras)

        setupToolbar()
        setUpListeners()
    }

    override fun render(state: ViewState) {
        // ViewState types other than these four are ignored.
        when (state) {
            is ValidationSuccessState -> addOrUpdateBreak()
            is ShowTimePickerDataState -> showStartTimePickerDialog(state)
            is UpdateBreakDataState -> renderBreakData(state)
            is InputErrorState -> renderInputErrors(state)
        }
    }

    private fun setUpListeners() {
        lifecycleScope.launch {
            // The collector runs only while the activity is at least STARTED and is restarted on
            // each return to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every other event type on the shared flow is skipped.
                SharedEventFlow.sharedEvents.collectLatest { event ->
                    if (event is BreakTypeSelectedEvent) {
                        val breakType = event.breakType

                        binding.breakTypeLayout.text = (
                            breakType.getDisplayName(this@ScheduledBreakCreateUpdateActivity)
                        )

                        presenter.onBreakTypeSelected(breakType)
                        breakTypeBottomSheet?.dismiss()
                    }
                }
            }
        }

        binding.breakStartTimeLayout.setOnClickListener {
            presenter.onStartTimeClicked()
        }

        binding.hasStartTimeSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onHasStartTimeChanged(isChecked)
            // Each toggle resets the field to the presenter's initial start time and shows or
            // hides it to match the switch.
            binding.breakStartTimeLayout.text = (presenter.getInitialBreakStartTime())
            binding.breakStartTimeLayout.setIsPresent(isChecked)
        }

        binding.breakLengthLayout.editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val breakLengthText = binding.breakLengthLayout.text
                    // A zero left behind by a deletion, e.g. deleting the 5 from "05", is cleared
                    // instead of being sent to the presenter. The cleared text then reaches the
                    // presenter as empty only if the clear fires this watcher again.
                    if (breakLengthText.isNotEmpty() && breakLengthText.toInt() == 0) {
                        binding.breakLengthLayout.text = ("")
                    } else {
                        binding.breakLengthLayout.clearError()
                        presenter.onBreakLengthInputChanged(binding.breakLengthLayout.text)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )

        // Only accept edits that keep the break length between 1 and 1500 minutes
        binding.breakLengthLayout.editText.filters = arrayOf(
            InputFilter { source, _, _, dest, dstart, dend ->
                val newVal =
                    dest.toString().substring(0, dstart) + source.toString() + dest.toString()
                        .substring(dend)
                // A deletion that empties the field gives null here, so "" is returned, which
                // still lets the deletion through. Typing a digit onto "150" gives 1500 and is
                // kept, while one more digit gives 15000 and is dropped. Assigning this array
                // replaces any filters already set on the field.
                val length = newVal.toIntOrNull()
                if (length != null && length <= 1500 && length > 0) {
                    source
                } else {
                    ""
                }
            },
        )

        binding.breakTypeLayout.setOnClickListener {
            // With no breakVM yet, the sheet opens on the unpaid type.
            val breakType = presenter.breakVM?.paid ?: false
            openBreakTypeBottomSheet(BreakType.fromPaidStatus(breakType))
        }
    }

    private fun renderBreakData(state: UpdateBreakDataState) {
        // Integer division by 60, so a length of 1800 shows "30" and 90 shows "1".
        binding.breakLengthLayout.text = (
            (state.breakVM.length / 60).toString()
        )

        val breakType = BreakType.fromPaidStatus(state.breakVM.paid)
        binding.breakTypeLayout.text = (breakType.getDisplayName(this))

        // When there is no start time, the switch and field are left as they are. Setting
        // isChecked fires the switch listener, which writes the presenter's initial time; the
        // formatted start time below then overwrites it.
        state.breakVM.startTime?.let { startTime ->
            binding.hasStartTimeSwitch.isChecked = true
            binding.breakStartTimeLayout.setIsPresent(true)
            binding.breakStartTimeLayout.text = (
                startTime.getFormattedTime(
                    presenter.is24HourFormat,
                    getAppropriateTimeZoneFor(presenter.currentUser,
                        presenter.account,
                    ),
                )
            )
        }
    }

    private fun showStartTimePickerDialog(state: ShowTimePickerDataState) {
        val initialTime = state.initialTime
        val is24hTime = presenter.is24HourFormat
        // The dialog opens at state.initialTime. The picked hour and minute go on a LocalTime with
        // seconds and millis zeroed, so only those two fields carry over.
        TimePickerDialog(
            this,
            R.style.AlertDialogTheme,
            { _, hourOfDay, minute ->
                val selectedStartTime = LocalTime()
                    .withHourOfDay(hourOfDay)
                    .withMinuteOfHour(minute)
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0)

                presenter.onStartTimeSelected(selectedStartTime)
                binding.breakStartTimeLayout.clearError()
                binding.breakStartTimeLayout.text = (
                    selectedStartTime.getFormattedTime(
                        is24hTime,
                        getAppropriateTimeZoneFor(presenter.currentUser,
                            presenter.account,
                        ),
                    )
                )
            },
            initialTime.hourOfDay,
            initialTime.minuteOfHour,
            is24hTime,
        ).show()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        title =
            if (presenter.isEditing)
                getString(R.string.edit_break)
            else
                getString(R.string.add_break)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.menu_save -> {
                UIUtils.hideKeyboard(binding.root)
                presenter.validateInputData()
                true
            }

            R.id.menu_delete -> {
                deleteBreak()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Delete is shown only when editing, because there is no saved break to remove when
        // adding.
        menu?.findItem(R.id.menu_delete)?.isVisible = presenter.isEditing
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_update_scheduled_break, menu)
        return true
    }

    private fun openBreakTypeBottomSheet(breakType: BreakType) {
        if (breakTypeBottomSheet == null) {
            breakTypeBottomSheet = BreakTypeBottomSheet()
        }

        breakTypeBottomSheet?.setSelectedBreakType(breakType)
        breakTypeBottomSheet?.show(
            supportFragmentManager,
            "breakTypeBottomSheet",
        )
    }

    private fun addOrUpdateBreak() {
        // When breakVM is null, no result is set and the activity stays open.
        presenter.breakVM?.let { breakVM ->
            val id = breakVM.id
            val length = breakVM.length
            val isPaid = breakVM.paid
            val shouldSaveStartTime = binding.hasStartTimeSwitch.isChecked
            // The switch decides, so a start time still held in breakVM is dropped when the switch
            // is off.
            val startTime = if (shouldSaveStartTime) breakVM.startTime else null

            val insertedBreak = ScheduledBreakVM(
                id,
                length = length,
                paid = isPaid,
                startTime = startTime,
            )

            // Reuses the launching intent, so the caller gets its own extras, such as EXTRA_SHIFT
            // and EXTRA_BREAK_ID, back along with the break.
            val returnIntent = intent
            returnIntent.putExtra(IntentBuilder.EXTRA_BREAK, insertedBreak)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    private fun renderInputErrors(state: InputErrorState) {
        // Each error is shown on its own field; a field whose key is absent keeps its current
        // error state.
        for ((key, value) in state.errors) {
            when (key) {
                ErrorFieldKey.BREAK_LENGTH -> {
                    binding.breakLengthLayout.showError(value)
                }
                ErrorFieldKey.BREAK_START_TIME -> {
                    binding.breakStartTimeLayout.showError(value)
                }
            }
        }
    }

    private fun deleteBreak() {
        UIUtils.hideKeyboard(binding.root)
        val returnIntent = intent
        // Sends whatever breakVM the presenter holds, which may be null. The caller tells a delete
        // from a save only by EXTRA_DELETED being true.
        returnIntent.putExtra(IntentBuilder.EXTRA_BREAK, presenter.breakVM)
        returnIntent.putExtra(IntentBuilder.EXTRA_DELETED, true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * EXTRA_SHIFT is always set, which onCreate requires; EXTRA_BREAK_ID is added only when
     * breakId is non-null.
     */
    class IntentBuilder(context: Context, shiftVM: ShiftViewModel, breakId: Long? = null) {

        companion object {
            const val EXTRA_SHIFT = "extra_shift"
            const val EXTRA_BREAK = "extra_break"
            const val EXTRA_BREAK_ID = "extra_break_id"
            const val EXTRA_DELETED = "extra_deleted"
        }

        private val intent = Intent(context, ScheduledBreakCreateUpdateActivity::class.java)

        init {
            intent.putExtra(EXTRA_SHIFT, shiftVM)

            if (breakId != null)
                intent.putExtra(EXTRA_BREAK_ID, breakId)
        }

        /**
         * Returns the same Intent instance on every call, so changes made to one result show up in
         * all of them.
         */
        fun build(): Intent {
            return intent
        }
    }
}
