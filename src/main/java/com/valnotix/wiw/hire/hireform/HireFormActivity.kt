/*
 * Shows a form for hiring one applicant: every user action goes to the presenter, and every view
 * state the presenter sends back through render is drawn on screen. The launching intent's extras
 * go to the presenter in onCreate. Edits to the start date, positions, base rate and send-email
 * switch are passed on as they happen. A DataState repaints the fields and the submit item, a
 * loading state shows a loader dialog, an error shows a snackbar, and a hired state closes the
 * screen with a result. IntentBuilder opens the screen and ResultIntentBuilder packs the outcome
 * for the caller, while taps are logged as Hire gestures.
 */
package com.valnotix.wiw.hire.hireform

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.positions.PositionListActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.cynovio.core.model.Position
import com.cynovio.core.model.hire.HireApplicationStage
import com.cynovio.core.util.formatting.TemporalFormatter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalTime

@SuppressLint("SetTextI18n")
class HireFormActivity : BaseAppCompatActivity(), HireFormView {

    @Inject
    lateinit var mercuryLogger: MercuryLogger
    @Inject
    lateinit var presenter: HireFormPresenter
    /**
     * Holds at most one base-rate text subscription at a time; it is cleared on each new touch and
     * in onDestroy.
     */
    private val disposables = CompositeDisposable()

