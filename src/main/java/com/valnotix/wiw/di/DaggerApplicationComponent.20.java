package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.account.workgroup.WorkgroupRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollListComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollListFragment;
import com.valnotix.wiw.attendance.payroll.read.PayrollListFragment_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollListModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollListPresenter;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryActivity;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryActivity_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryPresenter;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryActivity;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryActivity_MembersInjector;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryComponent;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryModule;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryPresenter;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailComponent;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailFragment;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailFragment_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailModule;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailModule_ProvidesPaystubDetailPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.PaystubDetailPresenter;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.positions.PositionCreateUpdateActivity;
import com.valnotix.wiw.positions.PositionCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.positions.PositionCreateUpdateComponent;
import com.valnotix.wiw.positions.PositionCreateUpdateModule;
import com.valnotix.wiw.positions.PositionCreateUpdateModule_ProvidesPositionCreateUpdatePresenterFactory;
import com.valnotix.wiw.positions.PositionCreateUpdatePresenter;
import com.valnotix.wiw.positions.PositionDetailActivity;
import com.valnotix.wiw.positions.PositionDetailActivity_MembersInjector;
import com.valnotix.wiw.positions.PositionDetailComponent;
import com.valnotix.wiw.positions.PositionDetailModule;
import com.valnotix.wiw.positions.PositionDetailModule_ProvidesPositionDetailPresenterFactory;
import com.valnotix.wiw.positions.PositionDetailPresenter;
import com.valnotix.wiw.positions.PositionListActivity;
import com.valnotix.wiw.positions.PositionListActivity_MembersInjector;
import com.valnotix.wiw.positions.PositionListComponent;
import com.valnotix.wiw.positions.PositionListModule;
import com.valnotix.wiw.positions.PositionListModule_ProvidesPositionListPresenterFactory;
import com.valnotix.wiw.positions.PositionListPresenter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsComponent;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsModule;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsModule_ProvidesProfileSettingsPresenterFactory;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsPresenter;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabComponent;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabFragment;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabFragment_MembersInjector;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabModule;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabModule_ProvidesProfileSettingsTabPresenterFactory;
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabPresenter;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

/**
 * Holds the concrete components for profile, position, paystub and payroll screens. Each one keeps
 * references to the application and user components that created it, and builds objects from them
 * only when inject or a presenter method is called.
 */
public final class DaggerApplicationComponent {

	/**
	 * Component for one profile settings tab. The presenter it builds takes the account and
	 * feature router from the user component it is given, so that presenter belongs to the user
	 * who was current when the component was made.
	 */
	private static final class ProfileSettingsTabComponentImpl implements ProfileSettingsTabComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final ProfileSettingsTabModule profileSettingsTabModule;

		@Override
		public void inject(ProfileSettingsTabFragment fragment) {
			injectProfileSettingsTabFragment(fragment);
		}

		/**
		 * Fragment injection sets only the presenter. Unlike the activity injectors in this file,
		 * it does not receive the base presenter factory.
		 */
		private ProfileSettingsTabFragment injectProfileSettingsTabFragment(ProfileSettingsTabFragment instance) {
			ProfileSettingsTabFragment_MembersInjector.injectPresenter(instance, profileSettingsTabPresenter());
			return instance;
		}

