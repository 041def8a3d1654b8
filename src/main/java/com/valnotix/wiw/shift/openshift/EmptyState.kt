/*
 * A ViewState singleton that carries no data, so every use shares one instance.
 */
package com.valnotix.wiw.shift.openshift

import com.cynovio.core.util.ui.ViewState

object EmptyState : ViewState()
