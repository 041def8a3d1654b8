/*
 * Builds a hire account view model from the account data, then sets its company to the given name,
 * or to an empty string when the name is null.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.HireAccountDataModel
import io.reactivex.functions.Function

class HireAccountViewModelMapper(private val companyName: String?) : Function<HireAccountDataModel, HireAccountViewModel> {

    override fun apply(hireSettings: HireAccountDataModel): HireAccountViewModel {
        return HireAccountViewModel(dataModel = hireSettings).copy(company = companyName.orEmpty())
    }

}
