/*
 * Moves the one phoneNumber argument to and from a Bundle or a SavedStateHandle, always under the
 * key "phoneNumber". toBundle pairs with fromBundle and toSavedStateHandle pairs with
 * fromSavedStateHandle. Both readers throw IllegalArgumentException when the key is missing or
 * holds null, so anything that builds these containers by hand must put a non-null string under
 * that exact key.
 */
package com.valnotix.wiw.mfa.sms

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Typed arguments for the SMS setup loading screen; "phoneNumber" is required and non-null.
 */
data class MfaSmsSetupLoadingFragmentArgs(
  val phoneNumber: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneNumber", this.phoneNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phoneNumber", this.phoneNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MfaSmsSetupLoadingFragmentArgs {
      bundle.setClassLoader(MfaSmsSetupLoadingFragmentArgs::class.java.classLoader)
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        // containsKey alone lets through a key that was stored with a null value, so this check
        // rejects that case separately.
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      return MfaSmsSetupLoadingFragmentArgs(__phoneNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MfaSmsSetupLoadingFragmentArgs {
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        // Same rule as fromBundle: the key must be present and its value non-null, or construction
        // fails with IllegalArgumentException.
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      return MfaSmsSetupLoadingFragmentArgs(__phoneNumber)
    }
  }
}
