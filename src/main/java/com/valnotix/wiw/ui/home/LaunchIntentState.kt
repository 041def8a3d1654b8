/*
 * Wraps an Intent as a view state so it can pass through render.
 */
package com.valnotix.wiw.ui.home

import android.content.Intent

import com.cynovio.core.util.ui.ViewState

data class LaunchIntentState(
  val intent: Intent
) : ViewState()
