/*
 * Fills the three injected fields of a ChatImageWorker from Dagger providers: an UnauthAPI client,
 * a DownoadFileApi and a CoroutineContextProvider. injectMembers calls get() on each provider and
 * passes the result to a static setter that writes the worker's field directly. For that reason,
 * those fields must be visible to this package, and they hold nothing until injection runs. Each
 * static setter can also be called on its own to set one field.
 */
package com.valnotix.wiw.chat.services;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.UnauthAPI;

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
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ChatImageWorker_MembersInjector implements MembersInjector<ChatImageWorker> {
  // Providers are asked for a value on every injectMembers call, so their own scope decides
  // whether workers share instances.
  private final Provider<UnauthAPI> unauthApiProvider;

  private final Provider<DownoadFileApi> downloadFileApiProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public ChatImageWorker_MembersInjector(Provider<UnauthAPI> unauthApiProvider,
      Provider<DownoadFileApi> downloadFileApiProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.unauthApiProvider = unauthApiProvider;
    this.downloadFileApiProvider = downloadFileApiProvider;
    this.contextProvider = contextProvider;
  }

  // Static entry point that wraps the three providers in a new injector.
  public static MembersInjector<ChatImageWorker> create(Provider<UnauthAPI> unauthApiProvider,
      Provider<DownoadFileApi> downloadFileApiProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new ChatImageWorker_MembersInjector(unauthApiProvider, downloadFileApiProvider, contextProvider);
  }

  @Override
  public void injectMembers(ChatImageWorker instance) {
    // Fields are set in a fixed order: API client, download API, then coroutine context provider.
    injectUnauthApi(instance, unauthApiProvider.get());
    injectDownloadFileApi(instance, downloadFileApiProvider.get());
    injectContextProvider(instance, contextProvider.get());
  }

  // The annotation records the fully qualified field this setter writes.
  @InjectedFieldSignature("com.valnotix.wiw.chat.services.ChatImageWorker.unauthApi")
  public static void injectUnauthApi(ChatImageWorker instance, UnauthAPI unauthApi) {
    instance.unauthApi = unauthApi;
  }

  @InjectedFieldSignature("com.valnotix.wiw.chat.services.ChatImageWorker.downloadFileApi")
  public static void injectDownloadFileApi(ChatImageWorker instance, DownoadFileApi downloadFileApi) {
    // Assigns the field directly, overwriting whatever value the worker already held.
    instance.downloadFileApi = downloadFileApi;
  }

  @InjectedFieldSignature("com.valnotix.wiw.chat.services.ChatImageWorker.contextProvider")
  public static void injectContextProvider(ChatImageWorker instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }
}
