/*
 * Turns the current User into the scheduler's user id: get() fetches the User and passes it to
 * SchedulerModule.provideSchedulerUserId.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.cynovio.core.model.User;

import dagger.internal.Provider;

public final class SchedulerModule_ProvideSchedulerUserIdFactory implements Provider<Long> {
  private final SchedulerModule module;

  private final Provider<User> userProvider;

  public SchedulerModule_ProvideSchedulerUserIdFactory(SchedulerModule module,
      Provider<User> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public Long get() {
    return provideSchedulerUserId(module, userProvider.get());
  }

  public static SchedulerModule_ProvideSchedulerUserIdFactory create(SchedulerModule module,
      Provider<User> userProvider) {
    return new SchedulerModule_ProvideSchedulerUserIdFactory(module, userProvider);
  }

  public static long provideSchedulerUserId(SchedulerModule instance, User user) {
    // The module returns a primitive long, so no null check is needed here; get() autoboxes the
    // value into the Long that Provider requires.
    return instance.provideSchedulerUserId(user);
  }
}
