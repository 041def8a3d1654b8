/*
 * Sets the two injected fields of AvailabilityReadOnlyFragment, workplace and user, from their
 * providers. injectMembers pulls a value from each provider on every call, the workplace first and
 * then the user. The static inject methods each write one field directly and can be used without
 * an instance of this class.
 */
package com.valnotix.wiw.availability.read;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AvailabilityReadOnlyFragment_MembersInjector implements MembersInjector<AvailabilityReadOnlyFragment> {
  private final Provider<Account> workplaceProvider;

  private final Provider<User> userProvider;

  public AvailabilityReadOnlyFragment_MembersInjector(Provider<Account> workplaceProvider,
      Provider<User> userProvider) {
    this.workplaceProvider = workplaceProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<AvailabilityReadOnlyFragment> create(
      Provider<Account> workplaceProvider, Provider<User> userProvider) {
    return new AvailabilityReadOnlyFragment_MembersInjector(workplaceProvider, userProvider);
  }

  @Override
  public void injectMembers(AvailabilityReadOnlyFragment instance) {
    // AvailabilityReadOnlyFragment.onCreate uses both of these fields right after injection to
    // resolve the user's time zone, so both must be set by then.
    injectWorkplace(instance, workplaceProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectWorkplace(AvailabilityReadOnlyFragment instance, Account workplace) {
    instance.workplace = workplace;
  }

  public static void injectUser(AvailabilityReadOnlyFragment instance, User user) {
    instance.user = user;
  }
}
