package com.valnotix.wiw.di;

import com.valnotix.wiw.absences.ReportAbsenceModalActivity;
import com.valnotix.wiw.absences.ReportAbsenceModalActivity_MembersInjector;
import com.valnotix.wiw.absences.ReportAbsenceModalComponent;
import com.valnotix.wiw.absences.ReportAbsenceModalModule;
import com.valnotix.wiw.absences.ReportAbsenceModalModule_ProvideReportAbsenceModalPresenterFactory;
import com.valnotix.wiw.absences.ReportAbsenceModalPresenter;
import com.valnotix.wiw.announcement.RipplingAnnouncementComponent;
import com.valnotix.wiw.announcement.RipplingAnnouncementFragment;
import com.valnotix.wiw.announcement.RipplingAnnouncementFragment_MembersInjector;
import com.valnotix.wiw.announcement.RipplingAnnouncementModule;
import com.valnotix.wiw.announcement.RipplingAnnouncementModule_ProvidesRipplingAnnouncementPresenterFactory;
import com.valnotix.wiw.announcement.RipplingAnnouncementPresenter;
import com.valnotix.wiw.login.resetpassword.ResetPasswordActivity;
import com.valnotix.wiw.login.resetpassword.ResetPasswordActivity_MembersInjector;
import com.valnotix.wiw.login.resetpassword.ResetPasswordComponent;
import com.valnotix.wiw.login.resetpassword.ResetPasswordModule;
import com.valnotix.wiw.login.resetpassword.ResetPasswordModule_ProvidesResetPasswordPresenterFactory;
import com.valnotix.wiw.login.resetpassword.ResetPasswordPresenter;
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationFragment;
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationFragment_MembersInjector;
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationPasswordFragment;
import com.valnotix.wiw.onboarding.fre.registration.OnboardingRegistrationPasswordFragment_MembersInjector;
import com.valnotix.wiw.registration.RegistrationComponent;
import com.valnotix.wiw.registration.RegistrationModule;
import com.valnotix.wiw.registration.RegistrationModule_ProvidesRegistrationPresenterFactory;
import com.valnotix.wiw.registration.RegistrationPresenter;
import com.valnotix.wiw.requests.filtering.RequestFiltersActivity;
import com.valnotix.wiw.requests.filtering.RequestFiltersActivity_MembersInjector;
import com.valnotix.wiw.requests.filtering.RequestFiltersComponent;
import com.valnotix.wiw.requests.filtering.RequestFiltersModule;
import com.valnotix.wiw.requests.filtering.RequestFiltersModule_ProvidesRequestFiltersPresenterFactory;
import com.valnotix.wiw.requests.filtering.RequestFiltersPresenter;
import com.valnotix.wiw.requests.list.OpenShiftRequestsListFragment;
import com.valnotix.wiw.requests.list.OpenShiftRequestsListFragment_MembersInjector;
import com.valnotix.wiw.requests.list.OpenShiftRequestsListPresenter;
import com.valnotix.wiw.requests.list.RequestsListActivityVM;
import com.valnotix.wiw.requests.list.RequestsListComponent;
import com.valnotix.wiw.requests.list.RequestsListFragment;
import com.valnotix.wiw.requests.list.RequestsListFragment_MembersInjector;
import com.valnotix.wiw.requests.list.RequestsListModule;
import com.valnotix.wiw.requests.list.RequestsListModule_ProvidesOpenShiftRequestsListPresenterFactory;
import com.valnotix.wiw.requests.list.RequestsListModule_ProvidesRequestsListVMFactory;
import com.valnotix.wiw.requests.list.RequestsListModule_ProvidesShiftRequestsListPresenterFactory;
import com.valnotix.wiw.requests.list.RequestsListModule_ProvidesTimeOffRequestsListPresenterFactory;
import com.valnotix.wiw.requests.list.ShiftRequestsListFragment;
import com.valnotix.wiw.requests.list.ShiftRequestsListFragment_MembersInjector;
import com.valnotix.wiw.requests.list.ShiftRequestsListPresenter;
import com.valnotix.wiw.requests.list.TimeOffRequestsListFragment;
import com.valnotix.wiw.requests.list.TimeOffRequestsListFragment_MembersInjector;
import com.valnotix.wiw.requests.list.TimeOffRequestsListPresenter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabModule;

