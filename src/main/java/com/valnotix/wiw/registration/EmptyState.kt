/*
 * Singleton ViewState without fields, shared as one instance wherever used.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

object EmptyState : ViewState()
