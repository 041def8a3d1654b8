/*
 * DataState carrying the PersonVM from which the view shows MFA data.
 */
package com.valnotix.wiw.ui.profilesettings

import com.valnotix.wiw.data.people.PersonVM
import com.cynovio.core.util.ui.ViewState

data class LoadMfaDataState(
    val person: PersonVM
) : ViewState.DataState()
