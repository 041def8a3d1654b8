/*
 * Holds one time-off request type as an immutable, parcelable value, built from either the data
 * model or the stored entity by copying every field. Callers ask whether the type can be taken
 * paid or unpaid, where the explicit flags win and built-in types named paid or unpaid count as a
 * fallback. Each paid or unpaid variant then gets its own id and display label.
 */
package com.valnotix.wiw.requests

import android.content.Context
import android.os.Parcelable
import com.valnotix.wiw.R
import com.valnotix.wiw.requests.data.TimeOffRequestTypeEntity
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.TimeOffRequestTypeDataModel
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@OpenForTesting
@Parcelize
data class TimeOffRequestTypeViewModel(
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
) : Parcelable {

    constructor(model: TimeOffRequestTypeDataModel) : this(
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

    constructor(entity: TimeOffRequestTypeEntity) : this(
            id = entity.id,
            accountId = entity.accountId,
            name = entity.name,
            builtIn = entity.builtIn,
            enabled = entity.enabled,
            allowPaid = entity.allowPaid,
            allowUnpaid = entity.allowUnpaid,
            isDeleted = entity.isDeleted,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            deletedAt = entity.deletedAt
    )

    /**
     * @return true if the [allowPaid] attribute is set or this is the legacy built-in "paid" type
     */
    fun isPaid(): Boolean = allowPaid || isPaidLegacy()

    /**
     * Same rule as isPaid, using the unpaid flag and the built-in type named unpaid; a type can be
     * both paid and unpaid at once.
     */
    fun isUnpaid(): Boolean = allowUnpaid || isUnpaidLegacy()

    /**
     * Shifting left frees the lowest bit, so id 5 gives 11 for paid and 10 for unpaid.
     */
    fun getUniqueId(isPaid: Boolean): Long {
        // the lowest bit tells the paid and unpaid variants of the same type apart
        return (id shl 1).or(if (isPaid) 1L else 0)
    }

    /**
     * The suffix comes from string resources, so it follows the app's locale; a type named
     * Vacation with isPaid true gives Vacation followed by the paid string in brackets.
     */
    fun getNameForDisplay(context: Context, isPaid: Boolean): String {

        val extra = if (isPaid) {
            context.getString(R.string.paid)
        } else {
            context.getString(R.string.unpaid)
        }

        return "$name ($extra)"

    }

    @Deprecated("backwards compat")
    fun isPaidLegacy(): Boolean {
        // Case is ignored, so a built-in type named PAID matches too, while a non-built-in type
        // with this name never does.
        return builtIn && name.lowercase() == "paid"
    }

    @Deprecated("backwards compat")
    fun isUnpaidLegacy(): Boolean {
        return builtIn && name.lowercase() == "unpaid"
    }

    @Deprecated("backwards compat")
    fun isHolidayLegacy(): Boolean {
        return builtIn && name.lowercase() == "holiday"
    }

    @Deprecated("backwards compat")
    fun isSickLegacy(): Boolean {
        return builtIn && name.lowercase() == "sick"
    }
}
