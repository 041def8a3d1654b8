/*
 * Singleton ViewState subclass with no fields, used as one shared state value.
 */
package com.valnotix.wiw.absences

import com.cynovio.core.util.ui.ViewState

object DeleteAbsenceModalState : ViewState()
