package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.absences.AbsenceModule;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.CurrentAccountProvider;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.services.ParticipantsCacheManager;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.location.LocationsDatabase;
import com.valnotix.wiw.data.location.LocationsLiteDatabase;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsDatabase;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.site.SitesDatabase;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersDatabase;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.documents.DocumentsModule;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.ChannelSharedViewModelFactory;
import com.valnotix.wiw.workchat.WorkchatSplashActivity;
import com.valnotix.wiw.workchat.WorkchatSplashActivity_MembersInjector;
import com.valnotix.wiw.workchat.WorkchatSplashComponent;
import com.valnotix.wiw.workchat.WorkchatSplashModule;
import com.valnotix.wiw.workchat.WorkchatSplashModule_ProvidesPresenterFactory;
import com.valnotix.wiw.workchat.WorkchatSplashPresenter;
import com.valnotix.wiw.workchat.WorkchatViewMembersComponent;
import com.valnotix.wiw.workchat.WorkchatViewMembersFragment;
import com.valnotix.wiw.workchat.WorkchatViewMembersFragment_MembersInjector;
import com.valnotix.wiw.workchat.WorkchatViewMembersModule;
import com.valnotix.wiw.workchat.WorkchatViewMembersModule_ProvidesWorkchatViewMembersPresenterFactory;
import com.valnotix.wiw.workchat.WorkchatViewMembersPresenter;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateComponent;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateFragment;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateFragment_MembersInjector;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateModule;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateModule_ProvidesWorkchatChannelCreateUpdatePresenterFactory;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdatePresenter;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerComponent;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerFragment;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerFragment_MembersInjector;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerModule;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerModule_ProvidesWorkchatChannelParticipantPickerPresenterFactory;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerPresenter;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterComponent;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterModule;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterModule_ProvidesWorkchatParticipantFilterPresenterFactory;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterPresenter;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFiltersFragment;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFiltersFragment_MembersInjector;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import dagger.internal.Provider;

