/*
 * Holds one time-off request type as an immutable data class, copied field by field from
 * TimeOffRequestTypeDataModel by the secondary constructor.
 */
package com.valnotix.wiw.requests.data

import com.cynovio.core.model.TimeOffRequestTypeDataModel
import org.joda.time.DateTime

data class TimeOffRequestTypeEntity(
    val id: Long,
    val accountId: Long,
    val name: String,
    val builtIn: Boolean,
    val enabled: Boolean,
    val allowPaid: Boolean,
    val allowUnpaid: Boolean,
    val isDeleted: Boolean,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val deletedAt: DateTime?
) {
    /**
     * deletedAt is the only nullable field, so a model with no deletion time passes null through;
     * no field has a default.
     */
    constructor(model: TimeOffRequestTypeDataModel): this(
        id = model.id,
        accountId = model.accountId,
        name = model.name,
        builtIn = model.builtIn,
        enabled = model.enabled,
        allowPaid = model.allowPaid,
        allowUnpaid = model.allowUnpaid,
        isDeleted = model.isDeleted,
        createdAt = model.createdAt,
        updatedAt = model.updatedAt,
        deletedAt = model.deletedAt
    )
}
