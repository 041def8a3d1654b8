/*
 * Supplies the add-your-team presenter to Dagger from six dependencies, among them the current
 * user, the application object and the analytics dispatcher. Creation is deferred, because the
 * constructor and create only keep the module and providers. Each get resolves all six providers
 * afresh before the module builds the presenter. The static provides method turns a null return
 * from the module into an exception.
 */
package com.valnotix.wiw.guidedsetup;

import com.cynovio.core.model.User;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GuidedScheduleAddYourTeamModule_ProvidesGuidedScheduleAddYourTeamPresenterFactory implements Provider<GuidedScheduleAddYourTeamPresenter> {
  private final GuidedScheduleAddYourTeamModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Passed second, after the user repository, whereas the employee detail factory passes the user
   * first, so each call must follow its own module's signature.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Application instance handed through unchanged to the module.
   */
  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public GuidedScheduleAddYourTeamModule_ProvidesGuidedScheduleAddYourTeamPresenterFactory(GuidedScheduleAddYourTeamModule module, Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider, Provider<AppPreferences> appPreferencesProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CynoVioApplication> applicationProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.applicationProvider = applicationProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public GuidedScheduleAddYourTeamPresenter get() {
    // Providers resolve in field order; if one throws, the later ones are not resolved and no
    // presenter is built.
    return providesGuidedScheduleAddYourTeamPresenter(module, usersRepositoryProvider.get(), currentUserProvider.get(), appPreferencesProvider.get(), analyticsDispatcherProvider.get(), applicationProvider.get(), contextProviderProvider.get());
  }

  public static GuidedScheduleAddYourTeamModule_ProvidesGuidedScheduleAddYourTeamPresenterFactory create(GuidedScheduleAddYourTeamModule module, Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider, Provider<AppPreferences> appPreferencesProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CynoVioApplication> applicationProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    // Same parameter order as the constructor.
    return new GuidedScheduleAddYourTeamModule_ProvidesGuidedScheduleAddYourTeamPresenterFactory(module, usersRepositoryProvider, currentUserProvider, appPreferencesProvider, analyticsDispatcherProvider, applicationProvider, contextProviderProvider);
  }

  public static GuidedScheduleAddYourTeamPresenter providesGuidedScheduleAddYourTeamPresenter(GuidedScheduleAddYourTeamModule instance, UsersRepository usersRepository, User currentUser, AppPreferences appPreferences, AnalyticsDispatcher analyticsDispatcher, CynoVioApplication application, CoroutineContextProvider contextProvider) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesGuidedScheduleAddYourTeamPresenter(usersRepository, currentUser, appPreferences, analyticsDispatcher, application, contextProvider));
  }
}
