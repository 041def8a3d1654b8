/*
 * Holds the single required authCode argument of the loading screen and converts it to and from a
 * Bundle or a SavedStateHandle. Both readers reject a missing key, and a key mapped to null, with
 * IllegalArgumentException, so any constructed instance always carries a non-null code.
 */
package com.valnotix.wiw.mfa.authapp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MfaVerifyCodeLoadingFragmentArgs(
  val authCode: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("authCode", this.authCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("authCode", this.authCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MfaVerifyCodeLoadingFragmentArgs {
      // The class loader is set before reading so the bundle unmarshals its contents with this
      // class's loader.
      bundle.setClassLoader(MfaVerifyCodeLoadingFragmentArgs::class.java.classLoader)
      val __authCode : String?
      if (bundle.containsKey("authCode")) {
        __authCode = bundle.getString("authCode")
        if (__authCode == null) {
          throw IllegalArgumentException("Argument \"authCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authCode\" is missing and does not have an android:defaultValue")
      }
      return MfaVerifyCodeLoadingFragmentArgs(__authCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MfaVerifyCodeLoadingFragmentArgs {
      val __authCode : String?
      if (savedStateHandle.contains("authCode")) {
        // contains only checks that the key is present, so a key stored with a null value passes
        // it and is caught by the null check below.
        __authCode = savedStateHandle["authCode"]
        if (__authCode == null) {
          throw IllegalArgumentException("Argument \"authCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authCode\" is missing and does not have an android:defaultValue")
      }
      return MfaVerifyCodeLoadingFragmentArgs(__authCode)
    }
  }
}
