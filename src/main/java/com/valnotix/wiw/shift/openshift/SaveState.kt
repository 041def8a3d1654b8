/*
 * Wraps the selected employee ids as a view state to render.
 */
package com.valnotix.wiw.shift.openshift

import com.cynovio.core.util.ui.ViewState

internal data class SaveState(
    val selectedEmployees: List<Long>
) : ViewState()
