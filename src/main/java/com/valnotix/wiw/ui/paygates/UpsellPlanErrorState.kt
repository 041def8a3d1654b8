/*
 * Marker view state the presenter sets when the upsell lookup fails or returns no plans.
 */
package com.valnotix.wiw.ui.paygates

import com.cynovio.core.util.ui.ViewState

object UpsellPlanErrorState : ViewState()
