package com.valnotix.wiw.employee.management

import com.cynovio.core.util.ui.ViewState

/**
 * Error state for deleting a user that is linked to Rippling.
 */
object DeleteUserRipplingErrorState : ViewState()
