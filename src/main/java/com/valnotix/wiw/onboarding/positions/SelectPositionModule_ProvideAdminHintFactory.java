/*
 * Supplies the admin hint String for the position picker. The string is computed by
 * SelectPositionModule.provideAdminHint from the employee-position-mode flag and the application
 * object. get() resolves both providers and delegates to the static helper, which rejects a null
 * string.
 */
package com.valnotix.wiw.onboarding.positions;

import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPositionModule_ProvideAdminHintFactory implements Provider<String> {
  private final SelectPositionModule module;

  private final Provider<Boolean> inEmployeePositionModeProvider;

  private final Provider<CynoVioApplication> contextProvider;

  public SelectPositionModule_ProvideAdminHintFactory(SelectPositionModule module,
      Provider<Boolean> inEmployeePositionModeProvider,
      Provider<CynoVioApplication> contextProvider) {
    this.module = module;
    this.inEmployeePositionModeProvider = inEmployeePositionModeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Boolean from inEmployeePositionModeProvider is unboxed into the primitive parameter of
    // provideAdminHint. A null from that provider therefore throws NullPointerException before the
    // module is ever called.
    return provideAdminHint(module, inEmployeePositionModeProvider.get(), contextProvider.get());
  }

  public static SelectPositionModule_ProvideAdminHintFactory create(SelectPositionModule module,
      Provider<Boolean> inEmployeePositionModeProvider,
      Provider<CynoVioApplication> contextProvider) {
    return new SelectPositionModule_ProvideAdminHintFactory(module, inEmployeePositionModeProvider, contextProvider);
  }

  public static String provideAdminHint(SelectPositionModule instance,
      boolean inEmployeePositionMode, CynoVioApplication context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminHint(inEmployeePositionMode, context));
  }
}
