/*
 * Describes one screen update as flags and payloads. Each render in DocumentsPresenter sets
 * exactly one field and leaves the others at their false or null defaults.
 */
package com.valnotix.wiw.documents

import androidx.core.util.Pair
import java.io.File

data class DocumentsViewState(
    val showPullToRefresh: Boolean = false,
    val hidePullToRefresh: Boolean = false,
    val showEmpty: Boolean = false,
    val hideEmpty: Boolean = false,
    val showDocuments: List<DocumentVM>? = null,
    val showError: Throwable? = null,
    val displayDocument: Pair<File, DocumentVM>? = null,
    val hideLoadingDialog: Boolean = false,
    val showLoadingDialog: Boolean = false
)
