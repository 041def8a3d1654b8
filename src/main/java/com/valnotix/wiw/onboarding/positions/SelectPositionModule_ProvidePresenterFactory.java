/*
 * Builds the SelectPositionPresenter by calling SelectPositionModule.providePresenter with the
 * SelectedPositionIdsMap, an OnboardRepository and the employee-position-mode flag. get() resolves
 * the three providers in parameter order and passes them to the static helper. The helper rejects
 * a null presenter with an exception.
 */
package com.valnotix.wiw.onboarding.positions;

import com.valnotix.wiw.onboarding.OnboardRepository;
import com.valnotix.wiw.picker.SelectedPositionIdsMap;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectPositionModule_ProvidePresenterFactory implements Provider<SelectPositionPresenter> {
  private final SelectPositionModule module;

  private final Provider<SelectedPositionIdsMap> selectorProvider;

  private final Provider<OnboardRepository> repositoryProvider;

  private final Provider<Boolean> inEmployeePositionModeProvider;

  public SelectPositionModule_ProvidePresenterFactory(SelectPositionModule module,
      Provider<SelectedPositionIdsMap> selectorProvider,
      Provider<OnboardRepository> repositoryProvider,
      Provider<Boolean> inEmployeePositionModeProvider) {
    this.module = module;
    this.selectorProvider = selectorProvider;
    this.repositoryProvider = repositoryProvider;
    this.inEmployeePositionModeProvider = inEmployeePositionModeProvider;
  }

  @Override
  public SelectPositionPresenter get() {
    // The mode flag arrives boxed and is unboxed for the boolean parameter, so a null from
    // inEmployeePositionModeProvider fails here. A new map, repository and flag are requested on
    // every call, so two presenters share state only if those providers hand out the same objects.
    return providePresenter(module, selectorProvider.get(), repositoryProvider.get(), inEmployeePositionModeProvider.get());
  }

  public static SelectPositionModule_ProvidePresenterFactory create(SelectPositionModule module,
      Provider<SelectedPositionIdsMap> selectorProvider,
      Provider<OnboardRepository> repositoryProvider,
      Provider<Boolean> inEmployeePositionModeProvider) {
    return new SelectPositionModule_ProvidePresenterFactory(module, selectorProvider, repositoryProvider, inEmployeePositionModeProvider);
  }

  public static SelectPositionPresenter providePresenter(SelectPositionModule instance,
      SelectedPositionIdsMap selector, OnboardRepository repository,
      boolean inEmployeePositionMode) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(selector, repository, inEmployeePositionMode));
  }
}
