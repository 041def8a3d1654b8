/*
 * Runs the screen where a user picks a photo or file for schedule auto import and then uploads it.
 * One stored Uri links the steps: setPhotoUri then onPhotoSelected for camera captures, or
 * onFileSelected for documents. Each step checks the size the content resolver reports before
 * moving to an image or file state. onImportSetup uploads that Uri on the presenter's scope, then
 * returns to the main context to show success or map the failure to an error type.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns

import androidx.annotation.VisibleForTesting

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.autoimport.AutoImportRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class GuidedScheduleAutoImportOptionsPresenter(
    private val autoImportRepository: AutoImportRepository,
    private val appPreferences: AppPreferences,
    private val application: CynoVioApplication,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
): RenderableViewPresenter(contextProvider) {

    /**
     * Upload cap in bytes is 20 * 1024 * 1024 = 20,971,520, so a 25 MiB file (26,214,400 bytes) is
     * rejected as TOO_LARGE before any upload.
     */
    private val MAX_FILE_SIZE = 20 * 1024 * 1024

    /**
     * Set by setPhotoUri or onFileSelected and read by onPhotoSelected and onImportSetup, so the
     * latest selection wins.
     */
    private var uri: Uri? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // On reattach, replays the state the presenter already holds so the new view shows the
        // last selection or result, unless nothing has loaded yet.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        }
    }

    fun hasUserBeenPromptedForCameraPermission() = appPreferences.hasBeenPromptedForCameraPermission()

    fun setHasBeenPromptedForCameraPermission() = appPreferences.setHasBeenPromptedForCameraPermission()

    fun setPhotoUri(uri: Uri?) {
        this.uri = uri
        if (uri == null) {
            updateState(AutoImportDataState.FailedToFindAutoImportDataState)
        }
    }

    fun onPhotoSelected() {
        uri?.let { uri ->
            val size = getFileSize(uri)

            // getFileSize returns -1 when the size can't be read, so an unknown size is also
            // reported as TOO_LARGE; the error goes straight to the view, not through updateState.
            if (size < 0 || size > MAX_FILE_SIZE) {
                view?.render(ErrorState(ErrorType.TOO_LARGE))
                return
            }

            updateState(AutoImportDataState.ImageAutoImportDataState(uri))
        } ?: updateState(AutoImportDataState.FailedToFindAutoImportDataState)
    }

    fun onFileSelected(uri: Uri) {
        this.uri = uri

        val name = getFilename(uri)
        val size = getFileSize(uri)

        if (size < 0 || size > MAX_FILE_SIZE) {
            view?.render(ErrorState(ErrorType.TOO_LARGE))
            return
        }

        updateState(AutoImportDataState.FileAutoImportDataState(name))
    }

    /**
     * Does nothing until a photo or file has been stored; otherwise it shows action loading and
     * runs the upload in the background.
     */
    fun onImportSetup() {
        if (uri == null) {
            return
        }
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            val result = runCatching {
                // We null check at the top of this function, so this should never be null at this point
                autoImportRepository.uploadImport(uri!!, application.contentResolver)
            }

            // runCatching holds either a value or an exception, so after the log exactly one of
            // the success or error branches below acts.
            result.exceptionOrNull()?.let { error ->
                Timber.e(error, "Failed to upload file for Auto Import")
            }

            result.onSuccess {
                withContext(contextProvider.main) {
                    updateState(DataUploadedSuccessState)
                }
            }

            result.exceptionOrNull()?.let { error ->
                withContext(contextProvider.main) {
                    // We null check at the top of this function, so this should never be null at this point
                    handleError(error, getMimeType(uri!!))
                }
            }
        }
    }

    @VisibleForTesting
    internal fun handleError(error: Throwable, fileType: String? = null) {
        // Records the API error message and MIME type in analytics, with empty strings standing in
        // for nulls. It then maps the code: FILE_TOO_LARGE to TOO_LARGE, either extension or MIME
        // code to INVALID_TYPE, and anything else to OTHER.
        val apiError = APIErrorHelper.getError(error)
        analyticsDispatcher.trackAIError(apiError.message ?: "", fileType ?: "", application)

        when(apiError.code) {
            "FILE_TOO_LARGE" -> view?.render(ErrorState(ErrorType.TOO_LARGE))
            "BAD_FILE_EXTENSION", "BAD_MIME_TYPE" -> view?.render(ErrorState(ErrorType.INVALID_TYPE))
            else -> view?.render(ErrorState(ErrorType.OTHER))
        }
    }

    @SuppressLint("Range")
    private fun getFilename(uri: Uri): String {
        var fileName: String? = null

        // Reads DISPLAY_NAME from the first row; a null cursor, no rows or a missing column leave
        // the name empty.
        application.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index != -1) {
                    fileName = cursor.getString(index)
                }
            }
        }
        return fileName ?: ""
    }

    @VisibleForTesting
    internal fun getMimeType(uri: Uri): String = application.contentResolver.getType(uri) ?: ""

    @SuppressLint("Range")
    private fun getFileSize(uri: Uri): Long {
        var fileSize: Long = -1

        // Same lookup as getFilename but for SIZE; -1 remains when the provider gives no size.
        application.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (index != -1) {
                    fileSize = cursor.getLong(index)
                }
            }
        }

        return fileSize
    }
}
