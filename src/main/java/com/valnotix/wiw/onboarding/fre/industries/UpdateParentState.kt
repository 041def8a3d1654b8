/*
 * Carries the picked industry's id from the presenter to its view.
 */
package com.valnotix.wiw.onboarding.fre.industries

import com.cynovio.core.util.ui.ViewState

data class UpdateParentState(val industryId: Long) : ViewState()