/**
 * Private constructor: the only way in is builder().
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a new Builder, so nothing is shared between two builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Graph for one signed-in user. The Provider fields are raw, so every get() result is cast at
   * the call site, and a binding of the wrong type fails there with ClassCastException. The fields
   * are not final because they are filled in after construction, and they are package-private
   * because the child components below read several of them directly.
   */
  private static final class UserComponentImpl implements UserComponent {
    Provider chatNotificationManagerProvider;

    Provider provideFeatureRouterProvider;

    Provider provideParticipantsCacheProvider;

    Provider providesAbsencesDatabaseIntoSetProvider;

    Provider providesAbsencesDatabaseProvider;

    Provider providesAnnotationsDatabaseIntoSetProvider;

    Provider providesAnnotationsDatabaseProvider;

    Provider providesAttendanceNoticeDatabaseProvider;

    Provider providesAutoImportDatabaseIntoSetProvider;

    Provider providesAutoImportDatabaseProvider;

    Provider providesAvailabilityDatabaseForSetProvider;

    Provider providesAvailabilityDatabaseProvider;

    Provider providesDocumentsDatabaseForSetProvider;

    Provider providesDocumentsDatabaseProvider;

    Provider providesLocationsDatabaseForSetProvider;

    Provider providesLocationsDatabaseProvider;

    Provider providesLocationsLiteDatabaseForSetProvider;

    Provider providesLocationsLiteDatabaseProvider;

    Provider providesMessageRepositoryProvider;

    Provider providesMetaDataDatabaseForSetProvider;

    Provider providesMetaDataDatabaseProvider;

    Provider providesOpenShiftRequestsDatabaseForSetProvider;

    Provider providesOpenShiftRequestsDatabaseProvider;

    Provider providesOpenShiftRequestsShiftsDatabaseForSetProvider;

    Provider providesOpenShiftRequestsShiftsDatabaseProvider;

    Provider providesParticipantRepositoryProvider;

    Provider providesPayrollDatabaseForSetProvider;

    Provider providesPayrollDatabaseProvider;

    Provider providesPaystubsDatabaseProvider;

    Provider providesPositionsDatabaseForSetProvider;

    Provider providesPositionsDatabaseProvider;

    Provider providesRequestFiltersDatabaseForSetProvider;

    Provider providesRequestFiltersDatabaseProvider;

    Provider providesScheduleFiltersDatabaseForSetProvider;

    Provider providesScheduleFiltersDatabaseProvider;

    Provider providesScheduledBreaksDatabaseForSetProvider;

    Provider providesScheduledBreaksDatabaseProvider;

    Provider providesShiftChainsDatabaseForSetProvider;

    Provider providesShiftChainsDatabaseProvider;

    Provider providesShiftMessagesDatabaseForSetProvider;

    Provider providesShiftMessagesDatabaseProvider;

    Provider providesShiftRequestsDatabaseForSetProvider;

    Provider providesShiftRequestsDatabaseProvider;

    Provider providesShiftRequestsShiftsDatabaseForSetProvider;

    Provider providesShiftRequestsShiftsDatabaseProvider;

    Provider providesShiftsDatabaseForSetProvider;

    Provider providesShiftsDatabaseProvider;

    Provider providesSitesDatabaseForSetProvider;

    Provider providesSitesDatabaseProvider;

    Provider providesStreamWorkChatClientProvider;

    Provider providesTagsDatabaseForSetProvider;

    Provider providesTagsDatabaseProvider;

    Provider providesTaskHideCompletedCacheProvider;

    Provider providesTasksDaoProvider;

    Provider providesTasksDatabaseProvider;

    Provider providesTimeOffBalancesDatabaseForSetProvider;

    Provider providesTimeOffBalancesDatabaseProvider;

    Provider providesTimeOffMessagesDatabaseForSetProvider;

    Provider providesTimeOffMessagesDatabaseProvider;

    Provider providesTimeOffRequestsDatabaseForSetProvider;

    Provider providesTimeOffRequestsDatabaseProvider;

    Provider providesTimeToLiveDatabaseForSetProvider;

    Provider providesUserTimesDatabaseForSetProvider;

    Provider providesUserTimesDatabaseProvider;

    Provider providesUserTimesStatsDatabaseProvider;

    Provider providesUsersDatabaseForSetProvider;

    Provider providesUsersLiteDatabaseForSetProvider;

    Provider providesWorkChatCacheManagerProvider;

    Provider providesWorkChatCachingUseCaseProvider;

    Provider providesWorkChatConversationsManagerProvider;

    Provider providesWorkChatLoggingUseCaseProvider;

    Provider providesWorkChatTokenDatabaseProvider;

    Provider providesWorkchatDatabaseProvider;

    Provider providesWorkchatParticipantFilterDatabaseProvider;

    Provider roomManagerProvider;

    Provider unreadCountRepositoryProvider;

    private final UserComponentImpl userComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserModule userModule;

    private final RepositoryModule repositoryModule;

    private final DatabaseModule databaseModule;

    private final WorkChatModule workChatModule;

    private final DocumentsModule documentsModule;

    private final LDModule lDModule;

    private final AbsenceModule absenceModule;

    /**
     * The application graph and the UserModule come from outside. Every other module is created
     * fresh here, so two user graphs never share module instances.
     */
    UserComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        UserModule userModuleParam) {
      // All final fields are assigned before any initialize call, so they are already non-null
      // when provider setup runs.
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userModule = userModuleParam;
      this.repositoryModule = new RepositoryModule();
      this.databaseModule = new DatabaseModule();
      this.workChatModule = new WorkChatModule();
      this.documentsModule = new DocumentsModule();
      this.lDModule = new LDModule();
      this.absenceModule = new AbsenceModule();
      // Provider setup is split across several methods
      initialize(userModuleParam);
      // The four setup calls run in a fixed order, all in the constructor, so every Provider field
      // is set before the object can be used.
      initialize2(userModuleParam);
      initialize3(userModuleParam);
      initialize4(userModuleParam);
    }

    /**
     * The result is not stored. Each call resolves the current user again from
     * CurrentUserProvider, UsersDatabase and AppPreferences, so it reflects whatever those sources
     * hold at that moment.
     */
    User user() {
      return UserModule_ProvidesCurrentUserFactory.providesCurrentUser(userModule, (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (UsersDatabase) applicationComponentImpl.providesUsersDatabaseProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
    }

    /**
     * Calls user() every time, so resolving the account also resolves the current user again
     * first.
     */
    Account account() {
      return UserModule_ProvidesAccountFactory.providesAccount(userModule, (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(), user(), (CurrentAccountProvider) applicationComponentImpl.currentAccountProvider.get());
    }

    /**
     * A new repository call is made on every invocation, unlike the Provider fields, which are
     * only read here. Two callers may therefore not receive the same repository object.
     */
    PositionsRepository positionsRepository() {
      return RepositoryModule_ProvidesPositionsRepositoryFactory.providesPositionsRepository(repositoryModule, (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), applicationComponentImpl.industryApi(), (PositionsDatabase) providesPositionsDatabaseProvider.get(), applicationComponentImpl.positionsApi());
    }

    /**
     * Like positionsRepository(), this runs its factory on every call. It takes both the full and
     * the lite locations databases, plus both location APIs.
     */
    LocationsRepository locationsRepository() {
      return RepositoryModule_ProvidesLocationsRepositoryFactory.providesLocationsRepository(repositoryModule, (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (LocationsDatabase) providesLocationsDatabaseProvider.get(), (LocationsLiteDatabase) providesLocationsLiteDatabaseProvider.get(), applicationComponentImpl.locationsApi(), applicationComponentImpl.locationsV3Api());
    }

    /**
     * Runs its factory on every call. It shares the application-wide TimeToLiveRepository with the
     * positions and locations repositories.
     */
    SitesRepository sitesRepository() {
      return RepositoryModule_ProvidesSitesRepositoryFactory.providesSitesRepository(repositoryModule, (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get(), (SitesDatabase) providesSitesDatabaseProvider.get(), applicationComponentImpl.sitesApi());
    }
  }

  /**
   * Child graph for the WorkChat splash screen. It reads bindings from both the application graph
   * and the user graph, so it must be built with the user graph for the current user.
   */
  private static final class WorkchatSplashComponentImpl implements WorkchatSplashComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatSplashComponentImpl workchatSplashComponentImpl = this;

    private final WorkchatSplashModule workchatSplashModule;

    WorkchatSplashComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatSplashModule workchatSplashModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatSplashModule = workchatSplashModuleParam;
    }

    /**
     * A presenter is built on every call, so each injected activity gets its own. The
     * FeatureRouter comes from the user graph, while the other dependencies come from the
     * application graph.
     */
    WorkchatSplashPresenter workchatSplashPresenter() {
      return WorkchatSplashModule_ProvidesPresenterFactory.providesPresenter(workchatSplashModule, (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatSplashActivity workchatSplashActivity) {
      injectWorkchatSplashActivity(workchatSplashActivity);
    }

    /**
     * The base-class presenter factory is set before the activity's own presenter, following the
     * class hierarchy from supertype to subtype.
     */
    private WorkchatSplashActivity injectWorkchatSplashActivity(WorkchatSplashActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      WorkchatSplashActivity_MembersInjector.injectPresenter(instance, workchatSplashPresenter());
      return instance;
    }
  }

  /**
   * Child graph for the members view. Its only user-graph dependency is the channel repository.
   */
  private static final class WorkchatViewMembersComponentImpl implements WorkchatViewMembersComponent {
    private final WorkchatViewMembersComponentImpl workchatViewMembersComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatViewMembersModule workchatViewMembersModule;

    WorkchatViewMembersComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatViewMembersModule workchatViewMembersModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatViewMembersModule = workchatViewMembersModuleParam;
    }

    /**
     * Builds a new presenter on every call, so each injected fragment gets its own instance.
     */
    WorkchatViewMembersPresenter workchatViewMembersPresenter() {
      return WorkchatViewMembersModule_ProvidesWorkchatViewMembersPresenterFactory.providesWorkchatViewMembersPresenter(workchatViewMembersModule, userComponentImpl.workchatChannelRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatViewMembersFragment fragment) {
      injectWorkchatViewMembersFragment(fragment);
    }

    private WorkchatViewMembersFragment injectWorkchatViewMembersFragment(
        WorkchatViewMembersFragment instance) {
      WorkchatViewMembersFragment_MembersInjector.injectPresenter(instance, workchatViewMembersPresenter());
      return instance;
    }
  }

  /**
   * Child graph for creating or updating a channel.
   */
  private static final class WorkchatChannelCreateUpdateComponentImpl implements WorkchatChannelCreateUpdateComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatChannelCreateUpdateComponentImpl workchatChannelCreateUpdateComponentImpl = this;

    private final WorkchatChannelCreateUpdateModule workchatChannelCreateUpdateModule;

    WorkchatChannelCreateUpdateComponentImpl(
        ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatChannelCreateUpdateModule workchatChannelCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatChannelCreateUpdateModule = workchatChannelCreateUpdateModuleParam;
    }

    /**
     * Builds a new presenter on every call. user() is resolved at this point, so the presenter
     * holds the user as it was when the fragment was injected.
     */
    WorkchatChannelCreateUpdatePresenter workchatChannelCreateUpdatePresenter() {
      return WorkchatChannelCreateUpdateModule_ProvidesWorkchatChannelCreateUpdatePresenterFactory.providesWorkchatChannelCreateUpdatePresenter(workchatChannelCreateUpdateModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(), userComponentImpl.workchatParticipantFilterRepository(), userComponentImpl.workchatChannelRepository(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatChannelCreateUpdateFragment fragment) {
      injectWorkchatChannelCreateUpdateFragment(fragment);
    }

    private WorkchatChannelCreateUpdateFragment injectWorkchatChannelCreateUpdateFragment(
        WorkchatChannelCreateUpdateFragment instance) {
      WorkchatChannelCreateUpdateFragment_MembersInjector.injectPresenter(instance, workchatChannelCreateUpdatePresenter());
      return instance;
    }
  }

  /**
   * Child graph for the participant picker.
   */
  private static final class WorkchatChannelParticipantPickerComponentImpl implements WorkchatChannelParticipantPickerComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatChannelParticipantPickerComponentImpl workchatChannelParticipantPickerComponentImpl = this;

    private final WorkchatChannelParticipantPickerModule workchatChannelParticipantPickerModule;

    WorkchatChannelParticipantPickerComponentImpl(
        ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatChannelParticipantPickerModule workchatChannelParticipantPickerModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatChannelParticipantPickerModule = workchatChannelParticipantPickerModuleParam;
    }

    /**
     * A new manager is built on every call. Every manager still wraps the same user-level
     * ParticipantsCache, because that cache is read from the user graph's Provider.
     */
    ParticipantsCacheManager participantsCacheManager() {
      return new ParticipantsCacheManager(applicationComponentImpl.workChatApi(), (ParticipantsCache) userComponentImpl.provideParticipantsCacheProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Builds a new presenter on every call. It gets its own ParticipantsCacheManager, but shares
     * the participant repository with other screens through the user graph.
     */
    WorkchatChannelParticipantPickerPresenter workchatChannelParticipantPickerPresenter() {
      return WorkchatChannelParticipantPickerModule_ProvidesWorkchatChannelParticipantPickerPresenterFactory.providesWorkchatChannelParticipantPickerPresenter(workchatChannelParticipantPickerModule, (ParticipantRepository) userComponentImpl.providesParticipantRepositoryProvider.get(), participantsCacheManager(), userComponentImpl.workchatParticipantFilterRepository(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatChannelParticipantPickerFragment fragment) {
      injectWorkchatChannelParticipantPickerFragment(fragment);
    }

    private WorkchatChannelParticipantPickerFragment injectWorkchatChannelParticipantPickerFragment(
        WorkchatChannelParticipantPickerFragment instance) {
      WorkchatChannelParticipantPickerFragment_MembersInjector.injectPresenter(instance, workchatChannelParticipantPickerPresenter());
      return instance;
    }
  }

  /**
   * Child graph for the participant filter screen. Of the child graphs shown, this one pulls in
   * the most user-graph bindings.
   */
  private static final class WorkchatParticipantFilterComponentImpl implements WorkchatParticipantFilterComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final WorkchatParticipantFilterComponentImpl workchatParticipantFilterComponentImpl = this;

    private final WorkchatParticipantFilterModule workchatParticipantFilterModule;

    WorkchatParticipantFilterComponentImpl(
        ApplicationComponentImpl applicationComponentImplParam,
        UserComponentImpl userComponentImplParam,
        WorkchatParticipantFilterModule workchatParticipantFilterModuleParam) {
      this.applicationComponentImpl = applicationComponentImplParam;
      this.userComponentImpl = userComponentImplParam;

      this.workchatParticipantFilterModule = workchatParticipantFilterModuleParam;
    }

    /**
     * Builds a new presenter on every call. It also triggers new positions and locations
     * repository calls, because those methods are not memoized.
     */
    WorkchatParticipantFilterPresenter workchatParticipantFilterPresenter() {
      return WorkchatParticipantFilterModule_ProvidesWorkchatParticipantFilterPresenterFactory.providesWorkchatParticipantFilterPresenter(workchatParticipantFilterModule, userComponentImpl.workchatParticipantFilterRepository(), userComponentImpl.positionsRepository(), userComponentImpl.locationsRepository(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(WorkchatParticipantFiltersFragment fragment) {
      injectWorkchatParticipantFiltersFragment(fragment);
    }

    /**
     * The presenter is set before the shared view-model factory. A new
     * ChannelSharedViewModelFactory is created for every injection and is not taken from any
     * graph.
     */
    private WorkchatParticipantFiltersFragment injectWorkchatParticipantFiltersFragment(
        WorkchatParticipantFiltersFragment instance) {
      WorkchatParticipantFiltersFragment_MembersInjector.injectPresenter(instance, workchatParticipantFilterPresenter());
      WorkchatParticipantFiltersFragment_MembersInjector.injectSharedFactory(instance, new ChannelSharedViewModelFactory());
      return instance;
    }
  }
}
