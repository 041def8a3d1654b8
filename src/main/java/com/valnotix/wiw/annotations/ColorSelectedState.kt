/*
 * Wraps one color string in a ViewState so it can be emitted as a screen state.
 */
package com.valnotix.wiw.annotations

import com.cynovio.core.util.ui.ViewState

data class ColorSelectedState(
    val color: String
) : ViewState()
