/*
 * Dagger provider that builds a StreamChannelListPresenter from the StreamChannelListModule. get()
 * resolves the user, the application, the participant filter repository and the coroutine context
 * provider. It then calls the static providesPresenter, which delegates to the module and throws
 * if the module returns null. The constructor and create only store the module and providers.
 */
package com.valnotix.wiw.workchat;

import com.cynovio.core.model.User;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StreamChannelListModule_ProvidesPresenterFactory implements Provider<StreamChannelListPresenter> {
  private final StreamChannelListModule module;

  /**
   * The app's own User model from the core package, not the Stream SDK's User class.
   */
  private final Provider<User> userProvider;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<WorkchatParticipantFilterRepository> filterRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public StreamChannelListModule_ProvidesPresenterFactory(StreamChannelListModule module,
      Provider<User> userProvider, Provider<CynoVioApplication> appProvider,
      Provider<WorkchatParticipantFilterRepository> filterRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.appProvider = appProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  /**
   * Resolves all four providers on every call and asks the module for a presenter again.
   */
  @Override
  public StreamChannelListPresenter get() {
    return providesPresenter(module, userProvider.get(), appProvider.get(), filterRepositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static StreamChannelListModule_ProvidesPresenterFactory create(
      StreamChannelListModule module, Provider<User> userProvider,
      Provider<CynoVioApplication> appProvider,
      Provider<WorkchatParticipantFilterRepository> filterRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new StreamChannelListModule_ProvidesPresenterFactory(module, userProvider, appProvider, filterRepositoryProvider, coroutineContextProviderProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static StreamChannelListPresenter providesPresenter(StreamChannelListModule instance,
      User user, CynoVioApplication app, WorkchatParticipantFilterRepository filterRepository,
      CoroutineContextProvider coroutineContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(user, app, filterRepository, coroutineContextProvider));
  }
}
