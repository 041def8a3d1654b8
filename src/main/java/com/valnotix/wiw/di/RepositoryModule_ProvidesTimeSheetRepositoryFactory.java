/*
 * Supplies a TimeSheetRepository: each get call resolves an API client, a shift breaks repository
 * and a User from providers and hands them to RepositoryModule.providesTimeSheetRepository.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesTimeSheetRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider fullyAuthAPIProvider;

  private final Provider shiftBreaksRepositoryProvider;

  /**
   * Because get calls this on every request, each repository receives whatever User this provider
   * returns at that moment.
   */
  private final Provider userProvider;

  public RepositoryModule_ProvidesTimeSheetRepositoryFactory(RepositoryModule module,
      Provider fullyAuthAPIProvider, Provider shiftBreaksRepositoryProvider,
      Provider userProvider) {
    this.module = module;
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public TimeSheetRepository get() {
    // Raw providers return Object, so each result is cast; these casts are what fail if a provider
    // is wired to the wrong type.
    return providesTimeSheetRepository(module, (FullyAuthAPI) fullyAuthAPIProvider.get(), (ShiftBreaksRepository) shiftBreaksRepositoryProvider.get(), (User) userProvider.get());
  }

  public static RepositoryModule_ProvidesTimeSheetRepositoryFactory create(RepositoryModule module,
      Provider fullyAuthAPIProvider, Provider shiftBreaksRepositoryProvider,
      Provider userProvider) {
    return new RepositoryModule_ProvidesTimeSheetRepositoryFactory(module, fullyAuthAPIProvider, shiftBreaksRepositoryProvider, userProvider);
  }

  public static TimeSheetRepository providesTimeSheetRepository(RepositoryModule instance,
      FullyAuthAPI fullyAuthAPI, ShiftBreaksRepository shiftBreaksRepository, User user) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeSheetRepository(fullyAuthAPI, shiftBreaksRepository, user));
  }
}
