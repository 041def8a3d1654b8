/*
 * Sets the announcement repository field on an existing
 * AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper through Dagger member injection, so
 * the wrapper must already be created before injectMembers runs.
 */
package com.valnotix.wiw.announcement;

import com.valnotix.wiw.announcement.model.AnnouncementRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AppAnnouncementFragment_AppAnnouncementAlertDialogWrapper_MembersInjector
    implements MembersInjector<AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper> {
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public AppAnnouncementFragment_AppAnnouncementAlertDialogWrapper_MembersInjector(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  public static MembersInjector<AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper> create(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new AppAnnouncementFragment_AppAnnouncementAlertDialogWrapper_MembersInjector(announcementRepositoryProvider);
  }

  @Override
  public void injectMembers(AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper instance) {
    // Reads the provider once for each injected instance, then hands the value to the static
    // setter so both paths share one assignment.
    injectAnnouncementRepository(instance, announcementRepositoryProvider.get());
  }

  /**
   * Writes the field directly with any repository the caller passes and overwrites an earlier
   * value; nothing here checks for null.
   */
  public static void injectAnnouncementRepository(
      AppAnnouncementFragment.AppAnnouncementAlertDialogWrapper instance,
      AnnouncementRepository announcementRepository) {
    instance.announcementRepository = announcementRepository;
  }
}
