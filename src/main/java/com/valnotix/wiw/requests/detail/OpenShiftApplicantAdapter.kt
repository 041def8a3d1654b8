/*
 * Shows the applicants for an open shift as a list, one row per candidate, with every row built
 * and bound by a single adapter delegate. The rows come from the request view model's
 * buildApplicantList for the account, and setData rebuilds that list and redraws all rows. Each
 * row shows an avatar, the name, a checkbox or an ineligibility icon, a shared-employee marker and
 * an overtime chip. The chip's text comes from the presenter's shift utilities and the optional
 * overtime view model. Tapping a row flips the candidate's isSelected flag on the list item
 * itself, limited by the shift instance count, and then notifies the presenter.
 */
package com.valnotix.wiw.requests.detail

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeUtils
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.OpenShiftCandidatePOJO
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.setIsVisible
import com.cynovio.core.model.Account
import kotlinx.android.synthetic.main.layout_openshift_requests_potential_taker_item.view.*

class OpenShiftApplicantAdapter(
    context: Context,
    private var viewModel: RequestVM.OpenShiftRequestVM,
    private var account: Account,
    overtimeViewModel: OvertimeViewModel? = null,
    otIsVisible: Boolean = false,
    useSowForOt: Boolean = false,
    shiftInstances: Int = 1,
    presenter: OpenShiftRequestDetailPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // getItemId and canSelectItem cast every element to OpenShiftCandidatePOJO, so this list must
    // hold only candidates; any other element type throws ClassCastException there.
    private var data: List<Any> = viewModel.buildApplicantList(account)
    private val delegateManager: AdapterDelegatesManager<List<Any>> = AdapterDelegatesManager()
    // The delegate is an inner class, so it reads this adapter's current data, account, viewModel
    // and overtimeUtils rather than copies of them.
    private val openShiftApplicantDelegate = OpenShiftApplicantDelegate(context, viewModel, overtimeViewModel, otIsVisible, useSowForOt, shiftInstances, presenter)
    private val overtimeUtils: OvertimeUtils = OvertimeUtils()

    init {
        delegateManager.addDelegate(openShiftApplicantDelegate)
        // With stable ids on, getItemId must return a different value for each row; here that
        // value is the candidate's user id.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = delegateManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = delegateManager.onBindViewHolder(data, position, holder)

    override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(data, position)

    override fun getItemId(position: Int): Long = (data[position] as OpenShiftCandidatePOJO).user.id

    // onBindViewHolder reads the shift from this field, so swapping it here lets rebound rows see
    // the new shift. Selection flags come back as buildApplicantList sets them, and
    // notifyDataSetChanged rebinds every row.
    fun setData(viewModel: RequestVM.OpenShiftRequestVM) {
        this.viewModel = viewModel
        data = viewModel.buildApplicantList(account)
        notifyDataSetChanged()
    }


    // The constructor arguments fix the overtime settings and the instance count for the adapter's
    // whole lifetime; setData does not change them.
    private inner class OpenShiftApplicantDelegate(val context: Context,
                                                   private val viewModel: RequestVM.OpenShiftRequestVM,
                                                   val overtimeViewModel: OvertimeViewModel? = null,
                                                   val otIsVisible: Boolean = false,
                                                   private val useSowForOt: Boolean = false,
                                                   private val shiftInstances: Int,
                                                   val presenter: OpenShiftRequestDetailPresenter) : BaseShiftRequestsDelegate() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean = data[position] is OpenShiftCandidatePOJO

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_openshift_requests_potential_taker_item, parent, false)
            return PotentialTakerViewHolder(view)
        }

        /**
         * Rows are recycled, so every branch below sets both states of each view (chip shown or
         * hidden, checkbox or icon). This stops a row from keeping the look of the candidate it
         * showed before.
         */
        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val item: OpenShiftCandidatePOJO = data[position] as OpenShiftCandidatePOJO
            (holder as PotentialTakerViewHolder).apply {

                fillAvatar(context, item.user, itemView.avatar)
                itemView.userName.text = item.user.fullName
                itemView.selectedCheckBox.isChecked = item.isSelected

                val shiftViewModel: ShiftViewModel? = this@OpenShiftApplicantAdapter.viewModel.shift
                // impactAmounts is null when the request has no shift or no overtime view model
                // was passed. The weekly changes are derived from the daily ones, so the day call
                // must come first.
                val impactAmounts = shiftViewModel?.let { shift: ShiftViewModel ->
                    val dayHourChanges = presenter.shiftUtils.getDayHourChanges(shift, this@OpenShiftApplicantAdapter.account)
                    val weekHourChanges = presenter.shiftUtils.getWeekHourChanges(dayHourChanges, this@OpenShiftApplicantAdapter.account)
                    overtimeViewModel?.getImpactOfHours(UserLiteViewModel(item.user), shift,
                        weekHourChanges = weekHourChanges, dayHourChanges = dayHourChanges,
                        settings = this@OpenShiftApplicantAdapter.account.settings, otIsVisible = otIsVisible, useSowForOt = useSowForOt)
                }

                val overtimeChipString: String? = impactAmounts?.let { amounts ->
                    this@OpenShiftApplicantAdapter.overtimeUtils.buildExpandedOvertimeChipString(context.resources, amounts, otIsVisible)
                }

                // The chip shows only for non-empty text, and tapping it hands the presenter a
                // conflict model built from this row's user and impact amounts.
                if (!overtimeChipString.isNullOrEmpty()) {
                    showOvertimeChip(overtimeChipString)
                    itemView.overtimeChip.setOnClickListener {
                        presenter.onConflictContainerClicked(ConflictViewModel(shiftViewModel,
                            UserLiteViewModel(item.user), overtimeViewModel = overtimeViewModel, impactAmounts = impactAmounts, otIsVisible = otIsVisible))
                    }
                } else {
                    hideOvertimeChip()
                }

                // if the applicant is ineligible for this shift, swap out the checkbox for an info icon
                // whose click pops up a modal explaining why this user is ineligible.
                if (!item.isEligible) {
                    swapCheckboxForInfoIcon()
                } else {
                    itemView.selectedCheckBox.setIsPresent(true)
                    itemView.ineligibleInfoIcon.setIsPresent(false)
                }

                // set up visibilities for the view that indicates whether this is a shared employee
                itemView.shared_employee_icon.setIsVisible(!item.user.locations.contains(shiftViewModel?.locationId))

                // Taps on ineligible rows do nothing. On an eligible row a checked box is always
                // cleared, but an unchecked one is ticked only if canSelectItem allows it. The
                // presenter is told after every eligible tap, even when nothing changed.
                itemView.setOnClickListener {
                    if (item.isEligible) {
                        if (canSelectItem() && !itemView.selectedCheckBox.isChecked) {
                            itemView.selectedCheckBox.isChecked = true
                            item.isSelected = true
                        } else if (itemView.selectedCheckBox.isChecked) {
                            itemView.selectedCheckBox.isChecked = false
                            item.isSelected = false
                        }
                        presenter.onApplicantSelectionChanged()
                    }
                }

                // This listener is set on every row, but the icon can be tapped only on rows where
                // swapCheckboxForInfoIcon made it present.
                itemView.ineligibleInfoIcon.setOnClickListener {
                    AlertDialog.Builder(this@OpenShiftApplicantDelegate.context, R.style.AlertDialogTheme)
                        .setTitle(R.string.modal_employee_conflict_title)
                        .setMessage(R.string.modal_employee_conflict_message)
                        .setPositiveButton(R.string.action_ok) { dialog: DialogInterface?, _ -> dialog?.dismiss() }
                        .show()
                }
            }
        }

        // whether another applicant may be selected, given the number of shift instances to fill
        private fun canSelectItem(): Boolean {
            // The click handler calls this only for an unchecked row. For example, with 3
            // instances and 3 selected it returns false, and with 2 selected it returns true. With
            // 1 instance, any existing selection blocks a new one, so the user must clear it
            // first. With 0 or fewer instances it always returns false.
            val selectedItemCount = data.filter { (it as OpenShiftCandidatePOJO).isSelected }.size
            return when {
                shiftInstances > 1 && selectedItemCount >= shiftInstances -> false
                shiftInstances < 1 -> false
                shiftInstances == 1 && data.any { (it as OpenShiftCandidatePOJO).isSelected } -> false
                else -> true
            }
        }

        /**
         * Holds the row view and the helpers that switch the chip and the checkbox/icon pair, so
         * the bind code doesn't repeat the view lookups.
         */
        private inner class PotentialTakerViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

            fun showOvertimeChip(overtimeChipText: String) {
                val chip: TextView = view.overtimeChip
                chip.visibility = View.VISIBLE
                chip.text = overtimeChipText
            }

            fun hideOvertimeChip() {
                // GONE, not INVISIBLE, so a row without a chip leaves no empty gap in its layout.
                view.overtimeChip.visibility = View.GONE
            }

            fun swapCheckboxForInfoIcon() {
                view.selectedCheckBox.setIsPresent(false)
                view.ineligibleInfoIcon.setIsPresent(true)
            }
        }
    }

}
