/*
 * Creates StreamWorkChatViewMembersViewModel from the application and a SavedStateHandle. get()
 * reads both providers in that order and passes the values to newInstance, which calls the
 * constructor; create only wraps the providers.
 */
package com.valnotix.wiw.workchat;

import androidx.lifecycle.SavedStateHandle;

import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Provider;

public final class StreamWorkChatViewMembersViewModel_Factory implements Provider<StreamWorkChatViewMembersViewModel> {
  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StreamWorkChatViewMembersViewModel_Factory(
      Provider<CynoVioApplication> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StreamWorkChatViewMembersViewModel get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static StreamWorkChatViewMembersViewModel_Factory create(
      Provider<CynoVioApplication> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StreamWorkChatViewMembersViewModel_Factory(applicationProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds an application and a handle can build the view model
   * without any provider; the argument order matches the constructor's.
   */
  public static StreamWorkChatViewMembersViewModel newInstance(CynoVioApplication application,
      SavedStateHandle savedStateHandle) {
    return new StreamWorkChatViewMembersViewModel(application, savedStateHandle);
  }
}
