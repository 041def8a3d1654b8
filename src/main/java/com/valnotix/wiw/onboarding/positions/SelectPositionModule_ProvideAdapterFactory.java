/*
 * Produces the ItemPickerAdapter for the position picker by resolving the CynoVioApplication and
 * the SelectedPositionIdsMap and passing both to SelectPositionModule.provideAdapter. The static
 * provideAdapter wraps the module's return in a non-null check, so a null adapter stops with an
 * exception here rather than reaching the fragment.
 */
package com.valnotix.wiw.onboarding.positions;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.picker.ItemPickerAdapter;
import com.valnotix.wiw.picker.SelectedPositionIdsMap;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPositionModule_ProvideAdapterFactory implements Provider<ItemPickerAdapter> {
  private final SelectPositionModule module;

  private final Provider<CynoVioApplication> contextProvider;

  private final Provider<SelectedPositionIdsMap> selectorProvider;

  public SelectPositionModule_ProvideAdapterFactory(SelectPositionModule module,
      Provider<CynoVioApplication> contextProvider,
      Provider<SelectedPositionIdsMap> selectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.selectorProvider = selectorProvider;
  }

  @Override
  public ItemPickerAdapter get() {
    // The application object is supplied where the module method expects its context argument.
    // Each get() builds from fresh provider values rather than reusing an earlier adapter.
    return provideAdapter(module, contextProvider.get(), selectorProvider.get());
  }

  public static SelectPositionModule_ProvideAdapterFactory create(SelectPositionModule module,
      Provider<CynoVioApplication> contextProvider,
      Provider<SelectedPositionIdsMap> selectorProvider) {
    return new SelectPositionModule_ProvideAdapterFactory(module, contextProvider, selectorProvider);
  }

  public static ItemPickerAdapter provideAdapter(SelectPositionModule instance,
      CynoVioApplication context, SelectedPositionIdsMap selector) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter(context, selector));
  }
}
