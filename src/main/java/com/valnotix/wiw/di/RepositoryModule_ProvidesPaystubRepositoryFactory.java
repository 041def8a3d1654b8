/*
 * Builds a PaystubRepository from seven dependencies: the application, the current User, a
 * PaystubsApi, a StepUpTokenRepository, a TimeToLiveRepository, a FeatureRouter and a
 * PaystubsDatabase. Providers for all of them are stored at construction. get() resolves them in
 * that order and passes the values to RepositoryModule.providesPaystubRepository through the
 * static helper, which throws if the module returns null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.attendance.paystubs.PaystubRepository;
import com.valnotix.wiw.attendance.paystubs.PaystubsDatabase;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.cynovio.core.api.PaystubsApi;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesPaystubRepositoryFactory
    implements Provider<PaystubRepository> {
  private final RepositoryModule module;

  private final Provider<CynoVioApplication> appProvider;

  /**
   * Read through a provider, so the User in effect is the one supplied at the moment get() runs,
   * not when the factory was built.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<PaystubsApi> paystubsApiProvider;

  private final Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<PaystubsDatabase> paystubsDatabaseProvider;

  public RepositoryModule_ProvidesPaystubRepositoryFactory(
      RepositoryModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<User> currentUserProvider,
      Provider<PaystubsApi> paystubsApiProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<PaystubsDatabase> paystubsDatabaseProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.currentUserProvider = currentUserProvider;
    this.paystubsApiProvider = paystubsApiProvider;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.paystubsDatabaseProvider = paystubsDatabaseProvider;
  }

  /**
   * Arguments evaluate left to right, so the application is resolved first and the database last.
   * An exception from any provider stops the call before the later providers and the module method
   * run.
   */
  @Override
  public PaystubRepository get() {
    return providesPaystubRepository(
        module,
        appProvider.get(),
        currentUserProvider.get(),
        paystubsApiProvider.get(),
        stepUpTokenRepositoryProvider.get(),
        timeToLiveRepositoryProvider.get(),
        featureRouterProvider.get(),
        paystubsDatabaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; no provider is resolved until get().
   */
  public static RepositoryModule_ProvidesPaystubRepositoryFactory create(
      RepositoryModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<User> currentUserProvider,
      Provider<PaystubsApi> paystubsApiProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<PaystubsDatabase> paystubsDatabaseProvider) {
    return new RepositoryModule_ProvidesPaystubRepositoryFactory(
        module,
        appProvider,
        currentUserProvider,
        paystubsApiProvider,
        stepUpTokenRepositoryProvider,
        timeToLiveRepositoryProvider,
        featureRouterProvider,
        paystubsDatabaseProvider);
  }

  /**
   * Some parameter names here (user, router, database) differ from the field names, but the order
   * is the one get() passes them in. The module method receives them in this order, without the
   * module instance itself.
   */
  public static PaystubRepository providesPaystubRepository(
      RepositoryModule instance,
      CynoVioApplication app,
      User user,
      PaystubsApi paystubsApi,
      StepUpTokenRepository stepUpTokenRepository,
      TimeToLiveRepository timeToLiveRepository,
      FeatureRouter router,
      PaystubsDatabase database) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesPaystubRepository(
            app, user, paystubsApi, stepUpTokenRepository, timeToLiveRepository, router, database));
  }
}
