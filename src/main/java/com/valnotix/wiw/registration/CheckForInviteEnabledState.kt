/*
 * ViewState whose flag FindInviteActivity.render copies onto the check-for-invite button's enabled
 * property.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

data class CheckForInviteEnabledState(val enabled: Boolean) : ViewState()
