/*
 * A data-free ViewState singleton; only one instance exists, so identity checks suffice.
 */
package com.valnotix.wiw.shift.openshift

import com.cynovio.core.util.ui.ViewState

object FinishState : ViewState()
