/*
 * Supplies a TagsRepository built by RepositoryModule from a TimeToLiveRepository, a TagsApi and a
 * TagsDatabase. get() resolves the three providers in that order and passes them with the module
 * to the static helper. The helper returns the module's result after checking that it is not null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.tags.TagsDatabase;
import com.valnotix.wiw.tags.TagsRepository;
import com.cynovio.core.api.TagsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesTagsRepositoryFactory implements Provider<TagsRepository> {
  private final RepositoryModule module;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  // Unlike in the sites factory, the API comes before the database here; the order follows this
  // module method's parameters.
  private final Provider<TagsApi> tagsApiProvider;

  private final Provider<TagsDatabase> tagsDatabaseProvider;

  public RepositoryModule_ProvidesTagsRepositoryFactory(RepositoryModule module,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<TagsApi> tagsApiProvider, Provider<TagsDatabase> tagsDatabaseProvider) {
    this.module = module;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.tagsApiProvider = tagsApiProvider;
    this.tagsDatabaseProvider = tagsDatabaseProvider;
  }

  @Override
  public TagsRepository get() {
    // A fresh TagsRepository per call, because this class keeps no instance; each provider is also
    // queried again every time.
    return providesTagsRepository(module, timeToLiveRepositoryProvider.get(), tagsApiProvider.get(), tagsDatabaseProvider.get());
  }

  public static RepositoryModule_ProvidesTagsRepositoryFactory create(RepositoryModule module,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<TagsApi> tagsApiProvider, Provider<TagsDatabase> tagsDatabaseProvider) {
    // Forwards to the constructor with arguments in the same order.
    return new RepositoryModule_ProvidesTagsRepositoryFactory(module, timeToLiveRepositoryProvider, tagsApiProvider, tagsDatabaseProvider);
  }

  public static TagsRepository providesTagsRepository(RepositoryModule instance,
      TimeToLiveRepository timeToLiveRepository, TagsApi tagsApi, TagsDatabase tagsDatabase) {
    // Converts a null module result into a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesTagsRepository(timeToLiveRepository, tagsApi, tagsDatabase));
  }
}
