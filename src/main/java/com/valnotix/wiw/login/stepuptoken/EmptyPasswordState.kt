/*
 * A singleton ViewState with no fields, so every use shares one instance.
 */
package com.valnotix.wiw.login.stepuptoken

import com.cynovio.core.util.ui.ViewState

object EmptyPasswordState : ViewState()
