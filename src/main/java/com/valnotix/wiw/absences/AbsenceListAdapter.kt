/*
 * Shows a mixed absence list in a RecyclerView: section headers, two kinds of absence rows, a
 * "load older" row and an empty placeholder. ListAdapter keeps the current list and diffs updates
 * with AbsenceListDiffCallback. Every create, bind and view-type call goes to an
 * AdapterDelegatesManager, which picks the delegate whose isForViewType accepts the item at that
 * position. Each delegate inflates its own binding and binds through getItem(position), casting to
 * the subtype it accepted. Row taps open the detail screen, through the result launcher or
 * directly, or ask the presenter for older data.
 */
package com.valnotix.wiw.absences

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemAbsenceBinding
import com.valnotix.wiw.databinding.ListItemAbsenceEmptyBinding
import com.valnotix.wiw.databinding.ListItemAbsenceHeaderBinding
import com.valnotix.wiw.databinding.ListItemAbsenceLoadOlderBinding
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.formatDateToShortLengthNoComma
import com.valnotix.wiw.util.ui.setIsPresent

class AbsenceListAdapter(
    val presenter: AbsenceListPresenter,
    val resultListener: ActivityResultLauncher<Intent>,
) : ListAdapter<AbsenceListViewModel, RecyclerView.ViewHolder>(AbsenceListDiffCallback()) {
    /**
     * Each delegate gets its own view type when it is registered. The manager resolves positions
     * by asking the delegates in turn.
     */
    val delegateManager: AdapterDelegatesManager<List<AbsenceListViewModel>> = AdapterDelegatesManager()

    init {
        // Every AbsenceListViewModel subtype placed in the list needs a delegate here, or the
        // manager cannot resolve a view type for it.
        delegateManager.apply {
            addDelegate(HeaderDelegate())
            addDelegate(SMAAbsenceDelegate(resultListener))
            addDelegate(EmployeeAbsenceDelegate())
            addDelegate(LoadOlderAbsencesDelegate())
            addDelegate(EmptyDelegate())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Passes currentList so the delegates see the same list the ListAdapter diffed. Payloads
        // are not forwarded, so every bind is a full rebind.
        delegateManager.onBindViewHolder(currentList, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(currentList, position)
    }

    /**
     * Shared by the SMA and employee delegates, which inflate the same layout and differ only in
     * how they fill it.
     */
    inner class AbsenceViewHolder(val binding: ListItemAbsenceBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class SMAAbsenceDelegate(
        val resultListener: ActivityResultLauncher<Intent>,
    ) : AdapterDelegate<List<AbsenceListViewModel>>() {
        override fun isForViewType(items: List<AbsenceListViewModel>, position: Int): Boolean {
            return items[position] is AbsenceListViewModel.SMAAbsence
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // Inflated without a parent, so the root's layout size attributes from XML are not
            // applied against the RecyclerView.
            val binding = ListItemAbsenceBinding.inflate(LayoutInflater.from(parent.context))
            return AbsenceViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<AbsenceListViewModel>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // getItem reads the same currentList that isForViewType checked, so this cast matches
            // the subtype accepted for this position.
            val model = getItem(position) as AbsenceListViewModel.SMAAbsence
            with(holder as AbsenceViewHolder) {
                // A missing user leaves the title empty.
                binding.h1.text = model.model.user?.fullName
                binding.h2.text = presenter.getDetailStringForItem(model, holder.itemView.context)
                model.model.user?.let { user ->
                    user.fillAvatarView(holder.itemView.context, holder.binding.avatar)
                }
                // Absence action, if it exists
                val action = model.model.actions.firstOrNull()
                // Only the first action is shown. Both branches set the status layout's visibility
                // because recycled holders keep the state of earlier rows.
                action?.let { a ->
                    // User who created the action
                    val attributionName = "${a.createdByUser?.firstName} ${a.createdByUser?.lastName?.first()}."

                    binding.statusChip.text = binding.root.context.getString(a.getLabelResource())
                    binding.attributionText.text = binding.root.context.getString(R.string.by_name, attributionName)
                    binding.innerStatusLayout.setIsPresent(true)
                } ?: run {
                    binding.innerStatusLayout.setIsPresent(false)
                }
                // Opened through the launcher so the detail screen's result comes back to its
                // callback, unlike employee rows.
                binding.root.setOnClickListener {
                    resultListener.launch(
                        AbsenceDetailActivity.IntentBuilder(
                            model.model.id,
                            it.context
                        ).build()
                    )
                }
            }
        }
    }

    private inner class EmployeeAbsenceDelegate : AdapterDelegate<List<AbsenceListViewModel>>() {
        override fun isForViewType(items: List<AbsenceListViewModel>, position: Int): Boolean {
            return items[position] is AbsenceListViewModel.EmployeeAbsence
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ListItemAbsenceBinding.inflate(LayoutInflater.from(parent.context))
            return AbsenceViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<AbsenceListViewModel>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            val model = getItem(position) as AbsenceListViewModel.EmployeeAbsence
            with(holder as AbsenceViewHolder) {
                // Employee rows show the shift start date as the title instead of a name.
                binding.h1.text = model.model.shiftStartTime.formatDateToShortLengthNoComma()
                binding.h2.text = presenter.getDetailStringForItem(model, holder.itemView.context)
                // Avatar and status are hidden for employee absences
                binding.avatar.setIsPresent(false)
                binding.innerStatusLayout.setIsPresent(false)
                binding.root.setOnClickListener {
                    // Started directly, so no result returns from the detail screen.
                    it.context.startActivity(
                        AbsenceDetailActivity.IntentBuilder(
                            model.model.id,
                            it.context
                        ).build()
                    )
                }
            }
        }
    }

    /**
     * Binds a header row and keeps its label view for setHeader.
     */
    inner class HeaderViewHolder(
        binding: ListItemAbsenceHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val headerLabel: TextView = binding.headerLabel

        fun setHeader(model: AbsenceListViewModel.Header) {
            // Uses the string resource id when present, otherwise the raw labelString, otherwise
            // an empty label.
            headerLabel.text =
                model.label?.let { itemView.context.getString(it) } ?: model.labelString ?: ""
        }
    }

    // Adapter delegate for header items.
    private inner class HeaderDelegate : AdapterDelegate<List<AbsenceListViewModel>>() {
        override fun isForViewType(items: List<AbsenceListViewModel>, position: Int): Boolean {
            return items[position] is AbsenceListViewModel.Header
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ListItemAbsenceHeaderBinding.inflate(LayoutInflater.from(parent.context))
            return HeaderViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<AbsenceListViewModel>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            val model = getItem(position) as AbsenceListViewModel.Header
            (holder as HeaderViewHolder).setHeader(model)
        }
    }

    /**
     * Shows a fixed placeholder layout, so binding has nothing to fill.
     */
    private inner class EmptyDelegate : AdapterDelegate<List<AbsenceListViewModel>>() {
        override fun isForViewType(items: List<AbsenceListViewModel>, position: Int): Boolean {
            return items[position] is AbsenceListViewModel.EmptyItem
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ListItemAbsenceEmptyBinding.inflate(LayoutInflater.from(parent.context))
            return EmptyItemViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<AbsenceListViewModel>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // Nothing to do here
        }

    }

    inner class EmptyItemViewHolder(val binding: ListItemAbsenceEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LoadOlderAbsencesViewHolder(val binding: ListItemAbsenceLoadOlderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Renders the row that pages in older absences.
     */
    private inner class LoadOlderAbsencesDelegate : AdapterDelegate<List<AbsenceListViewModel>>() {
        override fun isForViewType(items: List<AbsenceListViewModel>, position: Int): Boolean {
            return items[position] is AbsenceListViewModel.LoadOlderAbsences
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ListItemAbsenceLoadOlderBinding.inflate(LayoutInflater.from(parent.context))
            return LoadOlderAbsencesViewHolder(binding)
        }

        override fun onBindViewHolder(
            items: List<AbsenceListViewModel>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            with(holder as LoadOlderAbsencesViewHolder) {
                binding.root.setOnClickListener {
                    // Each tap calls the presenter again. The adapter does not block repeated taps
                    // while a load is running.
                    presenter.loadOlderData()
                }
            }
        }
    }
}
