package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.absences.AbsenceDetailComponent;
import com.valnotix.wiw.absences.AbsenceDetailModule;
import com.valnotix.wiw.absences.AbsenceListComponent;
import com.valnotix.wiw.absences.AbsenceListModule;
import com.valnotix.wiw.absences.ReportAbsenceModalComponent;
import com.valnotix.wiw.absences.ReportAbsenceModalModule;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateComponent;
import com.valnotix.wiw.annotations.AnnotationCreateUpdateModule;
import com.valnotix.wiw.annotations.AnnotationDetailComponent;
import com.valnotix.wiw.annotations.AnnotationDetailModule;
import com.valnotix.wiw.announcement.RipplingAnnouncementComponent;
import com.valnotix.wiw.announcement.RipplingAnnouncementModule;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingComponent;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingModule;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesComponent;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesModule;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionComponent;
import com.valnotix.wiw.clockin.fragment.ScheduledBreaksSelectionModule;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionComponent;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionModule;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.invite.AcceptInviteComponent;
import com.valnotix.wiw.invite.AcceptInviteModule;
import com.valnotix.wiw.launch.NewTermsOfServiceComponent;
import com.valnotix.wiw.launch.NewTermsOfServiceModule;
import com.valnotix.wiw.missedpunch.MissedPunchComponent;
import com.valnotix.wiw.missedpunch.MissedPunchModule;
import com.valnotix.wiw.navigation.more.MoreNavigationComponent;
import com.valnotix.wiw.navigation.more.MoreNavigationModule;
import com.valnotix.wiw.onboarding.fre.OnboardingComponent;
import com.valnotix.wiw.onboarding.fre.OnboardingModule;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsComponent;
import com.valnotix.wiw.onboarding.fre.inviteothers.ImportFromContactsModule;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersComponent;
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersModule;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredComponent;
import com.valnotix.wiw.onboarding.fre.registration.AlreadyRegisteredModule;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.registration.FindInviteComponent;
import com.valnotix.wiw.registration.FindInviteModule;
import com.valnotix.wiw.requests.filtering.RequestFiltersComponent;
import com.valnotix.wiw.requests.filtering.RequestFiltersModule;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.valnotix.wiw.scheduler.schedule.AddShiftDialogFragment;
import com.valnotix.wiw.scheduler.schedule.AddShiftDialogFragment_MembersInjector;
import com.valnotix.wiw.services.RequestIntentService;
import com.valnotix.wiw.services.RequestIntentService_MembersInjector;
import com.valnotix.wiw.shift.assign.AssignToComponent;
import com.valnotix.wiw.shift.assign.AssignToModule;
import com.valnotix.wiw.shift.read.SendShiftReminderComponent;
import com.valnotix.wiw.shift.read.SendShiftReminderModule;
import com.valnotix.wiw.shiftbreaks.BreakAttestationComponent;
import com.valnotix.wiw.shiftbreaks.BreakAttestationModule;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateComponent;
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateModule;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateComponent;
import com.valnotix.wiw.shiftbreaks.ShiftBreakCreateUpdateModule;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.SendMessageActivity;
import com.valnotix.wiw.ui.SendMessageActivity_MembersInjector;
import com.valnotix.wiw.ui.base.fragment.WebViewFragment;
import com.valnotix.wiw.ui.base.fragment.WebViewFragment_MembersInjector;
import com.valnotix.wiw.ui.dashboard.cards.OnboardingCard;
import com.valnotix.wiw.ui.dashboard.cards.OnboardingCard_MembersInjector;
import com.valnotix.wiw.ui.home.HomeNavigationActivityComponent;
import com.valnotix.wiw.ui.home.HomeNavigationActivityModule;
import com.valnotix.wiw.ui.paygates.PayGatesDialogComponent;
import com.valnotix.wiw.ui.paygates.PayGatesDialogModule;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsComponent;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsModule;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabModule;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceComponent;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceModule;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.ChannelDetailComponent;
import com.valnotix.wiw.workchat.ChannelDetailModule;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelComponent;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelModule;
import com.valnotix.wiw.workchat.WorkchatSplashComponent;
import com.valnotix.wiw.workchat.WorkchatSplashModule;
import com.valnotix.wiw.workchat.WorkchatViewMembersComponent;
import com.valnotix.wiw.workchat.WorkchatViewMembersModule;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateComponent;
import com.valnotix.wiw.workchat.newchannel.WorkchatChannelCreateUpdateModule;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerComponent;
import com.valnotix.wiw.workchat.newchannel.picker.WorkchatChannelParticipantPickerModule;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterComponent;
import com.valnotix.wiw.workchat.newchannel.picker.filter.WorkchatParticipantFilterModule;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the concrete component graphs as nested final classes. All wiring between scopes is done
 * by passing the enclosing impl objects into constructors.
 */
