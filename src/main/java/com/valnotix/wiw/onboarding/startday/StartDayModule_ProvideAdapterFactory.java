/*
 * Produces the DelegatesAdapter for the start-day screen. On each get() it resolves the
 * application, a SingleSelector and a StartDayPresenter from their providers and passes them to
 * StartDayModule.provideAdapter. Whether that selector and presenter are the same instances other
 * consumers receive depends on how their providers are scoped, not on this factory.
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.valnotix.wiw.onboarding.startday;

import com.bignerdranch.android.multiselector.SingleSelector;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.ui.DelegatesAdapter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartDayModule_ProvideAdapterFactory implements Provider<DelegatesAdapter> {
  private final StartDayModule module;

  private final Provider<CynoVioApplication> contextProvider;

  private final Provider<SingleSelector> selectorProvider;

  private final Provider<StartDayPresenter> presenterProvider;

  public StartDayModule_ProvideAdapterFactory(StartDayModule module,
      Provider<CynoVioApplication> contextProvider,
      Provider<SingleSelector> selectorProvider,
      Provider<StartDayPresenter> presenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.selectorProvider = selectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DelegatesAdapter get() {
    // The providers are resolved in the order context, selector, presenter, so if an earlier one
    // throws, the later ones are never asked.
    return provideAdapter(module, contextProvider.get(), selectorProvider.get(), presenterProvider.get());
  }

  public static StartDayModule_ProvideAdapterFactory create(StartDayModule module,
      Provider<CynoVioApplication> contextProvider,
      Provider<SingleSelector> selectorProvider,
      Provider<StartDayPresenter> presenterProvider) {
    return new StartDayModule_ProvideAdapterFactory(module, contextProvider, selectorProvider, presenterProvider);
  }

  public static DelegatesAdapter provideAdapter(StartDayModule module,
      CynoVioApplication application, SingleSelector selector, StartDayPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAdapter(application, selector, presenter));
  }
}
