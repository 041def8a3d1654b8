/*
 * Supplies a SelectedPositionIdsMap. On every get() it reads a boolean from its provider and
 * passes it to SelectPositionModule.provideSelector. Preconditions.checkNotNullFromProvides throws
 * if the module returns null. Nothing is cached here, so each get() asks the module again.
 */
package com.valnotix.wiw.onboarding.positions;

import com.valnotix.wiw.picker.SelectedPositionIdsMap;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPositionModule_ProvideSelectorFactory implements Provider<SelectedPositionIdsMap> {
  private final SelectPositionModule module;

  private final Provider<Boolean> inEmployeePositionModeProvider;

  public SelectPositionModule_ProvideSelectorFactory(SelectPositionModule module,
      Provider<Boolean> inEmployeePositionModeProvider) {
    this.module = module;
    this.inEmployeePositionModeProvider = inEmployeePositionModeProvider;
  }

  @Override
  public SelectedPositionIdsMap get() {
    // The boolean is read fresh on every call, so a provider that changes its answer changes which
    // selector the module is asked for.
    return provideSelector(module, inEmployeePositionModeProvider.get());
  }

  public static SelectPositionModule_ProvideSelectorFactory create(SelectPositionModule module,
      Provider<Boolean> inEmployeePositionModeProvider) {
    return new SelectPositionModule_ProvideSelectorFactory(module, inEmployeePositionModeProvider);
  }

  public static SelectedPositionIdsMap provideSelector(SelectPositionModule module,
      boolean inEmployeePositionMode) {
    return Preconditions.checkNotNullFromProvides(module.provideSelector(inEmployeePositionMode));
  }
}
