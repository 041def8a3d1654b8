/*
 * Shows the sub-industries of one industry in a bottom-sheet list and closes the sheet shortly
 * after a pick. setData may run before or after the view exists, so the adapter is built lazily on
 * resume from the stored industry and the last selected position. That position survives
 * recreation through the saved-state bundle. Each resume restarts a single collector on the shared
 * event flow.
 */
package com.valnotix.wiw.onboarding.fre.industries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.BottomSheetIndustriesBinding
import com.valnotix.wiw.onboarding.fre.model.IndustryVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Bundle key for the selected position, read in onCreateView and written in onSaveInstanceState.
 */
private var ARG_CURRENT_POSITION: String = "arg_current_position"

class OnboardingIndustriesBottomSheet : BottomSheetDialogFragment() {
  private lateinit var binding: BottomSheetIndustriesBinding
  private var industry: IndustryVM? = null
  private var adapter: BottomSheetIndustriesAdapter? = null
  private var eventsJob: Job? = null
  /**
   * -1 means nothing is selected; it is reset whenever a different industry is set.
   */
  private var currentlySelectedIndustryPosition = -1

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomSheetIndustriesBinding.inflate(inflater, container, false)

    savedInstanceState?.let {
      if (it.containsKey(ARG_CURRENT_POSITION)) {
        currentlySelectedIndustryPosition = it.getInt(ARG_CURRENT_POSITION)
      }
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.industriesList.layoutManager = LinearLayoutManager(context)
  }

  override fun onResume() {
    super.onResume()
    initSubindustryAdapter()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(ARG_CURRENT_POSITION, currentlySelectedIndustryPosition)
  }

  fun setData(industry: IndustryVM) {
    // An equal industry keeps the selection and list as they are. A new one clears the selection
    // and refreshes an existing adapter; otherwise its data waits for initSubindustryAdapter.
    if (this.industry != industry) {
      this.industry = industry
      currentlySelectedIndustryPosition = -1
      if (adapter != null) {
        adapter!!.setData(industry.children!!)
      }
    }
  }

  private fun initSubindustryAdapter() {
    if (adapter == null) {
      // The adapter is created only once, so the saved position seeds only this first instance.
      adapter = BottomSheetIndustriesAdapter(currentlySelectedIndustryPosition)
      if (industry != null) {
        adapter!!.setData(industry!!.children!!)
      }
    }

    binding.industriesList.adapter = adapter

    // Remember the chosen sub-industry and close the sheet shortly after a selection
    eventsJob?.cancel()
    // The previous job is cancelled just above, so repeated resumes leave one collector running.
    eventsJob = lifecycleScope.launch {
      SharedEventFlow.sharedEvents.collectLatest {
        when (it) {
          is IndustrySelectedEvent -> {
            currentlySelectedIndustryPosition = it.selectedPosition
            // If the view is already gone, view is null and no dismiss is scheduled.
            view?.postDelayed({ dismiss() }, 300)
          }
        }
      }
    }
  }
}
