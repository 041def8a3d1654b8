/*
 * Decides from the current User whether the instances permission should be shown, by passing the
 * User from its provider to SchedulerModule.provideShouldShowInstancesPermission.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.cynovio.core.model.User;

import dagger.internal.Provider;

public final class SchedulerModule_ProvideShouldShowInstancesPermissionFactory implements Provider<Boolean> {
  private final SchedulerModule module;

  private final Provider<User> userProvider;

  public SchedulerModule_ProvideShouldShowInstancesPermissionFactory(SchedulerModule module,
      Provider<User> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public Boolean get() {
    return provideShouldShowInstancesPermission(module, userProvider.get());
  }

  public static SchedulerModule_ProvideShouldShowInstancesPermissionFactory create(
      SchedulerModule module, Provider<User> userProvider) {
    return new SchedulerModule_ProvideShouldShowInstancesPermissionFactory(module, userProvider);
  }

  public static boolean provideShouldShowInstancesPermission(SchedulerModule instance, User user) {
    // The module returns a primitive boolean, so there is no null check, and get() autoboxes the
    // result into Boolean; the answer is recomputed from the User on every call.
    return instance.provideShouldShowInstancesPermission(user);
  }
}
