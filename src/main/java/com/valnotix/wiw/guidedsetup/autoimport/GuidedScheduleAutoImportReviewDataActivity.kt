/*
 * Shows the data proposed by auto import as three collapsible lists (positions, shift templates
 * and users) and lets the user delete or edit entries, finish, or leave the flow. The injected
 * presenter is attached in onCreate with the intent extras. It then pushes ViewState objects into
 * render, which picks on the state's type to update counts, lists, modals, a loading dialog, an
 * error snackbar or the success exit. User choices go back to the presenter: confirmed deletes,
 * dismissed modals and the finish tap. Dropdown toggles, deletes, edits and cancels are reported
 * through the analytics dispatcher.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import android.app.AlertDialog
import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues.GSCActions
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.autoimport.models.ProposedPositionViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedShiftTemplateViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedUserViewModel
import com.valnotix.wiw.data.autoimport.models.ProposedViewModel
import com.valnotix.wiw.databinding.ActivityGuidedScheduleAutoImportReviewDataBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.guidedsetup.ShowGuidedScheduleCreateShiftTooltipEvent
import com.valnotix.wiw.guidedsetup.autoimport.AutoImportModalState.ConfirmDeleteModalState
import com.valnotix.wiw.guidedsetup.autoimport.AutoImportModalState.EditDataObjectModalState
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.LoadingState
import javax.inject.Inject

class GuidedScheduleAutoImportReviewDataActivity : BaseAppCompatActivity(), RenderableView {

    @Inject lateinit var presenter: GuidedScheduleAutoImportReviewDataPresenter
    @Inject lateinit var analyticsDispatcher: AnalyticsDispatcher

    private lateinit var binding: ActivityGuidedScheduleAutoImportReviewDataBinding

    /**
     * The three adapters live in fields so the same instances persist across renders.
     * updateAdapterForCanceledDelete can then find a cancelled item in their currentList.
     */
    private val positionAdapter = AutoImportDataAdapter()
    private val shiftTemplateAdapter = AutoImportDataAdapter()
    private val userAdapter = AutoImportDataAdapter()
    /**
     * Each call flips both the list and its description from the list's own current visibility, so
     * the two stay in step as long as they start with the same visibility.
     */
    private val positionsClickHandler = {
        binding.positionsList.setIsPresent(binding.positionsList.visibility != View.VISIBLE)
        binding.positionsDesc.setIsPresent(binding.positionsDesc.visibility != View.VISIBLE)
    }
    private val shiftTemplatesClickHandler = {
        binding.shiftTemplatesList.setIsPresent(binding.shiftTemplatesList.visibility != View.VISIBLE)
        binding.templatesDesc.setIsPresent(binding.templatesDesc.visibility != View.VISIBLE)
    }
    private val usersClickHandler = {
        binding.usersList.setIsPresent(binding.usersList.visibility != View.VISIBLE)
        binding.usersDesc.setIsPresent(binding.usersDesc.visibility != View.VISIBLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuidedScheduleAutoImportReviewDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to come before attachView, because presenter is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException. The binding is already inflated at
        // this point, so a state rendered during attach can reach the views, but click listeners
        // are only wired afterwards by setupUi.
        Injector.userComponent.plus(GuidedScheduleAutoImportReviewDataModule(this)).inject(this)
        presenter.attachView(this, intent.extras)

        setupUi()
    }

    private fun setupUi() {
        setupToolbar()
        binding.positionsCaret.onRotationClickListener = positionsClickHandler
        // Tapping the label records the dropdown event, rotates the caret and toggles the list
        // directly. The caret itself is only given the toggle handler, with no analytics attached
        // here.
        binding.positionsLabel.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCActions.SelectPositionDropdown, this)
            binding.positionsCaret.toggleRotation()
            positionsClickHandler.invoke()
        }

        binding.shiftTemplatesCaret.onRotationClickListener = shiftTemplatesClickHandler
        binding.shiftTemplatesLabel.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCActions.SelectShiftTemplateDropdown, this)
            binding.shiftTemplatesCaret.toggleRotation()
            shiftTemplatesClickHandler.invoke()
        }

        binding.usersCaret.onRotationClickListener = usersClickHandler
        binding.usersLabel.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCActions.SelectUserDropdown, this)
            binding.usersCaret.toggleRotation()
            usersClickHandler.invoke()
        }

        binding.finishBtn.setOnClickListener {
            presenter.onFinishClicked(this)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.auto_import)
        // The toolbar navigation passes true, so leaving just finishes with the slide-down
        // animation. The back button passes false instead.
        binding.toolbar.root.setNavigationOnClickListener {
            showExitSpeedbumpDialog(true)
        }
    }

    /**
     * This when is a statement with no else, so any ViewState type not listed here is ignored
     * without error.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ReviewDataDataState -> renderData(state)
            is LoadingState -> renderLoading()
            is ErrorState -> renderError(state)
            is DataUploadedSuccessfullyState -> renderSuccess()
        }
    }

    private fun renderData(state: ReviewDataDataState) {
        // The three counts are refreshed on every data state, even when the lists are not rebuilt.
        // For example, a list of 4 positions formats R.string.n_positions with 4.
        binding.positionsLabel.text = getString(R.string.n_positions, state.autoImportData.positions.size)
        binding.shiftTemplatesLabel.text = getString(R.string.n_shift_templates, state.autoImportData.shiftTemplates.size)
        binding.usersLabel.text = getString(R.string.n_employees, state.autoImportData.users.size)

        // Lists are resubmitted only when updateLists is set, so a state that only carries a modal
        // leaves the current lists untouched.
        if (state.updateLists) {
            renderPositions(state.autoImportData.positions)
            renderShiftTemplates(state.autoImportData.shiftTemplates)
            renderUsers(state.autoImportData.users)
        }

        state.modalState?.let {
            renderModal(it)
        }
    }

    private fun renderModal(state: AutoImportModalState) {
        when (state) {
            is ConfirmDeleteModalState -> renderConfirmDeleteModal(state)
            is EditDataObjectModalState -> renderEditDataObjectModal(state)
        }
    }

    private fun renderLoading() {
        // The tag lookup reuses a dialog that is already added and shows it again rather than
        // stacking a second one. The same tag is used by hideLoading to find it.
        val loadingDialog = supportFragmentManager.findFragmentByTag("com.valnotix.wiw.autoImport.reviewData.loadingDialog") as? LoaderDialogFragment
        if (loadingDialog == null) {
            LoaderDialogFragment.newInstance(getString(R.string.setting_up_schedule), false)
                .show(supportFragmentManager, "com.valnotix.wiw.autoImport.reviewData.loadingDialog")
        } else {
            supportFragmentManager.beginTransaction()
                .show(loadingDialog)
                .commit()
        }
    }

    private fun hideLoading() {
        val loadingDialog = supportFragmentManager.findFragmentByTag("com.valnotix.wiw.autoImport.reviewData.loadingDialog") as? LoaderDialogFragment
        // If no dialog with the tag exists, nothing happens.
        loadingDialog?.dismiss()
    }

    private fun renderError(state: ErrorState) {
        hideLoading()
        // The loader is dismissed before the snackbar, so an error never leaves the blocking
        // dialog on screen.
        APIErrorHelper.defaultHandlingWithSnackbar("com.valnotix.wiw.autoImport.reviewData", state.error, binding.root)
    }

    private fun renderSuccess() {
        // The steps run in order: hide the loader, notify the presenter, finish with the
        // slide-down animation, and then send the tooltip event. That event goes out 500 ms later
        // through the root view's handler, after finish has been called.
        Log.d("AUTO-IMPORT", "Hit success")
        hideLoading()
        presenter.onSuccessRendered()
        finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_down)
        binding.root.postDelayed({
            SharedEventFlow.sendEvent(ShowGuidedScheduleCreateShiftTooltipEvent)
        }, 500L)
    }

    private fun renderConfirmDeleteModal(state: ConfirmDeleteModalState) {
        // Only the user message is formatted with the item's label. Any other ProposedViewModel
        // subtype falls back to the generic text.
        val message = when (state.data) {
            is ProposedPositionViewModel -> getString(R.string.sure_delete_position)
            is ProposedShiftTemplateViewModel -> getString(R.string.sure_delete_template)
            is ProposedUserViewModel -> getString(R.string.sure_delete_user, state.data.label)
            else -> getString(R.string.sure_delete)
        }
        val positiveActionText = when (state.data) {
            is ProposedPositionViewModel -> getString(R.string.delete_position)
            is ProposedShiftTemplateViewModel -> getString(R.string.delete_template)
            is ProposedUserViewModel -> getString(R.string.delete_user)
            else -> getString(R.string.action_delete)
        }
        // The dialog has three exits. The positive button tracks the delete and asks the presenter
        // to remove the item. The negative button and cancelling, through back or an outside tap,
        // both rebind that item's row and dismiss the modal in the presenter.
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(message)
            .setPositiveButton(positiveActionText) { _, _ ->
                trackDeleteObject(state.data)
                presenter.onConfirmDeleteAutoImportProposedViewModel(state.data)
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->
                updateAdapterForCanceledDelete(state.data)
            }
            .setOnCancelListener {
                updateAdapterForCanceledDelete(state.data)
            }
            .show()
    }

    private fun trackDeleteObject(proposedViewModel: ProposedViewModel) {
        // The else branch throws, so a model of any type other than these three would crash at the
        // positive button before the presenter is told to delete it.
        val action = when (proposedViewModel) {
            is ProposedPositionViewModel -> GSCActions.DeletePosition
            is ProposedShiftTemplateViewModel -> GSCActions.DeleteShiftTemplate
            is ProposedUserViewModel -> GSCActions.DeleteUser
            else -> throw IllegalArgumentException("Unknown model type")
        }
        analyticsDispatcher.trackGuidedSetupActionTaken(action, this)
    }

    private fun renderEditDataObjectModal(state: EditDataObjectModalState) {
        trackEditObject(state.dataType)
        // The edit dialog fragment is shown with a fixed tag, after the edit event has been
        // tracked.
        GuidedSetupAutoImportEditObjectDialogFragment
            .newInstance(state.dataType)
            .show(supportFragmentManager, "com.valnotix.wiw.autoimport.editobject")
    }

    private fun trackEditObject(dataType: GuidedSetupAutoImportEditObjectDialogFragment.DataType) {
        // Every data type maps to the same EditObject action. Because this when is used as a value
        // and has no else, any new DataType subtype must get a branch here before the code
        // compiles.
        val action = when(dataType) {
            is GuidedSetupAutoImportEditObjectDialogFragment.DataType.Position -> GSCActions.EditObject
            is GuidedSetupAutoImportEditObjectDialogFragment.DataType.ShiftTemplate -> GSCActions.EditObject
            is GuidedSetupAutoImportEditObjectDialogFragment.DataType.User -> GSCActions.EditObject
        }
        analyticsDispatcher.trackGuidedSetupActionTaken(action, this)
    }

    private fun updateAdapterForCanceledDelete(proposedViewModel: ProposedViewModel) {
        when (proposedViewModel) {
            is ProposedPositionViewModel -> {
                // indexOf matches by equals against the adapter's current list, which also holds
                // the header label at index 0. The index found is therefore already offset by that
                // header.
                val index = positionAdapter.currentList.indexOf(proposedViewModel)
                positionAdapter.notifyItemChanged(index)
            }
            is ProposedShiftTemplateViewModel -> {
                val index = shiftTemplateAdapter.currentList.indexOf(proposedViewModel)
                shiftTemplateAdapter.notifyItemChanged(index)
            }
            is ProposedUserViewModel -> {
                val index = userAdapter.currentList.indexOf(proposedViewModel)
                userAdapter.notifyItemChanged(index)
            }
        }
        // The presenter is told the modal is gone after the row refresh, whichever list the item
        // belonged to.
        presenter.dismissModal()

    }

    private fun renderPositions(positions: List<ProposedPositionViewModel>) {
        // Each render sets the adapter again and creates a new LinearLayoutManager before the list
        // is submitted.
        binding.positionsList.adapter = positionAdapter
        binding.positionsList.layoutManager = LinearLayoutManager(this)
        // The list mixes a String header with the models, hence the Any type. For example, 3
        // positions give [label, p1, p2, p3] with size 4, while no positions give an empty list
        // with no header.
        val adapterData = mutableListOf<Any>()
        if (positions.isNotEmpty()) {
            val label = getString(R.string.positions)
            adapterData.add(0, label)
        }
        adapterData.addAll(positions)
        positionAdapter.submitList(adapterData)
    }

    private fun renderShiftTemplates(shiftTemplates: List<ProposedShiftTemplateViewModel>) {
        // The same header-then-items layout as positions is used, with the shift templates label.
        binding.shiftTemplatesList.adapter = shiftTemplateAdapter
        binding.shiftTemplatesList.layoutManager = LinearLayoutManager(this)
        val adapterData = mutableListOf<Any>()
        if (shiftTemplates.isNotEmpty()) {
            val label = getString(R.string.shift_templates)
            adapterData.add(0, label)
        }
        adapterData.addAll(shiftTemplates)
        shiftTemplateAdapter.submitList(adapterData)
    }

    private fun renderUsers(users: List<ProposedUserViewModel>) {
        binding.usersList.adapter = userAdapter
        binding.usersList.layoutManager = LinearLayoutManager(this)
        // The same header-then-items layout is used for users. An empty users list submits an
        // empty list with no label.
        val adapterData = mutableListOf<Any>()
        if (users.isNotEmpty()) {
            val label = getString(R.string.users)
            adapterData.add(0, label)
        }
        adapterData.addAll(users)
        userAdapter.submitList(adapterData)
    }

    override fun onBackPressed() {
        // super is not called, so the back button never closes the screen by itself and only opens
        // the exit dialog.
        showExitSpeedbumpDialog(false)
    }

    private fun showExitSpeedbumpDialog(leaveAutoImport: Boolean) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(R.string.cancel_auto_import_message)
            .setPositiveButton(R.string.leave_auto_import) { _, _ ->
                analyticsDispatcher.trackGuidedSetupActionTaken(GSCActions.Cancel, this)
                // With leaveAutoImport set, the activity simply finishes with the slide-down
                // animation.
                if (leaveAutoImport) {
                    finish()
                    overridePendingTransition(R.anim.none, R.anim.slide_out_down)
                } else {
                    // Otherwise the options activity is started with FLAG_ACTIVITY_CLEAR_TOP, so
                    // an existing instance in the task is brought forward and the activities above
                    // it are removed, and then this screen finishes.
                    startActivity(
                        GuidedScheduleAutoImportOptionsActivity.IntentBuilder(this)
                            .build().apply {
                                flags = FLAG_ACTIVITY_CLEAR_TOP
                            }
                    )
                    finish()
                }
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->

            }
            .show()
    }

    /**
     * Builds intents for this activity through the shared IntentBuilder base class, passing its
     * class and a fixed string key.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<GuidedScheduleAutoImportReviewDataActivity>(
        context,
        GuidedScheduleAutoImportReviewDataActivity::class.java,
        "com.valnotix.wiw.autoImport.reviewData"
    )
}
