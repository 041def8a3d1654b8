/*
 * Constant keys namespaced under PREFIX; the loading dialog key appends ".loadingDialog".
 */
package com.valnotix.wiw.ui.workplaces

object WorkplaceSwitcherKeys {
    const val PREFIX = "com.valnotix.wiw.workplaces.switcher"
    const val KEY_LOADING_DIALOG = "$PREFIX.loadingDialog"
}
