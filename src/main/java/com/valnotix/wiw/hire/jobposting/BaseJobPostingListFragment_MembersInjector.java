/*
 * Injects a JobPostingListPresenter and a MercuryLogger into a BaseJobPostingListFragment.
 * injectMembers takes one value from each Provider, presenter first, and passes it to the matching
 * static setter, which only assigns the fragment's field. Because the setters are public and
 * static, they can also be called with values already in hand.
 */
package com.valnotix.wiw.hire.jobposting;

import com.valnotix.wiw.mercury.MercuryLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseJobPostingListFragment_MembersInjector
    implements MembersInjector<BaseJobPostingListFragment> {
  private final Provider<JobPostingListPresenter> presenterProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  public BaseJobPostingListFragment_MembersInjector(
      Provider<JobPostingListPresenter> presenterProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
  }

  public static MembersInjector<BaseJobPostingListFragment> create(
      Provider<JobPostingListPresenter> presenterProvider, Provider<MercuryLogger> mercuryLoggerProvider) {
    return new BaseJobPostingListFragment_MembersInjector(presenterProvider, mercuryLoggerProvider);
  }

  @Override
  public void injectMembers(BaseJobPostingListFragment instance) {
    // Each injection calls get on both Providers, so a second injection overwrites both fields.
    injectPresenter(instance, presenterProvider.get());
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
  }

  public static void injectPresenter(BaseJobPostingListFragment instance,
      JobPostingListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMercuryLogger(BaseJobPostingListFragment instance,
      MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }
}
