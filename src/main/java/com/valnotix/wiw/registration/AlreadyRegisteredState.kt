/*
 * Singleton ViewState subclass with no fields, so all uses share one instance.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

object AlreadyRegisteredState : ViewState()
