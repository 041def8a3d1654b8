/*
 * Shows a fixed list of motivations with a check mark on each row, and stores selection directly
 * on each MotivationListVM. Tapping a row flips that item's flag, updates its check at once and
 * posts a MotivationSelectedEvent. deselectAll clears every selected item and posts one such event
 * for each item it clears.
 */
package com.valnotix.wiw.onboarding.fre.motivations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemSubmotivationBinding
import com.valnotix.wiw.onboarding.fre.model.MotivationListVM
import com.valnotix.wiw.util.ui.setIsVisible

class OnboardingSubmotivationsAdapter(val data: List<MotivationListVM>) :
    RecyclerView.Adapter<OnboardingSubmotivationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ListItemSubmotivationBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_submotivation, parent, false)
            )
        )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vm = data[position]
        with(holder.binding) {
            motivationLabel.text = root.context.getString(vm.motivation.label)
            selectedCheck.setIsVisible(vm.isSelected)
            // The check is set here directly instead of through notifyItemChanged, because the
            // flag was just changed on this same bound item.
            root.setOnClickListener {
                vm.isSelected = !vm.isSelected
                selectedCheck.setIsVisible(vm.isSelected)
                SharedEventFlow.sendEvent(MotivationSelectedEvent(vm))
            }
        }
    }

    fun deselectAll() {
        data.forEachIndexed { index, selectionVm ->
            if (selectionVm.isSelected) {
                selectionVm.isSelected = false
                notifyItemChanged(index)
                // One event per item lets a receiver that toggles on each event drop exactly the
                // items cleared here.
                SharedEventFlow.sendEvent(MotivationSelectedEvent(selectionVm))
            }
        }
    }

    class ViewHolder(val binding: ListItemSubmotivationBinding) : RecyclerView.ViewHolder(binding.root)
}
