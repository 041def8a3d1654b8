/*
 * Supplies a RequestFiltersPresenter on request. It resolves eight dependencies from their
 * providers and passes them, along with the module instance, to the module's provides method. The
 * providers are only stored at construction and are queried on every get, so each call builds a
 * new presenter unless the binding is scoped elsewhere. The static providesRequestFiltersPresenter
 * method makes the actual call and rejects a null result, so code outside the factory can create a
 * presenter from plain values.
 */
package com.valnotix.wiw.requests.filtering;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestFiltersModule_ProvidesRequestFiltersPresenterFactory implements Provider<RequestFiltersPresenter> {
  /**
   * The module whose method builds the presenter; this factory adds no logic of its own.
   */
  private final RequestFiltersModule module;

  private final Provider<RequestFiltersRepository> requestFiltersRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * The current user is resolved on each get, like the repositories, so a new presenter sees
   * whatever user the provider returns at that moment.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public RequestFiltersModule_ProvidesRequestFiltersPresenterFactory(RequestFiltersModule module,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.requestFiltersRepositoryProvider = requestFiltersRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestFiltersPresenter get() {
    // All eight providers are queried in parameter order before the module is called; if any get
    // throws, no presenter is built.
    return providesRequestFiltersPresenter(module, requestFiltersRepositoryProvider.get(), locationsRepositoryProvider.get(), requestsRepositoryProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), applicationProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  public static RequestFiltersModule_ProvidesRequestFiltersPresenterFactory create(
      RequestFiltersModule module,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider, Provider<User> currentUserProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Only stores references; no dependency is resolved until get is called.
    return new RequestFiltersModule_ProvidesRequestFiltersPresenterFactory(module, requestFiltersRepositoryProvider, locationsRepositoryProvider, requestsRepositoryProvider, usersRepositoryProvider, currentUserProvider, applicationProvider, analyticsDispatcherProvider, contextProvider);
  }

  public static RequestFiltersPresenter providesRequestFiltersPresenter(RequestFiltersModule instance,
      RequestFiltersRepository requestFiltersRepository,
      LocationsRepository locationsRepository, RequestsRepository requestsRepository,
      UsersRepository usersRepository, User currentUser, CynoVioApplication application,
      AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesRequestFiltersPresenter(requestFiltersRepository, locationsRepository, requestsRepository, usersRepository, currentUser, application, analyticsDispatcher, context));
  }
}
