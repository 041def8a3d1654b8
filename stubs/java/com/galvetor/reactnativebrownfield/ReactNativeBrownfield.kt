// Stand-in for the first-party React Native brownfield host (not in this tree): starts a plain React host (no JavaScript) whose context registers the native modules of the given packages.
package com.galvetor.reactnativebrownfield

import android.app.Application
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

class ReactNativeBrownfield private constructor(val reactHost: ReactHost) {
    companion object {
        lateinit var shared: ReactNativeBrownfield
            private set

        /** Registers every package's native modules; no JavaScript bundle is loaded, so the callback hears false. */
        fun initialize(application: Application, packages: List<ReactPackage>, onJSBundleLoaded: OnJSBundleLoaded? = null) {
            val context = ReactApplicationContext(application)
            packages.forEach { context.nativeModules.addAll(it.createNativeModules(context)) }
            shared = ReactNativeBrownfield(object : ReactHost {
                override fun getCurrentReactContext(): ReactContext = context
            })
            onJSBundleLoaded?.invoke(false)
        }
    }
}