    private var baseRateClickedIsLogged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hire_form)

        // Injection must run before any use of presenter or mercuryLogger below, since both are
        // lateinit and would throw if read uninitialized.
        Injector.getUserComponent().plus(HireFormModule(this)).inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Reads the name put in by IntentBuilder.withFirstName; if it is absent, null is passed
        // into the title format.
        val firstName = intent?.extras?.getString(HireFormActivity.IntentBuilder.KEY_FIRST_NAME)
        toolbar.title = getString(R.string.hire, firstName)
        toolbar.setNavigationIcon(R.drawable.ic_close_vector)
        setSupportActionBar(toolbar)

        setupBaseRateEditText()
        setupListeners()

        // Listeners are set up before attaching, so input is wired by the time the presenter
        // starts rendering. The presenter gets the intent extras, and savedInstanceState only when
        // the intent carries none.
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from rendering into a destroyed activity; clearing
        // disposables ends the base-rate text subscription.
        presenter.detachView()
        disposables.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hire_form, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.menu_submit)
        // Submit is enabled from presenter state. renderData calls invalidateOptionsMenu so this
        // runs again after each data update.
        item?.isEnabled = presenter.isSubmitEnabled()

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.onCancelHire()
            }
            R.id.menu_submit -> {
                presenter.submit()

                // Any value other than true takes the dontSendInvite branch, so only an explicit
                // true is logged as sendInvite.
                if (presenter.isSendEmailChecked() == true)
                   mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire) {
                        target("sendInvite")
                        screen("hireForm")
                        userRole(presenter.getUserRoleForMercuryLogging())
                   }
                else
                    mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire) {
                        target("dontSendInvite")
                        screen("hireForm")
                        userRole(presenter.getUserRoleForMercuryLogging())
                    }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for the positions request is handled; a cancelled pick leaves
        // the presenter untouched.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_POSITIONS -> {
                    // The picked Position objects are read from the "items" list and reduced to
                    // id, name and color. If that extra is missing, the presenter receives null.
                    val positions = data?.getParcelableArrayListExtra<Position>("items")?.map { pos ->
                        PositionVM(
                            pos.id,
                            pos.name,
                            pos.color
                        )
                    }
                    presenter.onPositionsSelected(positions)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun render(state: HireFormViewState) {
        // States other than the four listed are ignored and leave the screen as it is.
        when (state) {
            is HireFormViewState.DataState -> renderData(state)
            is HireFormViewState.HiredState -> renderHired(state)
            is HireFormViewState.LoadingState -> renderLoading(state)
            is HireFormViewState.ErrorState -> renderError(state)
            else -> {}
        }
    }

    private fun renderLoading(state: HireFormViewState.LoadingState) {
        when (state) {
            is HireFormViewState.LoadingState.ActionLoadingState -> displayLoaderDialogFragment()
            else -> {}
        }
    }

    private fun displayLoaderDialogFragment() {
        // Reuses a loader already attached under the tag, so repeated loading states don't stack a
        // second dialog.
        val existingFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (existingFragment is LoaderDialogFragment) {
            supportFragmentManager.beginTransaction().show(existingFragment).commit()
        } else {
            LoaderDialogFragment
                .newInstance(null, false)
                .show(supportFragmentManager, FRAGMENT_TAG)
        }
    }

    /**
     * Dismisses the loader if one is attached; if none is, nothing happens, so every render path
     * can call it.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? LoaderDialogFragment)?.dismiss()
    }

    private fun renderData(state: HireFormViewState.DataState) {
        hideLoading()
        // Each optional field is drawn only when non-null, so a null value leaves the previous
        // text on screen.
        state.viewModel.startDate?.let {
            findViewById<AppCompatTextView>(R.id.startDateText).text = getFormattedDate(it)
        }

        state.modalState?.let { renderModal(it) }

        state.viewModel.baseRate?.let { baseRate ->
            val baseRateDoubled = baseRate.toDouble()
            // The rate is shown as a dollar sign followed by its double form, e.g. a rate of 15
            // becomes "$15.0".
            findViewById<AppCompatEditText>(R.id.baseRateText).setText("\$$baseRateDoubled")
        }

        state.viewModel.positions?.let { renderPositions(it) }

        findViewById<AppCompatTextView>(R.id.sendEmailText).text =
            getString(R.string.send_email_confirmation_text, state.viewModel.email)

        invalidateOptionsMenu() // updates the button states
    }

    private fun renderHired(state: HireFormViewState.HiredState) {
        hideLoading()
        when (state) {
            is HireFormViewState.HiredState.Hired -> {
                with(ResultIntentBuilder(state.name, state.invited)) {
                    state.startDate?.let {
                        withStartDate(it)
                    }
                    setResult(RESULT_OK, this.build())
                    finish()
                }
            }
            is HireFormViewState.HiredState.Cancelled -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        overridePendingTransition(R.anim.none, R.anim.slide_out_down) // slides the form out downwards
    }

    private fun renderError(state: HireFormViewState.ErrorState) {
        hideLoading()
        val message = APIErrorHelper.getErrorMessage(this, state.throwable)
        showSnackbarMessage(message)
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(
            findViewById<ConstraintLayout>(R.id.root_hire_form),
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun renderModal(modal: HireFormViewState.ModalState) {
        when (modal) {
            is HireFormViewState.ModalState.DatePicker -> showDatePickerDialog(modal)
            is HireFormViewState.ModalState.CancelHire -> showCancelHireDialog(modal)
        }
    }

    private fun renderPositions(positions: List<PositionVM>) {
        // Names are sorted before joining, e.g. Server and Cook show as "Cook, Server".
        val positionsString = positions.sortedBy { it.name }
            .joinToString(separator = ", ", transform = { it.name })

        // An empty list leaves the previous text and color in place.
        if (positionsString.isNotBlank()) {
            findViewById<AppCompatTextView>(R.id.positionText).text = positionsString
            findViewById<AppCompatTextView>(R.id.positionText)
                .setTextColor(getColor(R.color.mine_shaft))
        }
    }

    private fun setupBaseRateEditText() {
        // The text subscription is made on touch rather than at setup. The listener returns false,
        // so the touch is not consumed and the field still takes focus and cursor as usual.
        findViewById<AppCompatEditText>(R.id.baseRateText).setOnTouchListener { v, event ->
            // keeps a leading "$" in the field and passes each change to the presenter
            val disposable = RxTextView.afterTextChangeEvents(findViewById<AppCompatEditText>(R.id.baseRateText))
                .subscribe(
                    { _ ->
                        findViewById<AppCompatEditText>(R.id.baseRateText).text?.let {
                            // Puts back a leading "$" whenever it is missing. setText fires
                            // another change event, which then finds the prefix present.
                            if (!it.startsWith("$")) {
                                findViewById<AppCompatEditText>(R.id.baseRateText).setText("$"+findViewById<AppCompatEditText>(R.id.baseRateText).text)
                            }

                            presenter.onBaseWageSet(it.toString())

                            // When only "$" is left, the cursor goes after it, so typed digits
                            // follow the sign.
                            if (it.length == 1)
                                findViewById<AppCompatEditText>(R.id.baseRateText)
                                    .setSelection(1)
                        }
                    }
                )
            // Dropping the previous subscription before adding the new one keeps repeated touches
            // from piling up text watchers.
            disposables.clear()
            disposables.add(disposable)

            // The gesture is logged on the first touch only; marking it as logged in the presenter
            // keeps later touches silent.
            if (presenter.isBaseRateLogged() == false) {
                mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire) {
                    target("addHourlyBaseRate")
                    screen("hireForm")
                    userRole(presenter.getUserRoleForMercuryLogging())
                }
                presenter.onBaseRateLoggingToggled(true)
            }
            false
        }
    }

    private fun showDatePickerDialog(modal: HireFormViewState.ModalState.DatePicker) {
        // The selected date starts from today and then takes the picked year, month and day. The
        // picker's months start at zero, so month + 1 converts, e.g. picker month 2 becomes Joda
        // March.
        val dialog = DatePickerDialog(this,
            R.style.AlertDialogTheme, { _, year, month, dayOfMonth ->
                val date = LocalDate()
                    .withYear(year)
                    .withMonthOfYear(month + 1)
                    .withDayOfMonth(dayOfMonth)
                presenter.onStartDateSelected(date)
            },
            modal.initialDate.year,
            modal.initialDate.monthOfYear - 1, // need to subtract one since joda and android date picker give different months
            modal.initialDate.dayOfMonth)

        // The earliest date is set to now minus TIME_OFFSET milliseconds, so today itself stays
        // selectable.
        dialog.datePicker.minDate = System.currentTimeMillis() - TIME_OFFSET // dates before today can't be picked
        // Dismissing without choosing a date reports a cancel, so the presenter can clear its
        // modal state.
        dialog.setOnCancelListener {
            presenter.onDialogCanceled()
        }
        dialog.show()
    }

    /**
     * The message names the stage the applicant is being hired from, via getName. Confirming
     * cancels the hire; declining only closes the dialog, and each choice logs its own gesture.
     */
    private fun showCancelHireDialog(modal: HireFormViewState.ModalState.CancelHire) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.dont_hire_dialog_title, modal.name ))
            .setMessage(getString(R.string.dont_hire_dialog_message, modal.name, getString(getName(modal.fromStage))))
            .setPositiveButton(R.string.dont_hire_dialog_positive) { _, _ ->
                presenter.onHireCancelled()
                mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire) {
                    target("cancelHire")
                    screen("hireForm")
                    userRole(presenter.getUserRoleForMercuryLogging())
                }
            }
            .setNegativeButton(R.string.dont_hire_dialog_negative) { _, _ ->
                presenter.onDialogCanceled()
                mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire) {
                    target("continueHire")
                    screen("hireForm")
                    userRole(presenter.getUserRoleForMercuryLogging())
                }

            }
            .show()
    }

    private fun setupListeners() {
        findViewById<ConstraintLayout>(R.id.startDateLayout).setOnClickListener {
            // The presenter decides what follows; a date picker appears only if a later DataState
            // carries a DatePicker modal.
            presenter.onDateClicked()

            mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire) {
                target("selectStartDate")
                screen("hireForm")
                userRole(presenter.getUserRoleForMercuryLogging())
            }
        }

        findViewById<SwitchCompat>(R.id.sendEmailToggle).setOnCheckedChangeListener { _, isChecked ->
            presenter.onSendEmailToggled(isChecked)
        }

        findViewById<ConstraintLayout>(R.id.positionLayout).setOnClickListener {
            val intent = PositionListActivity.IntentBuilder(this).build()
            // The request code ties the pick to the positions branch in onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_POSITIONS)

            mercuryLogger.logEvent(EventType.Gesture, AppComponent.Hire) {
                target("addPositions")
                screen("hireForm")
                userRole(presenter.getUserRoleForMercuryLogging())
            }
        }
    }

    private fun getFormattedDate(date: LocalDate): String {
        // The formatter takes a date-time, so the date is combined with the current local time;
        // only the date part is shown, at medium length.
        return TemporalFormatter.formatDate(
            TemporalFormatter.DateTimeFormatType.MEDIUM_LENGTH,
            date.toDateTime(LocalTime.now())
        )
    }

    override fun onBackPressed() {
        // super is not called, so Back does not close the screen directly. In this file the
        // activity finishes only in renderHired.
        presenter.onCancelHire()
    }

    private fun getName(applicationStageEnum: HireApplicationStage): Int {
        // Applied and Considering get their own titles; every other stage falls back to the
        // interviewing title.
        var resourceId = R.string.interviewing_tab_title
        when (applicationStageEnum) {
            HireApplicationStage.Applied -> resourceId = R.string.applied_tab_title
            HireApplicationStage.Considering -> resourceId = R.string.considering_tab_title
            else -> {}
        }

        return resourceId
    }

    private companion object {
        private const val FRAGMENT_TAG = "hire_form_loader"
        private const val REQUEST_CODE_POSITIONS = 33
    }

    /**
     * build and withStartDate write to the same Intent, so calling withStartDate before build, as
     * renderHired does, puts all three extras on the one result.
     */
    class ResultIntentBuilder(private val name: String, private val invited: Boolean) {

        private val intent = Intent()

        fun build(): Intent {
            intent.putExtra("hired_name", name)
            intent.putExtra("hired_invited", invited)
            return intent
        }

        fun withStartDate(startDate: LocalDate): Intent {
            intent.putExtra("hired_start_date", startDate)
            return intent
        }

    }

    /**
     * The application id is required by the constructor but only added in build, so it is on every
     * intent this builder produces.
     */
    class IntentBuilder(context: Context, private val applicationId: String) {

        companion object {
            const val KEY_APPLICATION_ID = "id"
            const val KEY_FIRST_NAME = "first_name"
            const val KEY_NEW_ORDER = "ordinal"
        }

        private val intent = Intent(context, HireFormActivity::class.java)

        fun withFirstName(firstName: String): IntentBuilder {
            intent.putExtra(KEY_FIRST_NAME, firstName)
            return this
        }

        fun withNewOrdering(newOrdinalString: String): IntentBuilder {
            intent.putExtra(KEY_NEW_ORDER, newOrdinalString)
            return this
        }

        fun build(): Intent {
            intent.putExtra(KEY_APPLICATION_ID, applicationId)
            return intent
        }

    }

}

/**
 * Used by the date picker as a margin in milliseconds below the current time.
 */
const val TIME_OFFSET = 1000
