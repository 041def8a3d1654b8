/*
 * Another payload-free singleton view state, told apart from DataUploadedSuccessState by identity.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import com.cynovio.core.util.ui.ViewState

object DataUploadedSuccessfullyState : ViewState()
