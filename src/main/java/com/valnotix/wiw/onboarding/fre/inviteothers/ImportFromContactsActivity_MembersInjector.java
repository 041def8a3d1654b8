/*
 * Fills an ImportFromContactsActivity's presenter factory and presenter fields from two Dagger
 * providers. The base activity's factory is set first through the base type's injector, then the
 * activity's own presenter. Callers build the injector once and call injectMembers on each
 * activity instance.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ImportFromContactsActivity_MembersInjector implements MembersInjector<ImportFromContactsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ImportFromContactsPresenter> presenterProvider;

  public ImportFromContactsActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ImportFromContactsPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImportFromContactsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ImportFromContactsPresenter> presenterProvider) {
    return new ImportFromContactsActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final ImportFromContactsActivity instance) {
    // The base type's static helper assigns the inherited field, which keeps the base field's
    // rules in one place.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ImportFromContactsActivity instance,
      ImportFromContactsPresenter presenter) {
    // Direct field assignment with no null check.
    instance.presenter = presenter;
  }
}
