/*
 * Shows one shift's time, people, place and colour, and lets the user type a reminder message and
 * send it. onCreate inflates the binding, injects the presenter through SendShiftReminderModule,
 * then attaches the view with the intent extras. The presenter answers through render, which draws
 * the shift for a data state, shows a tagged loader dialog while loading, and hides that dialog on
 * error or success. Tapping the send menu item hands the typed text to presenter.sendReminder, and
 * IntentBuilder is how callers launch the screen for a shift id.
 */
package com.valnotix.wiw.shift.read

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ActivitySendShiftReminderBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

internal class SendShiftReminderActivity :
    BaseAppCompatActivity(), RenderableView {
    private lateinit var binding: ActivitySendShiftReminderBinding

    /**
     * Set only by the inject call in onCreate; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SendShiftReminderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendShiftReminderBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Must run before attachView below, because the presenter field is still unset until this
        // inject call.
        Injector.userComponent.plus(SendShiftReminderModule(this)).inject(this)
        setupToolbar()
        // The extras hold the shift id that IntentBuilder stored under KEY_SHIFT.
        presenter.attachView(this, intent.extras)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        title =
            getString(R.string.send_shift_reminder)
        // The navigation icon closes the screen without sending anything.
        binding.toolbar.root.setNavigationOnClickListener { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send_shift_reminder, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The message is read from the edit text at tap time, and super is still called for every
        // item.
        if (item.itemId == R.id.menu_send) {
            presenter.sendReminder(binding.messageEditText.text.toString())
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * With no else branch, any other state type is ignored and the screen stays as it is.
     */
    override fun render(state: ViewState) {
        when (state) {
            is SendShiftReminderDataState -> renderData(state)
            is SuccessfullySentReminderState -> renderSuccess()
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderData(state: SendShiftReminderDataState) {
        hideLoading()
        binding.shiftStartEndTime.text =
            state.shiftTimeString

        updateShiftDetails(state.shift)

        state.shift.user?.let { user ->
            user.fillAvatarView(this, binding.avatar)
        }
        updateShiftColor(state.shift.color!!)
        binding.footer.text =
            getString(R.string.send_reminder_footer, getFirstNameLastInitial(state.shift.user!!))
    }

    private fun updateShiftColor(colorHex: String) {
        // Adds a leading hash when missing, so "3fa9f5" becomes "#3fa9f5" before parsing;
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        val colorHex = if (colorHex.startsWith("#"))
            colorHex
        else
            "#$colorHex"
        val color = Color.parseColor(colorHex)
        binding.shiftColorBar.setBackgroundColor(color)
    }

    /**
     * Turns "Ann" and "smith" into "Ann S."; an empty last name gives the first name alone.
     */
    private fun getFirstNameLastInitial(user: User): String =
        if (user.lastName.isEmpty()) user.firstName else "${user.firstName} ${user.lastName[0].uppercaseChar()}."

    private fun updateShiftDetails(shift: ShiftViewModel) {
        val hasLocation = shift.location != null
        val hasPosition = shift.position != null

        // Both position and location use the three-part format, location alone uses the two-part
        // one, and a position without a location falls to the else branch, showing only the user's
        // full name, which may be null.
        val summary = when {
            hasPosition && hasLocation -> {
                getString(
                    R.string.clockin_shift_list_time_at_location_as_position,
                    shift.user?.fullName, shift.location?.name, shift.position?.name
                )
            }
            hasLocation -> {
                getString(
                    R.string.clockin_shift_list_time_at_location,
                    shift.user?.fullName, shift.location?.name
                )
            }
            else -> shift.user?.fullName
        }

        binding.shiftPositionLocation.text = summary
    }

    /**
     * Looks up the loader by its tag and shows it again if present, otherwise creates one under
     * that tag, so repeated loading states reuse one dialog.
     */
    private fun renderLoading() {
        (supportFragmentManager.findFragmentByTag(
            SendShiftReminderKeys.LOADING_DIALOG) as? LoaderDialogFragment)
            ?.let { supportFragmentManager.beginTransaction().show(it).commit() }
            ?: LoaderDialogFragment
                .newInstance(null, false)
                .show(supportFragmentManager,
                    SendShiftReminderKeys.LOADING_DIALOG)
    }

    /**
     * Does nothing when no dialog with the tag exists.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(
            SendShiftReminderKeys.LOADING_DIALOG) as? LoaderDialogFragment)
            ?.dismiss()
    }

    private fun renderError(viewState: ViewState.ErrorState) {
        hideLoading()
        // The prefix and root view go to the helper, which reports the error in a snackbar.
        APIErrorHelper.defaultHandlingWithSnackbar(
            SendShiftReminderKeys.PREFIX ,
            viewState.error,
            binding.root
        )
    }

    private fun renderSuccess() {
        hideLoading()
        // Closes the screen two seconds after success; the duration argument 0 equals
        // Snackbar.LENGTH_LONG.
        binding.root.postDelayed({ finish() }, 2000)
        Snackbar.make(binding.root, R.string.send_reminder_confirmation, 0).show()
    }

    /**
     * Builds the launch intent for this screen, storing the shift id as an extra that onCreate
     * passes to attachView.
     */
    internal class IntentBuilder(context: Context, shiftId: Long) :
        com.valnotix.wiw.util.IntentBuilder<SendShiftReminderActivity>(
            context,
            SendShiftReminderActivity::class.java,
            SendShiftReminderKeys.PREFIX) {
        init {
            intent.putExtra(SendShiftReminderKeys.KEY_SHIFT, shiftId)
        }
    }
}
