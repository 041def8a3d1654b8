/*
 * Assigns the current user to a shift checklist view by writing its field directly, taking the
 * value from a provider.
 */
package com.valnotix.wiw.ui.base.checklist;

import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftCheckListView_MembersInjector implements MembersInjector<ShiftCheckListView> {
  private final Provider<User> currentUserProvider;

  public ShiftCheckListView_MembersInjector(Provider<User> currentUserProvider) {  
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<ShiftCheckListView> create(Provider<User> currentUserProvider) {
      return new ShiftCheckListView_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(ShiftCheckListView instance) {  
    // The provider is asked for a user on each injection, so each view receives whatever user the
    // provider returns at that moment.
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCurrentUser(ShiftCheckListView instance, User currentUser) {  
    instance.currentUser = currentUser;
  }
}
