/*
 * Creates a JobPostingListPresenter through JobPostingListModule, supplying a HireRepository, a
 * SchedulerProviderV2 and the current User. The constructor and create only store the module and
 * the Providers, leaving all resolution to get. get reads each Provider and hands the results to
 * the static helper. That helper can also be called directly with ready values, and it rejects a
 * null presenter from the module.
 */
package com.valnotix.wiw.hire.jobposting;

import com.valnotix.wiw.hire.HireRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobPostingListModule_ProvidesJobPostingListPresenterFactory
    implements Provider<JobPostingListPresenter> {
  private final JobPostingListModule module;

  private final Provider<HireRepository> hireRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<User> currentUserProvider;

  public JobPostingListModule_ProvidesJobPostingListPresenterFactory(JobPostingListModule module,
      Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider) {
    this.module = module;
    this.hireRepositoryProvider = hireRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public JobPostingListPresenter get() {
    // A fresh module call is made on every get, with each Provider consulted again, because this
    // class holds no presenter.
    return providesJobPostingListPresenter(module, hireRepositoryProvider.get(), schedulerProviderV2Provider.get(), currentUserProvider.get());
  }

  public static JobPostingListModule_ProvidesJobPostingListPresenterFactory create(
      JobPostingListModule module, Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider) {
    return new JobPostingListModule_ProvidesJobPostingListPresenterFactory(module, hireRepositoryProvider, schedulerProviderV2Provider, currentUserProvider);
  }

  public static JobPostingListPresenter providesJobPostingListPresenter(JobPostingListModule instance,
      HireRepository hireRepository, SchedulerProviderV2 schedulerProviderV2, User currentUser) {
    // checkNotNull throws a NullPointerException with the given message when the module's method
    // returns null.
    return Preconditions.checkNotNull(instance.providesJobPostingListPresenter(hireRepository, schedulerProviderV2, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
