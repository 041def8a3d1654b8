/*
 * Builds a FeedbackFormPresenter by delegating to the providesFeedbackFormPresenter method of
 * FeedbackFormModule. The factory holds the module plus one Provider for each of five
 * dependencies. get() resolves all five in argument order and passes their values, together with
 * the module, to the static providesFeedbackFormPresenter, which rejects a null result.
 */
package com.valnotix.wiw.feedback;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedbackFormModule_ProvidesFeedbackFormPresenterFactory implements Provider<FeedbackFormPresenter> {
  /**
   * Module instance whose own providesFeedbackFormPresenter method constructs the presenter. It is
   * held directly, not through a Provider.
   */
  private final FeedbackFormModule module;

  private final Provider<FeedbackRepository> repositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<User> currentUserProvider;

  public FeedbackFormModule_ProvidesFeedbackFormPresenterFactory(FeedbackFormModule module,
      Provider<FeedbackRepository> repositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<User> currentUserProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public FeedbackFormPresenter get() {
    // Every get() call pulls one value from each of the five providers, left to right, and invokes
    // the module method again. If any provider throws, the later ones are not resolved and no
    // presenter is returned.
    return providesFeedbackFormPresenter(module, repositoryProvider.get(), schedulerProviderV2Provider.get(), mercuryLoggerProvider.get(), analyticsDispatcherProvider.get(), currentUserProvider.get());
  }

  /**
   * Equivalent to the constructor. It only stores the module and providers, and resolves none of
   * them until get() runs.
   */
  public static FeedbackFormModule_ProvidesFeedbackFormPresenterFactory create(
      FeedbackFormModule module, Provider<FeedbackRepository> repositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<User> currentUserProvider) {
    return new FeedbackFormModule_ProvidesFeedbackFormPresenterFactory(module, repositoryProvider, schedulerProviderV2Provider, mercuryLoggerProvider, analyticsDispatcherProvider, currentUserProvider);
  }

  public static FeedbackFormPresenter providesFeedbackFormPresenter(FeedbackFormModule instance,
      FeedbackRepository repository, SchedulerProviderV2 schedulerProviderV2,
      MercuryLogger mercuryLogger, AnalyticsDispatcher analyticsDispatcher, User currentUser) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackFormPresenter(repository, schedulerProviderV2, mercuryLogger, analyticsDispatcher, currentUser));
  }
}
