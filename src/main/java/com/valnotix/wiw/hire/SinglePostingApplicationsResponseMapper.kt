/*
 * Unwraps a v3 response holding a posting's applications into a plain list via errorOrData. The
 * out projection accepts responses typed with any List subtype.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.HireApplicationDataModel
import com.cynovio.core.model.v3.ResponseV3

import io.reactivex.functions.Function

object SinglePostingApplicationsResponseMapper: Function<ResponseV3<out List<HireApplicationDataModel>>, List<HireApplicationDataModel>> {

    override fun apply(t: ResponseV3<out List<HireApplicationDataModel>>): List<HireApplicationDataModel> {
        return t.errorOrData()
    }

}
