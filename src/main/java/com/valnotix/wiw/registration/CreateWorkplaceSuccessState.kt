/*
 * Data-free ViewState singleton; all references point to one shared instance.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

object CreateWorkplaceSuccessState : ViewState()
