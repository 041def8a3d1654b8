/*
 * Shows a bottom sheet listing break types and passes the chosen type's position to the adapter.
 * newInstance stores the paid-break flag in the arguments. onViewCreated sets the list's layout
 * manager, and onResume builds the adapter and attaches it. The position is computed only when the
 * adapter is first built, so setSelectedBreakType must be called before the first onResume to take
 * effect.
 */
package com.valnotix.wiw.shiftbreaks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.databinding.BottomSheetBreakTypeBinding

class BreakTypeBottomSheet : BottomSheetDialogFragment() {

    private var breakType: BreakType? = null
    private lateinit var binding: BottomSheetBreakTypeBinding
    private var adapter: BottomSheetBreakTypeAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetBreakTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.breakTypeList.layoutManager = LinearLayoutManager(context)
    }

    override fun onResume() {
        super.onResume()
        initAdapter()
    }

    fun setSelectedBreakType(breakType: BreakType) {
        this.breakType = breakType
    }

    private fun initAdapter() {
        if (adapter == null) {
            // A missing flag or missing arguments bundle both default to true, so every BreakType
            // entry is listed.
            val isPaidBreakEnabled = arguments?.getBoolean(ARG_IS_PAID_BREAK_ENABLED, true) ?: true
            val breakTypeList = if (isPaidBreakEnabled) {
                BreakType.entries.toList()
            } else {
                listOf(BreakType.UNPAID_MEAL_BREAK)
            }
            // A null type, or one not in the list (such as a paid type when paid breaks are off),
            // gives -1.
            val index = breakTypeList.indexOf(breakType)
            adapter = BottomSheetBreakTypeAdapter(
                currentlySelectedBreakTypePosition = index,
            ).also {
                it.setData(breakTypeList)
            }
        }
        // The adapter is reattached on every resume, so a recreated RecyclerView gets the same
        // adapter and selection.
        binding.breakTypeList.adapter = adapter
    }

    companion object {
        private const val ARG_IS_PAID_BREAK_ENABLED = "arg_paid_break_enabled"
        fun newInstance(isPaidBreakEnabled: Boolean): BreakTypeBottomSheet {
            val fragment = BreakTypeBottomSheet()
            val args = Bundle().apply {
                putBoolean(ARG_IS_PAID_BREAK_ENABLED, isPaidBreakEnabled)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
