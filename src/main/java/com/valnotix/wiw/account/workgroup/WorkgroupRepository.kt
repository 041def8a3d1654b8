/*
 * Fetches the workgroup through WorkgroupApi, takes the response's data and wraps it in a
 * WorkgroupViewModel.
 */
package com.valnotix.wiw.account.workgroup

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.WorkgroupApi

@OpenForTesting
class WorkgroupRepository(private val api: WorkgroupApi) {

    suspend fun getWorkgroup() : WorkgroupViewModel {
        val workgroup = api.getWorkgroup().data
        return WorkgroupViewModel(workgroup)
    }
}
