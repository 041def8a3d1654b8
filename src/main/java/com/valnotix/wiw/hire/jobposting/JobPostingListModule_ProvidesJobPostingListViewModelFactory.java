/*
 * Supplies a JobPostingListActivityViewModel by calling JobPostingListModule's no-argument method.
 * get delegates to the static helper, which turns a null return into a NullPointerException.
 */
package com.valnotix.wiw.hire.jobposting;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobPostingListModule_ProvidesJobPostingListViewModelFactory
    implements Provider<JobPostingListActivityViewModel> {
  private final JobPostingListModule module;

  public JobPostingListModule_ProvidesJobPostingListViewModelFactory(
      JobPostingListModule module) {
    this.module = module;
  }

  @Override
  public JobPostingListActivityViewModel get() {
    // The module is asked again on every call, because this factory keeps no view model.
    return providesJobPostingListViewModel(module);
  }

  public static JobPostingListModule_ProvidesJobPostingListViewModelFactory create(
      JobPostingListModule module) {
    return new JobPostingListModule_ProvidesJobPostingListViewModelFactory(module);
  }

  public static JobPostingListActivityViewModel providesJobPostingListViewModel(
      JobPostingListModule instance) {
    return Preconditions.checkNotNull(instance.providesJobPostingListViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
