/*
 * Builds a TagCreateUpdatePresenter for Dagger from the tags repository, the account and the
 * coroutine context source. get() resolves all three providers on each call and passes the values
 * to the module's provider method. The static helper rejects a null return.
 */
package com.valnotix.wiw.tags;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagCreateUpdateModule_ProvidesTagCreateUpdatePresenterFactory implements Provider<TagCreateUpdatePresenter> {
  private final TagCreateUpdateModule module;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public TagCreateUpdateModule_ProvidesTagCreateUpdatePresenterFactory(TagCreateUpdateModule module,
      Provider<TagsRepository> tagsRepositoryProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.accountProvider = accountProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public TagCreateUpdatePresenter get() {
    // The providers are read left to right on every call; a failure in one stops the later ones
    // from being read.
    return providesTagCreateUpdatePresenter(module, tagsRepositoryProvider.get(), accountProvider.get(), contextProviderProvider.get());
  }

  public static TagCreateUpdateModule_ProvidesTagCreateUpdatePresenterFactory create(
      TagCreateUpdateModule module, Provider<TagsRepository> tagsRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    // This only stores the module and the providers; no dependency is created until get() runs.
    return new TagCreateUpdateModule_ProvidesTagCreateUpdatePresenterFactory(module, tagsRepositoryProvider, accountProvider, contextProviderProvider);
  }

  public static TagCreateUpdatePresenter providesTagCreateUpdatePresenter(
      TagCreateUpdateModule instance, TagsRepository tagsRepository, Account account,
      CoroutineContextProvider contextProvider) {
    // A null from the module raises NullPointerException here, so callers never receive a missing
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesTagCreateUpdatePresenter(tagsRepository, account, contextProvider));
  }
}
