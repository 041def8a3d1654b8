/*
 * Renders a file with its document model, repacking the Kotlin pair as the androidx Pair the
 * display state takes.
 */
package com.valnotix.wiw.workchat

import com.valnotix.wiw.documents.DocumentVM
import com.valnotix.wiw.sites.DisplayDocumentState
import java.io.File
import kotlin.Pair

internal fun ChannelDetailPresenter.showDocument(pair: Pair<File, DocumentVM>) {
    view?.render(
        DisplayDocumentState(androidx.core.util.Pair(pair.first, pair.second))
    )
}
