/*
 * Unwraps a response that carries a list of job postings into that list by calling errorOrData,
 * for an Rx chain.
 */
package com.valnotix.wiw.hire

import com.cynovio.core.model.hire.JobPostingDataModel
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.functions.Function

object JobPostingsFromApiExtractor : Function<ResponseV3<List<JobPostingDataModel>>, List<JobPostingDataModel>> {

    override fun apply(it: ResponseV3<List<JobPostingDataModel>>): List<JobPostingDataModel> {
        return it.errorOrData()
    }
}
