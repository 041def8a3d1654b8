package com.galvetor.reactnativebrownfield

/**
 * Callback reporting the result of React Native bundle loading.
 */
fun interface OnJSBundleLoaded {

  /**
   * Called when the React Native bundle loading has finished.
   *
   * @param success `true` if the bundle was loaded successfully.
   */
  operator fun invoke(success: Boolean)
}
