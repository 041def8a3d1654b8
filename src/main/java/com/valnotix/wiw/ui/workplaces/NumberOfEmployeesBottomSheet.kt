/*
 * Shows a bottom-sheet dialog that lists the employee-count ranges from a string array resource
 * and puts a check on the chosen row. A tap reports the row's position and text to a listener the
 * caller supplies, then closes the dialog. newInstance sets the starting selection.
 * setOnSelectionListener must be called before the view is created, because onCreateView passes
 * the listener to the adapter at that point. The inner adapter reads and writes the fragment's
 * selectedPosition, so the fragment and its rows share one selection state.
 */
package com.valnotix.wiw.ui.workplaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.BottomSheetNumEmployeesBinding
import com.valnotix.wiw.databinding.ListItemNumEmployeesBinding

/**
 * Modal dialog that shows a list of dropdown item options.
 */
class NumberOfEmployeesBottomSheet: BottomSheetDialogFragment() {

    private var onItemClick: ((position: Int, selection: String) -> Unit)? = null
    /**
     * -1 means no row is selected, and because no position equals -1, onBindViewHolder then shows
     * no check at all.
     */
    private var selectedPosition: Int = -1
    private lateinit var binding: BottomSheetNumEmployeesBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: NumEmployeesAdapter

    companion object {
        fun newInstance(selectedPosition: Int): NumberOfEmployeesBottomSheet {
            val instance = NumberOfEmployeesBottomSheet()
            instance.selectedPosition = selectedPosition
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNumEmployeesBinding.inflate(inflater)
        recyclerView = binding.numEmployeeRecyclerView
        val numberOfEmployeesArray = requireContext().resources.getStringArray(R.array.number_of_employees_ranges).toList()
        // The listener is captured here once, so a listener set after the view exists never
        // reaches the adapter.
        adapter = NumEmployeesAdapter(numberOfEmployeesArray, onItemClick)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scrolls the list so the preselected row is in view when the sheet first appears.
        recyclerView.scrollToPosition(selectedPosition)
    }

    override fun onResume() {
        super.onResume()
        // Scrolls again each time the sheet resumes, so the selected row is back in view after the
        // dialog returns to the foreground.
        recyclerView.scrollToPosition(selectedPosition)
    }

    override fun onStart() {
        super.onStart()
        // Makes the default bottom sheet container background transparent.
        dialog?.findViewById<View>(com.valnotix.wiw.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
    }

    fun setOnSelectionListener(listener: (position: Int, selection: String) -> Unit) {
        onItemClick = listener
    }

    /**
     * Single selection adapter for [NumberOfEmployeesBottomSheet]
     */
    private inner class NumEmployeesAdapter(
        private val choices: List<String>,
        private val onItemClick: ((position: Int, selection: String) -> Unit)? = null
    ) : RecyclerView.Adapter<NumEmployeesAdapter.ChoiceViewHolder>() {
        inner class ChoiceViewHolder(private val binding: ListItemNumEmployeesBinding): RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // The list never changes, so layoutPosition is the same as the row's index in
                    // choices.
                    selectedPosition = layoutPosition
                    binding.selectedCheck.visibility = View.VISIBLE
                    // Rebinding every row clears the check on the row that was selected before;
                    // for example, moving from row 2 to row 5 hides row 2's check.
                    adapter.notifyDataSetChanged()
                    // The text passed on is the row's displayed text, which equals
                    // choices[selectedPosition].
                    onItemClick?.invoke(selectedPosition, binding.text.text.toString())
                    dismiss()
                }
            }

            fun bind(choice: String, isSelected: Boolean) {
                binding.text.text = choice
                binding.selectedCheck.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            val binding = ListItemNumEmployeesBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
            return ChoiceViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
           // Only the row whose position matches selectedPosition is checked; with
           // selectedPosition 3, row 3 shows its check and every other row is set to INVISIBLE.
           holder.bind(choices[position], position == selectedPosition)
        }

        override fun getItemCount(): Int {
            return choices.size
        }

    }
}
