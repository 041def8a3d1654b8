/*
 * Shows the full employee list in the picker. After the base view is inflated, the fragment
 * injects its own presenter. Each data state then rebuilds the recycler's layout manager and
 * adapter before the base class shows any modal carried in that state. The presenter has to be
 * assigned here in onCreateView, because the base onViewCreated attaches it straight after.
 */
package com.valnotix.wiw.employee.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import javax.inject.Inject

class AllEmployeePickerListFragment : BaseEmployeePickerListFragment() {


    @Inject
    lateinit var allPresenter: EmployeePickerListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The activity goes into the module only when it implements ConfigurationRetainer;
        // otherwise the safe cast passes null.
        Injector.getUserComponent().plus(EmployeePickerModule(activity as? ConfigurationRetainer)).inject(this)

        // The base presenter is lateinit, so it must be set before onViewCreated calls attachView
        // on it.
        presenter = allPresenter

        return view
    }


    override fun renderData(dataState: EmployeePickerViewState.DataState) {
        hideLoading()
        // With no activity, no adapter is built, but the super call below still renders any modal
        // in the state.
        activity?.run {
            binding.recycler.layoutManager = LinearLayoutManager(this)

            adapter = EmployeePickerAdapter(
                    this,
                    dataState.viewModel,
                    presenter,
                    otIsVisible = dataState.viewModel.otIsVisible,
                    analyticsDispatcher = presenter.analyticsDispatcher)
            binding.recycler.adapter = adapter
        }
        // This runs after the adapter is set, so a modal's assign callback can reach the new
        // adapter.
        super.renderData(dataState)
    }

    class FragmentBuilder : BaseEmployeePickerListFragment.FragmentBuilder() {

        override fun build(): BaseEmployeePickerListFragment {
            val fragment = AllEmployeePickerListFragment()

            // The bundle holds whatever options the chained builder calls stored.
            fragment.arguments = bundle

            return fragment
        }
    }
}
