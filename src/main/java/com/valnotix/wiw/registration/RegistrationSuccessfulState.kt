/*
 * View state marking finished registration, carrying a name that defaults to empty.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

data class RegistrationSuccessfulState(val name: String = ""): ViewState()
