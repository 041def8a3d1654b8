package com.valnotix.wiw.di;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailActivity;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailActivity_MembersInjector;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailComponent;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailModule;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailPresenter;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity_MembersInjector;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListComponent;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListModule;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListPresenter;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity_MembersInjector;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditComponent;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditModule;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditModule_ProvidesPresenterFactory;
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditPresenter;
import com.valnotix.wiw.clockin.ClockInUtils;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionComponent;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionFragment;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionModule;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.UnscheduledBreaksSelectionPresenter;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInBottomFragment;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInBottomFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInComponent;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInFragment;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInModule;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInPresenter;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.places.LocationProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItem;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItemComponent;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItemModule;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItemModule_ProvidesPresenterFactory;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardItem_MembersInjector;
import com.valnotix.wiw.requests.dashboard.TimeOffRequestsDashboardPresenter;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailActivity;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailComponent;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailModule;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailModule_ProvidesTimeOffDetailPresenterFactory;
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailPresenter;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.tasks.TasksComponent;
import com.valnotix.wiw.tasks.TasksModule;
import com.valnotix.wiw.tasks.TasksModule_ProvidesAssignTaskListPresenterFactory;
import com.valnotix.wiw.tasks.TasksModule_ProvidesAssignTasksPresenterFactory;
import com.valnotix.wiw.tasks.assign.AssignTaskListPresenter;
import com.valnotix.wiw.tasks.assign.AssignTasksPresenter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import dagger.internal.Provider;

/**
 * Holds the per-screen component classes. Each one keeps the application and user components it
 * was created with and builds presenters from their bindings.
 */
public final class DaggerApplicationComponent {
  /**
   * Serves two fragments. Each inject call builds its own presenter, so the full and bottom
   * clock-in fragments never receive the same presenter object from this class.
   */
  private static final class UnscheduledShiftClockInComponentImpl implements UnscheduledShiftClockInComponent {
    private final UnscheduledShiftClockInComponentImpl unscheduledShiftClockInComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final UnscheduledShiftClockInModule unscheduledShiftClockInModule;

    /**
     * Fields are final and set only here. Every presenter built by this component reads user() and
     * account() from this same UserComponentImpl, so a different user needs a new component.
     */
    UnscheduledShiftClockInComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        UnscheduledShiftClockInModule unscheduledShiftClockInModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.unscheduledShiftClockInModule = unscheduledShiftClockInModuleParam;

    }

