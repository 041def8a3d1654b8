/*
 * Defines one shared view state object with no members of its own.
 */
package com.valnotix.wiw.ui

import com.cynovio.core.util.ui.ViewState

object NetworkRestoredState : ViewState()
