// Stand-in for the first-party React Native host manager (not in this tree): starts the brownfield host with the autolinked packages.
package com.people.reactnativeapp

import android.app.Application
import com.facebook.react.PackageList
import com.galvetor.reactnativebrownfield.OnJSBundleLoaded
import com.galvetor.reactnativebrownfield.ReactNativeBrownfield

object ReactNativeHostManager {
    fun initialize(application: Application, onJSBundleLoaded: OnJSBundleLoaded) {
        ReactNativeBrownfield.initialize(application, PackageList(application).packages, onJSBundleLoaded)
    }
}
