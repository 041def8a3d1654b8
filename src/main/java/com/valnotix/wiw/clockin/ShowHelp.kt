/*
 * Plain view state, not a data state, that carries a single URL string.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

data class ShowHelp(val url: String) : ViewState()
