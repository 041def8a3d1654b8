package com.valnotix.wiw.di;

import com.valnotix.wiw.DbLoggingWorker;
import com.valnotix.wiw.DbLoggingWorker_MembersInjector;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.SingleScheduleFilterSelectionWorker;
import com.valnotix.wiw.SingleScheduleFilterSelectionWorker_MembersInjector;
import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.services.ParticipantsCacheWorker;
import com.valnotix.wiw.chat.services.ParticipantsCacheWorker_MembersInjector;
import com.valnotix.wiw.chat.services.WorkChatCacheWorker;
import com.valnotix.wiw.chat.services.WorkChatCacheWorker_MembersInjector;
import com.valnotix.wiw.data.RefreshV2ApiWorker;
import com.valnotix.wiw.data.RefreshV2ApiWorker_MembersInjector;
import com.valnotix.wiw.data.RefreshV3ApiWorker;
import com.valnotix.wiw.data.RefreshV3ApiWorker_MembersInjector;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.integrations.RipplingIntegrationStatusWorker;
import com.valnotix.wiw.integrations.RipplingIntegrationStatusWorker_MembersInjector;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.TakeOrChoosePhotoBottomSheet;
import com.valnotix.wiw.util.VerifyUserWorker;
import com.valnotix.wiw.util.VerifyUserWorker_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.StreamChatManager;
import com.valnotix.wiw.workchat.StreamChatManager_MembersInjector;
import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

/*
 * Member-injection helpers of the user component, which push the user,
 * account, repositories and other dependencies into background workers and
 * chat managers.
 */
public final class DaggerApplicationComponent {
  private static final class UserComponentImpl implements UserComponent {

    /**
     * Self-reference kept as a field so that code holding this component can hand it on under the
     * same name as the parent reference.
     */
    private final UserComponentImpl userComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * These provider fields are raw, so get() yields Object and every use below casts to the
     * expected type. A provider bound to a different type fails with ClassCastException only when
     * a worker is injected, not when the component is built.
     */
    Provider provideFeatureRouterProvider;

    Provider provideParticipantsCacheProvider;

    Provider providesWorkChatCacheManagerProvider;

    Provider providesStreamWorkChatClientProvider;

