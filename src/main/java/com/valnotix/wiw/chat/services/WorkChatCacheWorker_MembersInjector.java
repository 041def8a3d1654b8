/*
 * Fills the three injected fields of a WorkChatCacheWorker from Dagger providers: a
 * WorkChatCacheManager, a CoroutineContextProvider and a FeatureRouter. injectMembers calls get()
 * on each provider and hands the value to a static setter that writes the worker's field directly.
 * Those fields must therefore be visible to this package, and they stay unset until injection
 * runs. The static setters can also be used on their own to set a single field.
 */
package com.valnotix.wiw.chat.services;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WorkChatCacheWorker_MembersInjector implements MembersInjector<WorkChatCacheWorker> {
  // The providers are queried on every injectMembers call, so their scope decides whether workers
  // share one cache manager.
  private final Provider<WorkChatCacheManager> workChatCacheManagerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public WorkChatCacheWorker_MembersInjector(
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.workChatCacheManagerProvider = workChatCacheManagerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<WorkChatCacheWorker> create(
      Provider<WorkChatCacheManager> workChatCacheManagerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    // Static entry point that wraps the three providers in a new injector.
    return new WorkChatCacheWorker_MembersInjector(workChatCacheManagerProvider, coroutineContextProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(WorkChatCacheWorker instance) {
    // Fields are set in a fixed order: cache manager, coroutine context provider, then feature
    // router.
    injectWorkChatCacheManager(instance, workChatCacheManagerProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  // The annotation records the fully qualified field this setter writes.
  @InjectedFieldSignature("com.valnotix.wiw.chat.services.WorkChatCacheWorker.workChatCacheManager")
  public static void injectWorkChatCacheManager(WorkChatCacheWorker instance,
      WorkChatCacheManager workChatCacheManager) {
    instance.workChatCacheManager = workChatCacheManager;
  }

  @InjectedFieldSignature("com.valnotix.wiw.chat.services.WorkChatCacheWorker.coroutineContextProvider")
  public static void injectCoroutineContextProvider(WorkChatCacheWorker instance,
      CoroutineContextProvider coroutineContextProvider) {
    // Direct assignment replaces any context provider already set on the worker.
    instance.coroutineContextProvider = coroutineContextProvider;
  }

  // Writes the feature router field; like the other setters, it does not check the value it is
  // given.
  @InjectedFieldSignature("com.valnotix.wiw.chat.services.WorkChatCacheWorker.featureRouter")
  public static void injectFeatureRouter(WorkChatCacheWorker instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
