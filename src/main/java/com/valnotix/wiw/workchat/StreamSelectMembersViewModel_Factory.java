/*
 * Builds StreamSelectMembersViewModel objects: get() takes an account, the application and a
 * SavedStateHandle from its three providers, in that order, and passes them to newInstance, which
 * calls the view model's constructor. The constructor and create only store the providers, so no
 * dependency is resolved until get() runs.
 */
package com.valnotix.wiw.workchat;

import androidx.lifecycle.SavedStateHandle;

import com.valnotix.wiw.CynoVioApplication;
import com.cynovio.core.model.Account;

import dagger.internal.Provider;

public final class StreamSelectMembersViewModel_Factory implements Provider<StreamSelectMembersViewModel> {
  private final Provider<Account> accountProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StreamSelectMembersViewModel_Factory(Provider<Account> accountProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.accountProvider = accountProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StreamSelectMembersViewModel get() {
    // Each call asks every provider again, so whether two view models share an account or a handle
    // depends on what those providers return, not on this class.
    return newInstance(accountProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static StreamSelectMembersViewModel_Factory create(Provider<Account> accountProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StreamSelectMembersViewModel_Factory(accountProvider, applicationProvider, savedStateHandleProvider);
  }

  public static StreamSelectMembersViewModel newInstance(Account account,
      CynoVioApplication application, SavedStateHandle savedStateHandle) {
    return new StreamSelectMembersViewModel(account, application, savedStateHandle);
  }
}
