/*
 * Dagger provider that builds the ShiftsAdapter from ShiftConfirmationModule, feeding it a
 * ShiftConfirmPresenter taken from presenterProvider on each get. The static provideShiftAdapter
 * makes the module call and throws NullPointerException if it returns null. Because the presenter
 * is fetched on every call, whether the adapter and the activity share one presenter depends on
 * how that presenter binding is scoped.
 */
package com.valnotix.wiw.scheduler.confirmation;

import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftConfirmationModule_ProvideShiftAdapterFactory implements Provider<ShiftsAdapter> {
  private final ShiftConfirmationModule module;

  private final Provider<ShiftConfirmPresenter> presenterProvider;

  public ShiftConfirmationModule_ProvideShiftAdapterFactory(ShiftConfirmationModule module,
      Provider<ShiftConfirmPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShiftsAdapter get() {
    return provideShiftAdapter(module, presenterProvider.get());
  }

  public static ShiftConfirmationModule_ProvideShiftAdapterFactory create(
      ShiftConfirmationModule module, Provider<ShiftConfirmPresenter> presenterProvider) {
    return new ShiftConfirmationModule_ProvideShiftAdapterFactory(module, presenterProvider);
  }

  public static ShiftsAdapter provideShiftAdapter(ShiftConfirmationModule instance,
      ShiftConfirmPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideShiftAdapter(presenter));
  }
}
