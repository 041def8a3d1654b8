/*
 * Shows top-level industries during onboarding, each row with an icon found by its id. Taps
 * publish IndustryClickedEvent through SharedEventFlow. setSelection stores a chosen industry in
 * selectedIndustry, which onBindViewHolder reads. The row whose id equals that industry's parent
 * is then highlighted and shows the chosen name beneath its own.
 */
package com.valnotix.wiw.onboarding.fre.industries

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemIndustryBinding
import com.valnotix.wiw.onboarding.fre.model.IndustryVM
import com.valnotix.wiw.util.ui.isInNightMode
import com.valnotix.wiw.util.ui.setIsPresent

/**
 * Rows are bound from data, the constructor list until setData replaces it, which both
 * getItemCount and onBindViewHolder read.
 */
class OnboardingIndustriesAdapter(private var data: List<IndustryVM>) :
    ListAdapter<IndustryVM, OnboardingIndustriesAdapter.IndustryViewHolder>(IndustryListDiffCallback()) {

    init {
        // Runs before selectedIndustry is initialised, but binding reads that field only when rows
        // are bound.
        submitList(data)
    }

    /**
     * Null means no row is highlighted and every subtitle is hidden.
     */
    private var selectedIndustry: IndustryVM? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndustryViewHolder {
        return IndustryViewHolder(
            ListItemIndustryBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_industry, parent, false)
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: IndustryViewHolder, position: Int) {
        val item = data[position]
        with(holder.binding) {
            industryIcon.setImageDrawable(
                ContextCompat.getDrawable(root.context, getDrawableResourceId(item.id, root.context))
            )
            industryName.text = item.name

            root.setOnClickListener {
                SharedEventFlow.sendEvent(IndustryClickedEvent(item))
            }

            // If the selected industry has parent 7, the row with id 7 gets the selected
            // background and the selected name as its subtitle.
            selectedIndustry?.let {
                if (item.id == it.parent) {
                    root.background = ContextCompat.getDrawable(
                        root.context, R.drawable.button_white_selected_rounded_corners
                    )

                    subindustryName.text = it.name
                    subindustryName.setIsPresent(true)
                } else {
                    root.background = ContextCompat.getDrawable(
                        root.context, R.drawable.button_white_rounded_corners
                    )

                    // Text is cleared as well as hidden so a recycled view shows no other row's
                    // name.
                    subindustryName.setIsPresent(false)
                    subindustryName.text = ""
                }
            } ?: run {
                root.background = ContextCompat.getDrawable(
                    root.context, R.drawable.button_white_rounded_corners
                )

                subindustryName.setIsPresent(false)
                subindustryName.text = ""
            }
        }
    }

    fun setData(data: List<IndustryVM>) {
        // data changes only in the commit callback, after the differ has applied the new list, so
        // getItemCount and binding switch at the same time as the dispatched updates.
        submitList(data) { this.data = data }
    }

    fun setSelection(selectedIndustryVM: IndustryVM) {
        // Found before selectedIndustry is replaced, because afterwards the old parent row could
        // no longer be located.
        val previousSelectedIndex = data.indexOfFirst { it.id == selectedIndustry?.parent }
        selectedIndustry = selectedIndustryVM
        notifyItemChanged(previousSelectedIndex)
        // Rebinding both rows moves the highlight from the old parent to the new one.
        notifyItemChanged(data.indexOfFirst { it.id == selectedIndustryVM.parent })
    }

    class IndustryViewHolder(val binding: ListItemIndustryBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("DiscouragedApi")
    fun getDrawableResourceId(id: Long, context: Context): Int {
        /**
         * For id 12 this yields "ic_industry_12" in light mode and "ic_industry_12_dark" in night
         * mode.
         */
        val name = if (!isInNightMode(context)) "ic_industry_$id" else "ic_industry_${id}_dark"

        val resourceId = context.resources.getIdentifier(
            name, "drawable", context.packageName
        )

        /**
         * getIdentifier returns 0 when no drawable has that name, so the generic icon is used.
         */
        return if (resourceId != 0) resourceId else R.drawable.icon
    }
}
