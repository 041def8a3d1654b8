/*
 * Unwraps a single job posting response into its data model through errorOrData, as an Rx mapping
 * step.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.JobPostingDataModel
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.functions.Function

object JobPostingExtractor : Function<ResponseV3<JobPostingDataModel>, JobPostingDataModel> {
    override fun apply(it: ResponseV3<JobPostingDataModel>): JobPostingDataModel {
        return it.errorOrData()
    }

}
