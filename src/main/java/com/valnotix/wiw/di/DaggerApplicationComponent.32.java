package com.valnotix.wiw.di;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.absences.AbsenceDetailActivity;
import com.valnotix.wiw.absences.AbsenceDetailActivity_MembersInjector;
import com.valnotix.wiw.absences.AbsenceDetailComponent;
import com.valnotix.wiw.absences.AbsenceDetailModule;
import com.valnotix.wiw.absences.AbsenceDetailModule_ProvidesAbsenceDetailPresenterFactory;
import com.valnotix.wiw.absences.AbsenceDetailPresenter;
import com.valnotix.wiw.absences.AbsenceListActivity;
import com.valnotix.wiw.absences.AbsenceListActivity_MembersInjector;
import com.valnotix.wiw.absences.AbsenceListComponent;
import com.valnotix.wiw.absences.AbsenceListModule;
import com.valnotix.wiw.absences.AbsenceListModule_ProvidesAbsenceListPresenterFactory;
import com.valnotix.wiw.absences.AbsenceListPresenter;
import com.valnotix.wiw.absences.EmployeeAbsenceListUseCase;
import com.valnotix.wiw.absences.SMAAbsenceListUseCase;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateActivity;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateComponent;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateModule;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateModule_ProvidesAnnotationsCreateUpdatePresenterFactory;
import com.valnotix.wiw.annotations.AnnotationCreateUpdatePresenter;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.invite.AcceptInviteActivity;
import com.valnotix.wiw.invite.AcceptInviteActivity_MembersInjector;
import com.valnotix.wiw.invite.AcceptInviteComponent;
import com.valnotix.wiw.invite.AcceptInviteModule;
import com.valnotix.wiw.invite.AcceptInviteModule_ProvidesAcceptInvitePresenterFactory;
import com.valnotix.wiw.invite.AcceptInvitePresenter;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredComponent;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredDialogFragment;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredDialogFragment_MembersInjector;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredModule;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredModule_ProvidesAlreadyRegisteredPresenterFactory;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredPresenter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter;
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsArchitecture;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsComponent;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule_ProvidePresenterFactory;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule_ProvideScheduleRepositoryFactory;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule_ProvideShiftsAdapterFactory;
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsModule_ProvideShiftsPublishedLoggingFactory;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabFragment;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabFragment_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabModule_ProvidesAlertSettingsTabPresenterFactory;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabPresenter;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Holds one nested component type per screen. Each nested component is bound to the application
 * and user components it was built with, and resolves everything through them.
 */
public final class DaggerApplicationComponent {

  /**
   * Wires the absence detail screen. A fresh presenter is built on every inject call; none is kept
   * in a field here.
   */
  private static final class AbsenceDetailComponentImpl implements AbsenceDetailComponent {
    private final AbsenceDetailComponentImpl absenceDetailComponentImpl = this;

    private final AbsenceDetailModule absenceDetailModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * Keeping both parent components means this component keeps the user scope it was created
     * under reachable for as long as it is referenced.
     */
    AbsenceDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AbsenceDetailModule absenceDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.absenceDetailModule = absenceDetailModule;
    }

    /**
     * Two steps: the base activity's presenter factory first, then the screen's own presenter.
     * Each step builds its own objects, so injecting the same activity twice replaces both with
     * new instances.
     */
    private AbsenceDetailActivity injectAbsenceDetailActivity(AbsenceDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AbsenceDetailActivity_MembersInjector.injectPresenter(instance, absenceDetailPresenter());
      return instance;
    }

