/*
 * Sets the presenter field of a FeedbackFormDialogFragment. injectMembers asks its Provider for a
 * presenter and passes it to the static injectPresenter, which can also be called directly with a
 * presenter already in hand.
 */
package com.valnotix.wiw.feedback;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedbackFormDialogFragment_MembersInjector implements MembersInjector<FeedbackFormDialogFragment> {
  private final Provider<FeedbackFormPresenter> presenterProvider;

  public FeedbackFormDialogFragment_MembersInjector(
      Provider<FeedbackFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackFormDialogFragment> create(
      Provider<FeedbackFormPresenter> presenterProvider) {
    return new FeedbackFormDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFormDialogFragment instance) {
    // get() is called once for each injectMembers call. Whether it returns a shared or a new
    // presenter is up to the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedbackFormDialogFragment instance,
      FeedbackFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
