/*
 * Fills a WorkchatEmojiPickerBottomSheet's currentUser field from a User provider. The constructor
 * and create only keep the provider, so nothing is read until injectMembers runs. The field is
 * written directly, so it must stay reachable from this package.
 */
package com.valnotix.wiw.workchat.ui;

import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkchatEmojiPickerBottomSheet_MembersInjector
    implements MembersInjector<WorkchatEmojiPickerBottomSheet> {
  private final Provider<User> currentUserProvider;

  public WorkchatEmojiPickerBottomSheet_MembersInjector(Provider<User> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<WorkchatEmojiPickerBottomSheet> create(
      Provider<User> currentUserProvider) {
    return new WorkchatEmojiPickerBottomSheet_MembersInjector(currentUserProvider);
  }

  @Override
  public void injectMembers(WorkchatEmojiPickerBottomSheet instance) {
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Overwrites any value already in the field.
   */
  public static void injectCurrentUser(WorkchatEmojiPickerBottomSheet instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
