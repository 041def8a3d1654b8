/*
 * A singleton view state with no data, passed where a plain ViewState is expected.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

object LocationPermissionDenied: ViewState()
