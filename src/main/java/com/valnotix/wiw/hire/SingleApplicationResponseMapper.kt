/*
 * Unwraps a v3 response for a single application into its data model via errorOrData, as an RxJava
 * map step.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.HireApplicationDataModel
import com.cynovio.core.model.v3.ResponseV3

import io.reactivex.functions.Function

object SingleApplicationResponseMapper: Function<ResponseV3<HireApplicationDataModel>, HireApplicationDataModel> {

    override fun apply(t: ResponseV3<HireApplicationDataModel>): HireApplicationDataModel {
        return t.errorOrData()
    }

}
