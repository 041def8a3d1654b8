/*
 * Sets the metadata repository and the coroutine context provider on a
 * TagPickerHeadsUpDialogFragment from two Dagger providers. injectMembers resolves both providers
 * on each call and assigns the values through the static setters, which other code can also call
 * one at a time. The fields are assigned directly, so they must be visible from this package.
 */
package com.valnotix.wiw.scheduler.filters;

import com.valnotix.wiw.data.meta.MetaDataRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TagPickerHeadsUpDialogFragment_MembersInjector implements MembersInjector<TagPickerHeadsUpDialogFragment> {
  private final Provider<MetaDataRepository> metaDataRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * Keeps the providers unresolved; values are fetched only inside injectMembers, once for each
   * fragment injected.
   */
  public TagPickerHeadsUpDialogFragment_MembersInjector(
      Provider<MetaDataRepository> metaDataRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.metaDataRepositoryProvider = metaDataRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TagPickerHeadsUpDialogFragment> create(
      Provider<MetaDataRepository> metaDataRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new TagPickerHeadsUpDialogFragment_MembersInjector(metaDataRepositoryProvider, contextProvider);
  }

  @Override
  public void injectMembers(TagPickerHeadsUpDialogFragment instance) {
    injectMetaDataRepository(instance, metaDataRepositoryProvider.get());
    injectContextProvider(instance, contextProvider.get());
  }

  public static void injectMetaDataRepository(TagPickerHeadsUpDialogFragment instance,
      MetaDataRepository metaDataRepository) {
    instance.metaDataRepository = metaDataRepository;
  }

  public static void injectContextProvider(TagPickerHeadsUpDialogFragment instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }
}
