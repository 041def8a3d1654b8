/*
 * Dagger members injector for VerifyUserWorker: each injectMembers call asks the provider for a
 * User and stores it in the worker's user field.
 */
package com.valnotix.wiw.util;

import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyUserWorker_MembersInjector implements MembersInjector<VerifyUserWorker> {
  private final Provider<User> userProvider;

  public VerifyUserWorker_MembersInjector(Provider<User> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<VerifyUserWorker> create(Provider<User> userProvider) {
    return new VerifyUserWorker_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(VerifyUserWorker instance) {
    injectUser(instance, userProvider.get());
  }

  /**
   * Static, so a caller that already holds a User can set the field without going through a
   * provider.
   */
  public static void injectUser(VerifyUserWorker instance, User user) {
    instance.user = user;
  }
}
