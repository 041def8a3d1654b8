/*
 * A ViewState singleton with no fields, so every use shares one instance.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import com.cynovio.core.util.ui.ViewState

object CloseSearchViewState : ViewState()
