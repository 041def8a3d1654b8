package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryActivity;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryActivityPresenter;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryActivity_MembersInjector;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryComponent;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryModule;
import com.valnotix.wiw.attendance.timesheets.history.EntryHistoryModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.EmployeeActivityListComponent;
import com.valnotix.wiw.clockin.EmployeeActivityListFragment;
import com.valnotix.wiw.clockin.EmployeeActivityListFragment_MembersInjector;
import com.valnotix.wiw.clockin.EmployeeActivityListModule;
import com.valnotix.wiw.clockin.EmployeeActivityListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.EmployeeActivityListPresenter;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.employee.EmployeeDetailEditableComponent;
import com.valnotix.wiw.employee.EmployeeDetailEditableModule;
import com.valnotix.wiw.employee.EmployeeDetailEditableModule_ProvidesEmployeeDetailEditablePresenterFactory;
import com.valnotix.wiw.employee.EmployeeDetailEditablePresenter;
import com.valnotix.wiw.employee.management.EmployeeDetailComponent;
import com.valnotix.wiw.employee.management.EmployeeDetailEditableFragment;
import com.valnotix.wiw.employee.management.EmployeeDetailEditableFragment_MembersInjector;
import com.valnotix.wiw.employee.management.EmployeeDetailFragment;
import com.valnotix.wiw.employee.management.EmployeeDetailFragment_MembersInjector;
import com.valnotix.wiw.employee.management.EmployeeDetailModule;
import com.valnotix.wiw.employee.management.EmployeeDetailModule_ProvidesEmployeeDetailPresenterFactory;
import com.valnotix.wiw.employee.management.EmployeeDetailPresenter;
import com.valnotix.wiw.employee.management.EmployeeListActivity;
import com.valnotix.wiw.employee.management.EmployeeListActivityPresenter;
import com.valnotix.wiw.employee.management.EmployeeListActivity_MembersInjector;
import com.valnotix.wiw.employee.management.EmployeeListComponent;
import com.valnotix.wiw.employee.management.EmployeeListFragment;
import com.valnotix.wiw.employee.management.EmployeeListFragmentPresenter;
import com.valnotix.wiw.employee.management.EmployeeListFragment_MembersInjector;
import com.valnotix.wiw.employee.management.EmployeeListModule;
import com.valnotix.wiw.employee.management.EmployeeListModule_ProvidesEmployeeListActivityPresenterFactory;
import com.valnotix.wiw.employee.management.EmployeeListModule_ProvidesEmployeeListFragmentPresenterFactory;
import com.valnotix.wiw.employee.picker.AllEmployeePickerListFragment;
import com.valnotix.wiw.employee.picker.AllEmployeePickerListFragment_MembersInjector;
import com.valnotix.wiw.employee.picker.EmployeePickerActivity;
import com.valnotix.wiw.employee.picker.EmployeePickerActivity_MembersInjector;
import com.valnotix.wiw.employee.picker.EmployeePickerComponent;
import com.valnotix.wiw.employee.picker.EmployeePickerListPresenter;
import com.valnotix.wiw.employee.picker.EmployeePickerModule;
import com.valnotix.wiw.employee.picker.EmployeePickerModule_ProvidesActivityVMFactory;
import com.valnotix.wiw.employee.picker.EmployeePickerModule_ProvidesAllPresenterFactory;
import com.valnotix.wiw.employee.picker.EmployeePickerModule_ProvidesQualifiedPresenterFactory;
import com.valnotix.wiw.employee.picker.QualifiedEmployeePickerListFragment;
import com.valnotix.wiw.employee.picker.QualifiedEmployeePickerListFragment_MembersInjector;
import com.valnotix.wiw.feedback.FeedbackFormComponent;
import com.valnotix.wiw.feedback.FeedbackFormDialogFragment;
import com.valnotix.wiw.feedback.FeedbackFormDialogFragment_MembersInjector;
import com.valnotix.wiw.feedback.FeedbackFormModule;
import com.valnotix.wiw.feedback.FeedbackFormModule_ProvidesFeedbackFormPresenterFactory;
import com.valnotix.wiw.feedback.FeedbackFormPresenter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

