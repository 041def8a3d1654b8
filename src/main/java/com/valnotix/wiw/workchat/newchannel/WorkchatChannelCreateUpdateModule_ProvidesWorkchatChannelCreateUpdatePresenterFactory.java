/*
 * Builds a WorkchatChannelCreateUpdatePresenter by delegating to the module's
 * providesWorkchatChannelCreateUpdatePresenter method. The constructor only stores the module and
 * six dependency providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and passes them to the static helper. That helper calls the module and rejects a null
 * result, so callers of get() either receive a presenter or see an exception.
 */
package com.valnotix.wiw.workchat.newchannel;

import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkchatChannelCreateUpdateModule_ProvidesWorkchatChannelCreateUpdatePresenterFactory implements Provider<WorkchatChannelCreateUpdatePresenter> {
  /**
   * Module instance whose method actually constructs the presenter; this factory only gathers that
   * method's arguments.
   */
  private final WorkchatChannelCreateUpdateModule module;

  private final Provider<UsersRepository> repositoryProvider;

  private final Provider<ParticipantRepository> participantRepositoryProvider;

  private final Provider<WorkchatParticipantFilterRepository> filtersRepositoryProvider;

  private final Provider<WorkchatChannelRepository> channelsRepositoryProvider;

  /**
   * Supplies the current User for the presenter; it is read on each get(), not at construction, so
   * the factory never holds a User itself.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public WorkchatChannelCreateUpdateModule_ProvidesWorkchatChannelCreateUpdatePresenterFactory(
      WorkchatChannelCreateUpdateModule module, Provider<UsersRepository> repositoryProvider,
      Provider<ParticipantRepository> participantRepositoryProvider,
      Provider<WorkchatParticipantFilterRepository> filtersRepositoryProvider,
      Provider<WorkchatChannelRepository> channelsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.participantRepositoryProvider = participantRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.channelsRepositoryProvider = channelsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkchatChannelCreateUpdatePresenter get() {
    // Each call resolves all six providers again and invokes the module method again, so two get()
    // calls mean two module calls. The argument order here must match the module method's
    // parameter order.
    return providesWorkchatChannelCreateUpdatePresenter(module, repositoryProvider.get(), participantRepositoryProvider.get(), filtersRepositoryProvider.get(), channelsRepositoryProvider.get(), currentUserProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it stores the providers without resolving any of them.
   */
  public static WorkchatChannelCreateUpdateModule_ProvidesWorkchatChannelCreateUpdatePresenterFactory create(
      WorkchatChannelCreateUpdateModule module, Provider<UsersRepository> repositoryProvider,
      Provider<ParticipantRepository> participantRepositoryProvider,
      Provider<WorkchatParticipantFilterRepository> filtersRepositoryProvider,
      Provider<WorkchatChannelRepository> channelsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<CoroutineContextProvider> contextProvider) {
    return new WorkchatChannelCreateUpdateModule_ProvidesWorkchatChannelCreateUpdatePresenterFactory(module, repositoryProvider, participantRepositoryProvider, filtersRepositoryProvider, channelsRepositoryProvider, currentUserProvider, contextProvider);
  }

  public static WorkchatChannelCreateUpdatePresenter providesWorkchatChannelCreateUpdatePresenter(
      WorkchatChannelCreateUpdateModule instance, UsersRepository repository,
      ParticipantRepository participantRepository,
      WorkchatParticipantFilterRepository filtersRepository,
      WorkchatChannelRepository channelsRepository, User currentUser,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatChannelCreateUpdatePresenter(repository, participantRepository, filtersRepository, channelsRepository, currentUser, contextProvider));
  }
}
