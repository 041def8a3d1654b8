/*
 * Returns, on every call, the exact fragment passed in at construction; a Fragment is itself a
 * ViewModelStoreOwner.
 */
package com.valnotix.wiw.workchat

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class `StreamChannelDetailFragment$WorkChatChannelDetailScreen$$inlined$viewModels$default$11`(private val thisViewModels: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
