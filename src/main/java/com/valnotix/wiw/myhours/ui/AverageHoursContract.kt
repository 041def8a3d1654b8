/*
 * Defines the average-hours presenter and view roles. The presenter attaches to a view, drives its
 * loading, error, empty and data states, and saves state to a Bundle.
 */
package com.valnotix.wiw.myhours.ui

import android.os.Bundle

interface AverageHoursContract {

    interface View {
        fun showNoData(viewModel: AverageHoursViewModel)
        fun showError(error: String)
        fun showLoading(loading: Boolean)
        fun bindData(viewModel: AverageHoursViewModel)
    }

    interface Presenter {

        /**
         * Attaches the view to the presenter
         */
        fun attachView(view: View, savedInstanceState: Bundle?)

        fun detachView()

        fun saveState(bundle: Bundle)
    }
}
