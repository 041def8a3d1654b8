/*
 * Provides a TagListPresenter to Dagger by resolving five dependencies: the tags repository, the
 * feature router, the current user, the account and the coroutine context source. On each get()
 * every provider is read and the values go to the module's providesTagListPresenter. The static
 * helper refuses a null result. This class stores no presenter between calls.
 */
package com.valnotix.wiw.tags;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagListModule_ProvidesTagListPresenterFactory implements Provider<TagListPresenter> {
  private final TagListModule module;

  /**
   * No provider is consulted in the constructor; each is read only when get() asks for a
   * presenter.
   */
  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public TagListModule_ProvidesTagListPresenterFactory(TagListModule module,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public TagListPresenter get() {
    // The arguments are evaluated in order, so an exception from one provider means the later
    // providers are never read and no presenter is built.
    return providesTagListPresenter(module, tagsRepositoryProvider.get(), featureRouterProvider.get(), currentUserProvider.get(), accountProvider.get(), contextProviderProvider.get());
  }

  public static TagListModule_ProvidesTagListPresenterFactory create(TagListModule module,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    // This static equivalent of the constructor lets a component create the factory without
    // calling any provider.
    return new TagListModule_ProvidesTagListPresenterFactory(module, tagsRepositoryProvider, featureRouterProvider, currentUserProvider, accountProvider, contextProviderProvider);
  }

  /**
   * Callers that already have the five dependencies can call this directly, skipping the
   * providers.
   */
  public static TagListPresenter providesTagListPresenter(TagListModule instance,
      TagsRepository tagsRepository, FeatureRouter featureRouter, User currentUser, Account account,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides converts a null return into a NullPointerException at the point
    // where the binding is resolved.
    return Preconditions.checkNotNullFromProvides(instance.providesTagListPresenter(tagsRepository, featureRouter, currentUser, account, contextProvider));
  }
}
