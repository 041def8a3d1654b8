/*
 * Holds the name, description, optional image and optional learn-more URL that
 * renderFeatureDetails displays.
 */
package com.valnotix.wiw.ui.paygates

import android.graphics.drawable.Drawable

import com.cynovio.core.util.ui.ViewState

data class FeatureDetailDataState(
  val featureName: String,
  val featureDescription: String,
  val featureImage: Drawable?,
  val learnMoreUrl: String?
): ViewState.DataState()
