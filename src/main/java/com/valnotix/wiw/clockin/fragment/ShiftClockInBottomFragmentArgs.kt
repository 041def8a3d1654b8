/*
 * Carries the two Long navigation arguments for the clock-in bottom sheet and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "clockInUserId" and "shiftId". Writers and
 * readers use the same keys, so a value written by toBundle reads back unchanged through
 * fromBundle. A missing key falls back to -1 in both readers, matching the constructor defaults,
 * so -1 means the argument was not supplied. Only fromSavedStateHandle rejects a key that is
 * present but holds null.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ShiftClockInBottomFragmentArgs(

    val clockInUserId: Long = -1,

    val shiftId: Long = -1,

    ) : NavArgs {

    @SuppressWarnings("unchecked")

    fun toBundle(): Bundle {

        val result = Bundle()

        result.putLong("clockInUserId", this.clockInUserId)

        result.putLong("shiftId", this.shiftId)

        return result

    }

    fun toSavedStateHandle(): SavedStateHandle {

        val result = SavedStateHandle()

        result.set("clockInUserId", this.clockInUserId)

        result.set("shiftId", this.shiftId)

        return result

    }

    companion object {

        @JvmStatic

        fun fromBundle(bundle: Bundle): ShiftClockInBottomFragmentArgs {

            bundle.setClassLoader(ShiftClockInBottomFragmentArgs::class.java.classLoader)

            val __clockInUserId: Long

            // The containsKey check is needed because getLong on an absent key returns 0, not -1,
            // which would look like a real id.
            if (bundle.containsKey("clockInUserId")) {

                __clockInUserId = bundle.getLong("clockInUserId")

            }

            else {

                __clockInUserId = -1

            }

            val __shiftId: Long

            if (bundle.containsKey("shiftId")) {

                __shiftId = bundle.getLong("shiftId")

            }

            else {

                __shiftId = -1

            }

            return ShiftClockInBottomFragmentArgs(__clockInUserId

                    ,__shiftId

                    )

        }

        @JvmStatic

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShiftClockInBottomFragmentArgs {

            val __clockInUserId : Long?

            if (savedStateHandle.contains("clockInUserId")) {

                // A key can be present yet map to null in a SavedStateHandle, so the null is
                // caught here instead of being passed on as a Long.
                __clockInUserId = savedStateHandle.get<Long>("clockInUserId")

                if (__clockInUserId == null) {

                    throw IllegalArgumentException("Argument \"clockInUserId\" of type long does not support null values")

                }

            }

            else {

                // With both keys absent, the result equals ShiftClockInBottomFragmentArgs() built
                // with no arguments.
                __clockInUserId = -1

            }

            val __shiftId : Long?

            if (savedStateHandle.contains("shiftId")) {

                __shiftId = savedStateHandle.get<Long>("shiftId")

                if (__shiftId == null) {

                    throw IllegalArgumentException("Argument \"shiftId\" of type long does not support null values")

                }

            }

            else {

                __shiftId = -1

            }

            return ShiftClockInBottomFragmentArgs(__clockInUserId

                    ,__shiftId

                    )

        }

    }

}