    /**
     * Arguments are matched by position to the module's provider method. Reordering them, or the
     * module's parameters, breaks the call or silently swaps same-typed values. The casts turn
     * each provider's untyped get() result into the expected type, so a binding of the wrong type
     * fails here with ClassCastException. ClockInUtils is created fresh on every call.
     */
    UnscheduledShiftClockInPresenter unscheduledShiftClockInPresenter() {
      return UnscheduledShiftClockInModule_ProvidesPresenterFactory.providesPresenter(unscheduledShiftClockInModule, userComponentImpl.clockInOutRepository(), userComponentImpl.punchStateRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (LocationProvider) applicationComponentImpl.providesLocationProvider.get(), new ClockInUtils(), userComponentImpl.mercuryLogger(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(UnscheduledShiftClockInFragment fragment) {
      injectUnscheduledShiftClockInFragment(fragment);
    }

    @Override
    public void inject(UnscheduledShiftClockInBottomFragment fragment) {
      injectUnscheduledShiftClockInBottomFragment(fragment);
    }

    /**
     * Runs once per inject call and builds a new presenter each time. Injecting the same fragment
     * twice replaces its presenter with a second instance.
     */
    private UnscheduledShiftClockInFragment injectUnscheduledShiftClockInFragment(UnscheduledShiftClockInFragment instance) {
      UnscheduledShiftClockInFragment_MembersInjector.injectPresenter(instance, unscheduledShiftClockInPresenter());
      return instance;
    }

    /**
     * Same presenter recipe as the full fragment, but a separate call, so a separate instance.
     */
    private UnscheduledShiftClockInBottomFragment injectUnscheduledShiftClockInBottomFragment(UnscheduledShiftClockInBottomFragment instance) {
      UnscheduledShiftClockInBottomFragment_MembersInjector.injectPresenter(instance, unscheduledShiftClockInPresenter());
      return instance;
    }
  }

  /**
   * Component for the break selection fragment. It reads punch state and breaks for the
   * component's user.
   */
  private static final class UnscheduledBreaksSelectionComponentImpl implements UnscheduledBreaksSelectionComponent {
    private final UnscheduledBreaksSelectionComponentImpl unscheduledBreaksSelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final UnscheduledBreaksSelectionModule unscheduledBreaksSelectionModule;

    UnscheduledBreaksSelectionComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        UnscheduledBreaksSelectionModule unscheduledBreaksSelectionModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.unscheduledBreaksSelectionModule = unscheduledBreaksSelectionModuleParam;

    }

    /**
     * Rebuilt on every call. Nothing here caches the result.
     */
    UnscheduledBreaksSelectionPresenter unscheduledBreaksSelectionPresenter() {
      return UnscheduledBreaksSelectionModule_ProvidesPresenterFactory.providesPresenter(unscheduledBreaksSelectionModule, userComponentImpl.punchStateRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.user(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(UnscheduledBreaksSelectionFragment fragment) {
      injectUnscheduledBreaksSelectionFragment(fragment);
    }

    private UnscheduledBreaksSelectionFragment injectUnscheduledBreaksSelectionFragment(UnscheduledBreaksSelectionFragment instance) {
      UnscheduledBreaksSelectionFragment_MembersInjector.injectPresenter(instance, unscheduledBreaksSelectionPresenter());
      return instance;
    }
  }

  /**
   * Component for the timesheet list screen. Besides the presenter, it also supplies the feature
   * router directly to the activity.
   */
  private static final class TimesheetListComponentImpl implements TimesheetListComponent {
    private final TimesheetListComponentImpl timesheetListComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimesheetListModule timesheetListModule;

    TimesheetListComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimesheetListModule timesheetListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timesheetListModule = timesheetListModuleParam;

    }

    /**
     * Argument order must follow the module method's parameter list. Several arguments are
     * repositories passed side by side, where a swap may be easy to miss.
     */
    TimesheetListPresenter timesheetListPresenter() {
      return TimesheetListModule_ProvidesPresenterFactory.providesPresenter(timesheetListModule, userComponentImpl.payrollRepository(), userComponentImpl.requestsRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.timesRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimesheetListActivity activity) {
      injectTimesheetListActivity(activity);
    }

    /**
     * Base activity members go in before the subclass's own. Each step only assigns a field, so
     * the order matters only if an injector method does more than that.
     */
    private TimesheetListActivity injectTimesheetListActivity(TimesheetListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TimesheetListActivity_MembersInjector.injectPresenter(instance, timesheetListPresenter());
      // This router comes from the same provider the presenter was given. It is the same object
      // only if that provider returns one shared instance.
      TimesheetListActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }
  }

  /**
   * Component for the timesheet edit screen. Its presenter also receives the payroll provider and
   * the application object.
   */
  private static final class TimesheetEditComponentImpl implements TimesheetEditComponent {
    private final TimesheetEditComponentImpl timesheetEditComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimesheetEditModule timesheetEditModule;

    TimesheetEditComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimesheetEditModule timesheetEditModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timesheetEditModule = timesheetEditModuleParam;

    }

    /**
     * Fourteen positional arguments. The casts on provider results fail at injection time, not at
     * build time, if a binding changes type.
     */
    TimesheetEditPresenter timesheetEditPresenter() {
      return TimesheetEditModule_ProvidesPresenterFactory.providesPresenter(timesheetEditModule, userComponentImpl.shiftBreaksRepository(), userComponentImpl.sitesRepository(), userComponentImpl.timesRepository(), userComponentImpl.locationsRepository(), userComponentImpl.positionsRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CurrentPayrollProvider) applicationComponentImpl.currentPayrollProvider.get(), (CynoVioApplication) applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimesheetEditActivity activity) {
      injectTimesheetEditActivity(activity);
    }

    /**
     * Only the base presenter factory and the edit presenter are set here. This activity gets no
     * feature router field.
     */
    private TimesheetEditActivity injectTimesheetEditActivity(TimesheetEditActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TimesheetEditActivity_MembersInjector.injectPresenter(instance, timesheetEditPresenter());
      return instance;
    }
  }

  /**
   * Component for the timesheet detail screen, which draws on the widest set of user-scoped
   * repositories.
   */
  private static final class TimesheetDetailComponentImpl implements TimesheetDetailComponent {
    private final TimesheetDetailComponentImpl timesheetDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimesheetDetailModule timesheetDetailModule;

    TimesheetDetailComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimesheetDetailModule timesheetDetailModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timesheetDetailModule = timesheetDetailModuleParam;

    }

    /**
     * A new presenter on each call. Repositories come from user component methods, and shared
     * services come from application providers.
     */
    TimesheetDetailPresenter timesheetDetailPresenter() {
      return TimesheetDetailModule_ProvidesPresenterFactory.providesPresenter(timesheetDetailModule, userComponentImpl.locationsRepository(), userComponentImpl.payrollRepository(), userComponentImpl.positionsRepository(), userComponentImpl.punchesRepository(), userComponentImpl.requestsRepository(), userComponentImpl.shiftBreaksRepository(), userComponentImpl.sitesRepository(), userComponentImpl.timesRepository(), (UsersRepository) applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimesheetDetailActivity activity) {
      injectTimesheetDetailActivity(activity);
    }

    private TimesheetDetailActivity injectTimesheetDetailActivity(TimesheetDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TimesheetDetailActivity_MembersInjector.injectPresenter(instance, timesheetDetailPresenter());
      return instance;
    }
  }

  /**
   * Dashboard item component. No base activity injection is done because the target is not a
   * BaseAppCompatActivity.
   */
  private static final class TimeOffRequestsDashboardItemComponentImpl implements TimeOffRequestsDashboardItemComponent {
    private final TimeOffRequestsDashboardItemComponentImpl timeOffRequestsDashboardItemComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimeOffRequestsDashboardItemModule timeOffRequestsDashboardItemModule;

    TimeOffRequestsDashboardItemComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimeOffRequestsDashboardItemModule timeOffRequestsDashboardItemModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timeOffRequestsDashboardItemModule = timeOffRequestsDashboardItemModuleParam;

    }

    /**
     * Only user, requests and coroutine context are passed. Keep this order in step with the
     * module's provider method.
     */
    TimeOffRequestsDashboardPresenter timeOffRequestsDashboardPresenter() {
      return TimeOffRequestsDashboardItemModule_ProvidesPresenterFactory.providesPresenter(timeOffRequestsDashboardItemModule, userComponentImpl.user(), userComponentImpl.requestsRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimeOffRequestsDashboardItem item) {
      injectTimeOffRequestsDashboardItem(item);
    }

    private TimeOffRequestsDashboardItem injectTimeOffRequestsDashboardItem(TimeOffRequestsDashboardItem instance) {
      TimeOffRequestsDashboardItem_MembersInjector.injectPresenter(instance, timeOffRequestsDashboardPresenter());
      return instance;
    }
  }

  /**
   * Component for the time-off request detail screen.
   */
  private static final class TimeOffRequestDetailComponentImpl implements TimeOffRequestDetailComponent {
    private final TimeOffRequestDetailComponentImpl timeOffRequestDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TimeOffRequestDetailModule timeOffRequestDetailModule;

    TimeOffRequestDetailComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TimeOffRequestDetailModule timeOffRequestDetailModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.timeOffRequestDetailModule = timeOffRequestDetailModuleParam;

    }

    /**
     * Argument order differs from the other presenters: user comes before the router, and account
     * comes after it. This follows the module's own signature, not a shared convention.
     */
    TimeOffRequestDetailPresenter timeOffRequestDetailPresenter() {
      return TimeOffRequestDetailModule_ProvidesTimeOffDetailPresenterFactory.providesTimeOffDetailPresenter(timeOffRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.timeOffBalancesRepository(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TimeOffRequestDetailActivity activity) {
      injectTimeOffRequestDetailActivity(activity);
    }

    private TimeOffRequestDetailActivity injectTimeOffRequestDetailActivity(TimeOffRequestDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TimeOffRequestDetailActivity_MembersInjector.injectPresenter(instance, timeOffRequestDetailPresenter());
      return instance;
    }
  }

  /**
   * Tasks component. Besides the two presenter methods, it holds raw Provider fields that the
   * constructor's initialize step is meant to fill.
   */
  private static final class TasksComponentImpl implements TasksComponent {
    private final TasksComponentImpl tasksComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TasksModule tasksModule;

    TasksComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        TasksModule tasksModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.tasksModule = tasksModuleParam;

      // Runs after the module field is assigned, so anything built during initialize can already
      // read tasksModule.
      initialize(tasksModuleParam);

    }

    /**
     * SchedulerProviderV2 is created anew for each presenter. The two task presenters therefore
     * never share one scheduler provider instance.
     */
    AssignTasksPresenter assignTasksPresenter() {
      return TasksModule_ProvidesAssignTasksPresenterFactory.providesAssignTasksPresenter(tasksModule, applicationComponentImpl.tasksApi(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.account(), new SchedulerProviderV2());
    }

    /**
     * Same dependency list and order as assignTasksPresenter. Only the module method called
     * differs.
     */
    AssignTaskListPresenter assignTaskListPresenter() {
      return TasksModule_ProvidesAssignTaskListPresenterFactory.providesAssignTaskListPresenter(tasksModule, applicationComponentImpl.tasksApi(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.account(), new SchedulerProviderV2());
    }

    /**
     * Raw, non-final fields with no initializer. They hold null until assigned, so reading one
     * before initialize has run yields null.
     */
    Provider providesIsAbsenceReportableUseCaseProvider;

    Provider providesAllowReportAbsenceUseCaseProvider;
  }
}
