/*
 * Holds one action taken on an absence as a Parcelable view model. It can be built from an
 * AbsenceActionDataModel, optionally with resolved user, shift and request objects attached.
 * toDataModel turns it back into the data model, keeping the plain id fields and dropping those
 * resolved objects. writeToParcel and Creator.createFromParcel must read and write the same fields
 * in the same order.
 */
package com.valnotix.wiw.absences.data

import android.os.Parcel
import android.os.Parcelable

import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.absences.AbsenceActionDataModel
import com.cynovio.core.model.absences.AbsenceActionType

import org.joda.time.DateTime

/**
 * The String id fields (createdBy, shiftId, requestId, swapId) come from the data model, while
 * createdByUser, openShift, timeOffRequest and request are resolved objects that only the view
 * model carries.
 */
data class AbsenceActionViewModel(
        val actionType: AbsenceActionType,
        val createdBy: String?,
        val createdByUser: UserLiteViewModel?,
        val createdAt: DateTime?,
        val shiftId: String?,
        val openShift: ShiftViewModel?,
        val requestId: String?,
        val timeOffRequest: RequestVM.TimeOffRequestVM?,
        val swapId: String?,
        val request: RequestVM.ShiftRequestVM?
) : Parcelable {
    /**
     * Copies every field the data model has and leaves all four resolved objects null.
     */
    constructor(model: AbsenceActionDataModel): this (
            actionType = model.actionType,
            createdBy = model.createdBy,
            createdByUser = null,
            createdAt = model.createdAt,
            shiftId = model.shiftId,
            openShift = null,
            requestId = model.requestId,
            timeOffRequest = null,
            swapId = model.swapId,
            request = null
    )

    /**
     * Copies the same fields as the one-argument constructor, and also lets the caller attach
     * whichever resolved objects it has already loaded.
     */
    constructor(
            model: AbsenceActionDataModel,
            createdByUser: UserLiteViewModel? = null,
            openShift: ShiftViewModel? = null,
            timeOffRequest: RequestVM.TimeOffRequestVM? = null,
            request: RequestVM.ShiftRequestVM? = null
    ): this (
            actionType = model.actionType,
            createdBy = model.createdBy,
            createdByUser = createdByUser,
            createdAt = model.createdAt,
            shiftId = model.shiftId,
            openShift = openShift,
            requestId = model.requestId,
            timeOffRequest = timeOffRequest,
            swapId = model.swapId,
            request = request
    )

    /**
     * Builds an action from its type alone, with every other field null.
     */
    constructor(actionType: AbsenceActionType): this(
            actionType = actionType,
            createdBy = null,
            createdByUser = null,
            createdAt = null,
            shiftId = null,
            openShift = null,
            requestId = null,
            timeOffRequest = null,
            swapId = null,
            request = null
    )



    /**
     * Fills the fields the data model needs in non-null form: a missing createdBy becomes "" and a
     * missing createdAt becomes the current time. For example, converting an instance built only
     * from a type gives an empty creator and a timestamp of the moment of the call.
     */
    fun toDataModel(): AbsenceActionDataModel =
            AbsenceActionDataModel(
                    actionType = actionType,
                    createdBy = createdBy ?: "",
                    createdAt = createdAt ?: DateTime.now(),
                    shiftId = shiftId,
                    requestId = requestId,
                    swapId = swapId
            )

    /**
     * Maps the action type to a string resource id; any type other than MOVED_TO_OPEN or DROP
     * falls back to R.string.none.
     */
    fun getLabelResource() = when (actionType) {
        AbsenceActionType.MOVED_TO_OPEN -> R.string.moved_to_open
        AbsenceActionType.DROP -> R.string.drop_request_created
        else -> R.string.none
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The enum is written by its name and createdAt as a Serializable. Nullable strings and
     * parcelables can be written as null, and createFromParcel reads each one back at the same
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType.name)
        dest.writeString(createdBy)
        dest.writeParcelable(createdByUser, flags)
        dest.writeSerializable(createdAt)
        dest.writeString(shiftId)
        dest.writeParcelable(openShift, flags)
        dest.writeString(requestId)
        dest.writeParcelable(timeOffRequest, flags)
        dest.writeString(swapId)
        dest.writeParcelable(request, flags)
    }

    class Creator : Parcelable.Creator<AbsenceActionViewModel> {
        override fun newArray(size: Int) = arrayOfNulls<AbsenceActionViewModel?>(size)

        /**
         * readString()!! throws if the type name was written as null, and valueOf throws if the
         * name matches no AbsenceActionType constant. Nested parcelables are read with this
         * class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): AbsenceActionViewModel =
            AbsenceActionViewModel(
                    actionType = AbsenceActionType.valueOf(parcel.readString()!!),
                    createdBy = parcel.readString(),
                    createdByUser = parcel.readParcelable<UserLiteViewModel>(AbsenceActionViewModel::class.java.classLoader),
                    createdAt = parcel.readSerializable() as DateTime?,
                    shiftId = parcel.readString(),
                    openShift = parcel.readParcelable<ShiftViewModel>(AbsenceActionViewModel::class.java.classLoader),
                    requestId = parcel.readString(),
                    timeOffRequest = parcel.readParcelable<RequestVM.TimeOffRequestVM>(AbsenceActionViewModel::class.java.classLoader),
                    swapId = parcel.readString(),
                    request = parcel.readParcelable<RequestVM.ShiftRequestVM>(AbsenceActionViewModel::class.java.classLoader)
            )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbsenceActionViewModel> = Creator()
    }
}
