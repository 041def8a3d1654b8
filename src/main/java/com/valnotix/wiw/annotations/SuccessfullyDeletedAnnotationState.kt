/*
 * A singleton ViewState with no fields, emitted as one shared instance.
 */
package com.valnotix.wiw.annotations

import com.cynovio.core.util.ui.ViewState

object SuccessfullyDeletedAnnotationState : ViewState()
