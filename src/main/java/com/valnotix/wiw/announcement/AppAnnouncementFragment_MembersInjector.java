/*
 * Fills in the announcement repository field of an already built AppAnnouncementFragment through
 * Dagger member injection.
 */
package com.valnotix.wiw.announcement;

import com.valnotix.wiw.announcement.model.AnnouncementRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AppAnnouncementFragment_MembersInjector implements MembersInjector<AppAnnouncementFragment> {
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public AppAnnouncementFragment_MembersInjector(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  public static MembersInjector<AppAnnouncementFragment> create(
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new AppAnnouncementFragment_MembersInjector(announcementRepositoryProvider);
  }

  @Override
  public void injectMembers(AppAnnouncementFragment instance) {
    // Pulls one repository from the provider for each call and delegates to the static setter
    // below.
    injectAnnouncementRepository(instance, announcementRepositoryProvider.get());
  }

  /**
   * Assigns the field on the given fragment directly; calling it again replaces the earlier
   * repository, and null is passed through unchecked.
   */
  public static void injectAnnouncementRepository(AppAnnouncementFragment instance,
      AnnouncementRepository announcementRepository) {
    instance.announcementRepository = announcementRepository;
  }
}
