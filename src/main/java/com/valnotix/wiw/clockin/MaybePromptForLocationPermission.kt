/*
 * A single data-free ViewState instance; being an object, every reference is the same one.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

object MaybePromptForLocationPermission: ViewState()
