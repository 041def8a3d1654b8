/*
 * Singleton view state with no payload, signalling a successful data upload.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import com.cynovio.core.util.ui.ViewState

object DataUploadedSuccessState : ViewState()
