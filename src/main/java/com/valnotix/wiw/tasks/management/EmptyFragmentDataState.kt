/*
 * Singleton data state that carries no task lists or any other payload.
 */
package com.valnotix.wiw.tasks.management

import com.cynovio.core.util.ui.ViewState

object EmptyFragmentDataState : ViewState.DataState()
