/*
 * Renders each motivation as a row with a label, a check mark and a nested list of related items.
 * Tapping a row flips that row model's isSelected flag in place, refreshes the row's views and
 * posts a MotivationSelectedEvent on SharedEventFlow. The fragment collects that event and
 * forwards it to the presenter. Selection lives in the shared MotivationListVM objects rather than
 * in the adapter, so the list passed in is mutated.
 */
package com.valnotix.wiw.onboarding.fre.motivations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ListItemMotivationBinding
import com.valnotix.wiw.onboarding.fre.model.MotivationListVM
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.setIsVisible

class OnboardingMotivationsAdapter(
    private val data: List<MotivationListVM>
) : RecyclerView.Adapter<OnboardingMotivationsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemMotivationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ListItemMotivationBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_motivation, parent, false)
            )
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vm = data[position]
        holder.binding.apply {
            // False for both a null and an empty related list, so such rows never show the nested
            // list or get a sub-adapter.
            val hasRelated = !vm.motivation.related.isNullOrEmpty()

            motivationLabel.text = root.context.getString(vm.motivation.label)
            selectedCheck.setIsVisible(vm.isSelected)
            relatedList.setIsPresent(hasRelated && vm.isSelected)

            // Rebinding installs a new listener that captures this position's vm; for example,
            // tapping an unselected row with two related items shows the check and the nested
            // list, then sends the event.
            root.setOnClickListener {
                vm.isSelected = !vm.isSelected
                selectedCheck.setIsVisible(vm.isSelected)
                relatedList.setIsPresent(hasRelated && vm.isSelected)
                SharedEventFlow.sendEvent(MotivationSelectedEvent(vm))

                // Deselecting a parent clears its sub-selections, and the as? cast skips the call
                // when the nested adapter is of another type.
                if (!vm.isSelected && hasRelated) {
                    (relatedList.adapter as? OnboardingSubmotivationsAdapter)?.deselectAll()
                }
            }

            // A fresh sub-adapter is built on every bind, and the !! relies on hasRelated having
            // ruled out null.
            if (hasRelated) {
                relatedList.layoutManager = LinearLayoutManager(root.context)
                relatedList.adapter = OnboardingSubmotivationsAdapter(vm.motivation.related!!)
            }
        }
    }
}
