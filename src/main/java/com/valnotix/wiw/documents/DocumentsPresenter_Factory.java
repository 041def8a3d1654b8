/*
 * Supplies a DocumentsPresenter by calling its constructor directly, with no module and no null
 * check. The three providers are typed, so no casts are needed. get() passes the repository,
 * scheduler provider and current User to newInstance in that order.
 */
package com.valnotix.wiw.documents;

import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import dagger.internal.Provider;

public final class DocumentsPresenter_Factory implements Provider<DocumentsPresenter> {
  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<User> currentUserProvider;

  public DocumentsPresenter_Factory(
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<User> currentUserProvider) {
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public DocumentsPresenter get() {
    // Every call constructs a new presenter and queries each provider again.
    return newInstance(
        documentsRepositoryProvider.get(),
        schedulerProviderV2Provider.get(),
        currentUserProvider.get());
  }

  public static DocumentsPresenter_Factory create(
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<User> currentUserProvider) {
    return new DocumentsPresenter_Factory(
        documentsRepositoryProvider, schedulerProviderV2Provider, currentUserProvider);
  }

  /**
   * Static so callers holding the three dependencies can build a presenter without providers. The
   * constructor result is returned as is.
   */
  public static DocumentsPresenter newInstance(
      DocumentsRepository documentsRepository,
      SchedulerProviderV2 schedulerProviderV2,
      User currentUser) {
    return new DocumentsPresenter(documentsRepository, schedulerProviderV2, currentUser);
  }
}
