/*
 * Empty view type held by RenderableComposableViewPresenter, which publishes state through
 * stateFlow rather than calling the view.
 */
package com.cynovio.core.util.ui

interface RenderableComposableView {
}
