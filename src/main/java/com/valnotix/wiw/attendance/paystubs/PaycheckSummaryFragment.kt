/*
 * Shows one paycheck summary, driven by a PaycheckSummaryPresenter that pushes ViewState objects
 * into render. In onViewCreated the fragment injects its dependencies and then attaches itself to
 * the presenter, passing the arguments or the saved state; it detaches in onDestroy. Each state in
 * render goes to its own handler: data fills the labels and wires the buttons, loading shows a
 * shared loader dialog, errors show snackbars, and the paystub states show a spinner, open the
 * paystub detail or start step-up authentication. A successful step-up goes back to the presenter
 * through getPaystub.
 */
package com.valnotix.wiw.attendance.paystubs

import android.app.Activity
import android.content.Intent
import android.graphics.ColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryKeys.DIRECT_DEPOSIT
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity
import com.valnotix.wiw.databinding.FragmentPaycheckSummaryBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.stepuptoken.StepUpAuthActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.formatShortMonthDay
import com.valnotix.wiw.util.formatShortMonthDayYear
import com.valnotix.wiw.util.getFormattedDateRange
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime

class PaycheckSummaryFragment : Fragment(), RenderableView {
    /**
     * Assigned by the inject call in onViewCreated, so nothing may use it before that runs.
     */
    lateinit var presenter: PaycheckSummaryPresenter
    /**
     * Set in onCreateView, and every view access in this fragment goes through it.
     */
    private lateinit var binding: FragmentPaycheckSummaryBinding

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. Any result code other than RESULT_OK or
     * RESULT_PASSWORD_RESET_MAIL_SENT is ignored.
     */
    private val stepUpContractResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when {
            // After a successful step-up, control goes back to the presenter through getPaystub.
            result.resultCode == Activity.RESULT_OK -> presenter.getPaystub()
            // Step-up auth reports that a reset link was sent
            result.resultCode == StepUpAuthActivity.StepUpAuthIntent.RESULT_PASSWORD_RESET_MAIL_SENT -> {
                val message = getString(R.string.reset_link_sent)
                showSnackbarMessage(message)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaycheckSummaryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Is null when the host activity does not implement ConfigurationRetainer, and the module
        // then receives null.
        val retainer = activity as? ConfigurationRetainer
        // Must come before attachView, because this call is what assigns the lateinit presenter.
        Injector.userComponent.plus(PaycheckSummaryModule(retainer)).inject(this)
        // The arguments from newInstance take priority, so the saved state is used only when the
        // fragment has no arguments.
        presenter.attachView(this, this.arguments ?: savedInstanceState)
        setupToolbar()
        updateLottieTheme()
    }

    companion object {
        /**
         * The presenter receives these two keys through the Bundle that attachView is given.
         */
        fun newInstance(checkPayrollId: String, payrollId: Long): PaycheckSummaryFragment {
            val fragment = PaycheckSummaryFragment()
            fragment.arguments = Bundle().apply {
                putString("checkPayrollId", checkPayrollId)
                putLong("payrollId", payrollId)
            }
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun setUpListeners(paystub: PaystubVM) {
        binding.paystubBtn.setOnClickListener {
            // The presenter makes the decision, and this fragment responds only through the states
            // that reach render.
            presenter.mayBeShowPaystub(paystub)
        }

        binding.timesheetBtn.setOnClickListener {
            // Does nothing while presenter.payroll is null.
            presenter.payroll?.let {
                requireActivity().startActivity(getPayrollDetailActivityIntent(it))
            }
        }
    }

    private fun showPaystub(paystub: PaystubVM) {
        // Stops the paystub spinner before the detail screen opens, so it is not left showing on
        // return.
        hidePaystubLoading()
        startActivity(
            PaystubDetailActivity.PaystubDetailIntent(
                context = requireContext(),
                checkPayrollId = paystub.checkPayrollId,
                payDate = paystub.payDate.toString()
            ).build()
        )
    }

    private fun updateLottieTheme() {
        val filter = SimpleColorFilter(
            ContextCompat.getColor(requireContext(), R.color.text_alt_2)
        )
        // The "**" path matches every layer, so the whole loading animation is tinted with
        // text_alt_2.
        val keyPath = KeyPath("**")
        val callback = LottieValueCallback<ColorFilter>(filter)
        binding.paystubLoadingLottie.addValueCallback(
            keyPath,
            LottieProperty.COLOR_FILTER,
            callback
        )
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)
    }

    private fun updateToolbarTitle(date: String) {
        // The title is the short date, a space, then the paycheck string.
        val title = "$date ${getString(R.string.paycheck)}"
        requireActivity().title = title
    }

    private fun getPayrollDetailActivityIntent(
        payroll: PayrollVM
    ): Intent? {
        val startDate = payroll.startDate
        // Declared var so that a missing end date can be replaced below.
        var endDate = payroll.endDate
        // A null context gives a null builder, and then the whole method returns null.
        val intentBuilder = context?.let { TimesheetListActivity.IntentBuilder(it) }
        // A range is set only when there is a start date. For example, a start with no end gives
        // start to now, while a missing start gives no range even if an end date exists.
        if (startDate != null) {
            endDate = endDate ?: DateTime.now()
            intentBuilder?.dateRange(startDate, endDate)
        }
        intentBuilder?.payrollId(payroll.id)
        intentBuilder?.user(presenter.currentUser)

        return intentBuilder?.build()
    }

    override fun render(state: ViewState) {
        // The when has no else branch, so any other state is ignored.
        when (state) {
            is PaycheckSummaryDataState -> renderData(state.paystubVM)
            is ViewState.LoadingState -> showLoading()
            is ViewState.ErrorState -> renderError(state)
            is PaystubLoadingState -> showPaystubLoading()
            is RequiresReAuthDataState -> showStepUpAuth(state)
            is ShowPaystubDataState -> showPaystub(state.paystub)
            is ReAuthFailedTokenExpiredState -> {
                val message = getString(R.string.authorization_expired_failure)
                showSnackBarMessageIndefinite(message)
            }
        }
    }

    private fun showStepUpAuth(state: RequiresReAuthDataState) {
        hidePaystubLoading()
        val intent = context?.let {
            StepUpAuthActivity.StepUpAuthIntent(
                context = it,
                authMethods = state.authMethods
            ).build()
        }
        // Its result comes back to stepUpContractResult.
        stepUpContractResult.launch(intent)
    }

    private fun showPaystubLoading() {
        binding.paystubLoadingLottie.setIsPresent(true)
    }

    private fun hidePaystubLoading() {
        binding.paystubLoadingLottie.setIsPresent(false)
    }

    private fun renderError(state: ViewState.ErrorState) {
        hidePaystubLoading()
        hideLoading()
        // Falls back to the generic server error when the helper has no message.
        val errorMessage = APIErrorHelper.getErrorMessage(context, state.error) ?: getString(R.string.error_server)
        showSnackbarMessage(errorMessage)
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showSnackBarMessageIndefinite(message: String) {
        Snackbar.make(binding.root, message,
            Snackbar.LENGTH_INDEFINITE
        ).run {
            // The OK action is the only way this indefinite snackbar closes itself.
            setAction(getString(R.string.action_ok)) { this.dismiss() }
            show()
        }
    }

    private fun showLoading() {
        // Reuses a loader that already exists under this tag, or else adds a new one; hideLoading
        // looks up the same tag, so the two strings must stay equal.
        val dialog = parentFragmentManager.findFragmentByTag("com.valnotix.wiw.clockin.fragment.shiftClockIn.loadingDialogFragment") as? LoaderDialogFragment
        dialog?.let {
            // commitAllowingStateLoss lets this run after the state has been saved without
            // throwing, but the transaction can be lost on restore.
            parentFragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
        } ?: run {
            LoaderDialogFragment.newInstance(null, true).let {
                parentFragmentManager.beginTransaction().add(it, "com.valnotix.wiw.clockin.fragment.shiftClockIn.loadingDialogFragment").show(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun hideLoading() {
        val loader = parentFragmentManager.findFragmentByTag("com.valnotix.wiw.clockin.fragment.shiftClockIn.loadingDialogFragment") as? LoaderDialogFragment
        loader?.dismissAllowingStateLoss()
    }

    private fun renderData(paystub: PaystubVM) {
        // The loader dialog is dismissed before the data is drawn.
        hideLoading()
        setUpListeners(paystub)
        updateToolbarTitle(paystub.payDate.formatShortMonthDay())
        // isPending shows the banner and the pending message and hides the paystub button; a
        // paystub that is not pending gets the reverse.
        binding.layoutPendingPaycheckAlert.root.setIsPresent(paystub.isPending)
        binding.paystubBtn.setIsPresent(!paystub.isPending)
        binding.pendingPaystubMessage.setIsPresent(paystub.isPending)
        // The preview-error text takes the place of the plain pending text.
        binding.layoutPendingPaycheckAlert.bannerText.text =
            getString(if (paystub.hasPreviewError) R.string.paycheck_pending_preview_error else R.string.this_paycheck_is_pending)

        if (paystub.isPending) {
            binding.netPayHeaderLabel.text = getString(R.string.projected_net_pay)
            binding.timesheetText.text = getString(R.string.view_timesheet)
        } else {
            binding.netPayHeaderLabel.text = getString(R.string.net_pay)
            binding.timesheetText.text = getString(R.string.timesheet)
        }

        binding.netPayHeaderValue.text = paystub.formattedNetPay
        binding.layoutPaycheckSummary.run {
            payDateValue.text = paystub.payDate.formatShortMonthDayYear()
            payPeriodValue.text = getFormattedDateRange(paystub.startDate, paystub.endDate)
            // A preview error shows "--". Otherwise only an exact DIRECT_DEPOSIT match shows
            // direct deposit, and any other value shows check.
            paymentMethodValue.text = if (paystub.hasPreviewError) "--" else if (paystub.paymentMethod == DIRECT_DEPOSIT) getString(R.string.direct_deposit) else getString(R.string.check)
            grossPayValue.text = paystub.formattedGrossPay
            taxesDeductionsValue.text = paystub.formattedTaxesAndDeductions
            netPayValue.text = paystub.formattedNetPay
        }

        // The non-regular message is only ever shown here, never hidden, so a view that is reused
        // keeps it.
        if (!presenter.canShowTimesheet(paystub)) {
            binding.timesheetBtn.setIsPresent(false)
            binding.nonRegularPaystubMessage.setIsPresent(true)
        }

        // Sets the final visibility. For example, canShowTimesheet true with a salaried user hides
        // the button, and canShowTimesheet false hides it no matter what.
        binding.timesheetBtn.setIsPresent(presenter.canShowTimesheet(paystub) && !presenter.isSalariedOrShareholder())
    }
}
