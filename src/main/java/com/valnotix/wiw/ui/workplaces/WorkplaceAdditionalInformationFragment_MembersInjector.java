/*
 * Fills the additional-information fragment's presenter, logger and user fields from Dagger
 * providers. injectMembers takes one value from each provider per call and assigns them in the
 * order presenter, logger, user, using the static inject methods.
 */
package com.valnotix.wiw.ui.workplaces;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkplaceAdditionalInformationFragment_MembersInjector
    implements MembersInjector<WorkplaceAdditionalInformationFragment> {
  /**
   * Supplies the presenter for the fragment's package-visible presenter field.
   */
  private final Provider<WorkplaceAdditionalInformationContract.Presenter> presenterProvider;

  private final Provider<MercuryLogger> loggerProvider;

  /**
   * Supplies the user object that is assigned to the fragment's user field.
   */
  private final Provider<User> userProvider;

  public WorkplaceAdditionalInformationFragment_MembersInjector(
      Provider<WorkplaceAdditionalInformationContract.Presenter> presenterProvider,
      Provider<MercuryLogger> loggerProvider,
      Provider<User> userProvider) {
    this.presenterProvider = presenterProvider;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
  }

  /**
   * Factory that the generated component calls to build this injector from the three providers.
   */
  public static MembersInjector<WorkplaceAdditionalInformationFragment> create(
      Provider<WorkplaceAdditionalInformationContract.Presenter> presenterProvider,
      Provider<MercuryLogger> loggerProvider,
      Provider<User> userProvider) {
    return new WorkplaceAdditionalInformationFragment_MembersInjector(presenterProvider, loggerProvider, userProvider);
  }

  @Override
  public void injectMembers(WorkplaceAdditionalInformationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so a caller that already holds the value
   * can skip the provider.
   */
  public static void injectPresenter(WorkplaceAdditionalInformationFragment instance,
      WorkplaceAdditionalInformationContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLogger(WorkplaceAdditionalInformationFragment instance,
      MercuryLogger logger) {
    instance.logger = logger;
  }

  public static void injectUser(WorkplaceAdditionalInformationFragment instance, User user) {
    instance.user = user;
  }
}
