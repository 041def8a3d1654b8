/*
 * Shows a mixed list of header, bank-account, empty-text and button rows in a RecyclerView.
 * ListAdapter keeps the committed list and diffs each new submission with the nested callback.
 * View type lookup, holder creation and binding are all passed on to an AdapterDelegatesManager,
 * which picks the delegate whose isForViewType matches the item's subtype. Each delegate inflates
 * its own binding, builds its own holder type and casts the holder back to that type when binding.
 * One currency formatter, built in init, is shared by every bank-account row.
 */
package com.valnotix.wiw.ui.profilesettings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemBankAccountsBinding
import com.valnotix.wiw.databinding.ListItemButtonBinding
import com.valnotix.wiw.databinding.ListItemPayTabHeaderBinding
import com.valnotix.wiw.databinding.ListItemPayTextOnlyBinding
import com.valnotix.wiw.ui.profilesettings.BankAccountsAndTaxListViewModel
import com.valnotix.wiw.util.ui.setIsPresent

import java.text.DecimalFormat
import java.text.NumberFormat

class BankAccountsAndTaxAdapter(private val context: Context) : ListAdapter<BankAccountsAndTaxListViewModel, RecyclerView.ViewHolder>(
    BankAccountsAndTaxListDiffCallback()
) {

    /**
     * View type lookup scans the delegates registered here, so every item subtype that can appear
     * in a submitted list needs a matching delegate added in init.
     */
    val delegateManager = AdapterDelegatesManager<List<BankAccountsAndTaxListViewModel>>()

    /**
     * Uses the default locale's currency. Fraction digits run from zero up to that currency's
     * default. For example, with a currency whose default is two digits, 100.0 prints with no
     * decimals and 12.5 prints as 12.5, each with the locale's symbol.
     */
    private val currencyFormat: NumberFormat

    init {
        // Develop a format that only shows decimal amounts if they're _needed_
        val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
        formatter.minimumFractionDigits = 0
        // When the locale has no currency, the maximum stays at zero and every amount is rounded
        // to a whole number.
        formatter.maximumFractionDigits = formatter.currency?.defaultFractionDigits ?: 0
        currencyFormat = formatter

        // The manager assigns view types to delegates in the order they are added here, so each
        // item subtype maps to exactly one of these four.
        delegateManager.addDelegate(HeaderDelegate())
        delegateManager.addDelegate(BankAccountsDelegate())
        delegateManager.addDelegate(EmptyTextOnlyDelegate())
        delegateManager.addDelegate(ButtonDelegate())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds against currentList, the list ListAdapter last committed, so the delegates'
        // getItem calls read the same list the manager used to choose them.
        delegateManager.onBindViewHolder(currentList, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(currentList, position)
    }

    inner class HeaderViewHolder(binding: ListItemPayTabHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        private val headerLabel: TextView = binding.headerLabel

        /**
         * A label resource id takes precedence over labelString. If both are null, the header
         * shows an empty string.
         */
        fun setHeader(model: BankAccountsAndTaxListViewModel.Header) {
            val labelText = if (model.label != null) {
                itemView.context.getString(model.label)
            } else {
                model.labelString.orEmpty()
            }
            headerLabel.text = labelText
        }
    }

    private inner class HeaderDelegate : AdapterDelegate<List<BankAccountsAndTaxListViewModel>>() {
        override fun isForViewType(items: List<BankAccountsAndTaxListViewModel>, position: Int): Boolean {
            return items[position] is BankAccountsAndTaxListViewModel.Header
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ListItemPayTabHeaderBinding.inflate(inflater)
            return HeaderViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<BankAccountsAndTaxListViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            // getItem reads the adapter's currentList, which is the list passed in as items, so
            // the cast matches what isForViewType checked.
            val model = getItem(position) as BankAccountsAndTaxListViewModel.Header
            (holder as HeaderViewHolder).setHeader(model)
        }
    }

    inner class BankAccountsViewHolder(val binding: ListItemBankAccountsBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class BankAccountsDelegate : AdapterDelegate<List<BankAccountsAndTaxListViewModel>>() {
        override fun isForViewType(items: List<BankAccountsAndTaxListViewModel>, position: Int): Boolean {
            return items[position] is BankAccountsAndTaxListViewModel.BankAccounts
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ListItemBankAccountsBinding.inflate(inflater)
            return BankAccountsViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<BankAccountsAndTaxListViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val model = getItem(position) as BankAccountsAndTaxListViewModel.BankAccounts
            // Masks the account number to its last four characters, or fewer if it is shorter. For
            // example, "987654321" becomes "x4321" and "12" becomes "x12".
            val lastFour = "x" + model.model.accountNumber.takeLast(4)
            val accountName = model.model.institutionName
            val amount = model.model.amount

            with((holder as BankAccountsViewHolder).binding) {
                // Only an exact "checking" subtype gets the checking label. Any other value,
                // including a different case, is shown as savings.
                accountType.text = if (model.model.subtype == "checking") context.getString(R.string.checking) else context.getString(R.string.savings)
                // When the institution name is empty, the row shows only the masked number, for
                // example "x4321".
                institutionNameAndNumber.text = if (accountName.isNotEmpty()) {
                    "$accountName // $lastFour"
                } else {
                    lastFour
                }

                // Visibility is set from shouldShowPaySplit first. The parse below can still hide
                // the view when the amount is not numeric.
                splitAmount.setIsPresent(model.shouldShowPaySplit)
                amount.let {
                    if (it.isNotEmpty()) {
                        try {
                            // A positive value prints the formatted amount followed by the
                            // per-check text, so "250" gives the formatted 250 plus per_check.
                            // Zero or a negative value shows the remainder text instead.
                            val floatAmount = it.toFloat()
                            val amountText = if (floatAmount > 0) {
                                "${currencyFormat.format(floatAmount)} ${context.getString(R.string.per_check)}"
                            } else {
                                context.getString(R.string.remainder_check)
                            }
                            (holder as BankAccountsViewHolder).binding.splitAmount.text = amountText
                        } catch (e: NumberFormatException) {
                            // A non-numeric amount such as "abc" hides the split view, even when
                            // shouldShowPaySplit asked for it.
                            splitAmount.setIsPresent(false)
                        }
                    }
                }
                alertIcon.setIsPresent(model.model.showAlert)
                // When there is no alert callback, a null listener is passed so that a recycled
                // holder drops the click handler from the row it showed before.
                alertIcon.setOnClickListener(model.onAlertClick?.let { f -> View.OnClickListener { f(it) } })
            }
        }
    }

    inner class EmptyTextViewHolder(val binding: ListItemPayTextOnlyBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class EmptyTextOnlyDelegate : AdapterDelegate<List<BankAccountsAndTaxListViewModel>>() {
        override fun isForViewType(items: List<BankAccountsAndTaxListViewModel>, position: Int): Boolean {
            return items[position] is BankAccountsAndTaxListViewModel.EmptyText
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ListItemPayTextOnlyBinding.inflate(inflater)
            return EmptyTextViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<BankAccountsAndTaxListViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val model = getItem(position) as BankAccountsAndTaxListViewModel.EmptyText
            (holder as EmptyTextViewHolder).binding.message.setText(model.message)
        }
    }

    inner class ButtonViewHolder(val binding: ListItemButtonBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ButtonDelegate : AdapterDelegate<List<BankAccountsAndTaxListViewModel>>() {
        override fun isForViewType(items: List<BankAccountsAndTaxListViewModel>, position: Int): Boolean {
            return items[position] is BankAccountsAndTaxListViewModel.ButtonItem
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ListItemButtonBinding.inflate(inflater)
            return ButtonViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<BankAccountsAndTaxListViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val model = getItem(position) as BankAccountsAndTaxListViewModel.ButtonItem
            with((holder as ButtonViewHolder).binding) {
                button.setText(model.text)
                // A null listener clears any click handler left over from a previous binding of
                // this recycled holder.
                button.setOnClickListener(model.onClick?.let { f -> View.OnClickListener { f(it) } })
            }
        }
    }

    /**
     * Identity rules: bank-account rows match by account number, and headers match by label. Every
     * other subtype never matches, so on each submission those rows are treated as removed and
     * re-inserted rather than updated in place.
     */
    class BankAccountsAndTaxListDiffCallback : DiffUtil.ItemCallback<BankAccountsAndTaxListViewModel>() {
        override fun areItemsTheSame(oldItem: BankAccountsAndTaxListViewModel, newItem: BankAccountsAndTaxListViewModel): Boolean {
            return when (oldItem) {
                is BankAccountsAndTaxListViewModel.BankAccounts -> {
                    if (newItem is BankAccountsAndTaxListViewModel.BankAccounts) {
                        oldItem.model.accountNumber == newItem.model.accountNumber
                    } else {
                        false
                    }
                }
                is BankAccountsAndTaxListViewModel.Header -> {
                    if (newItem is BankAccountsAndTaxListViewModel.Header) {
                        // If either header has a resource label, the resource ids are compared. So
                        // old R-label versus new null gives false. Only when both ids are null are
                        // the labelString values compared.
                        if (oldItem.label != null || newItem.label != null) oldItem.label == newItem.label else newItem.labelString == oldItem.labelString
                    } else {
                        false
                    }
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: BankAccountsAndTaxListViewModel, newItem: BankAccountsAndTaxListViewModel): Boolean {
            // Content equality relies on the models' equals. An item judged the same is rebound
            // only when this returns false.
            return oldItem == newItem
        }
    }
}
