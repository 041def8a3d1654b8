/*
 * Builds PaystubRepository instances for Dagger by pulling one value from each of seven providers
 * and passing them straight to the repository constructor. No module method is involved:
 * newInstance calls the constructor directly and adds no null check on the result, unlike a
 * factory that wraps a module method. get() resolves every provider on each call, so each call
 * constructs a new repository. create() mirrors the constructor for callers that prefer a static
 * entry point.
 */
package com.valnotix.wiw.attendance.paystubs;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.cynovio.core.api.PaystubsApi;
import com.cynovio.core.model.User;

import dagger.internal.Provider;

public final class PaystubRepository_Factory implements Provider {
  /**
   * One provider per constructor parameter, kept in the same order the constructor expects; get()
   * reads each of them once per call.
   */
  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<User> userProvider;

  private final Provider<PaystubsApi> paystubsApiProvider;

  private final Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<PaystubsDatabase> paystubsDatabaseProvider;

  public PaystubRepository_Factory(Provider<CynoVioApplication> applicationProvider,
      Provider<User> userProvider, Provider<PaystubsApi> paystubsApiProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<PaystubsDatabase> paystubsDatabaseProvider) {
    this.applicationProvider = applicationProvider;
    this.userProvider = userProvider;
    this.paystubsApiProvider = paystubsApiProvider;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.paystubsDatabaseProvider = paystubsDatabaseProvider;
  }

  @Override
  public PaystubRepository get() {
    // Provider values are fetched in constructor parameter order, and a new PaystubRepository is
    // built each time get() runs, even if the providers return the same dependency objects.
    return newInstance(applicationProvider.get(), userProvider.get(), paystubsApiProvider.get(), stepUpTokenRepositoryProvider.get(), timeToLiveRepositoryProvider.get(), featureRouterProvider.get(), paystubsDatabaseProvider.get());
  }

  public static PaystubRepository_Factory create(
      Provider<CynoVioApplication> applicationProvider, Provider<User> userProvider,
      Provider<PaystubsApi> paystubsApiProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<PaystubsDatabase> paystubsDatabaseProvider) {
    return new PaystubRepository_Factory(applicationProvider, userProvider, paystubsApiProvider, stepUpTokenRepositoryProvider, timeToLiveRepositoryProvider, featureRouterProvider, paystubsDatabaseProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build a repository without wrapping
   * them in providers. get() also goes through this method, so construction is done the same way
   * on both paths.
   */
  public static PaystubRepository newInstance(CynoVioApplication application, User user,
      PaystubsApi paystubsApi, StepUpTokenRepository stepUpTokenRepository,
      TimeToLiveRepository timeToLiveRepository, FeatureRouter featureRouter,
      PaystubsDatabase paystubsDatabase) {
    // Arguments are forwarded unchanged and without null checks; any validation is left to the
    // PaystubRepository constructor.
    return new PaystubRepository(application, user, paystubsApi, stepUpTokenRepository, timeToLiveRepository, featureRouter, paystubsDatabase);
  }
}
