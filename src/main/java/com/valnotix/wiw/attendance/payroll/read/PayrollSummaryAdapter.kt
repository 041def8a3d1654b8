/*
 * Renders one row per PayrollSummaryBean in a RecyclerView, showing the avatar, the name,
 * formatted paid hours and, when allowed, estimated wages, and opens the detail screen when a row
 * is tapped. setData stores the view model and the list, then redraws everything. The adapter's
 * overrides pass every call to an AdapterDelegatesManager that holds a single inner delegate,
 * which inflates the row binding into a SummaryViewHolder and binds it. The view model and the
 * Account currency symbol are read from adapter state at bind or click time.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.databinding.PayrollSummaryItemV2Binding
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

class PayrollSummaryAdapter(
    private val context: Context,
    private val account: Account,
    private val currentUser: User,
    private val featureRouter: FeatureRouter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Hours keep at most two fraction digits and drop trailing zeros, so 8.0 shows as "8" and
     * 7.456 as "7.46".
     */
    private val decimalFormat = DecimalFormat("#.##")
    /**
     * Uses the default-locale currency format, and rounding UP goes away from zero, so 12.341
     * shows as 12.35 in a two-decimal currency rather than 12.34. setCurrencySymbol rewrites its
     * symbol before each wage is formatted.
     */
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
        roundingMode = RoundingMode.UP
    }

    /**
     * Stays empty until setData is called, so the list shows no rows before then.
     */
    private var data: List<PayrollSummaryBean> = listOf()
    /**
     * Assigned only in setData. Click handlers read it when the row is tapped, so they use the
     * latest view model rather than the one that was current at bind time.
     */
    private lateinit var payrollVM: PayrollVM

    /**
     * Only one delegate is registered, so every item in data must be a PayrollSummaryBean.
     */
    private val delegateManager: AdapterDelegatesManager<List<Any>> =
        AdapterDelegatesManager<List<Any>>().apply { addDelegate(PayrollSummaryAdapterDelegate()) }

    fun setData(payrollVM: PayrollVM, data: List<PayrollSummaryBean>) {
        this.payrollVM = payrollVM
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(data, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemCount(): Int = data.size

    private inner class PayrollSummaryAdapterDelegate :
        AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            return items[position] is PayrollSummaryBean
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding =
                PayrollSummaryItemV2Binding.inflate(LayoutInflater.from(context), parent, false)
            return SummaryViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because isForViewType accepts only PayrollSummaryBean items for this
            // delegate.
            val paySummaryBean = items[position] as PayrollSummaryBean
            val binding = (holder as SummaryViewHolder).binding

            paySummaryBean.user.fillAvatarView(context, binding.avatar)

            binding.name.text = paySummaryBean.user.fullName

            // Set paid hours
            binding.paidHoursText.text =
                context.getString(
                    R.string.payroll_summary_paid_hours,
                    decimalFormat.format(paySummaryBean.totalHours)
                )

            // Set wages
            if (!currentUser.canViewWages() || featureRouter.isTipsTrackingEnabled()) {
                // wages are hidden when the user can't view them or tips tracking is enabled
                binding.wagesText.visibility = View.GONE
            } else {
                setCurrencySymbol()
                binding.wagesText.text = context.getString(
                    R.string.payroll_summary_est_wages,
                    currencyFormat.format((paySummaryBean.labor))
                )
            }

            // Click handling
            binding.root.setOnClickListener {

                payrollVM.let { payroll ->
                    val intent = PayrollDetailSummaryActivity.IntentBuilder(
                        context,
                        "PayrollSummary",
                        "PayrollSummaryUserRow"
                    ).apply {
                        payrollId(payroll.id)
                        userId(paySummaryBean.user.id)
                        val startDate = payrollVM.startDate
                        val endDate = payrollVM.endDate
                        // The user and the date range are added to the intent only when both dates
                        // are known; otherwise the detail screen receives only the payroll and
                        // user ids.
                        if (startDate != null && endDate != null) {
                            user(paySummaryBean.user)
                            dateRange(startDate, endDate)
                        }
                    }.build()

                    context.startActivity(intent)
                }
            }
        }

        /**
         * We want to show the currency symbol in the currency format of payroll.
         */
        private fun setCurrencySymbol() {
            (currencyFormat as? DecimalFormat)?.let { decimalFormat ->
                val newDecimalFormatSymbols: DecimalFormatSymbols =
                    decimalFormat.decimalFormatSymbols.apply {
                        currencySymbol = account.settings?.schedule?.currency
                    }
                // The symbols getter returns a copy, so the edited copy must be set back before
                // the new symbol takes effect.
                decimalFormat.decimalFormatSymbols = newDecimalFormatSymbols
            }
        }
    }

    private inner class SummaryViewHolder(val binding: PayrollSummaryItemV2Binding) :
        RecyclerView.ViewHolder(binding.root)
}
