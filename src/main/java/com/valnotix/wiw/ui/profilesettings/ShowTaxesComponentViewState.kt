/*
 * View state with no data; as an object it has a single instance.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object ShowTaxesComponentViewState : ViewState()
