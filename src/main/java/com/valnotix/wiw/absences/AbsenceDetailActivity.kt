/*
 * Shows one absence's details and lets the user delete it or get its shift covered. The activity
 * is a passive view: AbsenceDetailPresenter, injected in onCreate, pushes ViewState objects into
 * render, which sends each type to a helper that updates the bound layout. User actions such as
 * swipe refresh, the delete menu, dialog confirmation and tapping the action taken are passed back
 * to the presenter. The get-shift-covered bottom sheet is handed resultLauncher, so a child screen
 * that returns RESULT_OK with the action-taken extra triggers the presenter's onDropCreated.
 */
package com.valnotix.wiw.absences

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.data.AbsenceActionViewModel
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.databinding.ActivityAbsenceDetailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.IntentBuilder as BaseIntentBuilder
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.LoadingState
import javax.inject.Inject

class AbsenceDetailActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Registering in a field initializer means this happens before the activity starts, as the
     * result API requires. Only a RESULT_OK result whose data carries ARG_ABSENCE_ACTION_TAKEN
     * reaches the presenter; cancelled results and results without the extra are ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.hasExtra(ARG_ABSENCE_ACTION_TAKEN) == true) {
                presenter.onDropCreated()
            }
        }

    companion object {
        internal const val PATH = "com.valnotix.wiw.absences.detail"
        /**
         * Keys are prefixed with PATH, so ARG_ABSENCE_ID becomes
         * "com.valnotix.wiw.absences.detail.args.id".
         */
        internal const val ARG_ABSENCE_ID = "$PATH.args.id"
        internal const val ARG_ABSENCE_ACTION_TAKEN = "$PATH.actionTaken"
        /**
         * Fragment tag used to find a bottom sheet that was already added, so a second one is not
         * added.
         */
        private const val GET_SHIFT_COVERED_SHEET = "$PATH.bottomSheet"
    }

    private lateinit var binding: ActivityAbsenceDetailBinding

    @Inject lateinit var presenter: AbsenceDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAbsenceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before attachView, because presenter is lateinit and would throw if
        // read first.
        Injector.userComponent
            .plus(AbsenceDetailModule(this))
            .inject(this)

        // The presenter receives the launch extras, including the absence id that IntentBuilder
        // puts there.
        presenter.attachView(this, intent.extras)

        setSupportActionBar(binding.toolbar.root)
        setTitle(com.valnotix.wiw.R.string.absence)

        binding.toolbar.root.setNavigationOnClickListener { finish() }

        binding.swipeRefresh.setOnRefreshListener { presenter.onSwipeRefresh() }
    }

    /**
     * Each time the menu is prepared, the presenter decides whether delete is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_delete).isVisible = presenter.isDeleteVisible()

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_absence_detail, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Delete only opens the confirmation dialog here; every item still falls through to super.
        if (item.itemId == R.id.menu_delete) {
            presenter.showDeleteDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * State types not listed here are ignored, because this when has no else branch.
     */
    override fun render(state: ViewState) {
        when (state) {
            is LoadingState -> renderLoading(state)
            is AbsenceDetailDataState -> renderData(state)
            is DeleteAbsenceModalState -> renderModal()
            is DeleteAbsenceSuccessState -> displaySnackbarAndFinish()
            is LaunchIntentState -> startActivity(state.intent)
            is ShiftMovedToOpenState -> renderShiftMovedToOpen(state)
            is ErrorState -> renderError(state)
        }
    }

    /**
     * Other LoadingState subtypes render nothing.
     */
    private fun renderLoading(state: LoadingState) = when (state) {
        is LoadingState.InitialLoadingState -> renderInitialLoading()
        is LoadingState.ActionLoadingState -> renderActionLoading()
        else -> Unit
    }

    /**
     * Full-screen loading hides the content, whereas action loading below keeps the content
     * visible and only shows the refresh spinner.
     */
    private fun renderInitialLoading() {
        binding.lottieLoading.setIsPresent(true)
        binding.content.setIsPresent(false)
    }

    private fun renderActionLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * Both the data and error renders call this, so whichever loading style was shown gets
     * cleared.
     */
    private fun hideLoading() {
        hideInitialLoading()
        hideActionLoading()
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.setIsPresent(false)
        binding.content.setIsPresent(true)
    }

    private fun hideActionLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    private fun renderData(state: AbsenceDetailDataState) {
        hideLoading()

        val event: AbsenceViewModel = state.model

        binding.shiftDetailsLayout.h1.text = event.user?.fullName
        binding.shiftDetailsLayout.h2.text = presenter.getShiftDetailString(this)
        // The visibility flags arrive precomputed in the state; the activity does not derive them.
        binding.shiftDetailsLayout.root.setIsPresent(state.isShiftDetailsVisible)
        binding.shiftDetailsLayout.innerStatusLayout.setIsPresent(false)

        binding.reporterText.text = event.creator?.fullName

        binding.noticeText.text = presenter.getNoticeString(this)

        binding.noteLayout.setIsPresent(state.isNoteVisible)
        // Null or blank notes show the "none" placeholder in a muted color instead of empty text.
        if (state.model.notes.isNullOrBlank()) {
            binding.noteText.text = getString(com.valnotix.wiw.R.string.none)

            binding.noteText.setTextColor(
                ContextCompat.getColor(this, com.valnotix.wiw.R.color.text_alt_2)
            )
        } else {
            binding.noteText.text = state.model.notes

            binding.noteText.setTextColor(
                ContextCompat.getColor(this, com.valnotix.wiw.R.color.colorOnSecondary)
            )
        }

        binding.actionGetShiftCoveredLayout.setIsPresent(state.isGetShiftCoveredVisible)

        binding.actionHeaderLayout.setIsPresent(state.isActionHeaderVisible)

        // The listener is replaced on every data render, so it always opens the sheet with the
        // latest model.
        binding.actionGetShiftCoveredLayout.setOnClickListener { view ->
            showGetShiftCoveredBottomSheet(state.model)
        }

        renderActions(state)
    }

    private fun renderModal() {
        val message = getString(com.valnotix.wiw.R.string.absence_delete_message)

        // Confirming hands the deletion to the presenter; cancelling only dismisses the dialog.
        AlertDialog.Builder(this, com.valnotix.wiw.R.style.AlertDialogTheme_Larger)
            .setMessage(message)
            .setPositiveButton(com.valnotix.wiw.R.string.dialog_delete) { dialog, which ->
                presenter.onDelete()
            }
            .setNegativeButton(com.valnotix.wiw.R.string.dialog_cancel) { dialog, which ->
                dialog.dismiss()
            }.show()
    }

    private fun displaySnackbarAndFinish() {
        // RESULT_OK is set before finishing so that a caller which started this screen for a
        // result can see that the deletion succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun renderShiftMovedToOpen(state: ShiftMovedToOpenState) {
        Snackbar.make(
            binding.root,
            com.valnotix.wiw.R.string.shift_made_open_shift,
            Snackbar.LENGTH_LONG
        )
            .setAction(com.valnotix.wiw.R.string.view) {
                // The View action opens the shift, tagged with the absence-detail source value for
                // ShiftDetailActivity.
                startActivity(
                    ShiftDetailActivity.IntentBuilder(
                        this,
                        state.shiftId,
                        ShiftValues.ShiftSourceValues.AbsenceDetail.value
                    ).build()
                )
            }
            .show()
    }

    private fun showGetShiftCoveredBottomSheet(absence: AbsenceViewModel) {
        val existing =
            supportFragmentManager.findFragmentByTag(GET_SHIFT_COVERED_SHEET)
                as? GetShiftCoveredBottomSheet

        // Reusing the tagged sheet stops duplicates from stacking; it is initialized again so it
        // holds the current absence and launcher.
        if (existing != null) {
            existing.initialize(absence, resultLauncher)

            supportFragmentManager.beginTransaction()
                .show(existing)
                .commitAllowingStateLoss()
        } else {
            val sheet = GetShiftCoveredBottomSheet()
            sheet.initialize(absence, resultLauncher)

            supportFragmentManager.beginTransaction()
                .add(sheet, GET_SHIFT_COVERED_SHEET)
                .show(sheet)
                .commitAllowingStateLoss()
        }
    }

    private fun renderActions(state: AbsenceDetailDataState) {
        binding.actionTakenLayout.setIsPresent(state.isActionTakenVisible)

        // The first element of actions is treated as the latest action.
        val latestAction: AbsenceActionViewModel? = state.model.actions.firstOrNull()
        // When there are no actions, the label, detail and click listener keep whatever they held
        // before.
        latestAction?.let {
            binding.textViewActionTakenLabel.text = getString(it.getLabelResource())

            val noticeString: String = presenter.getActionTakenDetailNoticeString(this, it)
            binding.textViewActionTakenDetail.text = noticeString
            // The detail line is hidden when the presenter returns a blank notice.
            binding.textViewActionTakenDetail.setIsPresent(noticeString.isNotBlank())

            binding.actionTakenLayout.setOnClickListener { _ ->
                presenter.onActionTakenClicked(this, it)
            }
        }
    }

    private fun renderError(state: ErrorState) {
        // Loading is cleared first so spinners don't stay visible behind the error snackbar.
        hideLoading()

        val error: Throwable = state.error
        // PATH is passed to the shared API error handler as the source tag.
        APIErrorHelper.defaultHandlingWithSnackbar(PATH, error, binding.root)
    }

    /**
     * Builds the launch intent for one absence and stores its id under ARG_ABSENCE_ID.
     */
    class IntentBuilder(absenceId: Long, context: Context) : BaseIntentBuilder<AbsenceDetailActivity>(
        context,
        AbsenceDetailActivity::class.java,
        PATH
    ) {
        init {
            intent.putExtra(AbsenceDetailActivity.ARG_ABSENCE_ID, absenceId)
        }
    }
}
