/*
 * Singleton state signalling a completed delete; it carries no data.
 */
package com.valnotix.wiw.positions

import com.cynovio.core.util.ui.ViewState

object SuccessfullyDeletedState : ViewState()
