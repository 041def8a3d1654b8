/*
 * Sets the currentUser field of a GetShiftCoveredBottomSheet from a User provider. The provider is
 * consulted once per injectMembers call.
 */
package com.valnotix.wiw.absences;

import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GetShiftCoveredBottomSheet_MembersInjector implements MembersInjector<GetShiftCoveredBottomSheet> {
  private final Provider<User> currentUserProvider;

  public GetShiftCoveredBottomSheet_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<GetShiftCoveredBottomSheet> create(
      Provider<User> currentUserProvider) {
    return new GetShiftCoveredBottomSheet_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(GetShiftCoveredBottomSheet instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Assigns the field directly, so that field must be visible from this package; passing null
   * stores null.
   */
  public static void injectCurrentUser(GetShiftCoveredBottomSheet instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
