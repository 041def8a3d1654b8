/*
 * Shows the guided-setup list of shift templates and turns the presenter's view states into UI.
 * The fragment gets its presenter through a module built from the host activity. It then wires the
 * add button, the scroll listener and the list, and attaches itself to the presenter, which calls
 * render with data, loading, error or failed-delete states. Creating a template runs in a separate
 * activity, and an OK result from it triggers a refresh; deleting goes through a confirm dialog
 * that reports back to the presenter.
 */
package com.valnotix.wiw.guidedsetup

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues.GSCActions
import com.valnotix.wiw.analytics.values.GSCValues.StepValues
import com.valnotix.wiw.analytics.values.GSCValues.TypeValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.FragmentGuidedScheduleShiftTemplatesBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class GuidedScheduleShiftTemplatesFragment : Fragment(), RenderableView {

    @Inject
    lateinit var presenter: GuidedScheduleShiftTemplatesPresenter
    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private val adapter = GuidedScheduleShiftTemplatesAdapter()
    private lateinit var binding : FragmentGuidedScheduleShiftTemplatesBinding

    /**
     * Registered as a field so it exists before the fragment starts; only RESULT_OK from the
     * create-template screen reloads the list, and any other result leaves it unchanged.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGuidedScheduleShiftTemplatesBinding.inflate(inflater)

        (activity as? BaseAppCompatActivity)?.let {
            // Injection runs only when the host is a BaseAppCompatActivity, which is handed to the
            // module as its ConfigurationRetainer.
            Injector.userComponent.plus(GuidedScheduleShiftTemplatesModule(it)).inject(this)
        }

        // The adapter and listeners are set up before the presenter gets the view, so any state it
        // renders finds them ready.
        setupUi()

        presenter.attachView(this, arguments)

        analyticsDispatcher.trackGuidedSetupViewedSetupStep(StepValues.ShiftTemplates, TypeValues.TypeManualAndroid, requireActivity())

        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is detached before super so it stops rendering into views that are being
        // torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    private fun setupUi(){
        binding.addTemplateButton.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCActions.CreateShiftTemplate, requireActivity())
            val intent =  GuidedScheduleCreateShiftTemplateActivity.IntentBuilder(requireContext()).build()
            resultLauncher.launch(intent)
        }
        // Sends an event on the shared flow on each scroll change: at the very top (scrollY 0) the
        // step divider is hidden, and any offset below it, such as scrollY 12, shows the divider.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY == 0
            ) {
                SharedEventFlow.sendEvent(StepDividerVisibilityChangeEvent(false))
            } else {
                SharedEventFlow.sendEvent(StepDividerVisibilityChangeEvent(true))
            }
        }
        setupList()
    }

    private fun setupList() {
        binding.templateList.adapter = adapter
        binding.templateList.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * States of any other type are ignored.
     */
    override fun render(state: ViewState) {
        if (state is ShiftTemplateDataState) {
            renderData(state)
        } else if (state is ViewState.LoadingState) {
            renderLoading()
        } else if (state is ViewState.ErrorState) {
            renderError(state)
        } else if (state is FailedToDeleteTemplateViewState) {
            renderFailedToDelete(state)
        }
    }

    private fun renderLoading() {
        binding.lottieLoading.setIsPresent(true)
    }

    private fun hideLoading() {
        binding.lottieLoading.setIsPresent(false)
    }
    
    private fun renderData(state: ShiftTemplateDataState) {
        hideLoading()
        // An empty list shows the empty image and hides the list without resubmitting, so the
        // adapter keeps its previous items.
        if (state.shiftTemplates.isNotEmpty()) {
            adapter.submitList(state.shiftTemplates)
            binding.emptyImage.setIsPresent(false)
            binding.templateList.setIsPresent(true)
            if (state.scrollDown) {
                // The scroll is posted 100 ms later so it runs after the new rows are laid out; it
                // moves the scroll view to its bottom.
                binding.templateList.postDelayed({
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }, 100)
            }
        } else {
            binding.emptyImage.setIsPresent(true)
            binding.templateList.setIsPresent(false)
        }

        // A modal, if present, is shown after the list has been updated.
        state.modalState?.let { renderModal(it) }
    }

    /**
     * This when is used as an expression, so it must cover every modal state; each new modal type
     * needs a branch here.
     */
    private fun renderModal(state: ShiftTemplateModalState) =
        when (state) {
            is ShiftTemplateModalState.ConfirmDeleteModalState -> renderConfirmDeleteModal(state)
        }

    private fun renderConfirmDeleteModal(state: ShiftTemplateModalState.ConfirmDeleteModalState) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(R.string.delete_shift_template)
            .setPositiveButton(R.string.action_delete) { _, _ ->
                analyticsDispatcher.trackGuidedSetupActionTaken(GSCActions.DeleteShiftTemplate, requireActivity())
                // Delete hands the template to the presenter; unlike cancel, this path does not
                // call dismissModal.
                presenter.onConfirmDeleteTemplate(state.template)
            }.setNegativeButton(R.string.action_cancel) { _, _ ->
                adapter.currentList.indexOf(state.template).let { index ->
                    adapter.notifyItemChanged(index)
                }
                presenter.dismissModal()
            }.show()
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // PREFIX identifies this screen to the shared handler, which shows the error as a snackbar
        // on the root view.
        APIErrorHelper.defaultHandlingWithSnackbar(GuidedScheduleShiftTemplatesKeys.PREFIX, state.error, binding.root)
    }

    private fun renderFailedToDelete(state: FailedToDeleteTemplateViewState) {
        // A failed delete rebinds the template's row so it is drawn from its data again.
        adapter.currentList.indexOf(state.template).let { index ->
            adapter.notifyItemChanged(index)
        }
    }
}
