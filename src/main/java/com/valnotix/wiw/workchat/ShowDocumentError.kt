/*
 * Renders the document error state, or does nothing when no view is attached.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.sites.DocumentErrorState

internal fun ChannelDetailPresenter.showDocumentError() {
    view?.render(DocumentErrorState)
}
