/*
 * Exposes SelectPositionModule's employee-position-mode flag as a Provider<Boolean> by calling
 * provideInEmployeePositionsMode on each get().
 */
package com.valnotix.wiw.onboarding.positions;

import javax.inject.Provider;

public final class SelectPositionModule_ProvideInEmployeePositionsModeFactory implements Provider<Boolean> {
  private final SelectPositionModule module;

  public SelectPositionModule_ProvideInEmployeePositionsModeFactory(
      SelectPositionModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInEmployeePositionsMode(module);
  }

  public static SelectPositionModule_ProvideInEmployeePositionsModeFactory create(
      SelectPositionModule module) {
    return new SelectPositionModule_ProvideInEmployeePositionsModeFactory(module);
  }

  /**
   * Unlike the other factories there is no null check. The module returns a primitive boolean,
   * which get() boxes, so the value can never be null.
   */
  public static boolean provideInEmployeePositionsMode(SelectPositionModule instance) {
    return instance.provideInEmployeePositionsMode();
  }
}