    /**
     * Each inject method sets fields on the given instance in place and returns that same
     * instance, so a caller can inject and use it in one expression.
     */
    private WorkChatCacheWorker injectWorkChatCacheWorker(WorkChatCacheWorker instance) {
      // Every provider get() here runs once per injection. Two workers share an object only if the
      // provider itself returns the same one.
      WorkChatCacheWorker_MembersInjector.injectWorkChatCacheManager(
          instance,
          (WorkChatCacheManager) providesWorkChatCacheManagerProvider.get());
      WorkChatCacheWorker_MembersInjector.injectCoroutineContextProvider(
          instance,
          (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      WorkChatCacheWorker_MembersInjector.injectFeatureRouter(
          instance,
          (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    /**
     * The filters, locations and current user all come from this user component. The worker is
     * therefore tied to whichever user the component was built for.
     */
    private SingleScheduleFilterSelectionWorker injectSingleScheduleFilterSelectionWorker(
        SingleScheduleFilterSelectionWorker instance) {
      SingleScheduleFilterSelectionWorker_MembersInjector.injectFiltersRepository(
          instance,
          schedulerFiltersRepository());
      SingleScheduleFilterSelectionWorker_MembersInjector.injectFeatureRouter(
          instance,
          (FeatureRouter) provideFeatureRouterProvider.get());
      SingleScheduleFilterSelectionWorker_MembersInjector.injectLocationsRepository(
          instance,
          locationsRepository());
      SingleScheduleFilterSelectionWorker_MembersInjector.injectPreferences(
          instance,
          (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      SingleScheduleFilterSelectionWorker_MembersInjector.injectCurrentUser(instance, user());
      return instance;
    }

    private RipplingIntegrationStatusWorker injectRipplingIntegrationStatusWorker(
        RipplingIntegrationStatusWorker instance) {
      RipplingIntegrationStatusWorker_MembersInjector.injectCurrentUser(instance, user());
      RipplingIntegrationStatusWorker_MembersInjector.injectAccount(instance, account());
      RipplingIntegrationStatusWorker_MembersInjector.injectIntegrationsRepository(
          instance,
          integrationsRepository());
      RipplingIntegrationStatusWorker_MembersInjector.injectAppPreferences(
          instance,
          (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }

    private VerifyUserWorker injectVerifyUserWorker(VerifyUserWorker instance) {
      VerifyUserWorker_MembersInjector.injectUser(instance, user());
      return instance;
    }

    /**
     * A new SchedulerProviderV2 is created for every injection, so no scheduler provider instance
     * is shared between workers.
     */
    private DbLoggingWorker injectDbLoggingWorker(DbLoggingWorker instance) {
      DbLoggingWorker_MembersInjector.injectDbSet(instance, dbs());
      // Constructed directly instead of through a provider, so it cannot be swapped by rebinding
      // in the application component.
      DbLoggingWorker_MembersInjector.injectSchedulerProviderV2(
          instance,
          new SchedulerProviderV2());
      DbLoggingWorker_MembersInjector.injectContextProvider(
          instance,
          (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      DbLoggingWorker_MembersInjector.injectCurrentUser(instance, user());
      DbLoggingWorker_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    /**
     * Only the users repository and time-to-live repository come from the application component.
     * Locations, current user and account come from this user component.
     */
    private RefreshV3ApiWorker injectRefreshV3ApiWorker(RefreshV3ApiWorker instance) {
      RefreshV3ApiWorker_MembersInjector.injectUsersRepository(
          instance,
          (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get());
      RefreshV3ApiWorker_MembersInjector.injectLocationsRepository(instance, locationsRepository());
      RefreshV3ApiWorker_MembersInjector.injectSchedulerProvidersV2(
          instance,
          new SchedulerProviderV2());
      RefreshV3ApiWorker_MembersInjector.injectTimeToLiveRepository(
          instance,
          (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
      RefreshV3ApiWorker_MembersInjector.injectCurrentUser(instance, user());
      RefreshV3ApiWorker_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    /**
     * Uses the same time-to-live repository provider as the V3 worker. Both workers draw from one
     * source for that dependency.
     */
    private RefreshV2ApiWorker injectRefreshV2ApiWorker(RefreshV2ApiWorker instance) {
      RefreshV2ApiWorker_MembersInjector.injectSitesRepository(instance, sitesRepository());
      RefreshV2ApiWorker_MembersInjector.injectPositionsRepository(instance, positionsRepository());
      RefreshV2ApiWorker_MembersInjector.injectSchedulerProviderV2(
          instance,
          new SchedulerProviderV2());
      RefreshV2ApiWorker_MembersInjector.injectTimeToLiveRepository(
          instance,
          (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
      RefreshV2ApiWorker_MembersInjector.injectCurrentUser(instance, user());
      RefreshV2ApiWorker_MembersInjector.injectAccount(instance, account());
      return instance;
    }

    /**
     * This is the only worker here that takes neither the current user nor the account. It gets
     * the chat API and participants cache instead.
     */
    private ParticipantsCacheWorker injectParticipantsCacheWorker(ParticipantsCacheWorker instance) {
      ParticipantsCacheWorker_MembersInjector.injectWorkChatApi(
          instance,
          applicationComponentImpl.workChatApi());
      ParticipantsCacheWorker_MembersInjector.injectParticipantsCache(
          instance,
          (ParticipantsCache) provideParticipantsCacheProvider.get());
      ParticipantsCacheWorker_MembersInjector.injectContextProvider(
          instance,
          (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }

    /**
     * The chat client comes from a user-level provider, so each user component can supply its own
     * client.
     */
    private StreamChatManager injectStreamChatManager(StreamChatManager instance) {
      StreamChatManager_MembersInjector.injectWorkchatRepository(instance, workchatRepository());
      StreamChatManager_MembersInjector.injectUser(instance, user());
      StreamChatManager_MembersInjector.injectStreamChatClient(
          instance,
          (ChatClient) providesStreamWorkChatClientProvider.get());
      StreamChatManager_MembersInjector.injectCoroutineContextProvider(
          instance,
          (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      StreamChatManager_MembersInjector.injectFeatureRouter(
          instance,
          (FeatureRouter) provideFeatureRouterProvider.get());
      return instance;
    }

    /**
     * The method body is empty, so calling it assigns nothing on the fragment.
     */
    @Override
    public void inject(TakeOrChoosePhotoBottomSheet fragment) {
    }

    /**
     * Holds both components and an id fixed at construction. It never changes afterwards.
     */
    private static final class SwitchingProvider<T> implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          UserComponentImpl userComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.id = id;
      }

    }
  }
}
