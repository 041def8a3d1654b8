/*
 * Single-method view contract: the presenter pushes every screen change as one DocumentsViewState.
 */
package com.valnotix.wiw.documents

interface DocumentsView {
    fun render(viewState: DocumentsViewState)
}
