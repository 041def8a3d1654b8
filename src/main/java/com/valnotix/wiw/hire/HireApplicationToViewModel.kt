/*
 * Wraps each HireApplicationDataModel in a HireApplicationViewModel through its one-argument
 * constructor, so it can be passed to RxJava map operators.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.hire.HireApplicationDataModel

import io.reactivex.functions.Function

internal object HireApplicationToViewModel : Function<HireApplicationDataModel, HireApplicationViewModel> {

    override fun apply(it: HireApplicationDataModel): HireApplicationViewModel {
        return HireApplicationViewModel(
                it
        )
    }
}
