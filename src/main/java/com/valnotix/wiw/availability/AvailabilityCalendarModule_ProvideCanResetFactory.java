/*
 * Supplies the module's can-reset flag for the current User. Each get() reads the user provider
 * again and asks the module, so the answer follows whichever User that provider yields at that
 * moment.
 */
package com.valnotix.wiw.availability;

import com.cynovio.core.model.User;

import javax.inject.Provider;

public final class AvailabilityCalendarModule_ProvideCanResetFactory implements Provider<Boolean> {
  private final AvailabilityCalendarModule module;

  private final Provider<User> userProvider;

  public AvailabilityCalendarModule_ProvideCanResetFactory(AvailabilityCalendarModule module,
      Provider<User> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public Boolean get() {
    return provideCanReset(module, userProvider.get());
  }

  public static AvailabilityCalendarModule_ProvideCanResetFactory create(
      AvailabilityCalendarModule module, Provider<User> userProvider) {
    return new AvailabilityCalendarModule_ProvideCanResetFactory(module, userProvider);
  }

  /**
   * The module returns a primitive boolean, so no null check is needed here; get() boxes it to
   * Boolean.
   */
  public static boolean provideCanReset(AvailabilityCalendarModule instance, User user) {
    return instance.provideCanReset(user);
  }
}
