/*
 * Hosts the break attestation screen, where the user answers the paid and unpaid break prompts
 * before confirming. onCreate inflates the layout, injects the presenter through a subcomponent
 * and attaches this view with the launch extras, falling back to saved state. The presenter then
 * drives the screen by calling render with data, loading, error or success states. User input
 * flows the other way: radio and note changes go to the presenter as they happen, and confirm is
 * sent only after local validation passes. Back navigation waits until the presenter allows it,
 * and the toolbar's up button is enabled only after an error.
 */
package com.valnotix.wiw.shiftbreaks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityBreakAttestationBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class BreakAttestationActivity : BaseAppCompatActivity(), RenderableView {

    private lateinit var binding: ActivityBreakAttestationBinding

    @Inject
    lateinit var presenter: BreakAttestationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBreakAttestationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to run before presenter is read in the attachView call below, since
        // reading the lateinit field uninitialized would throw.
        Injector.userComponent.plus(BreakAttestationModule(this)).inject(this)

        val toolbar = binding.toolbar.root
        toolbar.title = getString(R.string.shift_breaks)
        setSupportActionBar(toolbar)
        // Up navigation starts disabled; renderError re-enables it, so the toolbar offers a way
        // out only after a failure.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)
        initListeners()
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * States not matched here, such as other loading kinds, fall through and leave the screen
     * unchanged.
     */
    override fun render(state: ViewState) {
        when (state) {
            is BreakAttestationDataState -> renderData(state)
            is ViewState.LoadingState.ActionLoadingState -> showLoading()
            is ViewState.ErrorState -> renderError(state)
            is BreakAttestationSuccessState -> renderSuccess()
        }
    }

    private fun initListeners() {
        binding.buttonConfirm.setOnClickListener {
            if (!hasInputErrors()) {
                // The prompts' visibility, set by renderData, tells the presenter which answers to
                // submit.
                presenter.onConfirmClicked(
                    binding.paidBreakPromptAttestationPrompt.isVisible,
                    binding.unPaidBreakAttestationPrompt.isVisible
                )
            }
        }
        binding.paidBreakPromptAttestationPrompt.getRadioGroup().setOnCheckedChangeListener { _,
            _ ->

            presenter.onPaidBreakPromptValueChanged(binding.paidBreakPromptAttestationPrompt.getSelectedAnswer())
        }

        binding.unPaidBreakAttestationPrompt.getRadioGroup().setOnCheckedChangeListener { _,
            _ ->

            presenter.onUnpaidBreakPromptValueChanged(binding.unPaidBreakAttestationPrompt.getSelectedAnswer())
        }

        // Each edit forwards the full current note text, and a null Editable is sent as an empty
        // string.
        binding.paidBreakPromptAttestationPrompt.getPromptNote().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onPaidBreaksPromptNoteChanged(s?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.unPaidBreakAttestationPrompt.getPromptNote().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onUnpaidBreaksPromptNoteChanged(s?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun renderData(state: BreakAttestationDataState) {
        // Only a true flag shows a prompt; any other value hides it.
        binding.paidBreakPromptAttestationPrompt.setIsPresent(state.showPaidBreakPrompt == true)
        binding.unPaidBreakAttestationPrompt.setIsPresent(state.showUnpaidBreakPrompt == true)
    }

    private fun renderSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Back presses are ignored while presenter.canGoBack is false, so the screen cannot be
     * dismissed without the presenter's consent.
     */
    override fun onBackPressed() {
        if (presenter.canGoBack) {
            super.onBackPressed()
        }
    }

    /**
     * Checks the visible prompts in a fixed order (paid answer, paid note, unpaid answer, unpaid
     * note) and stops at the first problem, showing one snackbar and returning true; hidden
     * prompts are skipped. For example, with only the unpaid prompt visible and no answer picked,
     * the first two checks are skipped and the unpaid answer message is shown.
     */
    private fun hasInputErrors(): Boolean {
        val paidPrompt = binding.paidBreakPromptAttestationPrompt
        val unPaidPrompt = binding.unPaidBreakAttestationPrompt
        val shouldShowPaidBreakPrompt = binding.paidBreakPromptAttestationPrompt.isVisible
        val shouldShowUnpaidBreakPrompt = binding.unPaidBreakAttestationPrompt.isVisible

        if (shouldShowPaidBreakPrompt && !paidPrompt.isAnswerSelected()) {
            showSnackbarMessage(getString(R.string.error_paid_break_attestation))
            return true
        }

        if (shouldShowPaidBreakPrompt && paidPrompt.hasEmptyNoteError()) {
            showSnackbarMessage(getString(R.string.error_break_attestation_answer))
            return true
        }

        if (shouldShowUnpaidBreakPrompt && !unPaidPrompt.isAnswerSelected()) {
            showSnackbarMessage(getString(R.string.error_unpaid_break_attestation))
            return true
        }

        if (shouldShowUnpaidBreakPrompt && unPaidPrompt.hasEmptyNoteError()) {
            showSnackbarMessage(getString(R.string.error_break_attestation_answer))
            return true
        }

        return false
    }

    /**
     * Clears the spinner and shows the error's message when it has one; with a null message, the
     * re-enabled up button is the only visible change.
     */
    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        val message = state.error.message
        if (message != null) {
            showSnackbarMessage(message)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun hideLoading() {
        binding.progressBar.setIsPresent(false)
    }

    private fun showLoading() {
        binding.progressBar.setIsPresent(true)
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Builds the launch intent. Screen and target are written only when non-null, while the time
     * id and both prompt flags are always written, so onCreate finds them in intent.extras when it
     * calls attachView.
     */
    class IntentBuilder(
        context: Context,
        private val screen: String? = null,
        private val target: String? = null,
        private val timeId: Long,
        private val shouldShowPaidBreakPrompt: Boolean,
        private val shouldShowUnpaidBreakPrompt: Boolean
    ) {
        private val intent: Intent = Intent(context, BreakAttestationActivity::class.java)

        fun build(): Intent {
            screen?.let { intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.screen", it) }
            target?.let { intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.target", it) }
            intent.putExtra("com.valnotix.wiw.shiftbreaks.breakattestation.timeId", timeId)
            intent.putExtra("com.valnotix.wiw.shiftbreaks.breakattestation.showPaidBreakPrompt", shouldShowPaidBreakPrompt)
            intent.putExtra("com.valnotix.wiw.shiftbreaks.breakattestation.showUnpaidBreakPrompt", shouldShowUnpaidBreakPrompt)
            return intent
        }
    }
}
