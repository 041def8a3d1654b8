/*
 * Shows the current pay period's earnings summary and sends the user on to their schedule or to
 * timesheets for the period. When its view is created, the fragment injects a presenter through
 * CurrentPayPeriodModule, which may return a presenter kept across a configuration change, and
 * then attaches itself along with its launch arguments. The presenter pushes view states into
 * render, which shows a loader dialog, fills the earnings layout, or hides the loader and shows a
 * snackbar on error. The presenter must be injected before attachView runs or any click handler
 * reads it.
 */
package com.valnotix.wiw.attendance.paystubs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity
import com.valnotix.wiw.databinding.FragmentCurrentPayPeriodBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.scheduler.schedule.SchedulerIntent
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.getFormattedDateRangeNoYear
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import androidx.fragment.app.Fragment
import org.joda.time.DateTime

class CurrentPayPeriodFragment : Fragment(), RenderableView {
  companion object {
    /**
     * Packs both payroll ids into the arguments bundle, which onViewCreated hands to the presenter
     * when it attaches.
     */
    fun newInstance(checkPayrollId: String, payrollId: Long): CurrentPayPeriodFragment {
      val args = Bundle()
      args.putString("checkPayrollId", checkPayrollId)
      args.putLong("payrollId", payrollId)

      val fragment = CurrentPayPeriodFragment()
      fragment.arguments = args

      return fragment
    }
  }

  private lateinit var binding: FragmentCurrentPayPeriodBinding
  lateinit var presenter: CurrentPayPeriodPresenter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentCurrentPayPeriodBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // Null when the host activity does not retain configuration items, in which case the module
    // builds a fresh presenter every time.
    val configRetainer = activity as? ConfigurationRetainer
    Injector.userComponent
        .plus(CurrentPayPeriodModule(configRetainer))
        .inject(this)

    // Launch arguments take precedence; the saved instance state is passed only when the fragment
    // has no arguments.
    presenter.attachView(this, arguments ?: savedInstanceState)
    setupToolbar()
    setUpListeners()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // A presenter retained across a configuration change goes on loading and renders into the new
    // view; any other presenter is detached with its view.
    if (activity !is ConfigurationRetainer || !requireActivity().isChangingConfigurations) presenter.detachView()
  }

  private fun setUpListeners() {
    binding.scheduleBtn.setOnClickListener {
      startActivity(
          SchedulerIntent(
                  requireContext(), source = SchedulerValues.SchedulerSourceValues.CurrentPayPeriod.value
              )
              .showMyShifts()
              .build()
      )
    }
    binding.timesheetBtn.setOnClickListener {
      // Does nothing until the presenter has a current payroll.
      presenter.currentPayroll
          ?.let { payroll -> requireActivity().startActivity(getPayrollDetailActivityIntent(payroll)) }
    }
  }

  private fun setupToolbar() {
    (requireActivity() as AppCompatActivity).apply {
      setSupportActionBar(binding.toolbar.root)
      requireActivity().title = getString(R.string.current_pay_period)
    }
  }

  /**
   * Builds a timesheet list intent scoped to the payroll and the presenter's current user, or
   * returns null if the fragment has no context. A range is set only when the payroll has a start
   * date: a payroll starting on the 1st with no end date gives a range from the 1st to now, while
   * a payroll with no start date gets no range at all.
   */
  private fun getPayrollDetailActivityIntent(payroll: PayrollVM): Intent? {
    val start = payroll.startDate
    var end = payroll.endDate

    val builder = context?.let { context -> TimesheetListActivity.IntentBuilder(context) }

    if (start != null && builder != null) {
      end = end ?: DateTime.now()
      builder.dateRange(start, end)
    }
    builder?.payrollId(payroll.id)
    builder?.user(presenter.currentUser)
    return builder?.build()
  }

  /**
   * Only these three states change the screen; any other state is ignored.
   */
  override fun render(state: ViewState) {
    if (state is CurrentPayPeriodDataState) {
      renderData(state.paystubVM)
    } else if (state is ViewState.LoadingState) {
      showLoading()
    } else if (state is ViewState.ErrorState) {
      renderError(state)
    }
  }

  private fun renderError(error: ViewState.ErrorState) {
    hideLoading()
    // Falls back to the generic server error string when the helper finds no message for the
    // error.
    val message = APIErrorHelper.getErrorMessage(context, error.error)
        ?: getString(R.string.error_server)
    showSnackbarMessage(message)
  }

  private fun showSnackbarMessage(message: String) {
    Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
  }

  private fun showLoading() {
    // Reuses a loader dialog already added under this tag instead of stacking a second one;
    // hideLoading looks it up by the same tag.
    val fragment =
      parentFragmentManager.findFragmentByTag("com.valnotix.wiw.clockin.fragment.shiftClockIn.loadingDialogFragment")
        as? LoaderDialogFragment
    if (fragment != null) {
      // State loss is allowed, so a loading state that arrives after the activity has saved its
      // state does not throw.
      parentFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    } else {
      val dialogFragment = LoaderDialogFragment.newInstance(null, true)
      parentFragmentManager.beginTransaction()
          .add(dialogFragment, "com.valnotix.wiw.clockin.fragment.shiftClockIn.loadingDialogFragment")
          .show(dialogFragment)
          .commitAllowingStateLoss()
    }
  }

  private fun hideLoading() {
    val fragment = parentFragmentManager
        .findFragmentByTag("com.valnotix.wiw.clockin.fragment.shiftClockIn.loadingDialogFragment") as? LoaderDialogFragment
    // Does nothing when no loader is showing, so the data and error renders can call it
    // unconditionally.
    fragment?.dismissAllowingStateLoss()
  }

  private fun renderData(paystub: PaystubVM) {
    hideLoading()
    binding.apply {
      layoutPreviewAlert.bannerText.text = getString(R.string.pay_info_unavailable)
      // The unavailable-pay banner is shown only when the paystub reports a preview error.
      layoutPreviewAlert.root.setIsPresent(paystub.hasPreviewError)

      payPeriodDateRange.text =
        getFormattedDateRangeNoYear(paystub.startDate, paystub.endDate)

      layoutCurrentEarnings.apply {
        hoursWorkedValue.text = paystub.formattedHoursWorked
        grossPayValue.text = paystub.formattedGrossPay
        taxesDeductionsValue.text = paystub.formattedTaxesAndDeductions
        netPayValue.text = paystub.formattedNetPay
      }

      layoutRemaining.scheduledHoursValue.text = paystub.formattedHoursRemaining
      // Salaried and shareholder users get no timesheet button.
      timesheetBtn.setIsPresent(
          !presenter.isSalariedOrShareholder()
      )
    }
  }
}
