/*
 * Fills the injectable fields of an FcmListenerService with values from eight Dagger providers.
 * The providers are captured once, through the constructor or create, and each injectMembers call
 * asks every provider for a value in a fixed order. Each value goes to a public static setter that
 * only assigns the matching field. The setters can also be called on their own to set one field
 * without an injector instance. The injector keeps no state besides the provider references, and
 * whether a get returns a shared or a new object depends on how that provider is bound.
 */
package com.valnotix.wiw.fcm;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.chat.ChatNotificationManager;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * One injector can serve any number of service instances, because it holds only providers and
 * never the values they return.
 */
public final class FcmListenerService_MembersInjector implements MembersInjector<FcmListenerService> {
  private final Provider<FcmMessagePresenter> presenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<WorkChatPreferences> workChatPreferencesProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<ChatNotificationManager> chatNotificationManagerProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Stores the eight providers without calling them, so no dependency is created until
   * injectMembers runs.
   */
  public FcmListenerService_MembersInjector(Provider<FcmMessagePresenter> presenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ChatNotificationManager> chatNotificationManagerProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.workChatPreferencesProvider = workChatPreferencesProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.chatNotificationManagerProvider = chatNotificationManagerProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  /**
   * Static factory returning the same injector the constructor builds, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<FcmListenerService> create(
      Provider<FcmMessagePresenter> presenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ChatNotificationManager> chatNotificationManagerProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new FcmListenerService_MembersInjector(presenterProvider, appPreferencesProvider, workChatPreferencesProvider, loginTokenRepositoryProvider, workChatLifecycleOwnerProvider, coroutineContextProvider, chatNotificationManagerProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(FcmListenerService instance) {
    // Every get is called at injection time, so an unscoped provider yields a fresh object for
    // each service instance. The fields are assigned in declaration order, presenter first and
    // feature router last.
    injectPresenter(instance, presenterProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectWorkChatPreferences(instance, workChatPreferencesProvider.get());
    injectLoginTokenRepository(instance, loginTokenRepositoryProvider.get());
    injectWorkChatLifecycleOwner(instance, workChatLifecycleOwnerProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProvider.get());
    injectChatNotificationManager(instance, chatNotificationManagerProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  /**
   * A plain field assignment from another class in the package, so the target field in
   * FcmListenerService cannot be private.
   */
  public static void injectPresenter(FcmListenerService instance, FcmMessagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppPreferences(FcmListenerService instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectWorkChatPreferences(FcmListenerService instance,
      WorkChatPreferences workChatPreferences) {
    instance.workChatPreferences = workChatPreferences;
  }

  public static void injectLoginTokenRepository(FcmListenerService instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  public static void injectWorkChatLifecycleOwner(FcmListenerService instance,
      WorkChatLifecycleOwner workChatLifecycleOwner) {
    instance.workChatLifecycleOwner = workChatLifecycleOwner;
  }

  /**
   * The injector's own field of this name holds the provider, while the service field of the same
   * name receives the value it returns.
   */
  public static void injectCoroutineContextProvider(FcmListenerService instance,
      CoroutineContextProvider coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }

  public static void injectChatNotificationManager(FcmListenerService instance,
      ChatNotificationManager chatNotificationManager) {
    instance.chatNotificationManager = chatNotificationManager;
  }

  /**
   * Last setter in the injectMembers order, so the feature router is the final field set on the
   * service.
   */
  public static void injectFeatureRouter(FcmListenerService instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
