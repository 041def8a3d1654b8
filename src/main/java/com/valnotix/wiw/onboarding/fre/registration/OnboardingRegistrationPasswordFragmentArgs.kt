/*
 * Carries the three arguments of the registration password screen and converts them to and from
 * the two key-value containers that navigation hands to screens, Bundle and SavedStateHandle.
 * toBundle and toSavedStateHandle write under the keys "name", "email" and "mobileNumber", and
 * fromBundle and fromSavedStateHandle read those same keys back, so the writers and readers must
 * keep the keys in step. Both readers throw IllegalArgumentException when any key is absent, or
 * when name or email holds null. A null mobileNumber survives a round trip, because its key is
 * still written with a null value and the presence checks see it.
 */
package com.valnotix.wiw.onboarding.fre.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Typed arguments for the registration password screen; "name" and "email" are required and
 * non-null, "mobileNumber" is required but may be null.
 */
data class OnboardingRegistrationPasswordFragmentArgs(
  val name: String,
  val email: String,
  val mobileNumber: String?
) : NavArgs {
  /**
   * Every key is written even when mobileNumber is null, which fromBundle needs because it rejects
   * a missing key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("name", this.name)
    result.putString("email", this.email)
    result.putString("mobileNumber", this.mobileNumber)
    return result
  }

  /**
   * Mirrors toBundle for SavedStateHandle; fromSavedStateHandle reads it back with the same
   * presence and null rules.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("name", this.name)
    result.set("email", this.email)
    result.set("mobileNumber", this.mobileNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingRegistrationPasswordFragmentArgs {
      // Set before the first read so that any value the Bundle unparcels is loaded with this app's
      // class loader.
      bundle.setClassLoader(OnboardingRegistrationPasswordFragmentArgs::class.java.classLoader)
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        // getString also returns null when a value of another type sits under this key, so that
        // case is rejected here as a null.
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // Only presence is required here. A Bundle holding mobileNumber as null yields mobileNumber
      // == null, while a Bundle without the key throws.
      val __mobileNumber : String?
      if (bundle.containsKey("mobileNumber")) {
        __mobileNumber = bundle.getString("mobileNumber")
      } else {
        throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
      }
      return OnboardingRegistrationPasswordFragmentArgs(__name, __email, __mobileNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingRegistrationPasswordFragmentArgs {
      val __name : String?
      if (savedStateHandle.contains("name")) {
        // The indexed get is an unchecked read, so a non-String value here fails with
        // ClassCastException instead of reaching the null check below.
        __name = savedStateHandle["name"]
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __mobileNumber : String?
      if (savedStateHandle.contains("mobileNumber")) {
        __mobileNumber = savedStateHandle["mobileNumber"]
      } else {
        throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
      }
      return OnboardingRegistrationPasswordFragmentArgs(__name, __email, __mobileNumber)
    }
  }
}
