/*
 * Builds a ProfileSettingsTabPresenter on demand for dependency injection. The constructor stores
 * the module and one provider per dependency. Each call to get() pulls a current value from every
 * provider, casts it to its type, and passes the values in a fixed order to the module's
 * providesProfileSettingsTabPresenter method through the static helper. The helper rejects a null
 * result, so a module that returns null fails at injection rather than later in the screen. The
 * factory keeps no instance of its own, so whether callers share a presenter depends on the module
 * and on any scoping around this provider.
 */
package com.valnotix.wiw.ui.profilesettings;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.account.workgroup.WorkgroupRepository;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.integrations.IntegrationsRepository;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileSettingsTabModule_ProvidesProfileSettingsTabPresenterFactory implements Provider {
  /**
   * The module does the actual construction. The same reference is used on every get() call, so
   * any state it carries is seen by each presenter it builds.
   */
  private final ProfileSettingsTabModule module;
  /**
   * The provider fields have no type argument, which is why get() casts each resolved value back
   * to the type the constructor accepted.
   */
  private final Provider applicationProvider;
  private final Provider accountProvider;
  private final Provider currentUserProvider;
  private final Provider usersRepositoryProvider;
  private final Provider peopleRepositoryProvider;
  private final Provider stepUpTokenRepositoryProvider;
  private final Provider integrationsRepositoryProvider;
  private final Provider workgroupRepositoryProvider;
  private final Provider appPreferencesProvider;
  private final Provider featureRouterProvider;
  private final Provider coroutineContextProvider;

  /**
   * Parameter order here matches create() and the argument order in get(). Changing one without
   * the others would pass a provider to the wrong slot, and that would surface only as a
   * ClassCastException at run time.
   */
  public ProfileSettingsTabModule_ProvidesProfileSettingsTabPresenterFactory(ProfileSettingsTabModule module, Provider<CynoVioApplication> applicationProvider, Provider<Account> accountProvider, Provider<CurrentUserProvider> currentUserProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<PeopleRepository> peopleRepositoryProvider, Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider, Provider<IntegrationsRepository> integrationsRepositoryProvider, Provider<WorkgroupRepository> workgroupRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<FeatureRouter> featureRouterProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.peopleRepositoryProvider = peopleRepositoryProvider;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.integrationsRepositoryProvider = integrationsRepositoryProvider;
    this.workgroupRepositoryProvider = workgroupRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ProfileSettingsTabPresenter get() {
    // Every dependency is resolved fresh on each call, from left to right. A provider that throws
    // stops construction before the module is reached.
    return providesProfileSettingsTabPresenter(module, (CynoVioApplication) applicationProvider.get(), (Account) accountProvider.get(), (CurrentUserProvider) currentUserProvider.get(), (UsersRepository) usersRepositoryProvider.get(), (PeopleRepository) peopleRepositoryProvider.get(), (StepUpTokenRepository) stepUpTokenRepositoryProvider.get(), (IntegrationsRepository) integrationsRepositoryProvider.get(), (WorkgroupRepository) workgroupRepositoryProvider.get(), (AppPreferences) appPreferencesProvider.get(), (FeatureRouter) featureRouterProvider.get(), (CoroutineContextProvider) coroutineContextProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without resolving any of them, so no
   * dependency is created until get() runs.
   */
  public static ProfileSettingsTabModule_ProvidesProfileSettingsTabPresenterFactory create(ProfileSettingsTabModule module, Provider<CynoVioApplication> applicationProvider, Provider<Account> accountProvider, Provider<CurrentUserProvider> currentUserProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<PeopleRepository> peopleRepositoryProvider, Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider, Provider<IntegrationsRepository> integrationsRepositoryProvider, Provider<WorkgroupRepository> workgroupRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<FeatureRouter> featureRouterProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ProfileSettingsTabModule_ProvidesProfileSettingsTabPresenterFactory(module, applicationProvider, accountProvider, currentUserProvider, usersRepositoryProvider, peopleRepositoryProvider, stepUpTokenRepositoryProvider, integrationsRepositoryProvider, workgroupRepositoryProvider, appPreferencesProvider, featureRouterProvider, coroutineContextProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the presenter without a factory
   * instance. checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static ProfileSettingsTabPresenter providesProfileSettingsTabPresenter(ProfileSettingsTabModule module, CynoVioApplication application, Account account, CurrentUserProvider currentUserProvider, UsersRepository usersRepository, PeopleRepository peopleRepository, StepUpTokenRepository stepUpTokenRepository, IntegrationsRepository integrationsRepository, WorkgroupRepository workgroupRepository, AppPreferences preferences, FeatureRouter router, CoroutineContextProvider coroutineContextProvider) {
    return Preconditions.checkNotNullFromProvides(module.providesProfileSettingsTabPresenter(application, account, currentUserProvider, usersRepository, peopleRepository, stepUpTokenRepository, integrationsRepository, workgroupRepository, preferences, router, coroutineContextProvider));
  }
}
