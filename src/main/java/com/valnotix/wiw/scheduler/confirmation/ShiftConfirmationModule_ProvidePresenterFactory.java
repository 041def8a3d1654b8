/*
 * Dagger provider for ShiftConfirmPresenter, holding the module and five providers. Each get
 * resolves the user, confirmation repository, start date, app preferences and SchedulerProviderV2,
 * then passes them to the module's providePresenter. The static providePresenter makes that module
 * call and throws NullPointerException if the module returns null. This class keeps no presenter
 * between calls.
 */
package com.valnotix.wiw.scheduler.confirmation;

import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.joda.time.DateTime;

public final class ShiftConfirmationModule_ProvidePresenterFactory implements Provider<ShiftConfirmPresenter> {
  private final ShiftConfirmationModule module;

  private final Provider<User> userProvider;

  private final Provider<ConfirmationRepository> repoProvider;

  private final Provider<DateTime> startDateProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SchedulerProviderV2> schedulerProvider;

  public ShiftConfirmationModule_ProvidePresenterFactory(ShiftConfirmationModule module,
      Provider<User> userProvider,
      Provider<ConfirmationRepository> repoProvider,
      Provider<DateTime> startDateProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerProviderV2> schedulerProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.repoProvider = repoProvider;
    this.startDateProvider = startDateProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ShiftConfirmPresenter get() {
    // Providers are resolved left to right, in the order providePresenter's parameters expect; a
    // provider that throws stops the build before the module is called.
    return providePresenter(module, userProvider.get(), repoProvider.get(), startDateProvider.get(), appPreferencesProvider.get(), schedulerProvider.get());
  }

  public static ShiftConfirmationModule_ProvidePresenterFactory create(
      ShiftConfirmationModule module, Provider<User> userProvider,
      Provider<ConfirmationRepository> repoProvider, Provider<DateTime> startDateProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SchedulerProviderV2> schedulerProvider) {
    return new ShiftConfirmationModule_ProvidePresenterFactory(module, userProvider, repoProvider, startDateProvider, appPreferencesProvider, schedulerProvider);
  }

  public static ShiftConfirmPresenter providePresenter(ShiftConfirmationModule instance, User user,
      ConfirmationRepository repo, DateTime startDate, AppPreferences appPreferences,
      SchedulerProviderV2 schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(user, repo, startDate, appPreferences, schedulerProvider));
  }
}