public final class DaggerApplicationComponent {
  /**
   * User-level scope that sits between the application graph and the per-screen subcomponents.
   * Each plus overload is chosen by its module type and returns a child that can reach both parent
   * scopes.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Parent graph. Application-wide providers such as preferences, analytics, coroutine context
     * and the API are always read from here, never rebuilt in this scope.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Every subcomponent built below receives this same instance, so the bindings held here are
     * shared by all of them rather than copied per screen.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * This field is not final and is not assigned in any code here. Each inject method calls get()
     * on it, so it must be set before the first injection, or that call throws
     * NullPointerException.
     */
    Provider provideFeatureRouterProvider;

    @Override
    public StreamCreateUpdateChannelComponent plus(StreamCreateUpdateChannelModule module) {
      // Preconditions.checkNotNull throws NullPointerException on a null module. The check runs
      // before the subcomponent is built, so a missing module fails at this call and not later,
      // deep inside the subcomponent.
      Preconditions.checkNotNull(module);
      // Each call builds a new subcomponent, and nothing is cached. Calling plus twice with the
      // same module gives two independent graphs that still share this user scope and the
      // application scope.
      return new StreamCreateUpdateChannelComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public ChannelDetailComponent plus(ChannelDetailModule module) {
      Preconditions.checkNotNull(module);
      return new ChannelDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public WorkchatChannelCreateUpdateComponent plus(WorkchatChannelCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new WorkchatChannelCreateUpdateComponentImpl(applicationComponentImpl,
          userComponentImpl, module);
    }

    @Override
    public WorkchatChannelParticipantPickerComponent plus(
        WorkchatChannelParticipantPickerModule module) {
      Preconditions.checkNotNull(module);
      return new WorkchatChannelParticipantPickerComponentImpl(applicationComponentImpl,
          userComponentImpl, module);
    }

    @Override
    public WorkchatParticipantFilterComponent plus(WorkchatParticipantFilterModule module) {
      // Same shape as every plus method here: validate the module, then build the child with both
      // parent scopes.
      Preconditions.checkNotNull(module);
      return new WorkchatParticipantFilterComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public WorkchatViewMembersComponent plus(WorkchatViewMembersModule module) {
      Preconditions.checkNotNull(module);
      return new WorkchatViewMembersComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public AbsenceListComponent plus(AbsenceListModule module) {
      Preconditions.checkNotNull(module);
      return new AbsenceListComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AbsenceDetailComponent plus(AbsenceDetailModule module) {
      Preconditions.checkNotNull(module);
      return new AbsenceDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ReportAbsenceModalComponent plus(ReportAbsenceModalModule module) {
      Preconditions.checkNotNull(module);
      return new ReportAbsenceModalComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public FindInviteComponent plus(FindInviteModule module) {
      Preconditions.checkNotNull(module);
      return new FindInviteComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public SendShiftReminderComponent plus(SendShiftReminderModule module) {
      Preconditions.checkNotNull(module);
      return new SendShiftReminderComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MoreNavigationComponent plus(MoreNavigationModule module) {
      Preconditions.checkNotNull(module);
      return new MoreNavigationComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AttendanceNoticesComponent plus(AttendanceNoticesModule module) {
      Preconditions.checkNotNull(module);
      return new AttendanceNoticesComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public HomeNavigationActivityComponent plus(HomeNavigationActivityModule module) {
      Preconditions.checkNotNull(module);
      return new HomeNavigationActivityComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public CreateWorkplaceComponent plus(CreateWorkplaceModule module) {
      Preconditions.checkNotNull(module);
      return new CreateWorkplaceComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public MissedPunchComponent plus(MissedPunchModule module) {
      Preconditions.checkNotNull(module);
      return new MissedPunchComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public RequestFiltersComponent plus(RequestFiltersModule module) {
      Preconditions.checkNotNull(module);
      return new RequestFiltersComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AnnotationDetailComponent plus(AnnotationDetailModule module) {
      Preconditions.checkNotNull(module);
      return new AnnotationDetailComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AnnotationCreateUpdateComponent plus(AnnotationCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new AnnotationCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public OnboardingComponent plus(OnboardingModule module) {
      Preconditions.checkNotNull(module);
      return new OnboardingComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public AlreadyRegisteredComponent plus(AlreadyRegisteredModule module) {
      Preconditions.checkNotNull(module);
      return new AlreadyRegisteredComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public ImportFromContactsComponent plus(ImportFromContactsModule module) {
      Preconditions.checkNotNull(module);
      return new ImportFromContactsComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public InviteOthersComponent plus(InviteOthersModule module) {
      Preconditions.checkNotNull(module);
      return new InviteOthersComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public NewTermsOfServiceComponent plus(NewTermsOfServiceModule module) {
      Preconditions.checkNotNull(module);
      return new NewTermsOfServiceComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public AssignToComponent plus(AssignToModule module) {
      Preconditions.checkNotNull(module);
      return new AssignToComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public CheckOnboardingComponent plus(CheckOnboardingModule module) {
      Preconditions.checkNotNull(module);
      return new CheckOnboardingComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ProfileSettingsComponent plus(ProfileSettingsModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileSettingsComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ProfileSettingsTabComponent plus(ProfileSettingsTabModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileSettingsTabComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public AlertSettingsTabComponent plus(AlertSettingsTabModule module) {
      Preconditions.checkNotNull(module);
      return new AlertSettingsTabComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public PaySettingsTabComponent plus(PaySettingsTabModule module) {
      Preconditions.checkNotNull(module);
      return new PaySettingsTabComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public PayGatesDialogComponent plus(PayGatesDialogModule module) {
      Preconditions.checkNotNull(module);
      return new PayGatesDialogComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public RipplingAnnouncementComponent plus(RipplingAnnouncementModule module) {
      Preconditions.checkNotNull(module);
      return new RipplingAnnouncementComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public ScheduledBreakCreateUpdateComponent plus(ScheduledBreakCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new ScheduledBreakCreateUpdateComponentImpl(applicationComponentImpl,
          userComponentImpl, module);
    }

    @Override
    public WorkchatSplashComponent plus(WorkchatSplashModule module) {
      Preconditions.checkNotNull(module);
      return new WorkchatSplashComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public BreakAttestationComponent plus(BreakAttestationModule module) {
      Preconditions.checkNotNull(module);
      return new BreakAttestationComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    @Override
    public ScheduledBreaksSelectionComponent plus(ScheduledBreaksSelectionModule module) {
      Preconditions.checkNotNull(module);
      return new ScheduledBreaksSelectionComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public UnscheduledBreaksSelectionComponent plus(UnscheduledBreaksSelectionModule module) {
      Preconditions.checkNotNull(module);
      return new UnscheduledBreaksSelectionComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public ShiftBreakCreateUpdateComponent plus(ShiftBreakCreateUpdateModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftBreakCreateUpdateComponentImpl(applicationComponentImpl, userComponentImpl,
          module);
    }

    @Override
    public AcceptInviteComponent plus(AcceptInviteModule module) {
      Preconditions.checkNotNull(module);
      return new AcceptInviteComponentImpl(applicationComponentImpl, userComponentImpl, module);
    }

    /**
     * Sets every injectable field on an existing fragment and returns the same instance.
     * Application-level values are read through their providers and user-level ones through this
     * scope, so values that differ per user come from the user graph.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // The cast is needed because the provider is raw. Callers may rely on it being the
      // application subclass, not just a Context.
      WebViewFragment_MembersInjector.injectBaseApp(instance, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
      WebViewFragment_MembersInjector.injectUser(instance, user());
      WebViewFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      WebViewFragment_MembersInjector.injectLoginTokenRepository(instance, applicationComponentImpl.loginTokenRepository());
      WebViewFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      // The same router provider is used by all three inject methods, so these fragments and cards
      // share whatever scoping that binding has.
      WebViewFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      WebViewFragment_MembersInjector.injectApiEndpoint(instance, applicationComponentImpl.cynoVioAPIEndpoint());
      // Returns the argument itself, not a copy, so callers can chain on it or ignore the result.
      return instance;
    }

    /**
     * The API, preferences and analytics come from the application scope, while user and account
     * come from this scope. Swapping the source of either group changes which values are shared
     * across users.
     */
    private AddShiftDialogFragment injectAddShiftDialogFragment(AddShiftDialogFragment instance) {
      AddShiftDialogFragment_MembersInjector.injectApi(instance, applicationComponentImpl.fullyAuthAPI());
      AddShiftDialogFragment_MembersInjector.injectUser(instance, user());
      AddShiftDialogFragment_MembersInjector.injectAccount(instance, account());
      AddShiftDialogFragment_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      AddShiftDialogFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      AddShiftDialogFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * This card takes the most dependencies here, mixing user-scoped repositories (positions,
     * shifts, paystubs) with the application-scoped users repository. Moving a repository between
     * scopes changes whether it survives past the current user.
     */
    private OnboardingCard injectOnboardingCard(OnboardingCard instance) {
      OnboardingCard_MembersInjector.injectUser(instance, user());
      OnboardingCard_MembersInjector.injectAccount(instance, account());
      OnboardingCard_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) provideFeatureRouterProvider.get());
      OnboardingCard_MembersInjector.injectPositionsRepository(instance, positionsRepository());
      OnboardingCard_MembersInjector.injectUsersRepository(instance, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get());
      OnboardingCard_MembersInjector.injectShiftsRepository(instance, shiftsRepository());
      OnboardingCard_MembersInjector.injectPaystubRepository(instance, paystubRepository());
      OnboardingCard_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      OnboardingCard_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * Only the API is injected into this service. Any other field it declares stays at its default
     * value.
     */
    private RequestIntentService injectRequestIntentService(RequestIntentService instance) {
      RequestIntentService_MembersInjector.injectApi(instance, applicationComponentImpl.fullyAuthAPI());
      return instance;
    }

    /**
     * Injects both the base activity members and the subclass members into one instance. Removing
     * the first call would leave the presenter factory unset.
     */
    private SendMessageActivity injectSendMessageActivity(SendMessageActivity instance) {
      // Superclass members are injected before subclass members, so the presenter factory is in
      // place before the fields declared on SendMessageActivity are set.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      SendMessageActivity_MembersInjector.injectApi(instance, applicationComponentImpl.fullyAuthAPI());
      SendMessageActivity_MembersInjector.injectMUser(instance, user());
      // A new SchedulerProvider is created on every injection, so each activity instance gets its
      // own rather than a shared one.
      SendMessageActivity_MembersInjector.injectSchedulerProvider(instance, new SchedulerProvider());
      return instance;
    }
  }
}