    AbsenceDetailPresenter absenceDetailPresenter() {
      // The arguments are positional and must follow the module method's parameter order. Each
      // cast assumes its provider yields that type; a mismatch only shows up as a
      // ClassCastException when the presenter is built.
      return AbsenceDetailModule_ProvidesAbsenceDetailPresenterFactory.providesAbsenceDetailPresenter(absenceDetailModule, userComponentImpl.absencesRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.absencesLoggerFunction1OfStringAndUnit(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AbsenceDetailActivity activity) {
      injectAbsenceDetailActivity(activity);
    }
  }

  /**
   * Wires the absence list screen. Like the detail screen, it builds a new presenter on every
   * inject.
   */
  private static final class AbsenceListComponentImpl implements AbsenceListComponent {
    private final AbsenceListComponentImpl absenceListComponentImpl = this;

    private final AbsenceListModule absenceListModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    AbsenceListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AbsenceListModule absenceListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.absenceListModule = absenceListModule;
    }

    /**
     * The base presenter factory is injected before the list presenter, matching the other
     * activity components in this class.
     */
    private AbsenceListActivity injectAbsenceListActivity(AbsenceListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AbsenceListActivity_MembersInjector.injectPresenter(instance, absenceListPresenter());
      return instance;
    }

    /**
     * A new use case is built on each call, and absencesRepository() is asked again each time.
     * Whether both use cases share one repository instance depends on the user component, not on
     * this class.
     */
    EmployeeAbsenceListUseCase employeeAbsenceListUseCase() {
      return new EmployeeAbsenceListUseCase(userComponentImpl.absencesRepository());
    }

    SMAAbsenceListUseCase sMAAbsenceListUseCase() {
      return new SMAAbsenceListUseCase(userComponentImpl.absencesRepository());
    }

    /**
     * Both the employee and the SMA list use cases are always handed over. The presenter receives
     * both regardless of which one it ends up using.
     */
    AbsenceListPresenter absenceListPresenter() {
      return AbsenceListModule_ProvidesAbsenceListPresenterFactory.providesAbsenceListPresenter(absenceListModule, employeeAbsenceListUseCase(), sMAAbsenceListUseCase(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.absencesLoggerFunction1OfStringAndUnit(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AbsenceListActivity activity) {
      injectAbsenceListActivity(activity);
    }
  }

  /**
   * Wires the invite acceptance screen. Most dependencies here come from the application
   * component. Only the password repository and the feature router come from the user component.
   */
  private static final class AcceptInviteComponentImpl implements AcceptInviteComponent {
    private final AcceptInviteComponentImpl acceptInviteComponentImpl = this;

    private final AcceptInviteModule acceptInviteModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    AcceptInviteComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AcceptInviteModule acceptInviteModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.acceptInviteModule = acceptInviteModule;
    }

    private AcceptInviteActivity injectAcceptInviteActivity(AcceptInviteActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AcceptInviteActivity_MembersInjector.injectPresenter(instance, acceptInvitePresenter());
      return instance;
    }

    AcceptInvitePresenter acceptInvitePresenter() {
      // A new SchedulerProviderV2 is created for each presenter rather than taken from a provider,
      // so it is never shared between screens. The eleven arguments must stay in the module
      // method's order.
      return AcceptInviteModule_ProvidesAcceptInvitePresenterFactory.providesAcceptInvitePresenter(acceptInviteModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AuthenticationController) applicationComponentImpl.providesLoginControllerProvider.get(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.passwordRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), new SchedulerProviderV2(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(AcceptInviteActivity activity) {
      injectAcceptInviteActivity(activity);
    }
  }

  /**
   * Wires the alert settings tab. The fragment takes only its presenter; the base activity
   * presenter factory is injected into activities only.
   */
  private static final class AlertSettingsTabComponentImpl implements AlertSettingsTabComponent {
    private final AlertSettingsTabComponentImpl alertSettingsTabComponentImpl = this;

    private final AlertSettingsTabModule alertSettingsTabModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    AlertSettingsTabComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AlertSettingsTabModule alertSettingsTabModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.alertSettingsTabModule = alertSettingsTabModule;
    }

    /**
     * Every call builds a new presenter, so re-injecting a recreated fragment gives it a fresh
     * one.
     */
    private AlertSettingsTabFragment injectAlertSettingsTabFragment(AlertSettingsTabFragment instance) {
      AlertSettingsTabFragment_MembersInjector.injectPresenter(instance, alertSettingsTabPresenter());
      return instance;
    }

    AlertSettingsTabPresenter alertSettingsTabPresenter() {
      return AlertSettingsTabModule_ProvidesAlertSettingsTabPresenterFactory.providesAlertSettingsTabPresenter(alertSettingsTabModule, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.account(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AlertSettingsTabFragment fragment) {
      injectAlertSettingsTabFragment(fragment);
    }
  }

  /**
   * Wires the all-shifts tab. Besides the application and user scopes, it draws on the scheduler
   * component for the date tracker, filters, empty-list messages and navigation presenter.
   */
  private static final class AllShiftsComponentImpl implements AllShiftsComponent {
    private final AllShiftsComponentImpl allShiftsComponentImpl = this;

    private final AllShiftsModule allShiftsModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final SchedulerComponentImpl schedulerComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * The scheduler component must be the one hosting this tab, since tracker and navigation state
     * are read from it.
     */
    AllShiftsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SchedulerComponentImpl schedulerComponentImpl,
        AllShiftsModule allShiftsModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerComponentImpl = schedulerComponentImpl;
      this.allShiftsModule = allShiftsModule;
    }

    /**
     * Four members are set in turn: presenter, adapter, empty-list mapper, and publish-logging
     * action. Each call builds a new presenter, repository and adapter.
     */
    private AllShiftsFragment injectAllShiftsFragment(AllShiftsFragment instance) {
      AllShiftsFragment_MembersInjector.injectPresenter(instance, allShiftsPresenter());
      AllShiftsFragment_MembersInjector.injectAdapter(instance, shiftsAdapter());
      // Raw Func1 cast: the mapper's input and output types are not checked here. A wrong element
      // type fails only when the fragment applies it.
      AllShiftsFragment_MembersInjector.injectEmptyListMessageMapper(instance, (Func1) schedulerComponentImpl.provideEmptyMessageBuilderProvider.get());
      AllShiftsFragment_MembersInjector.injectLogPublishShifts(instance, action0());
      return instance;
    }

    /**
     * A new repository is created each time allShiftsPresenter() runs. The date tracker is fetched
     * from the same scheduler provider that the presenter uses below.
     */
    SchedulerRepository schedulerRepository() {
      return AllShiftsModule_ProvideScheduleRepositoryFactory.provideScheduleRepository(allShiftsModule, (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.shiftsRepository(), applicationComponentImpl.annotationsApi(), userComponentImpl.user(), userComponentImpl.account(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.availabilityRepository(), userComponentImpl.requestsRepository(), (TabSchedulerFiltersUseCase) schedulerComponentImpl.providesTabSchedulerFiltersUseCaseProvider.get(), userComponentImpl.tagsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    /**
     * Builds its own SchedulerRepository through schedulerRepository(), so two presenters never
     * share one through this path.
     */
    AllShiftsArchitecture.AllShiftsPresenter allShiftsPresenter() {
      return AllShiftsModule_ProvidePresenterFactory.providePresenter(allShiftsModule, schedulerRepository(), userComponentImpl.conflictsRepository(), (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.account(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The adapter talks to the scheduler navigation presenter from the enclosing scheduler
     * component, not to the all-shifts presenter built above.
     */
    ShiftsAdapter shiftsAdapter() {
      return AllShiftsModule_ProvideShiftsAdapterFactory.provideShiftsAdapter(allShiftsModule, (SchedulerNavigationPresenter) schedulerComponentImpl.provideSchedulerPresenterProvider.get(), userComponentImpl.user(), schedulerComponentImpl.shouldShowInstances(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.schedulerFiltersRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    /**
     * The logging action captures the current user and logger at build time. Re-inject after a
     * user change to get an action bound to the new user.
     */
    Action0 action0() {
      return AllShiftsModule_ProvideShiftsPublishedLoggingFactory.provideShiftsPublishedLogging(allShiftsModule, userComponentImpl.user(), userComponentImpl.mercuryLogger());
    }

    @Override
    public void inject(AllShiftsFragment fragment) {
      injectAllShiftsFragment(fragment);
    }
  }

  /**
   * Wires the annotation create/update screen. It uses the annotations and locations repositories
   * from the user scope.
   */
  private static final class AnnotationCreateUpdateComponentImpl implements AnnotationCreateUpdateComponent {
    private final AnnotationCreateUpdateModule annotationCreateUpdateModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    AnnotationCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        AnnotationCreateUpdateModule annotationCreateUpdateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.annotationCreateUpdateModule = annotationCreateUpdateModule;
    }

    /**
     * The base presenter factory goes in first, then the annotation presenter, as in the other
     * activity components.
     */
    private AnnotationCreateUpdateActivity injectAnnotationCreateUpdateActivity(
        AnnotationCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AnnotationCreateUpdateActivity_MembersInjector.injectPresenter(instance, annotationCreateUpdatePresenter());
      return instance;
    }

    /**
     * Only the user is passed, not the account, unlike the absence presenters. Keep the argument
     * order in line with the module method.
     */
    AnnotationCreateUpdatePresenter annotationCreateUpdatePresenter() {
      return AnnotationCreateUpdateModule_ProvidesAnnotationsCreateUpdatePresenterFactory.providesAnnotationsCreateUpdatePresenter(annotationCreateUpdateModule, userComponentImpl.annotationsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AnnotationCreateUpdateActivity activity) {
      injectAnnotationCreateUpdateActivity(activity);
    }
  }

  /**
   * Wires the already-registered dialog. It has no base presenter factory because the target is a
   * dialog fragment.
   */
  private static final class AlreadyRegisteredComponentImpl implements AlreadyRegisteredComponent {
    private final AlreadyRegisteredComponentImpl alreadyRegisteredComponentImpl = this;

    private final AlreadyRegisteredModule alreadyRegisteredModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    AlreadyRegisteredComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, AlreadyRegisteredModule alreadyRegisteredModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.alreadyRegisteredModule = alreadyRegisteredModule;
    }

    /**
     * Sets the presenter first, then the analytics dispatcher, each taken freshly from its source
     * on this call.
     */
    private AlreadyRegisteredDialogFragment injectAlreadyRegisteredDialogFragment(
        AlreadyRegisteredDialogFragment instance) {
      AlreadyRegisteredDialogFragment_MembersInjector.injectPresenter(instance, alreadyRegisteredPresenter());
      // The dispatcher comes straight from the application provider. It is not routed through the
      // presenter.
      AlreadyRegisteredDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * The presenter needs only the module and a coroutine context provider.
     */
    AlreadyRegisteredPresenter alreadyRegisteredPresenter() {
      return AlreadyRegisteredModule_ProvidesAlreadyRegisteredPresenterFactory.providesAlreadyRegisteredPresenter(alreadyRegisteredModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(AlreadyRegisteredDialogFragment dialogFragment) {
      injectAlreadyRegisteredDialogFragment(dialogFragment);
    }
  }
}
