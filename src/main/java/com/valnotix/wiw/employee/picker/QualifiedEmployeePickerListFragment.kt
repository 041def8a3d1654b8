/*
 * Qualified tab of the employee picker. The fragment injects its presenter through
 * EmployeePickerModule, and on each data state it rebuilds the recycler's layout manager and
 * adapter before passing the state to the base class. Its builder stores the collected options in
 * the fragment's arguments.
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

class QualifiedEmployeePickerListFragment : BaseEmployeePickerListFragment() {

    @Inject
    lateinit var qualifiedPresenter: EmployeePickerListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val retainer = (activity as? ConfigurationRetainer)
        // Injection runs after the base view is created. The module gets the hosting activity as
        // its retainer when the activity is one, so a retained presenter is reused; the injected
        // presenter then becomes the base class's presenter.
        Injector.userComponent.plus(EmployeePickerModule(retainer)).inject(this)
        presenter = qualifiedPresenter
        return view
    }

    override fun renderData(dataState: EmployeePickerViewState.DataState) {
        hideLoading()
        // When the fragment has no activity, no adapter is set, but the base renderData still
        // runs.
        activity?.let { activity ->
            binding.recycler.layoutManager = LinearLayoutManager(activity)
            adapter = EmployeePickerAdapter(activity, dataState.viewModel, presenter, true, otIsVisible = dataState.viewModel.otIsVisible, analyticsDispatcher = presenter.analyticsDispatcher)
            binding.recycler.adapter = adapter
        }
        super.renderData(dataState)
    }

    class FragmentBuilder :
        BaseEmployeePickerListFragment.FragmentBuilder() {

        override fun build(): BaseEmployeePickerListFragment {
            val instance = QualifiedEmployeePickerListFragment()
            // The builder's bundle becomes the fragment arguments, so the options survive when the
            // framework recreates the fragment.
            instance.arguments = bundle
            return instance
        }
    }
}
