/*
 * Holds the error screen's two navigation arguments, errorCode and shiftId, each -1 when absent.
 * Bundle and SavedStateHandle conversions write and read them under the same keys, so each pair
 * gives back equal args.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClockInErrorFragmentArgs(
	val errorCode: Int = -1,
	val shiftId: Long = -1
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putInt("errorCode", this.errorCode)
		result.putLong("shiftId", this.shiftId)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("errorCode", this.errorCode)
		result.set("shiftId", this.shiftId)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ClockInErrorFragmentArgs {
			// The class loader is set before any value is read from the bundle.
			bundle.setClassLoader(ClockInErrorFragmentArgs::class.java.classLoader)
			val __errorCode: Int
			// A missing key gives -1, and a present key is read as a plain Int.
			if (bundle.containsKey("errorCode")) {
				__errorCode = bundle.getInt("errorCode")
			} else {
				__errorCode = -1
			}
			val __shiftId : Long
			if (bundle.containsKey("shiftId")) {
				__shiftId = bundle.getLong("shiftId")
			} else {
				__shiftId = -1
			}
			return ClockInErrorFragmentArgs(__errorCode, __shiftId)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				ClockInErrorFragmentArgs {
			val __errorCode : Int?
			if (savedStateHandle.contains("errorCode")) {
				// A key that is present but holds null throws, unlike a missing key, which falls
				// back to -1.
				__errorCode = savedStateHandle["errorCode"]
				if (__errorCode == null) {
					throw IllegalArgumentException("Argument \"errorCode\" of type"
					 + " integer does not support null values")
				}
			} else {
				__errorCode = -1
			}
			val __shiftId : Long?
			if (savedStateHandle.contains("shiftId")) {
				// The same rule holds for shiftId: a null stored under the key fails, and no key
				// gives -1.
				__shiftId = savedStateHandle["shiftId"]
				if (__shiftId == null) {
					throw IllegalArgumentException("Argument \"shiftId\" of type long"
					 + " does not support null values")
				}
			} else {
				__shiftId = -1
			}
			return ClockInErrorFragmentArgs(__errorCode, __shiftId)
		}
	}
}
