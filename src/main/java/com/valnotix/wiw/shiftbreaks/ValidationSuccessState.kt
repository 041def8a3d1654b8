/*
 * A singleton view state with no fields, so every use shares one instance.
 */
package com.valnotix.wiw.shiftbreaks

import com.cynovio.core.util.ui.ViewState

object ValidationSuccessState : ViewState()
