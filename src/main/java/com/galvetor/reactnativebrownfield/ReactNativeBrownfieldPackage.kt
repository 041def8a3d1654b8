/*
 * Registers ReactNativeBrownfieldModule with React Native as a package that supplies one native
 * module and no view managers.
 */
package com.galvetor.reactnativebrownfield

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import java.util.ArrayList

class ReactNativeBrownfieldPackage : ReactPackage {
  override fun createViewManagers(
    reactContext: ReactApplicationContext
  ): List<ViewManager<*, *>> = emptyList()

  override fun createNativeModules(
    reactContext: ReactApplicationContext
  ): MutableList<NativeModule> = ArrayList<NativeModule>().apply {
    // A new module instance is built for each context passed in.
    add(ReactNativeBrownfieldModule(reactContext))
  }
}
