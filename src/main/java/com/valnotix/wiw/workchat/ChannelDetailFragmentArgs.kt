/*
 * Carries the one required sid string to ChannelDetailFragment by writing it under the key "sid"
 * into a Bundle or SavedStateHandle and reading it back from either one, throwing when it is
 * absent or null.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of ChannelDetailFragment.
 */
data class ChannelDetailFragmentArgs(
    val sid: String
) : NavArgs {

    /**
     * This round-trips with fromBundle, which reads the same "sid" key that is written here.
     */
    fun toBundle(): Bundle = Bundle().run {
        putString("sid", sid)
        this
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().run {
        set("sid", sid)
        this
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelDetailFragmentArgs {
            bundle.classLoader = ChannelDetailFragmentArgs::class.java.classLoader

            // A missing key and a key stored as null are told apart: both throw
            // IllegalArgumentException, but with different messages.
            if (!bundle.containsKey("sid")) {
                throw IllegalArgumentException("Required argument \"sid\" is missing and does not have an android:defaultValue")
            }

            return bundle.getString("sid")?.let {
                ChannelDetailFragmentArgs(it)
            } ?: throw IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value.")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChannelDetailFragmentArgs {
            // This makes the same two checks as fromBundle does.
            if (!savedStateHandle.contains("sid")) {
                throw IllegalArgumentException("Required argument \"sid\" is missing and does not have an android:defaultValue")
            }

            val sid: String = savedStateHandle["sid"] ?: throw IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value")
            return ChannelDetailFragmentArgs(sid)
        }
    }
}
