/*
 * View state flags for the minimum-length and no-email password checks.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

data class PasswordRequirementsState(val minLengthChecked: Boolean, val doesntContainEmailChecked: Boolean) : ViewState()
