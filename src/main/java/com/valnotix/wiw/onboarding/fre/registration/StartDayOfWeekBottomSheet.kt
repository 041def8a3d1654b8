/*
 * Lists the day names from the days_of_week string array in a bottom sheet, puts a check on the
 * row at selectedPosition, and hands the tapped day back through a callback. A caller creates it
 * with newInstance, registers setOnSelectionListener and shows it. A tap stores the row index in
 * selectedPosition, which the fragment, its adapter and its row holders share, rebinds every row,
 * reports the pick and closes the sheet.
 */
package com.valnotix.wiw.onboarding.fre.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.BottomSheetStartOfWeekBinding
import com.valnotix.wiw.databinding.ListItemNumEmployeesBinding

/**
 * Modal dialog listing the days of the week, to choose the day a workplace's week starts on.
 */
class StartDayOfWeekBottomSheet : BottomSheetDialogFragment() {

    private var onItemClick: ((position: Int, selection: String) -> Unit)? = null
    /**
     * -1 matches no row index, so with this default no row shows the check.
     */
    private var selectedPosition: Int = -1
    private lateinit var binding: BottomSheetStartOfWeekBinding

    companion object {
        /**
         * Pass the index of the current day so that row is checked and scrolled into view.
         */
        fun newInstance(selectedPosition: Int): StartDayOfWeekBottomSheet {
            val instance = StartDayOfWeekBottomSheet()
            // onCreateView reads this to scroll the list, and onBindViewHolder reads it to place
            // the check.
            instance.selectedPosition = selectedPosition
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetStartOfWeekBinding.inflate(inflater)
        val days = requireContext().resources.getStringArray(R.array.days_of_week).toList()
        binding.startDayRecyclerView.adapter = DayAdapter(days)
        binding.startDayRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Brings the checked row into view; for example, newInstance(5) checks the sixth day and
        // scrolls to it.
        binding.startDayRecyclerView.scrollToPosition(selectedPosition)
        return binding.root
    }

    fun setOnSelectionListener(listener: (position: Int, selection: String) -> Unit) {
        onItemClick = listener
    }

    private inner class DayAdapter(
        private val days: List<String>
    ) : RecyclerView.Adapter<DayAdapter.DayViewHolder>() {
        inner class DayViewHolder(private val binding: ListItemNumEmployeesBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // layoutPosition is the row's index in the latest layout. Storing it in the
                    // shared field and rebinding every row moves the check from the old row to the
                    // tapped one.
                    selectedPosition = layoutPosition
                    notifyDataSetChanged()
                    // Sends the text shown in the row, which bind took from days at the same
                    // index. With no listener set, nothing is reported, but the sheet still
                    // closes.
                    onItemClick?.invoke(selectedPosition, binding.text.text.toString())
                    dismiss()
                }
            }

            fun bind(day: String, isSelected: Boolean) {
                binding.text.text = day
                // INVISIBLE rather than GONE keeps the check's space, so the day names line up
                // whether a row is selected or not.
                binding.selectedCheck.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
            DayViewHolder(ListItemNumEmployeesBinding.inflate(LayoutInflater.from(requireContext()), parent, false))

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            holder.bind(days[position], position == selectedPosition)
        }

        override fun getItemCount(): Int = days.size
    }
}
