/*
 * Opens a local file in an external viewer through a FileProvider content URI, or shows a snackbar
 * naming the MIME type when no app can handle it.
 */
package com.valnotix.wiw.workchat

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.core.content.FileProvider
import com.valnotix.wiw.R
import com.valnotix.wiw.documents.DocumentVM
import java.io.File

internal suspend fun displayDocument(context: Context, data: Pair<File, DocumentVM>, snackbarHostState: SnackbarHostState) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // Assigning flags replaces any others, and the read grant lets the chosen viewer open the
        // content URI.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        setDataAndType(
            FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", data.first),
            data.second.mimeType
        )
    }
    val title = context.resources.getString(R.string.chooser_view_document)
    val chooserIntent = Intent.createChooser(intent, title)
    // Resolution is checked on the plain intent, because the chooser intent itself always resolves
    // to the system chooser.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(chooserIntent)
    } else {
        snackbarHostState.showSnackbar(
            String.format(
                context.getString(R.string.chooser_view_document_error),
                data.second.mimeType
            )
        )
    }
}
