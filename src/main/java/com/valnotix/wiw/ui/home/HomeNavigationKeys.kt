/*
 * Collects the string keys and fixed values the home navigation screen uses; several keys are
 * namespaced by building them on PREFIX.
 */
package com.valnotix.wiw.ui.home

object HomeNavigationKeys {
  const val PREFIX = "com.valnotix.wiw.homenavigation"
  const val EXTRA_USER_PARCELABLE = "user_parcelable"

  /**
   * Resolves to PREFIX followed by ".savedPresenter"; the module stores and looks up the retained
   * home presenter under this key.
   */
  const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

  const val TARGET_TAB = "$PREFIX.TARGET_TAB"
  const val SHOW_UP = "$PREFIX.SHOW_UP"
  const val SELECTED_TAB_KEY = "selected tab id"
  const val NAV_STATE_KEY = "navcontroller state"
  const val FRAG_ARGS_KEY = "fragment args"
  const val RECREATE_KEY = "recreate activity"
  const val BASE_BACKSTACK_SIZE = 3

  const val RESULT_ITEMS = "items"

  private const val REQUEST_CODE_EDIT_PROFILE = 1920
  const val REQUEST_CODE_SEND_MESSAGE = 1919

  const val TYPE_USER = 1
  const val TYPE_POSITION = 2
  const val TYPE_LOCATION = 3
  const val TYPE_SITE = 4
}
