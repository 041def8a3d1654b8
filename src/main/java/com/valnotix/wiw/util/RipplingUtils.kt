package com.valnotix.wiw.util

import android.content.Context
import android.content.pm.PackageManager

fun isRipplingAppInstalled(context: Context): Boolean {
    val packageName = "com.people.rippling"
    return try {
        // Flag 0 requests no extra details; only whether the lookup succeeds matters.
        context.packageManager.getPackageInfo(packageName, 0)
        true  // If the package info is found, the app is installed
    } catch (e: PackageManager.NameNotFoundException) {
        false  // If an exception is thrown, the app is not installed
    }
}
