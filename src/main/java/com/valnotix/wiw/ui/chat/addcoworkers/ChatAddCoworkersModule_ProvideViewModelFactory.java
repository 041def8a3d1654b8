/*
 * Dagger factory that yields the view model by calling ChatAddCoworkersModule.provideViewModel on
 * each get and rejecting a null result.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatAddCoworkersModule_ProvideViewModelFactory implements Provider<AddCoworkersViewModel> {
  private final ChatAddCoworkersModule module;

  public ChatAddCoworkersModule_ProvideViewModelFactory(ChatAddCoworkersModule module) {
    this.module = module;
  }

  @Override
  public AddCoworkersViewModel get() {
    // Each call goes back to the module rather than caching a result.
    return provideViewModel(module);
  }

  public static ChatAddCoworkersModule_ProvideViewModelFactory create(ChatAddCoworkersModule module) {
    return new ChatAddCoworkersModule_ProvideViewModelFactory(module);
  }

  /**
   * Proxies {@link ChatAddCoworkersModule#provideViewModel()}
   */
  public static AddCoworkersViewModel provideViewModel(ChatAddCoworkersModule instance) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
