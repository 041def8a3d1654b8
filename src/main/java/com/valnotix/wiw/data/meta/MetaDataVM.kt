/*
 * View-model wrapper around the core metadata model, converting its user part both ways through
 * UserMetaDataVM.
 */
package com.valnotix.wiw.data.meta

import com.cynovio.core.model.MetaDataDM

data class MetaDataVM(
    val user: UserMetaDataVM
) {
    constructor(dataModel: MetaDataDM) : this(
        UserMetaDataVM(dataModel.user)
    )

    fun toDataModel(): MetaDataDM {
        return MetaDataDM(
            user.toUserMetaDataModel()
        )
    }
}
