/*
 * Builds MessageAttachmentUploader objects as a javax.inject Provider. Each get() reads the
 * application and the WorkChatApi from their providers and makes a new uploader through
 * newInstance, so this factory keeps nothing between calls. The static create wraps two providers
 * in a factory, and newInstance builds an uploader from plain values.
 */
package com.valnotix.wiw.ui.chat.widget;

import com.valnotix.wiw.CynoVioApplication;
import com.cynovio.core.api.WorkChatApi;

import javax.inject.Provider;

public final class MessageAttachmentUploader_Factory
    implements Provider<MessageAttachmentUploader> {
  private final Provider<CynoVioApplication> appProvider;

  private final Provider<WorkChatApi> apiProvider;

  public MessageAttachmentUploader_Factory(
      Provider<CynoVioApplication> appProvider, Provider<WorkChatApi> apiProvider) {
    this.appProvider = appProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MessageAttachmentUploader get() {
    // Both providers are read on every call, so two uploaders hold the same app and api only if
    // those providers return the same objects.
    return newInstance(appProvider.get(), apiProvider.get());
  }

  public static MessageAttachmentUploader_Factory create(
      Provider<CynoVioApplication> appProvider, Provider<WorkChatApi> apiProvider) {
    return new MessageAttachmentUploader_Factory(appProvider, apiProvider);
  }

  /** Proxies {@link MessageAttachmentUploader#MessageAttachmentUploader(CynoVioApplication, WorkChatApi)} */
  public static MessageAttachmentUploader newInstance(
      CynoVioApplication app, WorkChatApi api) {
    return new MessageAttachmentUploader(app, api);
  }
}
