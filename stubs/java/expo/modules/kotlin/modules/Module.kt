// Stand-in for Expo modules core (expo-modules-core, an npm package with no Maven artifact): holds only the members this project calls.
package expo.modules.kotlin.modules

import android.content.Context

/** What a module sees of the app: the React context it runs in, null once lost. */
class AppContext(val reactContext: Context?)

abstract class Module {
    lateinit var appContext: AppContext

    abstract fun definition(): ModuleDefinitionData
}

/** A module's name and its functions, each taking the JavaScript arguments as a list. */
class ModuleDefinitionData(val name: String, val functions: Map<String, (List<Any?>) -> Any?>)

class ModuleDefinitionBuilder {
    var name: String = ""
    val functions = linkedMapOf<String, (List<Any?>) -> Any?>()

    fun Name(name: String) {
        this.name = name
    }

    fun Function(name: String, body: () -> Any?) {
        functions[name] = { body() }
    }

    inline fun <reified P0, R> Function(name: String, crossinline body: (P0) -> R) {
        functions[name] = { args -> body(args[0] as P0) }
    }

    fun AsyncFunction(name: String, body: () -> Any?) {
        functions[name] = { body() }
    }

    inline fun <reified P0, R> AsyncFunction(name: String, crossinline body: (P0) -> R) {
        functions[name] = { args -> body(args[0] as P0) }
    }
}

@Suppress("FunctionName")
inline fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder().apply(block).let { ModuleDefinitionData(it.name, it.functions) }
