/*
 * Draws a tappable "add" row for each AddType entry in a mixed RecyclerView list. It picks the
 * row's title from the entry and, on tap, asks the presenter to open the matching picker. Holders
 * are rebound on reuse, so the title and click listener are reset on every bind.
 */
package com.valnotix.wiw.employee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemEmployeeAddBinding

class AddDelegate constructor(
  val type: AddType,
  private val presenter: EmployeeDetailEditablePresenter
) : AdapterDelegate<List<Any>>() {

  /**
   * Claims a row purely by the item's runtime type, so any AddType value in the list lands here.
   */
  override fun isForViewType(items: List<Any>, position: Int) = items[position] is AddType

  override fun onCreateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder {
    val binding = ListItemEmployeeAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return EmployeeAddViewHolder(binding)
  }

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    val addType = items[position] as AddType

    val titleRes = when (addType) {
      AddType.Position -> R.string.employee_add_position
      AddType.Tag -> R.string.employee_add_tag
      AddType.Location -> R.string.employee_add_schedule
    }

    val viewHolder = holder as EmployeeAddViewHolder
    viewHolder.binding.addTitle.setText(titleRes)

    // Location opens the schedule picker, matching the schedule title chosen above.
    viewHolder.binding.root.setOnClickListener {
      when (addType) {
        AddType.Position -> presenter.showPositionPicker()
        AddType.Tag -> presenter.showTagPicker()
        AddType.Location -> presenter.showSchedulePicker()
      }
    }
  }

  inner class EmployeeAddViewHolder(val binding: ListItemEmployeeAddBinding) : RecyclerView.ViewHolder(binding.root)

}
