// Stand-in for Expo modules core (expo-modules-core, an npm package with no Maven artifact): the React package autolinking adds for Expo modules; lists the project's own Expo modules.
package expo.modules

import com.alvalix.BrownfieldEventsModule
import com.dalvirio.BadgeModule
import com.elmetro.StartupTimeModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager
import expo.modules.kotlin.modules.AppContext
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionData

/** The native module through which JavaScript reaches the Expo modules, by their definitions' names. */
class ExpoModulesHost(reactContext: ReactApplicationContext, modules: List<Module>) : ReactContextBaseJavaModule(reactContext) {
    val definitions: Map<String, ModuleDefinitionData> = modules.map { module ->
        module.appContext = AppContext(reactContext)
        module.definition()
    }.associateBy { it.name }

    override fun getName(): String = "NativeUnimoduleProxy"
}

class ExpoModulesPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(ExpoModulesHost(reactContext, listOf(BrownfieldEventsModule(), StartupTimeModule(), BadgeModule())))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
