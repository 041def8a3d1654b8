/*
 * Adapts the module's providesAnnotationsCreateUpdatePresenter method to a Dagger Provider. The
 * factory holds the module instance plus providers for the annotations and locations repositories,
 * the current user and the coroutine context provider. get pulls one value from each, in that
 * order, and passes them to the static helper, which calls the module and rejects a null result.
 */
package com.valnotix.wiw.annotations;

import com.valnotix.wiw.data.annotations.AnnotationsRepository;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnnotationCreateUpdateModule_ProvidesAnnotationsCreateUpdatePresenterFactory implements Provider<AnnotationCreateUpdatePresenter> {
  // Module instance whose method builds the presenter; it is used as given, with no provider
  // around it.
  private final AnnotationCreateUpdateModule module;

  private final Provider<AnnotationsRepository> annotationsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  // Read on every get, so each presenter built receives whatever User this provider returns at
  // that moment.
  private final Provider<User> currentUserProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public AnnotationCreateUpdateModule_ProvidesAnnotationsCreateUpdatePresenterFactory(
      AnnotationCreateUpdateModule module,
      Provider<AnnotationsRepository> annotationsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.annotationsRepositoryProvider = annotationsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnnotationCreateUpdatePresenter get() {
    // Each call resolves all four dependencies again and asks the module for a presenter; nothing
    // is cached in this factory.
    return providesAnnotationsCreateUpdatePresenter(module, annotationsRepositoryProvider.get(), locationsRepositoryProvider.get(), currentUserProvider.get(), contextProvider.get());
  }

  public static AnnotationCreateUpdateModule_ProvidesAnnotationsCreateUpdatePresenterFactory create(
      AnnotationCreateUpdateModule module,
      Provider<AnnotationsRepository> annotationsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new AnnotationCreateUpdateModule_ProvidesAnnotationsCreateUpdatePresenterFactory(module, annotationsRepositoryProvider, locationsRepositoryProvider, currentUserProvider, contextProvider);
  }

  public static AnnotationCreateUpdatePresenter providesAnnotationsCreateUpdatePresenter(
      AnnotationCreateUpdateModule instance, AnnotationsRepository annotationsRepository,
      LocationsRepository locationsRepository, User currentUser,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesAnnotationsCreateUpdatePresenter(annotationsRepository, locationsRepository, currentUser, contextProvider));
  }
}
