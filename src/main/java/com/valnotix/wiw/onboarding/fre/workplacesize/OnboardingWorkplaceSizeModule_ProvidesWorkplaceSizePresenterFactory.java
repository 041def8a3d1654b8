/*
 * Produces the OnboardingWorkplaceSizePresenter from a WorkplaceSizeRepository and a
 * CoroutineContextProvider via OnboardingWorkplaceSizeModule.providesWorkplaceSizePresenter. get()
 * resolves both providers each time it is called and hands them to the static helper. The helper
 * rejects a null result with an exception.
 */
package com.valnotix.wiw.onboarding.fre.workplacesize;

import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingWorkplaceSizeModule_ProvidesWorkplaceSizePresenterFactory implements Provider<OnboardingWorkplaceSizePresenter> {
  private final OnboardingWorkplaceSizeModule module;

  private final Provider<WorkplaceSizeRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public OnboardingWorkplaceSizeModule_ProvidesWorkplaceSizePresenterFactory(
      OnboardingWorkplaceSizeModule module,
      Provider<WorkplaceSizeRepository> repositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingWorkplaceSizePresenter get() {
    // The values are resolved in the module method's parameter order: repository first, then
    // context provider. Nothing is memoized here, so repeated calls give a presenter built from
    // whatever the providers return at that time.
    return providesWorkplaceSizePresenter(module, repositoryProvider.get(), contextProvider.get());
  }

  /**
   * create stores the module and both providers unchanged. Resolution waits until get() is called.
   */
  public static OnboardingWorkplaceSizeModule_ProvidesWorkplaceSizePresenterFactory create(OnboardingWorkplaceSizeModule module, Provider<WorkplaceSizeRepository> repositoryProvider, Provider<CoroutineContextProvider> contextProvider) {
    return new OnboardingWorkplaceSizeModule_ProvidesWorkplaceSizePresenterFactory(module, repositoryProvider, contextProvider);
  }

  public static OnboardingWorkplaceSizePresenter providesWorkplaceSizePresenter(OnboardingWorkplaceSizeModule instance, WorkplaceSizeRepository repository, CoroutineContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkplaceSizePresenter(repository, contextProvider));
  }
}
