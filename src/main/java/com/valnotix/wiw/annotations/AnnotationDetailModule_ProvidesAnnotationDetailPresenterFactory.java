/*
 * Turns the module's providesAnnotationDetailPresenter method into a Dagger Provider. It keeps the
 * module instance and six providers: two repositories, the current user, a two-String logging
 * callback, the API environment and the coroutine context provider. get resolves each one and
 * passes them in parameter order to the static helper. That helper calls the module and fails fast
 * if the result is null.
 */
package com.valnotix.wiw.annotations;

import com.valnotix.wiw.data.annotations.AnnotationsRepository;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnnotationDetailModule_ProvidesAnnotationDetailPresenterFactory implements Provider<AnnotationDetailPresenter> {
  // Used as given, not through a provider; the presenter is built by calling its method.
  private final AnnotationDetailModule module;

  private final Provider<AnnotationsRepository> annotationsRepositoryProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  // Supplies a callback taking two Strings and returning Unit, which is handed to the presenter
  // unchanged; what the strings carry is decided by its binding, not here.
  private final Provider<Function2<String, String, Unit>> documentLoggerProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  // Passed last and supplies the coroutine contexts the presenter is built with.
  private final Provider<CoroutineContextProvider> contextProvider;

  public AnnotationDetailModule_ProvidesAnnotationDetailPresenterFactory(
      AnnotationDetailModule module,
      Provider<AnnotationsRepository> annotationsRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.annotationsRepositoryProvider = annotationsRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.documentLoggerProvider = documentLoggerProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnnotationDetailPresenter get() {
    // All six providers are queried on each call, in parameter order, before the module is
    // invoked; nothing is cached here.
    return providesAnnotationDetailPresenter(module, annotationsRepositoryProvider.get(), documentsRepositoryProvider.get(), currentUserProvider.get(), documentLoggerProvider.get(), apiEnvironmentProvider.get(), contextProvider.get());
  }

  // Only stores the module and the providers; no dependency is resolved until get.
  public static AnnotationDetailModule_ProvidesAnnotationDetailPresenterFactory create(
      AnnotationDetailModule module,
      Provider<AnnotationsRepository> annotationsRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new AnnotationDetailModule_ProvidesAnnotationDetailPresenterFactory(module, annotationsRepositoryProvider, documentsRepositoryProvider, currentUserProvider, documentLoggerProvider, apiEnvironmentProvider, contextProvider);
  }

  public static AnnotationDetailPresenter providesAnnotationDetailPresenter(
      AnnotationDetailModule instance, AnnotationsRepository annotationsRepository,
      DocumentsRepository documentsRepository, User currentUser,
      Function2<String, String, Unit> documentLogger, APIEnvironment apiEnvironment,
      CoroutineContextProvider contextProvider) {
    // Throws a NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesAnnotationDetailPresenter(annotationsRepository, documentsRepository, currentUser, documentLogger, apiEnvironment, contextProvider));
  }
}
