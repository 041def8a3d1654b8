/*
 * Shows Employee items in the add-employee list. It claims any position holding an Employee,
 * inflates a row and writes the employee's full name. Binding casts the row's root view to
 * TextView, so the layout's root must be a TextView.
 */
package com.valnotix.wiw.onboarding.addemployee

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R

class EmployeeDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is Employee

    /**
     * Anonymous holder that caches no child views; binding goes through itemView directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_add_employee, parent, false
            )) {

            }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val employee = items[position] as Employee
        (holder.itemView as TextView).text = employee.fullName
    }

}
