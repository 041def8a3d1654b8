/*
 * Sets the fragment's api field from a provider. injectMembers asks the provider for one
 * FullyAuthAPI on each call and passes it to the static injectApi, which writes the field
 * directly. That write works because the field is not private and this class is in the same
 * package.
 */
package com.valnotix.wiw.ui.chat.widget;

import com.cynovio.core.api.FullyAuthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageAttachmentDialogFragment_MembersInjector
    implements MembersInjector<MessageAttachmentDialogFragment> {
  private final Provider<FullyAuthAPI> apiProvider;

  public MessageAttachmentDialogFragment_MembersInjector(Provider<FullyAuthAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MessageAttachmentDialogFragment> create(
      Provider<FullyAuthAPI> apiProvider) {
    return new MessageAttachmentDialogFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(MessageAttachmentDialogFragment instance) {
    // get() is called again on every injection, so whether fragments share one api depends only on
    // the provider behind it.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(
      MessageAttachmentDialogFragment instance, FullyAuthAPI api) {
    instance.api = api;
  }
}
