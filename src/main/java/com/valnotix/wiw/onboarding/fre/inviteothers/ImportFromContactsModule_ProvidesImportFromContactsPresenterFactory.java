/*
 * Adapts ImportFromContactsModule's presenter method into a Dagger Provider for
 * ImportFromContactsPresenter. The factory keeps the module and four providers: contacts
 * repository, users repository, analytics dispatcher and coroutine context. Each get() resolves
 * all four and passes them in that fixed order to the static providesImportFromContactsPresenter
 * helper. That helper calls the module and rejects a null result, so the module can be called with
 * values already in hand as well as through providers.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.onboarding.fre.inviteothers.data.ContactsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImportFromContactsModule_ProvidesImportFromContactsPresenterFactory implements Provider<ImportFromContactsPresenter> {
  private final ImportFromContactsModule module;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public ImportFromContactsModule_ProvidesImportFromContactsPresenterFactory(
      ImportFromContactsModule module, Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImportFromContactsPresenter get() {
    // All four dependencies are fetched on every call before the module is invoked. A failing
    // provider therefore stops presenter creation before the module runs.
    return providesImportFromContactsPresenter(module, contactsRepositoryProvider.get(), usersRepositoryProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  public static ImportFromContactsModule_ProvidesImportFromContactsPresenterFactory create(
      ImportFromContactsModule module, Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Wraps the module and providers without calling any of them; nothing is resolved until get()
    // runs.
    return new ImportFromContactsModule_ProvidesImportFromContactsPresenterFactory(module, contactsRepositoryProvider, usersRepositoryProvider, analyticsDispatcherProvider, contextProvider);
  }

  public static ImportFromContactsPresenter providesImportFromContactsPresenter(
      ImportFromContactsModule instance, ContactsRepository contactsRepository,
      UsersRepository usersRepository, AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider contextProvider) {
    // The argument order must match the module method's parameters. Since two of the types differ,
    // a mix-up fails to compile, but a null result throws NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesImportFromContactsPresenter(contactsRepository, usersRepository, analyticsDispatcher, contextProvider));
  }
}
