/*
 * Dagger members injector that fills ClockinButton's presenter field: injectMembers pulls one
 * presenter from the provider on each call, and the static injectPresenter assigns a given
 * presenter directly.
 */
package com.valnotix.wiw.clockin.button;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockinButton_MembersInjector implements MembersInjector<ClockinButton> {
  private final Provider<ClockinButtonPresenter> presenterProvider;

  public ClockinButton_MembersInjector(Provider<ClockinButtonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockinButton> create(
      Provider<ClockinButtonPresenter> presenterProvider) {
    return new ClockinButton_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClockinButton instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ClockinButton instance,
      ClockinButtonPresenter presenter) {
    // Direct field write, so presenter must stay a non-private field reachable from this package.
    instance.presenter = presenter;
  }
}
