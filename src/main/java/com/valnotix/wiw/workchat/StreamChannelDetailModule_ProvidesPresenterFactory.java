/*
 * Dagger provider that builds a StreamChannelDetailPresenter from the StreamChannelDetailModule.
 * get() resolves five dependencies: the API environment, the application, a logging function, the
 * documents repository and the coroutine context provider. It passes them to the static
 * providesPresenter, which calls the module and rejects a null result. Construction and create
 * only store references; work happens on get().
 */
package com.valnotix.wiw.workchat;

import com.cynovio.core.pref.APIEnvironment;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreamChannelDetailModule_ProvidesPresenterFactory implements Provider<StreamChannelDetailPresenter> {
  private final StreamChannelDetailModule module;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<CynoVioApplication> appProvider;

  /**
   * A Kotlin function value of type (String, String) -> Unit, passed through to the module
   * unchanged.
   */
  private final Provider<Function2<String, String, Unit>> documentLoggerProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public StreamChannelDetailModule_ProvidesPresenterFactory(StreamChannelDetailModule module,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<CynoVioApplication> appProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.appProvider = appProvider;
    this.documentLoggerProvider = documentLoggerProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  /**
   * Each call resolves every provider and asks the module for a presenter again; reuse of
   * instances is decided by the providers and the module.
   */
  @Override
  public StreamChannelDetailPresenter get() {
    return providesPresenter(module, apiEnvironmentProvider.get(), appProvider.get(), documentLoggerProvider.get(), documentsRepositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static StreamChannelDetailModule_ProvidesPresenterFactory create(
      StreamChannelDetailModule module, Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<CynoVioApplication> appProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new StreamChannelDetailModule_ProvidesPresenterFactory(module, apiEnvironmentProvider, appProvider, documentLoggerProvider, documentsRepositoryProvider, coroutineContextProviderProvider);
  }

  /**
   * Arguments are passed in the module method's parameter order. checkNotNullFromProvides throws a
   * NullPointerException when the module returns null.
   */
  public static StreamChannelDetailPresenter providesPresenter(StreamChannelDetailModule instance,
      APIEnvironment apiEnvironment, CynoVioApplication app,
      Function2<String, String, Unit> documentLogger, DocumentsRepository documentsRepository,
      CoroutineContextProvider coroutineContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(apiEnvironment, app, documentLogger, documentsRepository, coroutineContextProvider));
  }
}
