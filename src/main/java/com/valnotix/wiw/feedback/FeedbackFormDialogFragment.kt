/*
 * Full-screen dialog that shows the feedback form and draws whatever FeedbackFormViewState the
 * presenter passes to render. Order matters: onCreateView injects the presenter, and onViewCreated
 * sets up the toolbar and listeners before attaching the view. Rating choices arrive through
 * RxBus2 and typed text through RxBinding, and both go to the presenter. The submitted and
 * dismissed states close the dialog and broadcast a marker object on SharedEventFlow.
 * onDestroyView detaches the presenter.
 */
package com.valnotix.wiw.feedback

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.DialogFragmentFeedbackFormBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.FeedbackButtonGroup
import com.valnotix.wiw.util.ui.setIsPresent
import javax.inject.Inject

class FeedbackFormDialogFragment : DialogFragment(),
    FeedbackFormView {

    /**
     * Set only when the host activity is a ConfigurationRetainer; otherwise the first use in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: FeedbackFormPresenter
    private lateinit var binding: DialogFragmentFeedbackFormBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set here because the dialog and its window already exist by this point.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // An empty full-screen placeholder as content; DialogFragment later places the view from
        // onCreateView into this dialog.
        val frameLayout = FrameLayout(requireActivity())
        frameLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(requireActivity())
        dialog.setContentView(frameLayout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Called after setContentView so the window fills the screen instead of wrapping its
        // content.
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? ConfigurationRetainer)?.let {
            // The module receives the host as its ConfigurationRetainer, so the same presenter can
            // be reused after recreation.
            Injector.userComponent.plus(FeedbackFormModule(it)).inject(this)
        }

        binding = DialogFragmentFeedbackFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        registerListeners()
        // Arguments take precedence and saved state is used only when there are none.
        // FragmentBuilder sets no arguments, so its fragments get savedInstanceState. This call
        // comes after setupToolbar because renderData reads the toolbar menu.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun render(state: FeedbackFormViewState) {
        // Used as an expression, so it must cover every state type; a new state type has to be
        // handled here.
        return when (state) {
            is FeedbackFormViewState.DataState -> renderData(state)
            is FeedbackFormViewState.ErrorState -> renderError(state)
            is FeedbackFormViewState.FeedbackSubmittedState -> renderFeedbackSubmitted()
            is FeedbackFormViewState.DialogDismissedState -> renderDialogDismissed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_feedback_form, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter outlives the view, so it must drop its reference here.
        presenter.detachView()
    }

    private fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.menu_feedback_form)
        binding.toolbar.setOnMenuItemClickListener {
            // Submission only asks the presenter; the dialog closes only when it renders
            // FeedbackSubmittedState.
            if (it.itemId == R.id.menu_submit) {
                presenter.submitFeedback()
            }
            true // Not passive; consume even if we don't have a matching action ID
        }
        // Closes directly, without notifying the presenter or sending OnFeedbackDismissedEvent,
        // unlike the Ask Me Later path.
        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    private fun renderData(state: FeedbackFormViewState.DataState) {
        binding.ratingGroup.setIsPresent(state.ratingsVisible)
        binding.feedbackGroup.setIsPresent(state.feedbackVisible)
        // A null choice leaves the selector as it is.
        state.feedbackChoice?.let {
            binding.ratingSelector.selectChoice(it)
        }
        // Reassigned on every DataState render, which replaces the previous listener.
        binding.btnAskMeLater.setOnClickListener { presenter.onAskMeLaterClicked() }
        // The menu item comes from the toolbar menu inflated in setupToolbar.
        binding.toolbar.menu.findItem(R.id.menu_submit).isEnabled = state.canSubmit
    }

    private fun renderError(state: FeedbackFormViewState.ErrorState) {
        APIErrorHelper.defaultHandlingWithSnackbar("FeedbackForm", state.throwable, binding.rootFeedbackForm)
    }

    private fun renderDialogDismissed() {
        dismiss()
        // The dialog is dismissed before listeners are told.
        SharedEventFlow.sendEvent(OnFeedbackDismissedEvent)
    }

    private fun renderFeedbackSubmitted() {
        dismiss()
        SharedEventFlow.sendEvent(OnFeedbackSubmittedEvent)
    }

    private fun registerListeners() {
        // Both subscriptions go into the presenter's disposables, so the presenter controls when
        // they end.
        presenter.disposables.add(
            RxBus2.toObservable()
                .filter { it is FeedbackButtonGroup.FeedbackChoiceSelectedEvent }
                .map { it as FeedbackButtonGroup.FeedbackChoiceSelectedEvent }
                .subscribe { event ->
                    presenter.onFeedbackChoiceSelected(event.choice)
                }
        )

        presenter.disposables.add(
            RxTextView.afterTextChangeEvents(binding.additionalFeedback)
                .skipInitialValue()
                .subscribe { event ->
                    presenter.onAdditionalFeedbackEntered(event.editable().toString())
                }
        )
    }

    /**
     * Marker objects sent on SharedEventFlow for listeners outside this dialog.
     */
    object OnFeedbackSubmittedEvent
    object OnFeedbackDismissedEvent

    class FragmentBuilder {
        /**
         * Created eagerly with no arguments; every build() call returns this same instance.
         */
        private val fragment = FeedbackFormDialogFragment()

        fun build() = fragment
    }
}
