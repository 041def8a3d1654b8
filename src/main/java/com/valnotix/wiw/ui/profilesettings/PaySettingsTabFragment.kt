/*
 * Shows a pay settings screen that switches between a not-onboarded prompt, a list of bank account
 * and tax items, and an error layout, according to the ViewState objects the injected presenter
 * passes to render. In onViewCreated the fragment injects itself and attaches to the presenter
 * with its arguments or saved state, then wires the get-started button and a collector of shared
 * events. When the presenter reports that re-authentication is needed, a step-up activity is
 * launched for a result, and its result code decides which CheckOnboardingActivity section opens.
 * One loader dialog is kept in the parent fragment manager under a fixed tag, which showLoading
 * and hideLoading both look up.
 */
package com.valnotix.wiw.ui.profilesettings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingActivity
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.FragmentPaySettingsTabBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.stepuptoken.StepUpAuthActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.dashboard.DashboardContract
import com.valnotix.wiw.ui.profilesettings.adapters.BankAccountsAndTaxAdapter
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment that displays the pay settings tab: payroll onboarding, bank accounts and taxes.
 */
class PaySettingsTabFragment : Fragment(), RenderableView {

    @Inject
    lateinit var presenter: PaySettingsTabPresenter

    private lateinit var binding: FragmentPaySettingsTabBinding
    private var adapter: BankAccountsAndTaxAdapter? = null
    private var sharedEventJob: Job? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the started state; registering later, for example inside a click
     * handler, throws.
     */
    private val stepUpContractResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            hideLoading()
            // askForReAuth passes state.successResultCode into the step-up intent, and the
            // matching codes here open the corresponding CheckOnboardingActivity section.
            when (result.resultCode) {
                // Password reset link was sent
                StepUpAuthActivity.StepUpAuthIntent.RESULT_PASSWORD_RESET_MAIL_SENT -> {
                    showSnackbarMessage(getString(R.string.reset_link_sent))
                }
                SuccessResultCodes.ONBOARDING -> renderOnboardingComponent()
                SuccessResultCodes.MANAGE_ACCOUNTS -> renderBankAccountsComponent()
                SuccessResultCodes.SET_EDIT_TAXES -> renderTaxesComponent()
            }
        }

    /**
     * Only the toolbar home item is handled here, as a back press; every other item falls through
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaySettingsTabBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val retainer = activity as? ConfigurationRetainer
        // Injection happens here, so presenter is a lateinit that throws if accessed before
        // onViewCreated; retainer is null when the host activity does not implement
        // ConfigurationRetainer.
        Injector.userComponent.plus(PaySettingsTabModule(retainer)).inject(this)
        // Arguments take precedence, and savedInstanceState is passed only when the fragment has
        // no arguments; newInstance never sets arguments, so instances made through it always get
        // the saved state.
        presenter.attachView(this, arguments ?: savedInstanceState)
        // Needed so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)

        setUpListeners()
    }

    private fun setUpListeners() {
        binding.getStartedButton.setOnClickListener { presenter.onboardEmployee() }
        listenForSharedEvents()
    }

    private fun listenForSharedEvents() {
        // The null check starts at most one collector per fragment instance, even if onViewCreated
        // runs again; the job runs in presenter.scope, so its lifetime follows that scope rather
        // than the view.
        if (sharedEventJob == null) {
            sharedEventJob = presenter.scope.launch {
                SharedEventFlow.sharedEvents
                    .collectLatest { event ->
                        when (event) {
                            is DashboardContract.PayrollOnboardingClosedEvent -> {
                                presenter.getPayrollEmployeeData()
                            }
                        }
                    }
            }
        }
    }

    /**
     * Each state maps to one renderer, and any state not listed here is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is EmployeeNotOnboardedState -> renderEmployeeNotOnboarded()
            is EmployeeOnboardedViewState -> renderEmployeeOnboarded()
            is BankAccountsAndTaxDataState -> renderBankAccountsAndTax(state)
            is ShowOnboardingComponentViewState -> renderOnboardingComponent()
            is ShowBankAccountsComponentViewState -> renderBankAccountsComponent()
            is ShowTaxesComponentViewState -> renderTaxesComponent()
            is AlertClickedViewState -> renderAlertClicked()
            is RequiresReAuthDataState -> askForReAuth(state)
            is ViewState.LoadingState -> showLoading()
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderAlertClicked() {
        showPersistentSnackbarMessage(getString(R.string.issue_connecting_account))
    }

    /**
     * The adapter, layout manager and divider are created only on the first data state, detected
     * by recyclerView.adapter being null, so later states only submit a new list.
     */
    private fun renderBankAccountsAndTax(state: BankAccountsAndTaxDataState) {
        binding.recyclerView.setIsPresent(true)
        binding.errorLayout.setIsPresent(false)

        if (binding.recyclerView.adapter == null) {
            adapter = BankAccountsAndTaxAdapter(this.requireContext())
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration =
                DividerItemDecoration(activity, RecyclerView.VERTICAL)
            val grayDividerDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.gray_divider)
            // If the gray drawable cannot be loaded, DividerItemDecoration keeps its default
            // divider.
            if (grayDividerDrawable != null) {
                dividerItemDecoration.setDrawable(
                    grayDividerDrawable
                )
            }
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }

        adapter?.submitList(state.bankAccountAndTaxItems)
        hideLoading()
    }

    /**
     * Only hides the prompt and asks the presenter for bank and tax data; the list becomes visible
     * once BankAccountsAndTaxDataState arrives.
     */
    private fun renderEmployeeOnboarded() {
        binding.notOnboardedContainer.setIsPresent(false)
        presenter.getBankAndTaxData()
    }

    /**
     * The three component renderers differ only in the section string passed to
     * CheckOnboardingActivity, and each hides the loader because the activity is started without
     * waiting for a result.
     */
    private fun renderOnboardingComponent() {
        hideLoading()
        startActivity(
            CheckOnboardingActivity.CheckOnboardingIntent(
                requireContext(),
                "onboarding"
            )
                .build()
        )
    }

    private fun renderBankAccountsComponent() {
        hideLoading()
        startActivity(
            CheckOnboardingActivity.CheckOnboardingIntent(
                requireContext(),
                "payment"
            )
                .build()
        )
    }

    private fun renderTaxesComponent() {
        hideLoading()
        startActivity(
            CheckOnboardingActivity.CheckOnboardingIntent(
                requireContext(),
                "withholdings"
            )
                .build()
        )
    }

    private fun renderEmployeeNotOnboarded() {
        hideLoading()

        binding.notOnboardedContainer.setIsPresent(true)
        binding.errorLayout.setIsPresent(false)
        binding.recyclerView.setIsPresent(false)
    }

    /**
     * The step-up activity receives the allowed auth methods and the code to return on success,
     * which stepUpContractResult maps to a section.
     */
    private fun askForReAuth(state: RequiresReAuthDataState) {

        val intent = StepUpAuthActivity.StepUpAuthIntent(
            context = requireContext(),
            authMethods = state.authMethods,
            successResultCode = state.successResultCode
        ).build()

        stepUpContractResult.launch(intent)
    }

    /**
     * Hides both the prompt and the list, shows the error layout, and uses the generic server
     * error string when APIErrorHelper returns no message.
     */
    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()

        binding.notOnboardedContainer.setIsPresent(false)
        binding.errorLayout.setIsPresent(true)
        binding.recyclerView.setIsPresent(false)
        showSnackbarMessage(
            APIErrorHelper.getErrorMessage(context, state.error) ?: getString(
                R.string.error_server
            )
        )
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .setTextMaxLines(3)
            .show()
    }

    /**
     * Indefinite duration keeps the message on screen until the user taps OK, which dismisses this
     * same snackbar instance.
     */
    private fun showPersistentSnackbarMessage(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
            .setTextMaxLines(3)
        snackbar.setAction(getString(R.string.action_ok)) {
            snackbar.dismiss()
        }
        snackbar.show()
    }

    /**
     * An existing loader found under the tag is shown again instead of a second one being added,
     * so repeated loading states leave a single dialog; commitAllowingStateLoss lets the
     * transaction run even after state is saved.
     */
    private fun showLoading() {
        val fragment = parentFragmentManager.findFragmentByTag(PaySettingsTabKeys.KEY_LOADING_DIALOG)

        if (fragment is LoaderDialogFragment) {
            parentFragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
            return
        }

        LoaderDialogFragment.newInstance(null, true).apply {
            this@PaySettingsTabFragment.parentFragmentManager.beginTransaction()
                .add(this, PaySettingsTabKeys.KEY_LOADING_DIALOG)
                .show(this)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Dismisses the tagged loader if one exists; when none was added, nothing happens.
     */
    private fun hideLoading() {
        val fragment = parentFragmentManager.findFragmentByTag(PaySettingsTabKeys.KEY_LOADING_DIALOG)
        (fragment as? LoaderDialogFragment)?.dismiss()
    }

    companion object {
        fun newInstance(): PaySettingsTabFragment {
            return PaySettingsTabFragment()
        }
    }
}
