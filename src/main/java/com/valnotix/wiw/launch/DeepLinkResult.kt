/*
 * Outcome of DeepLinkRouter handling a URI: an intent to launch, an autologin request, nothing to
 * do, or a caught failure.
 */
package com.valnotix.wiw.launch

import android.content.Intent

sealed class DeepLinkResult {
    data class Success(
        val intent: Intent,
        val requiresAuth: Boolean = true,
        val needsBackStack: Boolean = false
    ) : DeepLinkResult()

    data class XRayAutologin(
        val xrayLoginHash: String,
        val isSupport: Boolean,
        val environment: String?,
        val branch: String?
    ) : DeepLinkResult()

    object NoAction : DeepLinkResult()
    data class Error(val throwable: Throwable) : DeepLinkResult()
}
