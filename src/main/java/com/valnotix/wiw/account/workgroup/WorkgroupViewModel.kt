/*
 * Holds a workgroup's users and accounts, both defaulting to empty lists; the data-model
 * constructor maps each account into a WorkgroupAccountViewModel, and a null accounts list stays
 * null.
 */
package com.valnotix.wiw.account.workgroup

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.WorkgroupUser
import com.cynovio.core.model.account.WorkgroupDataModel

@OpenForTesting
data class WorkgroupViewModel(
    val users: List<WorkgroupUser>? = emptyList(),
    val accounts: List<WorkgroupAccountViewModel>? = emptyList()
) {
    constructor(dataModel: WorkgroupDataModel) : this(
        users = dataModel.users,
        accounts = dataModel.accounts?.map { WorkgroupAccountViewModel(it) }
    )
}
