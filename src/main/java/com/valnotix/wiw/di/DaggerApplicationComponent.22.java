package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItem;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemComponent;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemModule;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItemPresenter;
import com.valnotix.wiw.attendance.timesheets.MyTimesheetDashItem_MembersInjector;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.launch.NewTermsOfServiceComponent;
import com.valnotix.wiw.launch.NewTermsOfServiceDialogFragment;
import com.valnotix.wiw.launch.NewTermsOfServiceDialogFragment_MembersInjector;
import com.valnotix.wiw.launch.NewTermsOfServiceModule;
import com.valnotix.wiw.launch.NewTermsOfServiceModule_ProvidesNewTermsOfServicePresenterFactory;
import com.valnotix.wiw.launch.NewTermsOfServicePresenter;
import com.valnotix.wiw.navigation.more.MoreNavigationComponent;
import com.valnotix.wiw.navigation.more.MoreNavigationModule;
import com.valnotix.wiw.onboarding.fre.OnboardingActivity;
import com.valnotix.wiw.onboarding.fre.OnboardingActivity_MembersInjector;
import com.valnotix.wiw.onboarding.fre.OnboardingComponent;
import com.valnotix.wiw.onboarding.fre.OnboardingModule;
import com.valnotix.wiw.onboarding.fre.OnboardingModule_ProvidesOnboardingPresenterFactory;
import com.valnotix.wiw.onboarding.fre.OnboardingPresenter;
import com.valnotix.wiw.ondemandpay.ClairLogger;
import com.valnotix.wiw.ondemandpay.OnDemandPayComponent;
import com.valnotix.wiw.ondemandpay.OnDemandPayDisclaimerActivity;
import com.valnotix.wiw.ondemandpay.OnDemandPayDisclaimerActivity_MembersInjector;
import com.valnotix.wiw.ondemandpay.OnDemandPayDisclaimerPresenter;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule_ProvidesClairLoggerFactory;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule_ProvidesOnDemandPayDisclaimerPresenterFactory;
import com.valnotix.wiw.ondemandpay.OnDemandPayModule_ProvidesOnDemandPayPromotionPresenterFactory;
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionActivity;
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionActivity_MembersInjector;
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionPresenter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.detail.DeniedApplicantsActivity;
import com.valnotix.wiw.requests.detail.DeniedApplicantsActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailComponent;
import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity;
import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity_MembersInjector;
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardComponent;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardModule;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardModule_ProvidePresenterFactory;
import com.valnotix.wiw.scheduler.schedule.MyScheduleCardPresenter;
import com.valnotix.wiw.scheduler.schedule.MyScheduleDashItem;
import com.valnotix.wiw.scheduler.schedule.MyScheduleDashItem_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter;
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsComponent;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment_MembersInjector;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule_ProvideConfirmShiftNavigationFactory;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule_ProvideMyScheduleFragmentPresenterFactory;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule_ProvideScheduleRepositoryFactory;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsModule_ProvideShiftsAdapterFactory;
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsPresenter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Holds the subcomponent implementations of the application graph. Each nested class keeps
 * references to the components it was built from and resolves every binding when an inject call
 * runs, not when it is constructed.
 */
public final class DaggerApplicationComponent {
  private static final class OpenShiftRequestDetailComponentImpl implements OpenShiftRequestDetailComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private OpenShiftRequestDetailActivity injectOpenShiftRequestDetailActivity(
        OpenShiftRequestDetailActivity instance) {
      // This follows the same superclass-first order as the other activities. The feature router
      // is taken from the user component, while the presenter factory and API environment come
      // from the application component.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      OpenShiftRequestDetailActivity_MembersInjector.injectPresenter(instance, openShiftRequestDetailPresenter());
      OpenShiftRequestDetailActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      OpenShiftRequestDetailActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private DeniedApplicantsActivity injectDeniedApplicantsActivity(
        DeniedApplicantsActivity instance) {
      // Only the base presenter factory and the presenter are set for this activity, with no
      // router or environment.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      DeniedApplicantsActivity_MembersInjector.injectPresenter(instance, deniedApplicantsPresenter());
      return instance;
    }
  }

