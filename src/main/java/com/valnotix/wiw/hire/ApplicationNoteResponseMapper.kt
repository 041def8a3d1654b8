/*
 * Unwraps a v3 note response into its note data model via errorOrData, for use as an RxJava map
 * step.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.ApplicationNoteDataModel
import com.cynovio.core.model.v3.ResponseV3

import io.reactivex.functions.Function

object ApplicationNoteResponseMapper : Function<ResponseV3<ApplicationNoteDataModel>, ApplicationNoteDataModel> {

    override fun apply(t: ResponseV3<ApplicationNoteDataModel>): ApplicationNoteDataModel =
        t.errorOrData()

}
