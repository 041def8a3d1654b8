/*
 * Builds StreamWorkChatViewMembersViewModelFactory by calling its constructor with the application
 * from the held provider; create and the constructor only store the provider.
 */
package com.valnotix.wiw.workchat;

import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Provider;

public final class StreamWorkChatViewMembersViewModelFactory_Factory implements Provider<StreamWorkChatViewMembersViewModelFactory> {
  private final Provider<CynoVioApplication> applicationProvider;

  public StreamWorkChatViewMembersViewModelFactory_Factory(
      Provider<CynoVioApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StreamWorkChatViewMembersViewModelFactory get() {
    // A new factory is built on each call, and no null check is needed because a constructor
    // cannot return null.
    return newInstance(applicationProvider.get());
  }

  public static StreamWorkChatViewMembersViewModelFactory_Factory create(
      Provider<CynoVioApplication> applicationProvider) {
    return new StreamWorkChatViewMembersViewModelFactory_Factory(applicationProvider);
  }

  public static StreamWorkChatViewMembersViewModelFactory newInstance(
      CynoVioApplication application) {
    return new StreamWorkChatViewMembersViewModelFactory(application);
  }
}