  private static final class OnboardingComponentImpl implements OnboardingComponent {
    private final OnboardingModule onboardingModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final OnboardingComponentImpl onboardingComponentImpl = this;

    /**
     * Only the module and the parent components are stored here. Bindings are resolved later,
     * inside the inject methods.
     */
    OnboardingComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, OnboardingModule onboardingModule) {
      this.onboardingModule = onboardingModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      // The returned instance is discarded; the activity passed in is filled in place.
      injectOnboardingActivity(onboardingActivity);
    }

    OnboardingPresenter onboardingPresenter() {
      return OnboardingModule_ProvidesOnboardingPresenterFactory.providesOnboardingPresenter(onboardingModule, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // The base-class presenter factory is set first and the subclass fields after it, superclass
      // before subclass. Each call only assigns a member, and none of them reads a value set by
      // another.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      OnboardingActivity_MembersInjector.injectPresenter(instance, onboardingPresenter());
      OnboardingActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }
  }

  private static final class OnDemandPayComponentImpl implements OnDemandPayComponent {
    private final OnDemandPayModule onDemandPayModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final OnDemandPayComponentImpl onDemandPayComponentImpl = this;

    OnDemandPayComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, OnDemandPayModule onDemandPayModule) {
      this.onDemandPayModule = onDemandPayModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(OnDemandPayPromotionActivity onDemandPayPromotionActivity) {
      injectOnDemandPayPromotionActivity(onDemandPayPromotionActivity);
    }

    @Override
    public void inject(OnDemandPayDisclaimerActivity onDemandPayDisclaimerActivity) {
      injectOnDemandPayDisclaimerActivity(onDemandPayDisclaimerActivity);
    }

    ClairLogger clairLogger() {
      // Nothing here caches the logger, and both presenter methods call this. The promotion and
      // disclaimer presenters therefore each get a logger from a separate module call.
      return OnDemandPayModule_ProvidesClairLoggerFactory.providesClairLogger(onDemandPayModule, userComponentImpl.mercuryLogger(), userComponentImpl.user());
    }

    OnDemandPayPromotionPresenter onDemandPayPromotionPresenter() {
      // The module method takes its arguments by position. The user repository and logger appear
      // in a different order here than in the disclaimer factory, so a change to either module
      // signature must be matched call by call.
      return OnDemandPayModule_ProvidesOnDemandPayPromotionPresenterFactory.providesOnDemandPayPromotionPresenter(onDemandPayModule, userComponentImpl.clairUserRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), clairLogger(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    OnDemandPayDisclaimerPresenter onDemandPayDisclaimerPresenter() {
      return OnDemandPayModule_ProvidesOnDemandPayDisclaimerPresenterFactory.providesOnDemandPayDisclaimerPresenter(onDemandPayModule, clairLogger(), userComponentImpl.clairUserRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private OnDemandPayPromotionActivity injectOnDemandPayPromotionActivity(
        OnDemandPayPromotionActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      OnDemandPayPromotionActivity_MembersInjector.injectPresenter(instance, onDemandPayPromotionPresenter());
      return instance;
    }

    private OnDemandPayDisclaimerActivity injectOnDemandPayDisclaimerActivity(
        OnDemandPayDisclaimerActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      OnDemandPayDisclaimerActivity_MembersInjector.injectPresenter(instance, onDemandPayDisclaimerPresenter());
      return instance;
    }
  }

  private static final class NewTermsOfServiceComponentImpl implements NewTermsOfServiceComponent {
    private final NewTermsOfServiceModule newTermsOfServiceModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final NewTermsOfServiceComponentImpl newTermsOfServiceComponentImpl = this;

    NewTermsOfServiceComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, NewTermsOfServiceModule newTermsOfServiceModule) {
      this.newTermsOfServiceModule = newTermsOfServiceModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(NewTermsOfServiceDialogFragment newTermsOfServiceDialogFragment) {
      injectNewTermsOfServiceDialogFragment(newTermsOfServiceDialogFragment);
    }

    NewTermsOfServicePresenter newTermsOfServicePresenter() {
      // The terms-of-service API is obtained by a direct call for each presenter built. The users
      // repository, current user provider and coroutine context come through providers.
      return NewTermsOfServiceModule_ProvidesNewTermsOfServicePresenterFactory.providesNewTermsOfServicePresenter(newTermsOfServiceModule, applicationComponentImpl.termsOfServiceApi(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private NewTermsOfServiceDialogFragment injectNewTermsOfServiceDialogFragment(
        NewTermsOfServiceDialogFragment instance) {
      // Only the presenter is set here. Unlike the activities, this fragment gets no base-class
      // presenter factory.
      NewTermsOfServiceDialogFragment_MembersInjector.injectPresenter(instance, newTermsOfServicePresenter());
      return instance;
    }
  }

  private static final class MyTimesheetDashItemComponentImpl implements MyTimesheetDashItemComponent {
    private final MyTimesheetDashItemModule myTimesheetDashItemModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MyTimesheetDashItemComponentImpl myTimesheetDashItemComponentImpl = this;

    MyTimesheetDashItemComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, MyTimesheetDashItemModule myTimesheetDashItemModule) {
      this.myTimesheetDashItemModule = myTimesheetDashItemModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(MyTimesheetDashItem myTimesheetDashItem) {
      injectMyTimesheetDashItem(myTimesheetDashItem);
    }

    MyTimesheetDashItemPresenter myTimesheetDashItemPresenter() {
      return MyTimesheetDashItemModule_ProvidesPresenterFactory.providesPresenter(myTimesheetDashItemModule, applicationComponentImpl.fullyAuthAPI(), userComponentImpl.user(), userComponentImpl.account());
    }

    private MyTimesheetDashItem injectMyTimesheetDashItem(MyTimesheetDashItem instance) {
      // Each injection builds a new presenter through the module. The API comes from the
      // application component, and the user and account come from the user component.
      MyTimesheetDashItem_MembersInjector.injectPresenter(instance, myTimesheetDashItemPresenter());
      return instance;
    }
  }

  private static final class MyShiftsComponentImpl implements MyShiftsComponent {
    private final MyShiftsModule myShiftsModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SchedulerComponentImpl schedulerComponentImpl;

    private final MyShiftsComponentImpl myShiftsComponentImpl = this;

    /**
     * Unlike the other subcomponents, this one also takes the scheduler component. The date
     * tracker, filters use case, empty-message mapper, confirm-shift flag and navigation presenter
     * it hands out are read from there.
     */
    MyShiftsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SchedulerComponentImpl schedulerComponentImpl,
        MyShiftsModule myShiftsModule) {
      this.myShiftsModule = myShiftsModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.schedulerComponentImpl = schedulerComponentImpl;


    }

    @Override
    public void inject(MyShiftsFragment myShiftsFragment) {
      injectMyShiftsFragment(myShiftsFragment);
    }

    SchedulerRepository schedulerRepository() {
      // Nothing here caches the result, so every myShiftsPresenter() call runs the module method
      // again with newly gathered collaborators. The date tracker and filters use case come from
      // the scheduler component, so they are shared between calls only if those providers hand out
      // one object.
      return MyShiftsModule_ProvideScheduleRepositoryFactory.provideScheduleRepository(myShiftsModule, (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.shiftsRepository(), applicationComponentImpl.annotationsApi(), userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.tagsRepository(), userComponentImpl.availabilityRepository(), (TabSchedulerFiltersUseCase) schedulerComponentImpl.providesTabSchedulerFiltersUseCaseProvider.get(), userComponentImpl.requestsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    MyShiftsPresenter myShiftsPresenter() {
      // The empty-message mapper and date tracker read here come from the same scheduler providers
      // used by schedulerRepository() and by the fragment injection. Whether all of them receive
      // one instance depends on those providers, not on this method.
      return MyShiftsModule_ProvideMyScheduleFragmentPresenterFactory.provideMyScheduleFragmentPresenter(myShiftsModule, applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.shiftsApi(), userComponentImpl.shiftsRepository(), userComponentImpl.requestsRepository(), schedulerRepository(), (CalendarRangeTracker) schedulerComponentImpl.provideDateTrackerProvider.get(), (Func1) schedulerComponentImpl.provideEmptyMessageBuilderProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (Boolean) schedulerComponentImpl.provideConfirmShiftFlagProvider.get());
    }

    ShiftsAdapter shiftsAdapter() {
      // The adapter uses the same scheduler navigation presenter provider as action0(). Both hold
      // one presenter only if that provider returns the same object each time.
      return MyShiftsModule_ProvideShiftsAdapterFactory.provideShiftsAdapter(myShiftsModule, (SchedulerNavigationPresenter) schedulerComponentImpl.provideSchedulerPresenterProvider.get(), schedulerComponentImpl.shouldShowInstances(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.schedulerFiltersRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    Action0 action0() {
      // The confirm-shift action is built anew per injection from the current user, the logger and
      // the scheduler's navigation presenter.
      return MyShiftsModule_ProvideConfirmShiftNavigationFactory.provideConfirmShiftNavigation(myShiftsModule, userComponentImpl.user(), userComponentImpl.mercuryLogger(), (SchedulerNavigationPresenter) schedulerComponentImpl.provideSchedulerPresenterProvider.get());
    }

    private MyShiftsFragment injectMyShiftsFragment(MyShiftsFragment instance) {
      // The presenter, adapter, action and mapper are each obtained by a separate call, so
      // building this fragment runs the scheduler repository module method once, through
      // myShiftsPresenter().
      MyShiftsFragment_MembersInjector.injectPresenter(instance, myShiftsPresenter());
      MyShiftsFragment_MembersInjector.injectAdapter(instance, shiftsAdapter());
      MyShiftsFragment_MembersInjector.injectConfirmShiftAction(instance, action0());
      // This fetches from the provider again rather than reusing the mapper given to the
      // presenter. The fragment and its presenter share a mapper only if the provider returns the
      // same object each time.
      MyShiftsFragment_MembersInjector.injectEmptyListMessageMapper(instance, (Func1) schedulerComponentImpl.provideEmptyMessageBuilderProvider.get());
      return instance;
    }
  }

  private static final class MyScheduleCardComponentImpl implements MyScheduleCardComponent {
    private final MyScheduleCardModule myScheduleCardModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MyScheduleCardComponentImpl myScheduleCardComponentImpl = this;

    MyScheduleCardComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, MyScheduleCardModule myScheduleCardModule) {
      this.myScheduleCardModule = myScheduleCardModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }

    @Override
    public void inject(MyScheduleDashItem fragment) {
      injectMyScheduleDashItem(fragment);
    }

    MyScheduleCardPresenter myScheduleCardPresenter() {
      // This presenter gets no coroutine context provider, unlike the on-demand pay and onboarding
      // presenters.
      return MyScheduleCardModule_ProvidePresenterFactory.providePresenter(myScheduleCardModule, applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.shiftsApi(), userComponentImpl.shiftsRepository(), userComponentImpl.requestsRepository(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
    }

    private MyScheduleDashItem injectMyScheduleDashItem(MyScheduleDashItem instance) {
      MyScheduleDashItem_MembersInjector.injectPresenter(instance, myScheduleCardPresenter());
      return instance;
    }
  }

  /**
   * This component stores its module and parents and declares no inject method of its own.
   */
  private static final class MoreNavigationComponentImpl implements MoreNavigationComponent {
    private final MoreNavigationModule moreNavigationModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MoreNavigationComponentImpl moreNavigationComponentImpl = this;

    MoreNavigationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, MoreNavigationModule moreNavigationModule) {
      this.moreNavigationModule = moreNavigationModule;
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;


    }
  }
}
