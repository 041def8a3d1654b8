/*
 * Field-less ViewState declared as an object, so only one instance exists.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

object ContinueRegistrationState : ViewState()
