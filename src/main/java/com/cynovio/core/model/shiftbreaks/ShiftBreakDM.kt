package com.cynovio.core.model.shiftbreaks

import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/* This entity captures when breaks occur for an employee during their shift. */
@Parcelize
@Serializable
data class ShiftBreakDM(

    /**
     * The "from" time when the shift break occurred.
     */
    @Serializable(DateTimeSerializer::class)
    var start: DateTime? = null,

    /**
     * The "to" time when the shift break occurred
     */
    @Serializable(DateTimeSerializer::class)
    var end: DateTime? = null,

    /**
     * Unique id for an associated `Time` record
     */
    var timeId: Long? = null,

    /**
     * Unique id of the shift break
     */
    val id: Long = 0,

    /**
     * Whether or not the user punched out/in for this particular shift break.
     */
    val isPunched: Boolean = false,

    /**
     * Defines if the break type is NO_TYPE (-1), PAID (1) or UNPAID (2)
     * @see toType
     */
    val type: Int = -1,

    /**
     * The total length of the shift break, in minutes.
     */
    var length: Long = 0,

    /**
     * Id of the break's creator.
     */
    val creatorId: Long? = null,

    /**
     * The rounded length of the shift break.
     */
    val roundedLength: Long? = null,

    /**
     * breaks without a `Time` record.
     */
    val isOrphaned: Boolean = false,

    /**
     * A link to `ScheduledBreak`
     */
    @SerialName("scheduledbreaks_id")
    val scheduledBreakId: Long? = null,

    /**
     * When the shift break was created.
     */
    @Serializable(DateTimeSerializer::class)
    val createdAt: DateTime? = null
) : Parcelable {

    /**
     * Each number must match the raw type code held in the type field, since toType matches on it;
     * renumbering a constant remaps existing breaks.
     */
    enum class Type(val type: Int) {
        NO_TYPE(-1), PAID(1), UNPAID(2)
    }

    val lengthInHours: Float
        get() {
            // Length is in minutes, so 90 gives 1.5f and 0 gives 0.0f.
            return length.toFloat() / 60.0f
        }

    fun toType(): Type {
        for (_type: Type in Type.values()) {
            if (_type.type == this.type)
                return _type
        }
        // Any stored code outside -1, 1 and 2, such as 0 or 3, falls back to NO_TYPE instead of
        // failing, so unknown values from serialized data stay usable.
        return Type.NO_TYPE
    }
}
