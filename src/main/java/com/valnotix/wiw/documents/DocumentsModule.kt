/*
 * Builds the documents feature's collaborators: a repository over the API, local database,
 * time-to-live repository and a download service, a presenter over that repository, and a logging
 * function. The download service is a Retrofit client aimed at the S3 host with an RxJava2 call
 * adapter, so its calls can return Rx types. The logger records one gesture event per selected
 * document, keyed by the last path segment of the document's URL.
 */
package com.valnotix.wiw.documents

import android.net.Uri
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.documents.data.DocumentsDatabase
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.cynovio.core.api.DocumentsApi
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class DocumentsModule {

    fun provideRepository(
        documentsApi: DocumentsApi,
        timeToLiveRepository: TimeToLiveRepository,
        documentsDatabase: DocumentsDatabase,
        application: CynoVioApplication,
        documentDownloadApi: DocumentDownloadApi
    ) = DocumentsRepository(timeToLiveRepository, documentsApi, documentsDatabase,application, documentDownloadApi)

    fun providesDocumentsPresenter(
        documentsRepository: DocumentsRepository,
        schedulerProviderV2: SchedulerProviderV2,
        currentUser: User
    ) = DocumentsPresenter(documentsRepository, schedulerProviderV2, currentUser)

    fun providesDocumentDownloadApi() = createService(DocumentDownloadApi::class.java)

    @DocumentsLogger
    fun providesDocumentLogger(currentUser: User, logger: MercuryLogger): (String, String) -> Unit = { screen: String, url: String ->
        logger.logEvent(EventType.Gesture, AppComponent.DocumentStorage) {
            userRole(currentUser.role.friendlyName)
            screen(screen)
            target("selectDocument")
            // A URL with no path segments yields a null lastPathSegment, which is stored as a null
            // documentId.
            annotations(hashMapOf("documentId" to Uri.parse(url).lastPathSegment))
        }
    }

    /**
     * Each service built here gets its own fresh OkHttpClient and shares no connection pool with
     * other clients.
     */
    private fun <T> createService(serviceClass: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl("https://s3.amazonaws.com/")
            .client(OkHttpClient.Builder().build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .run { build().create(serviceClass) }
    }
}
