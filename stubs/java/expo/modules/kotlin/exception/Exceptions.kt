// Stand-in for Expo modules core (expo-modules-core, an npm package with no Maven artifact): holds only the members this project calls.
package expo.modules.kotlin.exception

class Exceptions {
    class ReactContextLost : Exception("The react context has been lost")
}
