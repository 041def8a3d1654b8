/*
 * Outcomes of auto import: an image found by URI, a file found by name, or a not-found marker that
 * carries no data.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import android.net.Uri
import com.cynovio.core.util.ui.ViewState

sealed class AutoImportDataState: ViewState.DataState() {
    data class ImageAutoImportDataState(val uri: Uri) : AutoImportDataState()
    data class FileAutoImportDataState(val filename: String) : AutoImportDataState()
    object FailedToFindAutoImportDataState : AutoImportDataState()
}
