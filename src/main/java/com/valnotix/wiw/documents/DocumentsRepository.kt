/*
 * Serves the document list from the local database, or from the remote API when the time-to-live
 * check asks for a refresh; a refresh replaces every cached row and records the refresh time. To
 * display a document, an id taken from the last path segment of a URL is looked up in that list.
 * The API then supplies a view URL, and the file is downloaded into a temp file in the external
 * cache directory. Each main suspend method also has a Single wrapper built with rxSingle for
 * RxJava callers.
 */
package com.valnotix.wiw.documents

import android.net.Uri
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.documents.data.DocumentEntity
import com.valnotix.wiw.documents.data.DocumentsDatabase
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.DocumentsApi
import io.reactivex.Single
import java.io.File
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.joda.time.DateTime
import retrofit2.Response

@OpenForTesting
class DocumentsRepository(
    private val timeToLiveRepository: TimeToLiveRepository,
    val documentsApi: DocumentsApi,
    val documentsDatabase: DocumentsDatabase,
    val application: CynoVioApplication,
    val downloadApi: DocumentDownloadApi
) {

    fun listDocumentsSingle(forceRefresh: Boolean = false): Single<List<DocumentVM>> = rxSingle {
        getAllDocumentsFromCacheOrQueryAPI(forceRefresh)
    }

    suspend fun listDocuments(forceRefresh: Boolean = false) = getAllDocumentsFromCacheOrQueryAPI(forceRefresh)

    private suspend fun refreshDocuments(): List<DocumentVM> {
        val response = documentsApi.getDocuments()
        documentsDatabase.documentsDao().apply {
            // Rows are cleared before inserting, so documents that the API no longer returns do
            // not stay in the cache.
            deleteAll()
            insert(response.getData().map {
                DocumentEntity(it)
            })
        }
        // The refresh time is recorded only after both database steps return, so a failed call
        // leaves it unchanged.
        timeToLiveRepository.setLastRefreshForDocuments(DateTime.now())
        return response.getData().map {
            DocumentVM(it)
        }
    }

    private suspend fun getAllDocumentsFromCache() =
        documentsDatabase.documentsDao().getAllDocuments().map {
            it.toDocumentVM()
        }

    suspend fun getAllDocumentsFromCacheOrQueryAPI(forceRefresh: Boolean = false): List<DocumentVM> =
        if (timeToLiveRepository.shouldRefreshData(
                "documents",
                forceRefresh
            )
        ) {
            refreshDocuments()
        } else {
            getAllDocumentsFromCache()
        }

    private suspend fun getDocument(documentId: String, forceRefresh: Boolean? = false) =
        getAllDocumentsFromCacheOrQueryAPI(forceRefresh ?: false).firstOrNull {
            it.id == documentId
        }

    fun getDocumentForDisplaySingle(url: String): Single<Pair<File, DocumentVM>> = rxSingle { getDocumentForDisplay(url) }

    suspend fun getDocumentForDisplay(
        url: String,
        forceRefresh: Boolean? = false
    ): Pair<File, DocumentVM> {
        val documentId = Uri.parse(url).lastPathSegment
        val documentVM = documentId?.let {
            getDocument(documentId, forceRefresh)
        } ?: DocumentVM()
        val file = downloadDocument(documentVM)

        return file to documentVM
    }

    fun downloadDocumentSingle(documentVM: DocumentVM): Single<File> = rxSingle {
        downloadDocument(documentVM)
    }

    suspend fun downloadDocument(documentVM: DocumentVM): File {
        // Only the part after the storage host prefix is kept; if the prefix is absent,
        // substringAfter returns the whole URL.
        val newUrl = documentsApi.getDocumentViewUrl(documentVM.id).url.substringAfter("https://s3.amazonaws.com/")
        val documentWithUrl = DocumentVM(
            id = documentVM.id,
            accountId = documentVM.accountId,
            userId = documentVM.userId,
            filename = documentVM.filename,
            fileSize = documentVM.fileSize,
            urlString = newUrl,
            mimeType = documentVM.mimeType
        )

        // A null urlString is sent as an empty string.
        val downloadResponse = downloadApi.downloadFileByUrl(documentWithUrl.urlString ?: "")
        return createTempFile(downloadResponse, documentWithUrl)
    }

    private fun createTempFile(
        downloadResponse: Response<ResponseBody>,
        documentVM: DocumentVM
    ): File {
        // For "report.final.pdf" the extension is ".pdf" and the prefix is "report.final"; a name
        // without a dot, such as "notes", gives ".notes" and "notes".
        val extension = "." + documentVM.filename.substringAfterLast(".")
        val tempFile = File.createTempFile(
            documentVM.filename.substringBeforeLast(".").padEnd(3, '_'),
            extension,
            application.externalCacheDir
        )
        // A null body leaves the temp file empty; use closes both the sink and the body.
        downloadResponse.body()?.use { body ->
            tempFile.sink().buffer().use { sink ->
                sink.writeAll(body.source())
            }
        }

        return tempFile
    }

}
