/*
 * Builds the toolbar title string. On each get() it pulls the employee-position-mode flag and the
 * application object from their providers and hands both to
 * SelectPositionModule.provideToolbarTitle. The module's result goes through
 * checkNotNullFromProvides, which throws if it is null, so get() never returns a null title.
 */
package com.valnotix.wiw.onboarding.positions;

import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPositionModule_ProvideToolbarTitleFactory implements Provider<String> {
  private final SelectPositionModule module;

  private final Provider<Boolean> inEmployeePositionModeProvider;

  private final Provider<CynoVioApplication> contextProvider;

  public SelectPositionModule_ProvideToolbarTitleFactory(SelectPositionModule module,
      Provider<Boolean> inEmployeePositionModeProvider,
      Provider<CynoVioApplication> contextProvider) {
    this.module = module;
    this.inEmployeePositionModeProvider = inEmployeePositionModeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Both providers are read in argument order on every call, and no title is stored between
    // calls.
    return provideToolbarTitle(module, inEmployeePositionModeProvider.get(), contextProvider.get());
  }

  public static SelectPositionModule_ProvideToolbarTitleFactory create(SelectPositionModule module,
      Provider<Boolean> inEmployeePositionModeProvider,
      Provider<CynoVioApplication> contextProvider) {
    return new SelectPositionModule_ProvideToolbarTitleFactory(module, inEmployeePositionModeProvider, contextProvider);
  }

  /**
   * A static entry point that takes values already resolved, so it can be called without a factory
   * instance.
   */
  public static String provideToolbarTitle(SelectPositionModule module,
      boolean inEmployeePositionMode, CynoVioApplication application) {
    return Preconditions.checkNotNullFromProvides(
        module.provideToolbarTitle(inEmployeePositionMode, application));
  }
}
