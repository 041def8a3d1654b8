@file:JvmName("ContextKtx")

package com.valnotix.wiw.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Check if a third party app is installed
 */
fun Context.isAppInstalled(packageName: String): Boolean {
    return try {
        // Flags 0: only whether the lookup throws matters, and the returned info is discarded.
        packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
