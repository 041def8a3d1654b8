/*
 * Dagger provider that asks ShiftConfirmationModule for the RecyclerView item decoration on every
 * get, through the static provideItemDecoration. That static method wraps the module call in
 * checkNotNullFromProvides, so a null from the module throws NullPointerException instead of
 * reaching the injected field.
 */
package com.valnotix.wiw.scheduler.confirmation;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftConfirmationModule_ProvideItemDecorationFactory implements Provider<RecyclerView.ItemDecoration> {
  private final ShiftConfirmationModule module;

  public ShiftConfirmationModule_ProvideItemDecorationFactory(ShiftConfirmationModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideItemDecoration(module);
  }

  public static ShiftConfirmationModule_ProvideItemDecorationFactory create(
      ShiftConfirmationModule module) {
    return new ShiftConfirmationModule_ProvideItemDecorationFactory(module);
  }

  public static RecyclerView.ItemDecoration provideItemDecoration(ShiftConfirmationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideItemDecoration());
  }
}
