/*
 * Holds the argument key and help-article link used by the help dialog.
 */
package com.valnotix.wiw.requests

object RequestHelpDialogKeys {
    const val EXTRA_HELP_TYPE = "help_type"
    const val LEARN_MORE_LINK = "https://help.example/articles/checking-your-time-off-balance-computer/"
}
