/*
 * Registers the BuildUtils native module with React Native and supplies no view managers.
 */
package com.zalneria

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ZalneRiaPackage : ReactPackage {

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    val modules = mutableListOf<NativeModule>()

    // Each call creates a new BuildUtils bound to the React context passed in.
    modules.add(
      BuildUtils(reactContext)
    )

    return modules
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
