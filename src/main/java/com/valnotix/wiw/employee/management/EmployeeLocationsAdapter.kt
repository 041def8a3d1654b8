/*
 * Shows location models as RecyclerView rows, one inflated row per item. Each row always gets the
 * location's name, and the address line is shown or hidden depending on whether the address has
 * visible text. Callers replace the whole list through setData, which rebinds every row.
 */
package com.valnotix.wiw.employee.management

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.databinding.ListItemEmployeeLocationBinding
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.util.ui.setIsPresent

class EmployeeLocationsAdapter : RecyclerView.Adapter<EmployeeLocationsAdapter.EmployeeLocationViewHolder>() {

    class EmployeeLocationViewHolder(val binding: ListItemEmployeeLocationBinding) : RecyclerView.ViewHolder(binding.root)

    private var data: List<LocationViewModel> = emptyList()

    /**
     * Keeps the passed list itself rather than a copy, then requests a full refresh, so no
     * per-item change animations run.
     */
    fun setData(data: List<LocationViewModel>) {
        this.data = data

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeLocationViewHolder {
        val binding = ListItemEmployeeLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return EmployeeLocationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmployeeLocationViewHolder, position: Int) {
        val model = data[position]

        holder.binding.apply {
            locationName.text = model.name
            // Any address made only of whitespace, such as "   ", counts as absent. The text is
            // still assigned either way.
            locationAddress.setIsPresent(model.address.isNotBlank())
            locationAddress.text = model.address
        }
    }

    override fun getItemCount() = data.size
}
