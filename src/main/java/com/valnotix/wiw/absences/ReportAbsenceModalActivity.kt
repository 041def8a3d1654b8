/*
 * Modal screen where an absence is reported for a shift, either by the current user or for another
 * worker. The activity inflates its layout, gets its presenter from the user component with a
 * module bound to itself, and hands the presenter the launch extras; the presenter then pushes
 * ViewStates back through render. Typing a note updates the presenter and rebuilds the menu so
 * Save follows presenter.isSaveEnabled, and tapping Save asks the presenter to report. A success
 * state broadcasts an AbsenceReportedEvent, returns RESULT_OK and closes with a slide-down
 * animation.
 */
package com.valnotix.wiw.absences

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ActivityReportAbsenceModalBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class ReportAbsenceModalActivity : BaseAppCompatActivity(), RenderableView {

    @Inject lateinit var presenter: ReportAbsenceModalPresenter
    private lateinit var binding: ActivityReportAbsenceModalBinding
    private var loadingDialog: LoaderDialogFragment? = null

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding = ActivityReportAbsenceModalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before attachView, since presenter is lateinit and is set only here.
        Injector.getUserComponent().plus(ReportAbsenceModalModule(this)).inject(this)
        presenter.attachView(this, intent.extras)

        setupToolbar()

        with(binding.noteEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onNoteChanged(s?.toString() ?: "")
                    // Forces onPrepareOptionsMenu to run again, so the Save item's enabled state
                    // follows the new note.
                    invalidateMenu()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }
            })
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs on each invalidateMenu, so the enabled flag comes from the presenter's current
        // answer.
        menu.findItem(R.id.menu_save).isEnabled = presenter.isSaveEnabled()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_report_absence_modal, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> presenter.reportAbsence()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        with(binding.toolbar.root) {
            setSupportActionBar(this)
            this@ReportAbsenceModalActivity.setTitle(R.string.absence)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_vector)
            // The close icon finishes without setting a result, so the caller gets the default
            // cancelled result.
            setNavigationOnClickListener {
                finish()
                overridePendingTransition(R.anim.none, R.anim.slide_out_down)
            }
        }
    }

    override fun render(state: ViewState) {
        // Any state not listed here is ignored.
        when (state) {
            is ViewState.LoadingState -> renderLoading()
            is ReportAbsenceModalDataState -> renderData(state)
            is AbsenceSuccessfullyReportedState -> renderSuccess(state)
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderData(state: ReportAbsenceModalDataState) {
        hideLoading()
        binding.bannerLayout.setIsPresent(state.showManagerBanner)
        binding.shiftDetailsLayout.setIsPresent(!state.isForCurrentUser)
        // Name, shift details and avatar are filled only when reporting for someone else, matching
        // the visibility set just above.
        if (!state.isForCurrentUser) {
            binding.shiftUser.text = state.user.fullName
            binding.shiftShiftDetails.text = state.getShiftDetails(this)
            state.user.fillAvatarView(this, binding.avatar)
        }

        binding.noteEditText.hint = getString(state.getNotesHint())
        binding.noteHeader.text =
            getString(
                if (state.isForCurrentUser) {
                    R.string.note
                } else {
                    R.string.reporter_note
                },
            )

        invalidateMenu()
    }

    private fun renderSuccess(state: AbsenceSuccessfullyReportedState) {
        // The event carries the new absence id and whether a swap was cancelled, so listeners on
        // the bus learn of the report as well as the caller through RESULT_OK.
        RxBus2.send(AbsenceReportedEvent(state.absenceId, state.swapCancelled))
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_down)
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.workchat.channels.createUpdate", state.error, binding.root)
    }

    private fun renderLoading() {
        // One dialog instance is created lazily and reused for every loading state, and
        // hideLoading dismisses that same instance.
        if (loadingDialog == null) {
            loadingDialog = LoaderDialogFragment.newInstance(null, false)
        }
        loadingDialog?.show(supportFragmentManager, "com.valnotix.wiw.workchat.newchannel.picker.filter.loadingDialog")
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Builds the launch Intent. The shift id is always put in the extras; forUser adds a user id
     * extra and returns the builder for chaining.
     */
    class IntentBuilder(context: Context, shiftId: Long) :
        com.valnotix.wiw.util.IntentBuilder<ReportAbsenceModalActivity>(
            context,
            ReportAbsenceModalActivity::class.java,
            "com.valnotix.wiw.absences.reportAbsenceModal",
        ) {

        init {
            intent.putExtra("com.valnotix.wiw.absences.reportAbsenceModal.args.shiftId", shiftId)
        }

        fun forUser(userId: Long) = apply {
            intent.putExtra("com.valnotix.wiw.absences.reportAbsenceModal.args.userId", userId)
        }
    }
}
