package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodComponent;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodFragment;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodModule;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodModule_ProvidesCurrentPayPeriodPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.CurrentPayPeriodPresenter;
import com.valnotix.wiw.clockin.button.ClockinButtonComponent;
import com.valnotix.wiw.clockin.button.ClockinButtonModule;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider;
import com.valnotix.wiw.requests.conversations.ConversationsComponent;
import com.valnotix.wiw.requests.conversations.ConversationsModule;
import com.valnotix.wiw.requests.conversations.ConversationsModule_ProvidesConversationsPresenterFactory;
import com.valnotix.wiw.requests.conversations.ConversationsPresenter;
import com.valnotix.wiw.requests.conversations.RequestConversationsActivity;
import com.valnotix.wiw.requests.conversations.RequestConversationsActivity_MembersInjector;
import com.valnotix.wiw.requests.create.CreateRequestComponent;
import com.valnotix.wiw.requests.create.CreateRequestModule;
import com.valnotix.wiw.requests.create.CreateRequestModule_ProvidePresenterFactory;
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestActivity;
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestActivity_MembersInjector;
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestPresenter;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.shift.openshift.EligibleEmployeeModule;
import com.valnotix.wiw.shift.openshift.EligibleEmployeeModule_ProvidesPresenterFactory;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesActivity;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesActivity_MembersInjector;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesComponent;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesFragment;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesFragment_MembersInjector;
import com.valnotix.wiw.shift.openshift.EligibleEmployeesPresenter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.dashboard.DashboardActivityComponent;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule_ProvidePresenterFactory;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule_ProvidesEmployeeDashboardContentUseCaseFactory;
import com.valnotix.wiw.ui.dashboard.DashboardActivityModule_ProvidesSmaDashboardContentUseCaseFactory;
import com.valnotix.wiw.ui.dashboard.DashboardFragment;
import com.valnotix.wiw.ui.dashboard.DashboardFragment_MembersInjector;
import com.valnotix.wiw.ui.dashboard.DashboardPreferences;
import com.valnotix.wiw.ui.dashboard.DashboardPresenter;
import com.valnotix.wiw.ui.dashboard.EmployeeDashboardContentUseCase;
import com.valnotix.wiw.ui.dashboard.SmaDashboardContentUseCase;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceComponent;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceFragment;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceFragment_MembersInjector;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceModule;
import com.valnotix.wiw.ui.workplaces.CreateWorkplaceModule_ProvidesCreateWorkplacePresenterFactory;
import com.valnotix.wiw.ui.workplaces.CreateWorkplacePresenter;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

/**
 * Holds the per-screen component implementations, each built on top of an application component
 * and a user component.
 */
public final class DaggerApplicationComponent {

    /**
     * Keeps its parent components and module, but declares no inject or presenter methods, so it
     * supplies nothing to a screen by itself.
     */
    private static final class ClockinButtonComponentImpl implements ClockinButtonComponent {
        private final ClockinButtonComponentImpl clockinButtonComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final ClockinButtonModule clockinButtonModule;

        ClockinButtonComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, ClockinButtonModule clockinButtonModule) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.clockinButtonModule = clockinButtonModule;
        }
    }

    /**
     * Wires the request conversations screen. Per-user values such as the user, account and
     * repositories come from the user component; app-wide preferences come from the application
     * component.
     */
    private static final class ConversationsComponentImpl implements ConversationsComponent {
        private final ConversationsComponentImpl conversationsComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final ConversationsModule conversationsModule;

        ConversationsComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, ConversationsModule conversationsModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.conversationsModule = conversationsModuleParam;
        }

        /**
         * Each call goes back to the module's provider method, and nothing here caches the result.
         * Calling this twice for one activity asks the module for two presenters.
         */
        ConversationsPresenter conversationsPresenter() {
            // The cast fixes the type of what the provider returns. If that provider were bound to
            // some other type, this would throw ClassCastException while the activity is being
            // injected.
            return ConversationsModule_ProvidesConversationsPresenterFactory.providesConversationsPresenter(conversationsModule, userComponentImpl.requestsRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
        }

        @Override
        public void inject(RequestConversationsActivity activity) {
            injectRequestConversationsActivity(activity);
        }

        /**
         * The base activity's presenter factory is set before the screen's own members. All fields
         * are filled before the instance is returned, so the activity must not read them before
         * inject() returns.
         */
        private RequestConversationsActivity injectRequestConversationsActivity(RequestConversationsActivity instance) {
            BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
            RequestConversationsActivity_MembersInjector.injectPresenter(instance, conversationsPresenter());
            RequestConversationsActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
            return instance;
        }
    }

    /**
     * Wires the time-off request create/update screen from per-user repositories plus the shared
     * coroutine context provider.
     */
    private static final class CreateRequestComponentImpl implements CreateRequestComponent {
        private final CreateRequestComponentImpl createRequestComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final CreateRequestModule createRequestModule;

        CreateRequestComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, CreateRequestModule createRequestModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.createRequestModule = createRequestModuleParam;
        }

        /**
         * Needs both the requests and time-off balances repositories from the same user component,
         * so the presenter's requests and balances belong to one signed-in user.
         */
        CreateUpdateTimeOffRequestPresenter createUpdateTimeOffRequestPresenter() {
            return CreateRequestModule_ProvidePresenterFactory.providePresenter(createRequestModule, userComponentImpl.requestsRepository(), userComponentImpl.timeOffBalancesRepository(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
        }

        @Override
        public void inject(CreateUpdateTimeOffRequestActivity activity) {
            injectCreateUpdateTimeOffRequestActivity(activity);
        }

        /**
         * Only the base presenter factory and this screen's presenter are set. A new field on the
         * activity stays null until it gets a line here.
         */
        private CreateUpdateTimeOffRequestActivity injectCreateUpdateTimeOffRequestActivity(CreateUpdateTimeOffRequestActivity instance) {
            BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
            CreateUpdateTimeOffRequestActivity_MembersInjector.injectPresenter(instance, createUpdateTimeOffRequestPresenter());
            return instance;
        }
    }

    /**
     * Wires the create-workplace flow, which mixes login and account objects from the application
     * component with the current user's logger, user and context.
     */
    private static final class CreateWorkplaceComponentImpl implements CreateWorkplaceComponent {
        private final CreateWorkplaceComponentImpl createWorkplaceComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final CreateWorkplaceModule createWorkplaceModule;

        CreateWorkplaceComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, CreateWorkplaceModule createWorkplaceModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.createWorkplaceModule = createWorkplaceModuleParam;
        }

        /**
         * Receives a new SchedulerProviderV2 on every call, whereas the other collaborators come
         * from the component graph. Arguments are positional, so their order must match the module
         * method's parameter list exactly.
         */
        CreateWorkplacePresenter createWorkplacePresenter() {
            return CreateWorkplaceModule_ProvidesCreateWorkplacePresenterFactory.providesCreateWorkplacePresenter(createWorkplaceModule, applicationComponentImpl.accountsApi(), (AccountsRepository) applicationComponentImpl.providesAccountsRepositoryProvider.get(), applicationComponentImpl.loginTokenRepository(), (AuthenticationController) applicationComponentImpl.providesLoginControllerProvider.get(), applicationComponentImpl.authenticationDataStorage(), userComponentImpl.mercuryLogger(), userComponentImpl.user(), (PlaceProvider) applicationComponentImpl.providesPlaceProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), new SchedulerProviderV2(), userComponentImpl.lDContext(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
        }

        @Override
        public void inject(CreateWorkplaceFragment fragment) {
            injectCreateWorkplaceFragment(fragment);
        }

        /**
         * A fragment, so there is no BaseAppCompatActivity injection step. The presenter is built
         * before the analytics dispatcher is assigned.
         */
        private CreateWorkplaceFragment injectCreateWorkplaceFragment(CreateWorkplaceFragment instance) {
            CreateWorkplaceFragment_MembersInjector.injectPresenter(instance, createWorkplacePresenter());
            CreateWorkplaceFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
            return instance;
        }
    }

    /**
     * Wires the current pay period fragment from per-user payroll and paystub repositories.
     */
    private static final class CurrentPayPeriodComponentImpl implements CurrentPayPeriodComponent {
        private final CurrentPayPeriodComponentImpl currentPayPeriodComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final CurrentPayPeriodModule currentPayPeriodModule;

        CurrentPayPeriodComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, CurrentPayPeriodModule currentPayPeriodModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.currentPayPeriodModule = currentPayPeriodModuleParam;
        }

        /**
         * Each call asks the module for the presenter again. The feature router is read from the
         * user component's provider, so it follows that component's scope and not this one's.
         */
        CurrentPayPeriodPresenter currentPayPeriodPresenter() {
            return CurrentPayPeriodModule_ProvidesCurrentPayPeriodPresenterFactory.providesCurrentPayPeriodPresenter(currentPayPeriodModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), userComponentImpl.user(), userComponentImpl.payrollRepository(), userComponentImpl.paystubRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
        }

        @Override
        public void inject(CurrentPayPeriodFragment fragment) {
            injectCurrentPayPeriodFragment(fragment);
        }

        private CurrentPayPeriodFragment injectCurrentPayPeriodFragment(CurrentPayPeriodFragment instance) {
            CurrentPayPeriodFragment_MembersInjector.injectPresenter(instance, currentPayPeriodPresenter());
            return instance;
        }
    }

    /**
     * Wires the dashboard fragment. Both dashboard content use cases are built for every
     * presenter, whichever kind of user is signed in.
     */
    private static final class DashboardActivityComponentImpl implements DashboardActivityComponent {
        private final DashboardActivityComponentImpl dashboardActivityComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final DashboardActivityModule dashboardActivityModule;

        DashboardActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, DashboardActivityModule dashboardActivityModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.dashboardActivityModule = dashboardActivityModuleParam;
        }

        /**
         * Takes the same seven kinds of argument as the employee use case below. Only the module
         * method that receives them differs.
         */
        SmaDashboardContentUseCase smaDashboardContentUseCase() {
            return DashboardActivityModule_ProvidesSmaDashboardContentUseCaseFactory.providesSmaDashboardContentUseCase(dashboardActivityModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), userComponentImpl.user(), (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get(), userComponentImpl.clairEnablementStrategy(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get());
        }

        EmployeeDashboardContentUseCase employeeDashboardContentUseCase() {
            return DashboardActivityModule_ProvidesEmployeeDashboardContentUseCaseFactory.providesEmployeeDashboardContentUseCase(dashboardActivityModule, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), userComponentImpl.user(), (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get(), userComponentImpl.clairEnablementStrategy(), (CurrentUserProvider) applicationComponentImpl.currentUserProvider.get());
        }

        /**
         * Builds both content use cases anew on every call, and a new SchedulerProvider as well.
         * The remaining arguments come from the application or user component. Argument order has
         * to match the module method's parameters, and several share types, such as the
         * repositories.
         */
        DashboardPresenter dashboardPresenter() {
            return DashboardActivityModule_ProvidePresenterFactory.providePresenter(dashboardActivityModule, userComponentImpl.account(), applicationComponentImpl.fullyAuthAPI(), applicationComponentImpl.tasksApi(), userComponentImpl.absencesRepository(), userComponentImpl.attendanceNoticesRepository(), userComponentImpl.clairUserRepository(), smaDashboardContentUseCase(), employeeDashboardContentUseCase(), userComponentImpl.user(), applicationComponentImpl.workChatPreferences(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get(), userComponentImpl.requestsRepository(), new SchedulerProvider(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.dashboardRepository(), userComponentImpl.punchStateRepository(), userComponentImpl.shiftsRepository(), applicationComponentImpl.stepUpTokenRepository(), userComponentImpl.paystubRepository(), (RipplingMigrationRepository) applicationComponentImpl.providesRipplingMigrationRepositoryProvider.get(), userComponentImpl.mercuryLogger(), applicationComponentImpl.aPIEnvironment(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
        }

        @Override
        public void inject(DashboardFragment fragment) {
            injectDashboardFragment(fragment);
        }

        /**
         * Fills thirteen members in a fixed order. The presenter is assigned after user,
         * preferences, loggers, account and environment, but none of these assignments depend on
         * each other. The fragment sees them only once inject() has returned.
         */
        private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
            DashboardFragment_MembersInjector.injectUser(instance, userComponentImpl.user());
            // The provider is read again for each field that needs it. Whether the fragment and
            // the presenter end up with the same preferences object depends on how that provider
            // is scoped.
            DashboardFragment_MembersInjector.injectPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
            DashboardFragment_MembersInjector.injectDashboardPreferences(instance, (DashboardPreferences) applicationComponentImpl.providesDashboardPreferencesProvider.get());
            DashboardFragment_MembersInjector.injectAnalyticsLogger(instance, applicationComponentImpl.analyticsLogger());
            DashboardFragment_MembersInjector.injectMercuryLogger(instance, userComponentImpl.mercuryLogger());
            DashboardFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
            DashboardFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
            DashboardFragment_MembersInjector.injectPresenter(instance, dashboardPresenter());
            DashboardFragment_MembersInjector.injectRecaptchaClientProvider(instance, (RecaptchaClientProvider) applicationComponentImpl.recaptchaClientProvider.get());
            DashboardFragment_MembersInjector.injectApplication(instance, (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get());
            // A separate SchedulerProvider instance from the one built inside dashboardPresenter()
            // above.
            DashboardFragment_MembersInjector.injectSchedulerProvider(instance, new SchedulerProvider());
            DashboardFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
            DashboardFragment_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
            return instance;
        }
    }

    /**
     * One component serves both the eligible employees activity and its fragment. Only the
     * fragment receives a presenter.
     */
    private static final class EligibleEmployeesComponentImpl implements EligibleEmployeesComponent {
        private final EligibleEmployeesComponentImpl eligibleEmployeesComponentImpl = this;

        private final ApplicationComponentImpl applicationComponentImpl;

        private final UserComponentImpl userComponentImpl;

        private final EligibleEmployeeModule eligibleEmployeeModule;

        EligibleEmployeesComponentImpl(ApplicationComponentImpl applicationComponentImpl, UserComponentImpl userComponentImpl, EligibleEmployeeModule eligibleEmployeeModuleParam) {
            this.applicationComponentImpl = applicationComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.eligibleEmployeeModule = eligibleEmployeeModuleParam;
        }

        /**
         * Draws on six user-scoped repositories and lookups plus app-wide preferences. Each call
         * produces a new SchedulerProviderV2 and asks the module again.
         */
        EligibleEmployeesPresenter eligibleEmployeesPresenter() {
            return EligibleEmployeeModule_ProvidesPresenterFactory.providesPresenter(eligibleEmployeeModule, userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.shiftsRepository(), userComponentImpl.positionsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.employeeRepository(), userComponentImpl.conflictsRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), new SchedulerProviderV2(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
        }

        @Override
        public void inject(EligibleEmployeesActivity activity) {
            injectEligibleEmployeesActivity(activity);
        }

        @Override
        public void inject(EligibleEmployeesFragment fragment) {
            injectEligibleEmployeesFragment(fragment);
        }

        /**
         * The activity gets only the base presenter factory and the feature router. The screen's
         * presenter goes to the fragment instead.
         */
        private EligibleEmployeesActivity injectEligibleEmployeesActivity(EligibleEmployeesActivity instance) {
            BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
            EligibleEmployeesActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
            return instance;
        }

        /**
         * Injecting the fragment again, for example after it is recreated, calls
         * eligibleEmployeesPresenter() again and asks the module for another presenter.
         */
        private EligibleEmployeesFragment injectEligibleEmployeesFragment(EligibleEmployeesFragment instance) {
            EligibleEmployeesFragment_MembersInjector.injectPresenter(instance, eligibleEmployeesPresenter());
            EligibleEmployeesFragment_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
            return instance;
        }
    }

}
