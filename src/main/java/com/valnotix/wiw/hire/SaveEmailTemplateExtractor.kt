/*
 * Unwraps a hire account response into its data model through errorOrData; its code matches
 * HireAccountExtractor.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.HireAccountDataModel
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.functions.Function

object SaveEmailTemplateExtractor : Function<ResponseV3<HireAccountDataModel>, HireAccountDataModel> {
    override fun apply(it: ResponseV3<HireAccountDataModel>): HireAccountDataModel {
        return it.errorOrData()
    }
}
