package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

// Indicates that the alerts have been successfully saved.
object AlertsSavedState : ViewState()
