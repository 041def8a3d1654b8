/*
 * Unwraps a hire application response into its data model by calling errorOrData on it, for use in
 * an Rx chain.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.HireApplicationDataModel
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.functions.Function

object HireApplicationExtractor : Function<ResponseV3<HireApplicationDataModel>, HireApplicationDataModel> {

    override fun apply(it: ResponseV3<HireApplicationDataModel>): HireApplicationDataModel {
        return it.errorOrData()
    }
}
