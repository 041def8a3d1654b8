/*
 * Builds AnnouncementDisplayManager objects for Dagger from a held provider of
 * AnnouncementRepository.
 */
package com.valnotix.wiw.announcement;

import com.valnotix.wiw.announcement.model.AnnouncementRepository;

import dagger.internal.Provider;

public final class AnnouncementDisplayManager_Factory implements Provider {
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public AnnouncementDisplayManager_Factory(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  @Override
  public AnnouncementDisplayManager get() {
    // Asks the repository provider on every call, so each manager gets whatever repository that
    // provider hands back at that moment.
    return newInstance(announcementRepositoryProvider.get());
  }

  public static AnnouncementDisplayManager_Factory create(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new AnnouncementDisplayManager_Factory(announcementRepositoryProvider);
  }

  /**
   * Static path that builds a manager from a repository the caller already has, without going
   * through any provider.
   */
  public static AnnouncementDisplayManager newInstance(
      AnnouncementRepository announcementRepository) {
    return new AnnouncementDisplayManager(announcementRepository);
  }
}
