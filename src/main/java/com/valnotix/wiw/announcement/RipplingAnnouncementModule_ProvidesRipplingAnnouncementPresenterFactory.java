/*
 * Dagger provider that yields an announcement presenter by passing the application object and a
 * coroutine context provider to a provides method on the held module instance. The module is fixed
 * at construction, while the two dependencies are fetched from their providers on every get.
 */
package com.valnotix.wiw.announcement;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RipplingAnnouncementModule_ProvidesRipplingAnnouncementPresenterFactory implements Provider<RipplingAnnouncementPresenter> {
  private final RipplingAnnouncementModule module;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public RipplingAnnouncementModule_ProvidesRipplingAnnouncementPresenterFactory(
      RipplingAnnouncementModule module, Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RipplingAnnouncementPresenter get() {
    // Both providers are asked on each call, application first, and nothing is cached here, so
    // repeated calls go back to the module method each time.
    return providesRipplingAnnouncementPresenter(module, applicationProvider.get(), contextProvider.get());
  }

  public static RipplingAnnouncementModule_ProvidesRipplingAnnouncementPresenterFactory create(
      RipplingAnnouncementModule module, Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new RipplingAnnouncementModule_ProvidesRipplingAnnouncementPresenterFactory(module, applicationProvider, contextProvider);
  }

  public static RipplingAnnouncementPresenter providesRipplingAnnouncementPresenter(
      RipplingAnnouncementModule instance, CynoVioApplication application,
      CoroutineContextProvider contextProvider) {
    // Throws a NullPointerException if the module method returns null, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesRipplingAnnouncementPresenter(application, contextProvider));
  }
}
