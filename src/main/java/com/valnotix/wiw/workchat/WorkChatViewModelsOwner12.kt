/*
 * Forwards each call to the wrapped owner producer and returns its result unchanged. Nothing is
 * cached, so the producer runs on every call.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `StreamChannelDetailFragment$WorkChatChannelDetailScreen$$inlined$viewModels$default$12`(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
