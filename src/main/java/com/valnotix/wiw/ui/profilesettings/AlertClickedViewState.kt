/*
 * Stateless singleton view state that signals an alert was clicked.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object AlertClickedViewState : ViewState()
