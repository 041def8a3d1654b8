/*
 * A React Native module that reports through a promise whether one of two listed Google installer
 * packages installed the app.
 */
package com.zalneria

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class BuildUtils(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName(): String {
    return "BuildUtils"
  }

  @ReactMethod
  fun isStoreBuild(promise: Promise) {
    val validInstallers = listOf("com.android.vending", "com.google.android.feedback")
    val packageName = reactApplicationContext.packageName
    // Looks up which package installed this app. The result is null when no installer is recorded.
    val installerPackageName = reactApplicationContext.packageManager.getInstallerPackageName(packageName)

    // A null or unlisted installer goes to the rejection path, so only an exact package-name match
    // resolves.
    if (installerPackageName != null && validInstallers.contains(installerPackageName)) {
      // Success resolves with the string "100". Failure rejects with code "101" instead of
      // resolving false.
      promise.resolve("100")
    } else {
      promise.reject("101", "Build is not installed from Play Store", null)
    }
  }
}
