/*
 * Delegated property holding the message image Uri; after each assignment it updates
 * ChannelDetailFragment's image preview.
 */
package com.valnotix.wiw.workchat

import android.net.Uri
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class MessageImageProperty(
    initialValue: Uri?,
    private val fragment: ChannelDetailFragment
) : ObservableProperty<Uri?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Uri?, newValue: Uri?) {
        // Setting the value to null leaves the send button's state as it was.
        if (newValue != null) fragment.binding.sendButton.isEnabled = true
        fragment.setMessageImagePreview(newValue)
    }
}
