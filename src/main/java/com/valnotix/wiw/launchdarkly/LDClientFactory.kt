package com.valnotix.wiw.launchdarkly

import com.launchdarkly.sdk.android.LDClient

/**
 * Non-JSON attributes on a signed-in context; shouldRefreshLDContext subtracts them.
 */
const val DEFAULT_ATTRIBUTE_COUNT = 6

interface LDClientFactory {
    /**
     * Creates a [LDClient] instance upon first call, and on subsequent calls returns the previously created instance.
     */
    fun create(): LDClient
}
