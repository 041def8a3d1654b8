/*
 * Renders position models as RecyclerView rows that show only each position's name. setData swaps
 * in a new list and triggers a full rebind.
 */
package com.valnotix.wiw.employee.management

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.databinding.ListItemEmployeePositionBinding
import com.valnotix.wiw.onboarding.positions.PositionVM

class EmployeePositionsAdapter : RecyclerView.Adapter<EmployeePositionsAdapter.EmployeePositionViewHolder>() {

    class EmployeePositionViewHolder(val binding: ListItemEmployeePositionBinding) : RecyclerView.ViewHolder(binding.root)

    private var data: List<PositionVM> = emptyList()

    /**
     * Replaces the whole list. An empty list drops getItemCount to zero, so all rows are cleared
     * after the refresh.
     */
    fun setData(data: List<PositionVM>) {
        this.data = data

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeePositionViewHolder {
        val binding = ListItemEmployeePositionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return EmployeePositionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmployeePositionViewHolder, position: Int) {
        // The position is always below data.size, because getItemCount reports that size.
        val vm = data[position]

        holder.binding.positionName.text = vm.name
    }

    override fun getItemCount() = data.size
}
