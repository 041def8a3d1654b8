// Stand-in for the first-party React Native brownfield module (not in this tree): the native module its package registers.
package com.galvetor.reactnativebrownfield

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class ReactNativeBrownfieldModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "ReactNativeBrownfield"
}
