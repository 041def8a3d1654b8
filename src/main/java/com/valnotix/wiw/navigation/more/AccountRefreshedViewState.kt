/*
 * Supplies one shared ViewState instance with no data, compared by identity.
 */
package com.valnotix.wiw.navigation.more

import com.cynovio.core.util.ui.ViewState

object AccountRefreshedViewState : ViewState()
