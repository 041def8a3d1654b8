/*
 * Ignores the incoming account data and returns the view model supplied at construction, so every
 * emission maps to that same instance.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.HireAccountDataModel
import io.reactivex.functions.Function

class FixedHireAccountViewModelMapper(private val viewModel: HireAccountViewModel) : Function<HireAccountDataModel, HireAccountViewModel> {

    override fun apply(it: HireAccountDataModel): HireAccountViewModel {
        return viewModel
    }
}
