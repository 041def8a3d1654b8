/*
 * Builds a ParticipantDatabase by passing the CynoVioApplication from appProvider to
 * WorkChatModule.providesParticipantDatabase and rejecting a null result. The constructor and
 * create only store the module and provider, and the static method accepts an application that is
 * already resolved.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.participant.ParticipantDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkChatModule_ProvidesParticipantDatabaseFactory implements Provider<ParticipantDatabase> {
  private final WorkChatModule module;

  private final Provider<CynoVioApplication> appProvider;

  public WorkChatModule_ProvidesParticipantDatabaseFactory(WorkChatModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ParticipantDatabase get() {
    // Each call fetches the application and calls the module again, so calls share one database
    // only if the module returns the same instance.
    return providesParticipantDatabase(module, appProvider.get());
  }

  public static WorkChatModule_ProvidesParticipantDatabaseFactory create(WorkChatModule module,
      Provider<CynoVioApplication> appProvider) {
    return new WorkChatModule_ProvidesParticipantDatabaseFactory(module, appProvider);
  }

  public static ParticipantDatabase providesParticipantDatabase(WorkChatModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNull(instance.providesParticipantDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