/**
 * Root holder for the component implementations below. Each nested component keeps a reference to
 * its parent components and reads shared bindings from them rather than owning copies.
 */
public final class DaggerApplicationComponent {

  /**
   * Component for the announcement fragment. It needs both the application and the user component,
   * so it can only be built once a user component exists.
   */
  private static final class RipplingAnnouncementComponentImpl implements RipplingAnnouncementComponent {
    private final RipplingAnnouncementModule ripplingAnnouncementModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * The module instance is supplied by the caller and kept for the component's lifetime; every
     * presenter built here goes through this same module object.
     */
    RipplingAnnouncementComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        RipplingAnnouncementModule ripplingAnnouncementModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.ripplingAnnouncementModule = ripplingAnnouncementModuleParam;

    }

    @Override
    public void inject(RipplingAnnouncementFragment fragment) {
      injectRipplingAnnouncementFragment(fragment);
    }

    RipplingAnnouncementPresenter ripplingAnnouncementPresenter() {
      // Nothing is cached in this component. Each call asks the module again, so whether two
      // fragments share a presenter depends only on what the module's provides method returns.
      return RipplingAnnouncementModule_ProvidesRipplingAnnouncementPresenterFactory.providesRipplingAnnouncementPresenter(ripplingAnnouncementModule, applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Returns the same instance it was given, after filling the presenter, router and analytics
     * fields. Unlike the activity injectors, there is no base-class presenter factory step here.
     */
    private RipplingAnnouncementFragment injectRipplingAnnouncementFragment(
        RipplingAnnouncementFragment instance) {
      RipplingAnnouncementFragment_MembersInjector.injectPresenter(instance, ripplingAnnouncementPresenter());
      RipplingAnnouncementFragment_MembersInjector.injectFeatureRouter(instance, userComponentImpl.provideFeatureRouterProvider.get());
      RipplingAnnouncementFragment_MembersInjector.injectAnalyticsDispatcher(instance, applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }
  }

  /**
   * This is the only component here built without a user component. Its presenter draws only on
   * application-level bindings, so it can be created before anyone is signed in.
   */
  private static final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    private final ResetPasswordModule resetPasswordModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ResetPasswordComponentImpl resetPasswordComponentImpl = this;

    ResetPasswordComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ResetPasswordModule resetPasswordModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;

      this.resetPasswordModule = resetPasswordModuleParam;

    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    ResetPasswordPresenter resetPasswordPresenter() {
      // The arguments are positional and must match the parameter order of the module's provides
      // method. Reordering them either fails to compile or, with same-typed parameters, swaps
      // dependencies silently.
      return ResetPasswordModule_ProvidesResetPasswordPresenterFactory.providesResetPasswordPresenter(resetPasswordModule, applicationComponentImpl.loginApi(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      // The base-class field is filled first and the subclass presenter second. Both are set
      // before this method returns, so the activity can use them once injection is done.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ResetPasswordActivity_MembersInjector.injectPresenter(instance, resetPasswordPresenter());
      return instance;
    }
  }

  /**
   * Serves one host fragment and three per-type list fragments. Each inject overload builds its
   * own presenter or view model on every call.
   */
  private static final class RequestsListComponentImpl implements RequestsListComponent {
    private final RequestsListModule requestsListModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final RequestsListComponentImpl requestsListComponentImpl = this;

    RequestsListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, RequestsListModule requestsListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.requestsListModule = requestsListModuleParam;

    }

    @Override
    public void inject(RequestsListFragment fragment) {
      injectRequestsListFragment(fragment);
    }

    @Override
    public void inject(TimeOffRequestsListFragment fragment) {
      injectTimeOffRequestsListFragment(fragment);
    }

    @Override
    public void inject(ShiftRequestsListFragment fragment) {
      injectShiftRequestsListFragment(fragment);
    }

    @Override
    public void inject(OpenShiftRequestsListFragment fragment) {
      injectOpenShiftRequestsListFragment(fragment);
    }

    RequestsListActivityVM requestsListActivityVM() {
      // The view model receives the user and account from the user component, so it reflects
      // whichever user component this instance was created with.
      return RequestsListModule_ProvidesRequestsListVMFactory.providesRequestsListVM(requestsListModule, userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    TimeOffRequestsListPresenter timeOffRequestsListPresenter() {
      // The feature router comes from a fresh get() on the user component's provider. This
      // presenter and the fragments share a router only if that provider hands back one instance.
      return RequestsListModule_ProvidesTimeOffRequestsListPresenterFactory.providesTimeOffRequestsListPresenter(requestsListModule, userComponentImpl.requestsRepository(), userComponentImpl.requestFiltersRepository(), userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), userComponentImpl.helpCenterHelper(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private RequestsListFragment injectRequestsListFragment(RequestsListFragment instance) {
      RequestsListFragment_MembersInjector.injectViewModel(instance, requestsListActivityVM());
      // The fragment gets the router and filters repository through separate calls from the view
      // model injected just above. They are the same objects only if the user component returns
      // shared instances.
      RequestsListFragment_MembersInjector.injectFeatureRouter(instance, userComponentImpl.provideFeatureRouterProvider.get());
      RequestsListFragment_MembersInjector.injectRequestFiltersRepository(instance, userComponentImpl.requestFiltersRepository());
      RequestsListFragment_MembersInjector.injectAppPreferences(instance, applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }

    private TimeOffRequestsListFragment injectTimeOffRequestsListFragment(
        TimeOffRequestsListFragment instance) {
      TimeOffRequestsListFragment_MembersInjector.injectPresenter(instance, timeOffRequestsListPresenter());
      return instance;
    }

    ShiftRequestsListPresenter shiftRequestsListPresenter() {
      // The argument order differs from the time-off and open-shift presenters because each call
      // follows its own provides method's signature. Do not align them by copying.
      return RequestsListModule_ProvidesShiftRequestsListPresenterFactory.providesShiftRequestsListPresenter(requestsListModule, userComponentImpl.account(), userComponentImpl.helpCenterHelper(), userComponentImpl.requestsRepository(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.requestFiltersRepository());
    }

    private ShiftRequestsListFragment injectShiftRequestsListFragment(
        ShiftRequestsListFragment instance) {
      ShiftRequestsListFragment_MembersInjector.injectPresenter(instance, shiftRequestsListPresenter());
      ShiftRequestsListFragment_MembersInjector.injectFeatureRouter(instance, userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }

    OpenShiftRequestsListPresenter openShiftRequestsListPresenter() {
      return RequestsListModule_ProvidesOpenShiftRequestsListPresenterFactory.providesOpenShiftRequestsListPresenter(requestsListModule, userComponentImpl.requestsRepository(), userComponentImpl.requestFiltersRepository(), userComponentImpl.account(), userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.helpCenterHelper(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private OpenShiftRequestsListFragment injectOpenShiftRequestsListFragment(
        OpenShiftRequestsListFragment instance) {
      OpenShiftRequestsListFragment_MembersInjector.injectPresenter(instance, openShiftRequestsListPresenter());
      return instance;
    }
  }

  /**
   * Component for the request filters screen. It combines user-scoped repositories with the
   * application-wide users repository and analytics dispatcher.
   */
  private static final class RequestFiltersComponentImpl implements RequestFiltersComponent {
    private final RequestFiltersModule requestFiltersModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final RequestFiltersComponentImpl requestFiltersComponentImpl = this;

    RequestFiltersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, RequestFiltersModule requestFiltersModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.requestFiltersModule = requestFiltersModuleParam;

    }

    @Override
    public void inject(RequestFiltersActivity activity) {
      injectRequestFiltersActivity(activity);
    }

    RequestFiltersPresenter requestFiltersPresenter() {
      // Nine positional arguments; the order must follow the module's provides method exactly. The
      // user repository comes from the application component while the other repositories come
      // from the user component.
      return RequestFiltersModule_ProvidesRequestFiltersPresenterFactory.providesRequestFiltersPresenter(requestFiltersModule, userComponentImpl.requestFiltersRepository(), userComponentImpl.locationsRepository(), userComponentImpl.requestsRepository(), applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The base-class presenter factory is injected before the screen's own presenter, in the same
     * order as the other activity injectors here.
     */
    private RequestFiltersActivity injectRequestFiltersActivity(RequestFiltersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      RequestFiltersActivity_MembersInjector.injectPresenter(instance, requestFiltersPresenter());
      return instance;
    }
  }

  /**
   * Component for the report-absence modal activity. It requires the user component for absences,
   * shifts and the current user.
   */
  private static final class ReportAbsenceModalComponentImpl implements ReportAbsenceModalComponent {
    private final ReportAbsenceModalModule reportAbsenceModalModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ReportAbsenceModalComponentImpl reportAbsenceModalComponentImpl = this;

    ReportAbsenceModalComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ReportAbsenceModalModule reportAbsenceModalModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.reportAbsenceModalModule = reportAbsenceModalModuleParam;

    }

    @Override
    public void inject(ReportAbsenceModalActivity activity) {
      injectReportAbsenceModalActivity(activity);
    }

    ReportAbsenceModalPresenter reportAbsenceModalPresenter(
        ) {
      // The logger argument is a function taking a string and returning Unit, taken from the user
      // component. It is passed to the presenter as-is rather than wrapped here.
      return ReportAbsenceModalModule_ProvideReportAbsenceModalPresenterFactory.provideReportAbsenceModalPresenter(reportAbsenceModalModule, userComponentImpl.absencesRepository(), applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.shiftsRepository(), userComponentImpl.user(), userComponentImpl.absencesLoggerFunction1OfStringAndUnit(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private ReportAbsenceModalActivity injectReportAbsenceModalActivity(
        ReportAbsenceModalActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ReportAbsenceModalActivity_MembersInjector.injectPresenter(instance, reportAbsenceModalPresenter());
      return instance;
    }
  }

  /**
   * Serves two onboarding fragments. Each inject call builds its own registration presenter, so
   * the two fragments do not share presenter state through this component.
   */
  private static final class RegistrationComponentImpl implements RegistrationComponent {
    private final RegistrationModule registrationModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final RegistrationComponentImpl registrationComponentImpl = this;

    RegistrationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, RegistrationModule registrationModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.registrationModule = registrationModuleParam;

    }

    @Override
    public void inject(OnboardingRegistrationFragment fragment) {
      injectOnboardingRegistrationFragment(fragment);
    }

    @Override
    public void inject(OnboardingRegistrationPasswordFragment fragment) {
      injectOnboardingRegistrationPasswordFragment(fragment);
    }

    /**
     * The presenter mixes application-level login and account bindings with user-level password
     * and router bindings. Building this component therefore also requires a user component.
     */
    RegistrationPresenter registrationPresenter() {
      return RegistrationModule_ProvidesRegistrationPresenterFactory.providesRegistrationPresenter(registrationModule, applicationComponentImpl.providesLoginControllerProvider.get(), applicationComponentImpl.authenticationDataStorage(), applicationComponentImpl.providesAccountsRepositoryProvider.get(), applicationComponentImpl.providesGoogleSignInClientProvider.get(), applicationComponentImpl.loginTokenRepository(), userComponentImpl.passwordRepository(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    private OnboardingRegistrationFragment injectOnboardingRegistrationFragment(
        OnboardingRegistrationFragment instance) {
      // The analytics dispatcher and application are injected into the fragment directly, in
      // addition to being passed into the presenter built on the line above.
      OnboardingRegistrationFragment_MembersInjector.injectPresenter(instance, registrationPresenter());
      OnboardingRegistrationFragment_MembersInjector.injectAnalyticsDispatcher(instance, applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      OnboardingRegistrationFragment_MembersInjector.injectApplication(instance, applicationComponentImpl.providesWIWApplicationProvider.get());
      return instance;
    }

    private OnboardingRegistrationPasswordFragment injectOnboardingRegistrationPasswordFragment(
        OnboardingRegistrationPasswordFragment instance) {
      // This calls registrationPresenter() again instead of reusing the registration fragment's
      // presenter, so the password fragment gets its own instance unless the module returns a
      // shared one.
      OnboardingRegistrationPasswordFragment_MembersInjector.injectPresenter(instance, registrationPresenter());
      return instance;
    }
  }

  /**
   * Stores its module and parent components but defines no inject method in this class.
   */
  private static final class ProfileSettingsTabComponentImpl implements ProfileSettingsTabComponent {
    private final ProfileSettingsTabModule profileSettingsTabModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ProfileSettingsTabComponentImpl profileSettingsTabComponentImpl = this;

    ProfileSettingsTabComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ProfileSettingsTabModule profileSettingsTabModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.profileSettingsTabModule = profileSettingsTabModuleParam;

    }

  }
}
