/*
 * Participant with a fixed id of -9999 and a fixed display label, parcelable without carrying any
 * state.
 */
package com.valnotix.wiw.chat

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.chat.Participant

class SystemParticipant : Participant() {

    override val id: Long
        get() = -9999L

    override fun getFirstNameLastInitial() = "CynoVio"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) // Just write a dummy value
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemParticipant> = Creator()
    }

    class Creator : Parcelable.Creator<SystemParticipant> {
        override fun createFromParcel(parcel: Parcel): SystemParticipant {
            // Consumes the one int that writeToParcel wrote so the parcel position stays aligned;
            // every unparcelled instance is new and identical.
            parcel.readInt()
            return SystemParticipant()
        }

        override fun newArray(size: Int) = arrayOfNulls<SystemParticipant>(size)
    }
}
