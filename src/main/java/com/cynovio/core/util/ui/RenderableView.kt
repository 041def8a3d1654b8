/*
 * Receives each ViewState that RenderableViewPresenter.updateState passes to render.
 */
package com.cynovio.core.util.ui

interface RenderableView {
    fun render(state: ViewState)
}
