/*
 * Supplies a DocumentsRepository by calling its constructor directly through newInstance. The
 * constructor and create store the five typed providers, and each get() reads them in a fixed
 * order: time-to-live repository, documents API, database, application and download API. Unlike
 * the module-based repository factory, there is no module call and no null check on the result.
 */
package com.valnotix.wiw.documents;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.documents.data.DocumentsDatabase;
import com.cynovio.core.api.DocumentsApi;

import dagger.internal.Provider;

public final class DocumentsRepository_Factory implements Provider<DocumentsRepository> {
  /**
   * Provider order here puts the time-to-live repository first, matching the DocumentsRepository
   * constructor rather than DocumentsModule.provideRepository, which takes the API first.
   */
  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<DocumentsApi> documentsApiProvider;

  private final Provider<DocumentsDatabase> documentsDatabaseProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<DocumentDownloadApi> downloadApiProvider;

  public DocumentsRepository_Factory(
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<DocumentsApi> documentsApiProvider,
      Provider<DocumentsDatabase> documentsDatabaseProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<DocumentDownloadApi> downloadApiProvider) {
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.documentsApiProvider = documentsApiProvider;
    this.documentsDatabaseProvider = documentsDatabaseProvider;
    this.applicationProvider = applicationProvider;
    this.downloadApiProvider = downloadApiProvider;
  }

  @Override
  public DocumentsRepository get() {
    // Each call builds a new repository and queries the providers afresh. Any sharing of the
    // database or application therefore comes from how those providers scope their values.
    return newInstance(
        timeToLiveRepositoryProvider.get(),
        documentsApiProvider.get(),
        documentsDatabaseProvider.get(),
        applicationProvider.get(),
        downloadApiProvider.get());
  }

  public static DocumentsRepository_Factory create(
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<DocumentsApi> documentsApiProvider,
      Provider<DocumentsDatabase> documentsDatabaseProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<DocumentDownloadApi> downloadApiProvider) {
    return new DocumentsRepository_Factory(
        timeToLiveRepositoryProvider,
        documentsApiProvider,
        documentsDatabaseProvider,
        applicationProvider,
        downloadApiProvider);
  }

  /**
   * Argument order must match the DocumentsRepository constructor exactly, and the call does no
   * validation of its inputs.
   */
  public static DocumentsRepository newInstance(
      TimeToLiveRepository timeToLiveRepository,
      DocumentsApi documentsApi,
      DocumentsDatabase documentsDatabase,
      CynoVioApplication application,
      DocumentDownloadApi downloadApi) {
    return new DocumentsRepository(
        timeToLiveRepository, documentsApi, documentsDatabase, application, downloadApi);
  }
}
