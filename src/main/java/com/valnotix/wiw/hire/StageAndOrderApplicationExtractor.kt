/*
 * Unwraps a hire application response into its data model through errorOrData, doing the same as
 * HireApplicationExtractor.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.HireApplicationDataModel
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.functions.Function

object StageAndOrderApplicationExtractor :
    Function<ResponseV3<HireApplicationDataModel>, HireApplicationDataModel> {
    override fun apply(it: ResponseV3<HireApplicationDataModel>): HireApplicationDataModel {
        return it.errorOrData()
    }
}
