/*
 * Carries the two optional navigation arguments for the create or update channel screen and
 * converts them to and from a Bundle or a SavedStateHandle. Both directions use the same keys,
 * "channelId" and "isEditing", so values written by toBundle or toSavedStateHandle read back
 * unchanged through the matching from method. A missing key falls back to the constructor default:
 * a null channel id and not editing.
 */
package com.valnotix.wiw.workchat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class StreamCreateUpdateChannelFragmentArgs(
    public val channelId: String? = null,
    public val isEditing: Boolean = false,
) : NavArgs {
    /**
     * Both keys are always written, even when channelId is null, so fromBundle later finds the key
     * present and reads back null.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        result.putBoolean("isEditing", this.isEditing)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("channelId", this.channelId)
        result.set("isEditing", this.isEditing)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StreamCreateUpdateChannelFragmentArgs {
            // The class loader is set before any read so that the Bundle's entries are unpacked
            // with this app's classes.
            bundle.setClassLoader(StreamCreateUpdateChannelFragmentArgs::class.java.classLoader)
            val __channelId : String?
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getString("channelId")
            } else {
                __channelId = null
            }
            val __isEditing : Boolean
            if (bundle.containsKey("isEditing")) {
                __isEditing = bundle.getBoolean("isEditing")
            } else {
                __isEditing = false
            }
            return StreamCreateUpdateChannelFragmentArgs(__channelId, __isEditing)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StreamCreateUpdateChannelFragmentArgs {
            val __channelId : String?
            if (savedStateHandle.contains("channelId")) {
                __channelId = savedStateHandle["channelId"]
            } else {
                __channelId = null
            }
            // Declared nullable because the handle can hold an explicit null under a present key;
            // such a null for isEditing raises IllegalArgumentException instead of defaulting to
            // false, while a stored null channelId passes through as null.
            val __isEditing : Boolean?
            if (savedStateHandle.contains("isEditing")) {
                __isEditing = savedStateHandle["isEditing"]
                if (__isEditing == null) {
                    throw IllegalArgumentException("Argument \"isEditing\" of type boolean does not support null values")
                }
            } else {
                __isEditing = false
            }
            return StreamCreateUpdateChannelFragmentArgs(__channelId, __isEditing)
        }
    }
}