/**
 * Holds the scoped component classes that inject employee, attendance and feedback screens. Each
 * one reads app-wide objects from the application component and session objects from the user
 * component it was built with.
 */
public final class DaggerApplicationComponent {
  /**
   * Injects the employee picker screen and its two list fragments. All three read user-scoped data
   * through the same user component, so they reflect one session.
   */
  private static final class EmployeePickerComponentImpl implements EmployeePickerComponent {
    private final EmployeePickerModule employeePickerModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeePickerComponentImpl employeePickerComponentImpl = this;

    /**
     * The module is kept so that every presenter and view model below is built from the same
     * module instance. A null module would only fail when a provider method is first called, not
     * here.
     */
    EmployeePickerComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, EmployeePickerModule employeePickerModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeePickerModule = employeePickerModule;
    }

    @Override
    public void inject(EmployeePickerActivity activity) {
      injectEmployeePickerActivity(activity);
    }

    @Override
    public void inject(AllEmployeePickerListFragment fragment) {
      injectAllEmployeePickerListFragment(fragment);
    }

    @Override
    public void inject(QualifiedEmployeePickerListFragment fragment) {
      injectQualifiedEmployeePickerListFragment(fragment);
    }

    /**
     * Builds the presenter for the all-employees list. This class keeps no copy, so each call
     * makes a new presenter, and each injected fragment gets its own.
     */
    EmployeePickerListPresenter namedEmployeePickerListPresenter() {
      // Arguments are passed by position. The analytics dispatcher and the flag callback come in
      // the opposite order from the qualified variant below, so each order must match the
      // parameter list of its own provider method.
      return EmployeePickerModule_ProvidesAllPresenterFactory.providesAllPresenter(employeePickerModule, EmployeePickerModule_ProvidesActivityVMFactory.providesActivityVM(employeePickerModule), userComponentImpl.employeeRepository(), userComponentImpl.availabilityRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.function2OfFlagAndStringAndUnit(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    /**
     * Builds the presenter for the qualified-employees list. Its type is the same as the
     * all-employees presenter, so only the provider method chosen here tells the two apart.
     */
    EmployeePickerListPresenter namedEmployeePickerListPresenter2() {
      return EmployeePickerModule_ProvidesQualifiedPresenterFactory.providesQualifiedPresenter(employeePickerModule, EmployeePickerModule_ProvidesActivityVMFactory.providesActivityVM(employeePickerModule), userComponentImpl.employeeRepository(), userComponentImpl.availabilityRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), userComponentImpl.function2OfFlagAndStringAndUnit());
    }

    /**
     * Sets the base class presenter factory before the activity's own fields, so base members are
     * in place before subclass members.
     */
    private EmployeePickerActivity injectEmployeePickerActivity(EmployeePickerActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // The activity and both list presenters each call the module for the view model separately.
      // Any sharing of one view model across them has to come from the module, because nothing
      // here keeps the result.
      EmployeePickerActivity_MembersInjector.injectViewModel(instance, EmployeePickerModule_ProvidesActivityVMFactory.providesActivityVM(employeePickerModule));
      EmployeePickerActivity_MembersInjector.injectAnalyticsDispatcher(instance, (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
      return instance;
    }

    /**
     * Gets the all-employees presenter. Injecting the qualified one here would show the wrong
     * list, since both presenters have the same type.
     */
    private AllEmployeePickerListFragment injectAllEmployeePickerListFragment(
        AllEmployeePickerListFragment instance) {
      AllEmployeePickerListFragment_MembersInjector.injectAllPresenter(instance, namedEmployeePickerListPresenter());
      return instance;
    }

    private QualifiedEmployeePickerListFragment injectQualifiedEmployeePickerListFragment(
        QualifiedEmployeePickerListFragment instance) {
      QualifiedEmployeePickerListFragment_MembersInjector.injectQualifiedPresenter(instance, namedEmployeePickerListPresenter2());
      return instance;
    }
  }

  /**
   * Injects the employee list activity and fragment. Each one gets its own presenter from the same
   * module.
   */
  private static final class EmployeeListComponentImpl implements EmployeeListComponent {
    private final EmployeeListModule employeeListModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeeListComponentImpl employeeListComponentImpl = this;

    EmployeeListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, EmployeeListModule employeeListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeeListModule = employeeListModule;
    }

    @Override
    public void inject(EmployeeListActivity activity) {
      injectEmployeeListActivity(activity);
    }

    @Override
    public void inject(EmployeeListFragment fragment) {
      injectEmployeeListFragment(fragment);
    }

    EmployeeListActivityPresenter employeeListActivityPresenter() {
      return EmployeeListModule_ProvidesEmployeeListActivityPresenterFactory.providesEmployeeListActivityPresenter(employeeListModule, userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    EmployeeListFragmentPresenter employeeListFragmentPresenter() {
      // The users repository comes from the application component, while positions, account and
      // user come from the session. A list built here mixes app-wide and per-session sources.
      return EmployeeListModule_ProvidesEmployeeListFragmentPresenterFactory.providesEmployeeListFragmentPresenter(employeeListModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.positionsRepository(), userComponentImpl.account(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Only the activity gets the base presenter factory. The fragment has no such member and skips
     * that step.
     */
    private EmployeeListActivity injectEmployeeListActivity(EmployeeListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      EmployeeListActivity_MembersInjector.injectPresenter(instance, employeeListActivityPresenter());
      return instance;
    }

    private EmployeeListFragment injectEmployeeListFragment(EmployeeListFragment instance) {
      EmployeeListFragment_MembersInjector.injectPresenter(instance, employeeListFragmentPresenter());
      // The fragment reads preferences from the same application provider that the activity
      // presenter uses. Both therefore see the same preference source.
      EmployeeListFragment_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Injects the editable employee detail fragment. Every call to inject makes a new presenter, so
   * state does not carry over between fragment instances.
   */
  private static final class EmployeeDetailEditableComponentImpl implements EmployeeDetailEditableComponent {
    private final EmployeeDetailEditableModule employeeDetailEditableModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeeDetailEditableComponentImpl employeeDetailEditableComponentImpl = this;

    EmployeeDetailEditableComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        EmployeeDetailEditableModule employeeDetailEditableModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeeDetailEditableModule = employeeDetailEditableModule;
    }

    @Override
    public void inject(EmployeeDetailEditableFragment fragment) {
      injectEmployeeDetailEditableFragment(fragment);
    }

    /**
     * Eleven dependencies are passed by position. Adding or reordering one in the module needs the
     * same change here.
     */
    EmployeeDetailEditablePresenter employeeDetailEditablePresenter() {
      return EmployeeDetailEditableModule_ProvidesEmployeeDetailEditablePresenterFactory.providesEmployeeDetailEditablePresenter(employeeDetailEditableModule, userComponentImpl.user(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.positionsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.integrationsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private EmployeeDetailEditableFragment injectEmployeeDetailEditableFragment(
        EmployeeDetailEditableFragment instance) {
      EmployeeDetailEditableFragment_MembersInjector.injectPresenter(instance, employeeDetailEditablePresenter());
      return instance;
    }
  }

  /**
   * Injects the read-only employee detail fragment. Its dependencies overlap the editable
   * screen's, but this one adds shifts and leaves out analytics.
   */
  private static final class EmployeeDetailComponentImpl implements EmployeeDetailComponent {
    private final EmployeeDetailModule employeeDetailModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeeDetailComponentImpl employeeDetailComponentImpl = this;

    EmployeeDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, EmployeeDetailModule employeeDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeeDetailModule = employeeDetailModule;
    }

    @Override
    public void inject(EmployeeDetailFragment fragment) {
      injectEmployeeDetailFragment(fragment);
    }

    EmployeeDetailPresenter employeeDetailPresenter() {
      return EmployeeDetailModule_ProvidesEmployeeDetailPresenterFactory.providesEmployeeDetailPresenter(employeeDetailModule, (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.positionsRepository(), userComponentImpl.tagsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.shiftsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.integrationsRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private EmployeeDetailFragment injectEmployeeDetailFragment(EmployeeDetailFragment instance) {
      EmployeeDetailFragment_MembersInjector.injectPresenter(instance, employeeDetailPresenter());
      return instance;
    }
  }

  /**
   * Injects the employee activity list fragment, which needs the punch, shift, break, time and
   * absence repositories of the current session.
   */
  private static final class EmployeeActivityListComponentImpl implements EmployeeActivityListComponent {
    private final EmployeeActivityListModule employeeActivityListModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EmployeeActivityListComponentImpl employeeActivityListComponentImpl = this;

    EmployeeActivityListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        EmployeeActivityListModule employeeActivityListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.employeeActivityListModule = employeeActivityListModule;
    }

    @Override
    public void inject(EmployeeActivityListFragment fragment) {
      injectEmployeeActivityListFragment(fragment);
    }

    EmployeeActivityListPresenter employeeActivityListPresenter() {
      return EmployeeActivityListModule_ProvidesPresenterFactory.providesPresenter(employeeActivityListModule, userComponentImpl.punchStateRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.timesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.locationsRepository(), userComponentImpl.absencesRepository(), userComponentImpl.account(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    private EmployeeActivityListFragment injectEmployeeActivityListFragment(
        EmployeeActivityListFragment instance) {
      EmployeeActivityListFragment_MembersInjector.injectPresenter(instance, employeeActivityListPresenter());
      // The fragment gets the feature router from the same session provider as its presenter, so
      // both check the same feature set.
      EmployeeActivityListFragment_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }
  }

  /**
   * Injects the timesheet entry history screen.
   */
  private static final class EntryHistoryComponentImpl implements EntryHistoryComponent {
    private final EntryHistoryModule entryHistoryModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final EntryHistoryComponentImpl entryHistoryComponentImpl = this;

    EntryHistoryComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, EntryHistoryModule entryHistoryModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.entryHistoryModule = entryHistoryModule;
    }

    @Override
    public void inject(EntryHistoryActivity activity) {
      injectEntryHistoryActivity(activity);
    }

    /**
     * Passes fifteen dependencies. Most are session repositories, and only users and preferences
     * come from the application component.
     */
    EntryHistoryActivityPresenter entryHistoryActivityPresenter() {
      return EntryHistoryModule_ProvidesPresenterFactory.providesPresenter(entryHistoryModule, userComponentImpl.locationsRepository(), userComponentImpl.payrollRepository(), userComponentImpl.positionsRepository(), userComponentImpl.punchesRepository(), userComponentImpl.requestsRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.timesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * Sets the base presenter factory first, then the screen's presenter, then account and user.
     * The account and user come from the same user component as the presenter's, so the activity
     * and presenter agree on whose history is shown.
     */
    private EntryHistoryActivity injectEntryHistoryActivity(EntryHistoryActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      EntryHistoryActivity_MembersInjector.injectPresenter(instance, entryHistoryActivityPresenter());
      EntryHistoryActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
      EntryHistoryActivity_MembersInjector.injectUser(instance, userComponentImpl.user());
      return instance;
    }
  }

  /**
   * Injects the feedback form dialog. Unlike the other components here, it keeps no reference to
   * itself.
   */
  private static final class FeedbackFormComponentImpl implements FeedbackFormComponent {
    private final FeedbackFormModule feedbackFormModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    FeedbackFormComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, FeedbackFormModule feedbackFormModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.feedbackFormModule = feedbackFormModule;
    }

    @Override
    public void inject(FeedbackFormDialogFragment fragment) {
      injectFeedbackFormDialogFragment(fragment);
    }

    FeedbackFormPresenter feedbackFormPresenter() {
      // A new scheduler provider is made for each presenter rather than taken from a provider. Two
      // dialogs therefore never share one.
      return FeedbackFormModule_ProvidesFeedbackFormPresenterFactory.providesFeedbackFormPresenter(feedbackFormModule, userComponentImpl.feedbackRepository(), new SchedulerProviderV2(), userComponentImpl.mercuryLogger(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), userComponentImpl.user());
    }

    /**
     * Only the presenter is set here. The dialog gets analytics and user through the presenter,
     * not as fields of its own.
     */
    private FeedbackFormDialogFragment injectFeedbackFormDialogFragment(
        FeedbackFormDialogFragment instance) {
      FeedbackFormDialogFragment_MembersInjector.injectPresenter(instance, feedbackFormPresenter());
      return instance;
    }
  }
}
