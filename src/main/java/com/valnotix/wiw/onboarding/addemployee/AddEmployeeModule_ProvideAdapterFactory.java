/*
 * Supplies a DelegatesAdapter by calling the module's provideAdapter, which takes no arguments, on
 * each get.
 */
package com.valnotix.wiw.onboarding.addemployee;

import com.valnotix.wiw.util.ui.DelegatesAdapter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddEmployeeModule_ProvideAdapterFactory implements Provider<DelegatesAdapter> {
  private final AddEmployeeModule module;

  public AddEmployeeModule_ProvideAdapterFactory(AddEmployeeModule module) {
    this.module = module;
  }

  @Override
  public DelegatesAdapter get() {
    return provideAdapter(module);
  }

  public static AddEmployeeModule_ProvideAdapterFactory create(AddEmployeeModule module) {
    return new AddEmployeeModule_ProvideAdapterFactory(module);
  }

  public static DelegatesAdapter provideAdapter(AddEmployeeModule module) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(module.provideAdapter());
  }
}
