/*
 * Defines a single stateless view state signalling that login succeeded.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

object LoginSuccessfulState : ViewState()
