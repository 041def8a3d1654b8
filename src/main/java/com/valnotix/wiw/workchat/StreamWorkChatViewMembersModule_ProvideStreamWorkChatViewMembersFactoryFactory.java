/*
 * Supplies StreamWorkChatViewMembersViewModelFactory through the module's
 * provideStreamWorkChatViewMembersFactory method. get() resolves the application and delegates to
 * the static helper, which calls the module and rejects a null result.
 */
package com.valnotix.wiw.workchat;

import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StreamWorkChatViewMembersModule_ProvideStreamWorkChatViewMembersFactoryFactory implements Provider<StreamWorkChatViewMembersViewModelFactory> {
  /**
   * The module instance is held and reused on every get(); only the application is fetched anew
   * per call.
   */
  private final StreamWorkChatViewMembersModule module;

  private final Provider<CynoVioApplication> applicationProvider;

  public StreamWorkChatViewMembersModule_ProvideStreamWorkChatViewMembersFactoryFactory(
      StreamWorkChatViewMembersModule module,
      Provider<CynoVioApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StreamWorkChatViewMembersViewModelFactory get() {
    return provideStreamWorkChatViewMembersFactory(module, applicationProvider.get());
  }

  public static StreamWorkChatViewMembersModule_ProvideStreamWorkChatViewMembersFactoryFactory create(
      StreamWorkChatViewMembersModule module,
      Provider<CynoVioApplication> applicationProvider) {
    return new StreamWorkChatViewMembersModule_ProvideStreamWorkChatViewMembersFactoryFactory(module, applicationProvider);
  }

  public static StreamWorkChatViewMembersViewModelFactory provideStreamWorkChatViewMembersFactory(
      StreamWorkChatViewMembersModule instance, CynoVioApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamWorkChatViewMembersFactory(application));
  }
}
