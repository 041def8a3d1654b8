/*
 * Singleton ViewState carrying no data; equality is identity with this object.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

object CreateWorkplaceLoadingState : ViewState()
