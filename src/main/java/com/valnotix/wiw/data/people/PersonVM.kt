/*
 * View-level person, built from the core PersonDM or a cached PersonEntity.
 */
package com.valnotix.wiw.data.people

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.MfaStatus
import com.cynovio.core.model.PersonDM

@OpenForTesting
data class PersonVM(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val token: String?,
    val mfa: MfaStatus?
) {
    /**
     * The token is not copied from the PersonDM but set to an empty string.
     */
    constructor(dm: PersonDM) : this(
        id = dm.id,
        email = dm.email,
        firstName = dm.firstName,
        lastName = dm.lastName,
        phone = dm.phone,
        token = "",
        mfa = dm.mfa
    )
    /**
     * Unwraps the nested entities: token comes from LoginTokenEntity.token and mfa from
     * toDataModel, both staying null when the column is null.
     */
    constructor(entity: PersonEntity) : this(
        id = entity.id,
        email = entity.email,
        firstName = entity.firstName,
        lastName = entity.lastName,
        phone = entity.phone,
        token = entity.token?.token,
        mfa = entity.mfaStatus?.toDataModel()
    )
}
