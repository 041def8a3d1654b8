/*
 * Supplies a WorkchatChannelParticipantPickerPresenter by collecting five dependencies from their
 * providers and passing them, with the module, to the module's own factory method. The constructor
 * and create() only store providers, and resolution happens inside get(), once per call. The
 * static helper wraps the module call in Dagger's null check, so a null return surfaces as an
 * exception rather than as a null presenter.
 */
package com.valnotix.wiw.workchat.newchannel.picker;

import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.chat.services.ParticipantsCacheManager;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkchatChannelParticipantPickerModule_ProvidesWorkchatChannelParticipantPickerPresenterFactory implements Provider<WorkchatChannelParticipantPickerPresenter> {
  /**
   * Module holding providesWorkchatChannelParticipantPickerPresenter. It is held directly, not
   * through a provider, because the static helper calls an instance method on it.
   */
  private final WorkchatChannelParticipantPickerModule module;

  private final Provider<ParticipantRepository> participantsRepositoryProvider;

  /**
   * Source of the ParticipantsCacheManager that reaches the presenter alongside the participant
   * repository.
   */
  private final Provider<ParticipantsCacheManager> participantsCacheProvider;

  private final Provider<WorkchatParticipantFilterRepository> filtersRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public WorkchatChannelParticipantPickerModule_ProvidesWorkchatChannelParticipantPickerPresenterFactory(
      WorkchatChannelParticipantPickerModule module,
      Provider<ParticipantRepository> participantsRepositoryProvider,
      Provider<ParticipantsCacheManager> participantsCacheProvider,
      Provider<WorkchatParticipantFilterRepository> filtersRepositoryProvider,
      Provider<User> currentUserProvider, Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.participantsRepositoryProvider = participantsRepositoryProvider;
    this.participantsCacheProvider = participantsCacheProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkchatChannelParticipantPickerPresenter get() {
    // Resolves providers in the order of the module method's parameters: participant repository,
    // cache, filter repository, user, then coroutine context. Each get() triggers a fresh module
    // call.
    return providesWorkchatChannelParticipantPickerPresenter(module, participantsRepositoryProvider.get(), participantsCacheProvider.get(), filtersRepositoryProvider.get(), currentUserProvider.get(), contextProvider.get());
  }

  /**
   * Same as the public constructor; no provider is touched until get() runs.
   */
  public static WorkchatChannelParticipantPickerModule_ProvidesWorkchatChannelParticipantPickerPresenterFactory create(
      WorkchatChannelParticipantPickerModule module,
      Provider<ParticipantRepository> participantsRepositoryProvider,
      Provider<ParticipantsCacheManager> participantsCacheProvider,
      Provider<WorkchatParticipantFilterRepository> filtersRepositoryProvider,
      Provider<User> currentUserProvider, Provider<CoroutineContextProvider> contextProvider) {
    return new WorkchatChannelParticipantPickerModule_ProvidesWorkchatChannelParticipantPickerPresenterFactory(module, participantsRepositoryProvider, participantsCacheProvider, filtersRepositoryProvider, currentUserProvider, contextProvider);
  }

  public static WorkchatChannelParticipantPickerPresenter providesWorkchatChannelParticipantPickerPresenter(
      WorkchatChannelParticipantPickerModule instance,
      ParticipantRepository participantsRepository,
      ParticipantsCacheManager participantsCache,
      WorkchatParticipantFilterRepository filtersRepository, User currentUser,
      CoroutineContextProvider contextProvider) {
    // Throws a NullPointerException when the module returns null; otherwise it returns the
    // module's presenter unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatChannelParticipantPickerPresenter(participantsRepository, participantsCache, filtersRepository, currentUser, contextProvider));
  }
}
