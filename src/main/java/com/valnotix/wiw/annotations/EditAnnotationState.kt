/*
 * Wraps an Android Intent in a ViewState so an observer receives the Intent itself.
 */
package com.valnotix.wiw.annotations

import android.content.Intent

import com.cynovio.core.util.ui.ViewState

data class EditAnnotationState(val editIntent: Intent) : ViewState()
