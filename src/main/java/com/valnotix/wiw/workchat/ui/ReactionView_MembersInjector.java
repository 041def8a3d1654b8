/*
 * Injects the current user into a ReactionView's currentUser field, reading the provider again on
 * each injectMembers call; the static helper sets the field from a given value.
 */
package com.valnotix.wiw.workchat.ui;

import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReactionView_MembersInjector implements MembersInjector<ReactionView> {
  private final Provider<User> currentUserProvider;

  public ReactionView_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<ReactionView> create(Provider<User> currentUserProvider) {
    return new ReactionView_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(ReactionView instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Static, so a caller that already holds a User can fill the field without a provider.
   */
  public static void injectCurrentUser(ReactionView instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
