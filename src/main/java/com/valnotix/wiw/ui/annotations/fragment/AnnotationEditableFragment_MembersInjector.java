/*
 * Sets the fragment's two @Inject fields, fullyAuthAPI and user, by reading one value from each
 * provider per injectMembers call and assigning it straight to the fragment's package-visible
 * fields.
 */
package com.valnotix.wiw.ui.annotations.fragment;

import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnotationEditableFragment_MembersInjector
    implements MembersInjector<AnnotationEditableFragment> {
  private final Provider<FullyAuthAPI> fullyAuthAPIProvider;

  private final Provider<User> userProvider;

  public AnnotationEditableFragment_MembersInjector(
      Provider<FullyAuthAPI> fullyAuthAPIProvider, Provider<User> userProvider) {
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<AnnotationEditableFragment> create(
      Provider<FullyAuthAPI> fullyAuthAPIProvider, Provider<User> userProvider) {
    return new AnnotationEditableFragment_MembersInjector(fullyAuthAPIProvider, userProvider);
  }

  @Override
  public void injectMembers(AnnotationEditableFragment instance) {
    // Each call asks the providers again, so the scope of the binding decides whether the same
    // instances come back.
    injectFullyAuthAPI(instance, fullyAuthAPIProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectFullyAuthAPI(
      AnnotationEditableFragment instance, FullyAuthAPI fullyAuthAPI) {
    instance.fullyAuthAPI = fullyAuthAPI;
  }

  public static void injectUser(AnnotationEditableFragment instance, User user) {
    instance.user = user;
  }
}
