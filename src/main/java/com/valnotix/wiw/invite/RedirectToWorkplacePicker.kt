/*
 * Stateless singleton view state that sends the user to the workplace picker.
 */
package com.valnotix.wiw.invite

import com.cynovio.core.util.ui.ViewState

object RedirectToWorkplacePicker : ViewState()
