package com.valnotix.wiw.documents.data

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.documents.DocumentVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.AcceptanceBranchEnvironment
import com.cynovio.core.pref.AcceptanceEnvironment
import com.cynovio.core.pref.LocalEnvironment
import com.cynovio.core.pref.ProductionEnvironment
import com.cynovio.core.pref.StagingBranchEnvironment
import com.cynovio.core.pref.StagingEnvironment
import java.io.File

/**
 * Generates an chooser Intent with the given file
 *
 * @param data - Pair with the file and the document (for its mimetype)
 * @param snackbarView - View, needed if there are errors and a Snackbar should be displayed
 */
fun Context.displayDocumentsChooserIntent(data: Pair<File, DocumentVM>, snackbarView: View) {
    val viewIntent = Intent(Intent.ACTION_VIEW)
    // Lets the app that opens the content URI read it. Assigning flags replaces any flags set
    // before.
    viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

    // When there is no file, nothing is shown and no error is reported.
    if (data.first != null) {
        // The authority must match the FileProvider declared for this package. FileProvider throws
        // if the file is outside its configured paths.
        val contentUri = FileProvider.getUriForFile(this, "${this.applicationContext.packageName}.provider", data.first!!)
        viewIntent.setDataAndType(contentUri, data.second?.mimeType)

        val chooserTitle = resources.getString(R.string.chooser_view_document)
        val chooserIntent = Intent.createChooser(viewIntent, chooserTitle)

        // Checks the inner view intent, because a chooser intent resolves even when no app can
        // handle the type.
        if (viewIntent.resolveActivity(this.packageManager) != null) {
            startActivity(chooserIntent)
        } else {
            // The error message includes the MIME type that no installed app could open.
            Snackbar.make(snackbarView, String.format(getString(R.string.chooser_view_document_error), data.second?.mimeType), Snackbar.LENGTH_LONG).show()
        }
    }
}

const val DOCUMENT_URL_KEY = "documents.cynovio.%s"

fun getUrlPatternForEnvironment(environment: APIEnvironment): String {
    return when {
        // Any environment not matched below falls back to the same host as production.
        environment is ProductionEnvironment -> String.format(DOCUMENT_URL_KEY, "com")
        environment is StagingEnvironment || environment is StagingBranchEnvironment -> String.format(DOCUMENT_URL_KEY, "net")
        environment is LocalEnvironment -> "documents.whenidev.net"
        environment is AcceptanceEnvironment || environment is AcceptanceBranchEnvironment -> "documents.wiw-acceptance.net"
        else -> String.format(DOCUMENT_URL_KEY, "com")
    }
}

/**
 * Reuses an existing LoaderDialogFragment (or creates one) and shows/dismisses it
 *
 * @param visible - if true, the dialog will be shown, dismissed otherwise
 */
fun FragmentActivity.toggleDocumentProgressVisibility(visible: Boolean) {
    // as? yields null when the tag holds a different fragment type. In that case a new loader is
    // created.
    var documentLoaderDialogFragment: DialogFragment? = supportFragmentManager.findFragmentByTag(LoaderDialogFragment.LOADER_DIALOG_TAG) as? LoaderDialogFragment
    if (documentLoaderDialogFragment == null) {
        documentLoaderDialogFragment = LoaderDialogFragment.newInstance(getString(R.string.document_loading_message), false)
    }

    if (visible) {
        // Shows the dialog under the shared tag so a later call finds and reuses it.
        documentLoaderDialogFragment.show(supportFragmentManager, LoaderDialogFragment.LOADER_DIALOG_TAG)
    } else if (documentLoaderDialogFragment.isAdded) {
        documentLoaderDialogFragment.dismiss()
    }
}

/**
 * Reuses an existing LoaderDialogFragment (or creates one) and shows/dismisses it
 *
 * @param visible - if true, the dialog will be shown, dismissed otherwise
 */
fun BaseAppCompatActivity.toggleDocumentProgressVisibility(visible: Boolean) {
    var documentLoaderDialogFragment: DialogFragment? = supportFragmentManager.findFragmentByTag(LoaderDialogFragment.LOADER_DIALOG_TAG) as? LoaderDialogFragment
    if (documentLoaderDialogFragment == null) {
        documentLoaderDialogFragment = LoaderDialogFragment.newInstance(getString(R.string.document_loading_message), false)
    }

    if (visible) {
        documentLoaderDialogFragment.show(supportFragmentManager, LoaderDialogFragment.LOADER_DIALOG_TAG)
    } else if (documentLoaderDialogFragment.isAdded) {
        documentLoaderDialogFragment.dismiss()
    }
}

/**
 * Hide loader and display error message when user tries to view a document.
 *
 * @param snackbarView - View that we want to show a snackbar in
 */
fun FragmentActivity.displayErrorForDocument(snackbarView: View? = null) {
    // Hides the loader first so it does not stay on screen behind the error.
    toggleDocumentProgressVisibility(false)

    if (snackbarView != null) {
        Snackbar.make(snackbarView, R.string.unable_to_open_document, Snackbar.LENGTH_SHORT).show()
    } else {
        // When no view has focus, no snackbar is shown.
        this.currentFocus?.let { Snackbar.make(it, R.string.unable_to_open_document, Snackbar.LENGTH_SHORT).show() }
    }
}