		/**
		 * Argument order must match the parameter list of the module's provides method. App-wide
		 * objects (application, user and people repositories, step-up tokens, workgroups,
		 * preferences, coroutine contexts) sit alongside user-level ones (account, integrations,
		 * feature router). Each provider result is cast to its parameter type, so a binding of
		 * another type fails with ClassCastException only when this runs.
		 */
		ProfileSettingsTabPresenter profileSettingsTabPresenter() {
			return ProfileSettingsTabModule_ProvidesProfileSettingsTabPresenterFactory.providesProfileSettingsTabPresenter(profileSettingsTabModule, ((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get()), userComponentImpl.account(), ((CurrentUserProvider) applicationComponentImpl.currentUserProvider.get()), ((UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get()), ((PeopleRepository) applicationComponentImpl.providesPeopleRepositoryProvider.get()), applicationComponentImpl.stepUpTokenRepository(), userComponentImpl.integrationsRepository(), ((WorkgroupRepository) applicationComponentImpl.providesWorkgroupRepositoryProvider.get()), ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Component for the profile settings screen. It holds the application component, the user
	 * component and the module whose provides method builds its presenter.
	 */
	private static final class ProfileSettingsComponentImpl implements ProfileSettingsComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final ProfileSettingsModule profileSettingsModule;

		private final ProfileSettingsComponentImpl profileSettingsComponentImpl = this;

		/**
		 * All three references are kept as given and never replaced. The module must be the one
		 * the screen configured, since every presenter built later reads from it.
		 */
		ProfileSettingsComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				ProfileSettingsModule profileSettingsModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.profileSettingsModule = profileSettingsModuleParam;

		}

		@Override
		public void inject(ProfileSettingsActivity activity) {
			injectProfileSettingsActivity(activity);
		}

		/**
		 * The base class's presenter factory is set before the activity's own presenter, so the
		 * superclass member is in place first. Calling inject again on the same instance assigns
		 * both members again.
		 */
		private ProfileSettingsActivity injectProfileSettingsActivity(ProfileSettingsActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			ProfileSettingsActivity_MembersInjector.injectPresenter(instance, profileSettingsPresenter());
			return instance;
		}

		/**
		 * Each call goes back to the module's provides method, passing the user and account held
		 * by this user component. Nothing here keeps the result, so two calls may yield two
		 * presenters.
		 */
		ProfileSettingsPresenter profileSettingsPresenter() {
			return ProfileSettingsModule_ProvidesProfileSettingsPresenterFactory.providesProfileSettingsPresenter(profileSettingsModule, userComponentImpl.user(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()));
		}
	}

	/**
	 * Component for the positions list. It pairs the user component's positions repository with
	 * app-wide analytics and coroutine contexts.
	 */
	private static final class PositionListComponentImpl implements PositionListComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PositionListComponentImpl positionListComponentImpl = this;

		private final PositionListModule positionListModule;

		PositionListComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PositionListModule positionListModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.positionListModule = positionListModuleParam;
		}

		@Override
		public void inject(PositionListActivity activity) {
			injectPositionListActivity(activity);
		}

		/**
		 * The activity receives preferences, the current user, the account and the feature router
		 * directly, as well as through its presenter. The presenter is set last, so the direct
		 * members are already assigned when it is.
		 */
		private PositionListActivity injectPositionListActivity(PositionListActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PositionListActivity_MembersInjector.injectAppPrefs(instance, ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()));
			PositionListActivity_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
			PositionListActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
			PositionListActivity_MembersInjector.injectFeatureRouter(instance, ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()));
			PositionListActivity_MembersInjector.injectPresenter(instance, positionListPresenter());
			return instance;
		}

		/**
		 * The presenter gets the same user, account and feature router objects that were handed to
		 * the activity above, all read from one user component.
		 */
		PositionListPresenter positionListPresenter() {
			return PositionListModule_ProvidesPositionListPresenterFactory.providesPositionListPresenter(positionListModule, userComponentImpl.positionsRepository(), userComponentImpl.account(), userComponentImpl.user(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()), ((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get()));
		}
	}

	/**
	 * Component for the details of one position. Every presenter it builds reads the same user
	 * component.
	 */
	private static final class PositionDetailComponentImpl implements PositionDetailComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PositionDetailComponentImpl positionDetailComponentImpl = this;

		private final PositionDetailModule positionDetailModule;

		PositionDetailComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PositionDetailModule positionDetailModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.positionDetailModule = positionDetailModuleParam;
		}

		@Override
		public void inject(PositionDetailActivity activity) {
			injectPositionDetailActivity(activity);
		}

		private PositionDetailActivity injectPositionDetailActivity(PositionDetailActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PositionDetailActivity_MembersInjector.injectPresenter(instance, positionDetailPresenter());
			return instance;
		}

		/**
		 * The user comes before the account here, while the list presenter takes the account
		 * first. Each call must follow the parameter order of its own module.
		 */
		PositionDetailPresenter positionDetailPresenter() {
			return PositionDetailModule_ProvidesPositionDetailPresenterFactory.providesPositionDetailPresenter(positionDetailModule, userComponentImpl.positionsRepository(), userComponentImpl.user(), userComponentImpl.account(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Component for creating or updating a position.
	 */
	private static final class PositionCreateUpdateComponentImpl implements PositionCreateUpdateComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PositionCreateUpdateComponentImpl positionCreateUpdateComponentImpl = this;

		private final PositionCreateUpdateModule positionCreateUpdateModule;

		PositionCreateUpdateComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PositionCreateUpdateModule positionCreateUpdateModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.positionCreateUpdateModule = positionCreateUpdateModuleParam;
		}

		@Override
		public void inject(PositionCreateUpdateActivity activity) {
			injectPositionCreateUpdateActivity(activity);
		}

		private PositionCreateUpdateActivity injectPositionCreateUpdateActivity(PositionCreateUpdateActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PositionCreateUpdateActivity_MembersInjector.injectPresenter(instance, positionCreateUpdatePresenter());
			return instance;
		}

		/**
		 * Unlike the list and detail presenters, this one takes no user or account, only the
		 * positions repository, feature router, analytics, application and coroutine contexts.
		 */
		PositionCreateUpdatePresenter positionCreateUpdatePresenter() {
			return PositionCreateUpdateModule_ProvidesPositionCreateUpdatePresenterFactory.providesPositionCreateUpdatePresenter(positionCreateUpdateModule, userComponentImpl.positionsRepository(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get()), ((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Component for a paystub detail fragment.
	 */
	private static final class PaystubDetailComponentImpl implements PaystubDetailComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PaystubDetailComponentImpl paystubDetailComponentImpl = this;

		private final PaystubDetailModule paystubDetailModule;

		PaystubDetailComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PaystubDetailModule paystubDetailModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.paystubDetailModule = paystubDetailModuleParam;
		}

		@Override
		public void inject(PaystubDetailFragment fragment) {
			injectPaystubDetailFragment(fragment);
		}

		/**
		 * As with the other fragments here, only the presenter is injected.
		 */
		private PaystubDetailFragment injectPaystubDetailFragment(PaystubDetailFragment instance) {
			PaystubDetailFragment_MembersInjector.injectPresenter(instance, paystubDetailPresenter());
			return instance;
		}

		/**
		 * Paystub details need the step-up token repository from the application component as well
		 * as the paystub repository from the user component.
		 */
		PaystubDetailPresenter paystubDetailPresenter() {
			return PaystubDetailModule_ProvidesPaystubDetailPresenterFactory.providesPaystubDetailPresenter(paystubDetailModule, ((CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get()), userComponentImpl.paystubRepository(), applicationComponentImpl.stepUpTokenRepository(), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Component for the payroll summary screen.
	 */
	private static final class PayrollSummaryComponentImpl implements PayrollSummaryComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PayrollSummaryComponentImpl payrollSummaryComponentImpl = this;

		private final PayrollSummaryModule payrollSummaryModule;

		PayrollSummaryComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PayrollSummaryModule payrollSummaryModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.payrollSummaryModule = payrollSummaryModuleParam;
		}

		@Override
		public void inject(PayrollSummaryActivity activity) {
			injectPayrollSummaryActivity(activity);
		}

		/**
		 * Activity injection follows the same order as the other screens: base presenter factory
		 * first, then the screen's presenter.
		 */
		private PayrollSummaryActivity injectPayrollSummaryActivity(PayrollSummaryActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PayrollSummaryActivity_MembersInjector.injectPresenter(instance, payrollSummaryPresenter());
			return instance;
		}

		PayrollSummaryPresenter payrollSummaryPresenter() {
			// Arguments are passed in this order: the user component's payroll repository, then
			// the user and account, then app preferences, feature router and coroutine contexts.
			return PayrollSummaryModule_ProvidesPresenterFactory.providesPresenter(payrollSummaryModule, userComponentImpl.payrollRepository(), userComponentImpl.user(), userComponentImpl.account(), ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()), ((FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get()), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Component for the per-position payroll summary screen.
	 */
	private static final class PayrollPositionSummaryComponentImpl implements PayrollPositionSummaryComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PayrollPositionSummaryComponentImpl payrollPositionSummaryComponentImpl = this;

		private final PayrollPositionSummaryModule payrollPositionSummaryModule;

		PayrollPositionSummaryComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PayrollPositionSummaryModule payrollPositionSummaryModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.payrollPositionSummaryModule = payrollPositionSummaryModuleParam;
		}

		@Override
		public void inject(PayrollPositionSummaryActivity activity) {
			injectPayrollPositionSummaryActivity(activity);
		}

		private PayrollPositionSummaryActivity injectPayrollPositionSummaryActivity(PayrollPositionSummaryActivity instance) {
			BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
			PayrollPositionSummaryActivity_MembersInjector.injectPresenter(instance, payrollPositionSummaryPresenter());
			return instance;
		}

		/**
		 * This presenter takes no feature router or coroutine contexts. It combines the payroll
		 * and requests repositories of the user component with the app-wide users repository.
		 */
		PayrollPositionSummaryPresenter payrollPositionSummaryPresenter() {
			return PayrollPositionSummaryModule_ProvidesPresenterFactory.providesPresenter(payrollPositionSummaryModule, userComponentImpl.payrollRepository(), userComponentImpl.requestsRepository(), ((UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get()), userComponentImpl.user(), userComponentImpl.account(), ((AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get()));
		}
	}

	/**
	 * Component for the payroll list fragment.
	 */
	private static final class PayrollListComponentImpl implements PayrollListComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PayrollListComponentImpl payrollListComponentImpl = this;

		private final PayrollListModule payrollListModule;

		PayrollListComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				UserComponentImpl userComponentImpl,
				PayrollListModule payrollListModuleParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.userComponentImpl = userComponentImpl;
			this.payrollListModule = payrollListModuleParam;
		}

		@Override
		public void inject(PayrollListFragment fragment) {
			injectPayrollListFragment(fragment);
		}

		private PayrollListFragment injectPayrollListFragment(PayrollListFragment instance) {
			PayrollListFragment_MembersInjector.injectPresenter(instance, payrollListPresenter());
			return instance;
		}

		/**
		 * The payroll list presenter takes the payroll repository, the user, the account and
		 * coroutine contexts, in that order.
		 */
		PayrollListPresenter payrollListPresenter() {
			return PayrollListModule_ProvidesPresenterFactory.providesPresenter(payrollListModule, userComponentImpl.payrollRepository(), userComponentImpl.user(), userComponentImpl.account(), ((CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get()));
		}
	}

	/**
	 * Holds the same application and user component references as the other payroll components,
	 * plus its own module.
	 */
	private static final class PayrollEmployeeListComponentImpl implements PayrollEmployeeListComponent {
		private final ApplicationComponentImpl applicationComponentImpl;

		private final UserComponentImpl userComponentImpl;

		private final PayrollEmployeeListComponentImpl payrollEmployeeListComponentImpl = this;

		private final PayrollEmployeeListModule payrollEmployeeListModule;

	}
}
