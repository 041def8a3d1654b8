package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase;
import com.valnotix.wiw.absences.IsAbsenceReportableUseCase;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.tags.TagCreateUpdateComponent;
import com.valnotix.wiw.tags.TagCreateUpdateModule;
import com.valnotix.wiw.tags.TagCreateUpdateModule_ProvidesTagCreateUpdatePresenterFactory;
import com.valnotix.wiw.tags.TagCreateUpdatePresenter;
import com.valnotix.wiw.tags.TagListActivity;
import com.valnotix.wiw.tags.TagListActivity_MembersInjector;
import com.valnotix.wiw.tags.TagListComponent;
import com.valnotix.wiw.tags.TagListModule;
import com.valnotix.wiw.tags.TagListModule_ProvidesTagListPresenterFactory;
import com.valnotix.wiw.tags.TagListPresenter;
import com.valnotix.wiw.tasks.TaskHideCompletedCache;
import com.valnotix.wiw.tasks.TasksComponent;
import com.valnotix.wiw.tasks.TasksModule;
import com.valnotix.wiw.tasks.TasksModule_ProvidesAssignTaskDetailPresenterFactory;
import com.valnotix.wiw.tasks.TasksModule_ProvidesTabbedTaskListPresenterFactory;
import com.valnotix.wiw.tasks.assign.AssignTaskDetailActivity;
import com.valnotix.wiw.tasks.assign.AssignTaskDetailActivity_MembersInjector;
import com.valnotix.wiw.tasks.assign.AssignTasksActivity;
import com.valnotix.wiw.tasks.assign.AssignTasksActivity_MembersInjector;
import com.valnotix.wiw.tasks.assign.AssignableTaskListActivity;
import com.valnotix.wiw.tasks.assign.AssignableTaskListActivity_MembersInjector;
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskCompletedAdapterDelegate;
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskCompletedAdapterDelegate_MembersInjector;
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskUnfinishedItemAdapterDelegate;
import com.valnotix.wiw.tasks.assign.adapters.AssignableTaskUnfinishedItemAdapterDelegate_MembersInjector;
import com.valnotix.wiw.tasks.management.TaskCreateActivity;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateActivityPresenter;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateComponent;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateModule;
import com.valnotix.wiw.tasks.management.TaskCreateUpdateModule_ProvidesTaskCreateUpdateActivityPresenterFactory;
import com.valnotix.wiw.tasks.management.TaskListComponent;
import com.valnotix.wiw.tasks.management.TaskListFragment;
import com.valnotix.wiw.tasks.management.TaskListFragmentPresenter;
import com.valnotix.wiw.tasks.management.TaskListFragment_MembersInjector;
import com.valnotix.wiw.tasks.management.TaskListLoadingUseCase;
import com.valnotix.wiw.tasks.management.TaskListModule;
import com.valnotix.wiw.tasks.management.TaskListModule_ProvidesTaskListActivityPresenterFactory;
import com.valnotix.wiw.tasks.management.TaskListModule_ProvidesTaskListFragmentPresenterFactory;
import com.valnotix.wiw.tasks.management.TaskListModule_TaskListLoadingUseCaseFactory;
import com.valnotix.wiw.tasks.management.TaskListsActivity;
import com.valnotix.wiw.tasks.management.TaskListsActivity_MembersInjector;
import com.valnotix.wiw.tasks.management.TaskManagementActivity;
import com.valnotix.wiw.tasks.management.TaskManagementActivity_MembersInjector;
import com.valnotix.wiw.tasks.management.TaskUpdateActivity;
import com.valnotix.wiw.tasks.tasklists.MyTaskListsFragment;
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListActivity;
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListActivity_MembersInjector;
import com.valnotix.wiw.tasks.tasklists.TabbedTaskListsPresenter;
import com.valnotix.wiw.tasks.tasklists.adapters.TaskCompletedAdapterDelegate;
import com.valnotix.wiw.tasks.tasklists.adapters.TaskCompletedAdapterDelegate_MembersInjector;
import com.valnotix.wiw.tasks.tasklists.adapters.TaskUnfinishedAdapterDelegate;
import com.valnotix.wiw.tasks.tasklists.adapters.TaskUnfinishedAdapterDelegate_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.dashboard.cards.NextShiftCard;
import com.valnotix.wiw.ui.dashboard.cards.NextShiftCard_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds the component implementations for the task and tag screens. Each one keeps references to
 * its parent application and user components, and reads shared dependencies through them rather
 * than owning copies.
 */
public final class DaggerApplicationComponent {

  /**
   * Task screens and list adapter delegates. The two absence use cases are the only dependencies
   * cached per instance of this component. Everything else is either built fresh on each call or
   * fetched from the parent components.
   */
  private static final class TasksComponentImpl implements TasksComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TasksComponentImpl tasksComponentImpl = this;

    /**
     * Stays null until initialize runs. injectNextShiftCard calls get() on this field, so
     * injecting a card before initialize throws a NullPointerException.
     */
    Provider<IsAbsenceReportableUseCase> providesIsAbsenceReportableUseCaseProvider;

    Provider<AllowReportAbsenceUseCase> providesAllowReportAbsenceUseCaseProvider;

    private final TasksModule tasksModule;

    /**
     * Builds a new presenter on every call, so each TabbedTaskListActivity gets its own instance
     * with no state shared between screens.
     */
    TabbedTaskListsPresenter tabbedTaskListsPresenter() {
      return TasksModule_ProvidesTabbedTaskListPresenterFactory.providesTabbedTaskListPresenter(tasksModule, applicationComponentImpl.tasksApi(), applicationComponentImpl.fullyAuthAPI(), userComponentImpl.shiftsRepository(), userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (TaskHideCompletedCache) userComponentImpl.providesTaskHideCompletedCacheProvider.get());
    }

    /**
     * The ids 0 and 1 passed here must match the cases in SwitchingProvider.get. Any other id
     * reaches the AssertionError branch the first time get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TasksModule tasksModuleParam) {
      // SingleCheck keeps the first value it builds, so every NextShiftCard injected through this
      // component shares one use case. It caches without locking, so concurrent first calls may
      // each build an instance.
      this.providesIsAbsenceReportableUseCaseProvider = SingleCheck.provider(new SwitchingProvider<IsAbsenceReportableUseCase>(applicationComponentImpl, userComponentImpl, tasksComponentImpl, 0));
      this.providesAllowReportAbsenceUseCaseProvider = SingleCheck.provider(new SwitchingProvider<AllowReportAbsenceUseCase>(applicationComponentImpl, userComponentImpl, tasksComponentImpl, 1));
    }

    @Override
    public void inject(NextShiftCard card) {
      injectNextShiftCard(card);
    }

    @Override
    public void inject(AssignTasksActivity activity) {
      injectAssignTasksActivity(activity);
    }

    @Override
    public void inject(AssignableTaskListActivity activity) {
      injectAssignableTaskListActivity(activity);
    }

    @Override
    public void inject(AssignTaskDetailActivity activity) {
      injectAssignTaskDetailActivity(activity);
    }

    @Override
    public void inject(TabbedTaskListActivity activity) {
      injectTabbedTaskListActivity(activity);
    }

    @Override
    public void inject(TaskCompletedAdapterDelegate delegate) {
      injectTaskCompletedAdapterDelegate(delegate);
    }

    @Override
    public void inject(TaskUnfinishedAdapterDelegate delegate) {
      injectTaskUnfinishedAdapterDelegate(delegate);
    }

    @Override
    public void inject(AssignableTaskCompletedAdapterDelegate delegate) {
      injectAssignableTaskCompletedAdapterDelegate(delegate);
    }

    @Override
    public void inject(AssignableTaskUnfinishedItemAdapterDelegate delegate) {
      injectAssignableTaskUnfinishedItemAdapterDelegate(delegate);
    }

    @Override
    public void inject(MyTaskListsFragment fragment) {
    }

    /**
     * Mixes lifetimes. SchedulerProviderV2 is new on every injection, the absence use cases are
     * shared per TasksComponentImpl, and the remaining values come from the user and application
     * components.
     */
    private NextShiftCard injectNextShiftCard(NextShiftCard instance) {
      NextShiftCard_MembersInjector.injectAppPreferences(instance, (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get());
      NextShiftCard_MembersInjector.injectUser(instance, userComponentImpl.user());
      NextShiftCard_MembersInjector.injectTasksApi(instance, applicationComponentImpl.tasksApi());
      NextShiftCard_MembersInjector.injectSchedulerProvider(instance, new SchedulerProviderV2());
      NextShiftCard_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      NextShiftCard_MembersInjector.injectAccount(instance, userComponentImpl.account());
      NextShiftCard_MembersInjector.injectAbsencesRepository(instance, userComponentImpl.absencesRepository());
      NextShiftCard_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      NextShiftCard_MembersInjector.injectIsAbsenceReportableUseCase(instance, providesIsAbsenceReportableUseCaseProvider.get());
      NextShiftCard_MembersInjector.injectAllowReportAbsenceUseCase(instance, providesAllowReportAbsenceUseCaseProvider.get());
      NextShiftCard_MembersInjector.injectPunchStateRepository(instance, userComponentImpl.punchStateRepository());
      return instance;
    }

    private AssignTasksActivity injectAssignTasksActivity(AssignTasksActivity instance) {
      // Members declared on the base activity are assigned before the subclass presenter. The same
      // order is used in every activity injector below.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AssignTasksActivity_MembersInjector.injectPresenter(instance, assignTasksPresenter());
      return instance;
    }

    private AssignableTaskListActivity injectAssignableTaskListActivity(
        AssignableTaskListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      AssignableTaskListActivity_MembersInjector.injectPresenter(instance, assignTaskListPresenter());
      AssignableTaskListActivity_MembersInjector.injectAccount(instance, userComponentImpl.account());
      return instance;
    }

    private AssignTaskDetailActivity injectAssignTaskDetailActivity(
        AssignTaskDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      // This presenter depends only on the module, so unlike the other task presenters it receives
      // no API, repository or user.
      AssignTaskDetailActivity_MembersInjector.injectPresenter(instance, TasksModule_ProvidesAssignTaskDetailPresenterFactory.providesAssignTaskDetailPresenter(tasksModule));
      return instance;
    }

    private TabbedTaskListActivity injectTabbedTaskListActivity(TabbedTaskListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TabbedTaskListActivity_MembersInjector.injectPresenter(instance, tabbedTaskListsPresenter());
      return instance;
    }

    /**
     * The four delegate injectors are identical: each receives the current user and the tasks
     * repository from the user component.
     */
    private TaskCompletedAdapterDelegate injectTaskCompletedAdapterDelegate(
        TaskCompletedAdapterDelegate instance) {
      TaskCompletedAdapterDelegate_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      TaskCompletedAdapterDelegate_MembersInjector.injectTasksRepository(instance, userComponentImpl.tasksRepository());
      return instance;
    }

    private TaskUnfinishedAdapterDelegate injectTaskUnfinishedAdapterDelegate(
        TaskUnfinishedAdapterDelegate instance) {
      TaskUnfinishedAdapterDelegate_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      TaskUnfinishedAdapterDelegate_MembersInjector.injectTasksRepository(instance, userComponentImpl.tasksRepository());
      return instance;
    }

    private AssignableTaskCompletedAdapterDelegate injectAssignableTaskCompletedAdapterDelegate(
        AssignableTaskCompletedAdapterDelegate instance) {
      AssignableTaskCompletedAdapterDelegate_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      AssignableTaskCompletedAdapterDelegate_MembersInjector.injectTasksRepository(instance, userComponentImpl.tasksRepository());
      return instance;
    }

    private AssignableTaskUnfinishedItemAdapterDelegate injectAssignableTaskUnfinishedItemAdapterDelegate(
        AssignableTaskUnfinishedItemAdapterDelegate instance) {
      AssignableTaskUnfinishedItemAdapterDelegate_MembersInjector.injectCurrentUser(instance, userComponentImpl.user());
      AssignableTaskUnfinishedItemAdapterDelegate_MembersInjector.injectTasksRepository(instance, userComponentImpl.tasksRepository());
      return instance;
    }

    /**
     * Serves several bindings from a single class. The id chooses which factory method get()
     * calls. Values are built on demand, so the user component's state is read at the time of the
     * call, not when this provider is constructed.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final UserComponentImpl userComponentImpl;

      private final TasksComponentImpl tasksComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          UserComponentImpl userComponentImpl, TasksComponentImpl tasksComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.userComponentImpl = userComponentImpl;
        this.tasksComponentImpl = tasksComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Id 0 needs only the user component's repository module.
          return (T) RepositoryModule_ProvidesIsAbsenceReportableUseCaseFactory.providesIsAbsenceReportableUseCase(userComponentImpl.repositoryModule);

          case 1:
          // Id 1 also reads the current user and the feature router, so the cached use case
          // reflects the values present on its first get().
          return (T) RepositoryModule_ProvidesAllowReportAbsenceUseCaseFactory.providesAllowReportAbsenceUseCase(userComponentImpl.repositoryModule, userComponentImpl.user(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());

          // Only ids 0 and 1 are created, so reaching this branch means the id passed to the
          // constructor has no matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Task list screens. Nothing is cached here: every presenter and loading use case is built again
   * on each request.
   */
  private static final class TaskListComponentImpl implements TaskListComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TaskListComponentImpl taskListComponentImpl = this;

    private final TaskListModule taskListModule;

    TaskListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, TaskListModule taskListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.taskListModule = taskListModuleParam;

    }

    /**
     * Builds a new loading use case for each fragment presenter. The time-to-live repository is
     * shared from the application component.
     */
    TaskListLoadingUseCase taskListLoadingUseCase() {
      return TaskListModule_TaskListLoadingUseCaseFactory.taskListLoadingUseCase(taskListModule, userComponentImpl.tasksRepository(), (TimeToLiveRepository) applicationComponentImpl.timeToLiveRepositoryProvider.get());
    }

    TaskListFragmentPresenter taskListFragmentPresenter() {
      // Every call also creates a new loading use case, so two fragments never share one through
      // this method.
      return TaskListModule_ProvidesTaskListFragmentPresenterFactory.providesTaskListFragmentPresenter(taskListModule, taskListLoadingUseCase(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TaskListsActivity activity) {
      injectTaskListsActivity(activity);
    }

    @Override
    public void inject(TaskListFragment fragment) {
      injectTaskListFragment(fragment);
    }

    private TaskListsActivity injectTaskListsActivity(TaskListsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TaskListsActivity_MembersInjector.injectPresenter(instance, TaskListModule_ProvidesTaskListActivityPresenterFactory.providesTaskListActivityPresenter(taskListModule));
      return instance;
    }

    /**
     * Receives the presenter and the coroutine context provider, but no presenter factory from the
     * base activity.
     */
    private TaskListFragment injectTaskListFragment(TaskListFragment instance) {
      TaskListFragment_MembersInjector.injectPresenter(instance, taskListFragmentPresenter());
      TaskListFragment_MembersInjector.injectContextProvider(instance, (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }
  }

  /**
   * Create, update and management screens all use the same presenter type.
   */
  private static final class TaskCreateUpdateComponentImpl implements TaskCreateUpdateComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TaskCreateUpdateComponentImpl taskCreateUpdateComponentImpl = this;

    private final TaskCreateUpdateModule taskCreateUpdateModule;

    TaskCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, TaskCreateUpdateModule taskCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.taskCreateUpdateModule = taskCreateUpdateModuleParam;

    }

    TaskCreateUpdateActivityPresenter taskCreateUpdateActivityPresenter() {
      return TaskCreateUpdateModule_ProvidesTaskCreateUpdateActivityPresenterFactory.providesTaskCreateUpdateActivityPresenter(taskCreateUpdateModule, userComponentImpl.user(), userComponentImpl.tasksRepository(), userComponentImpl.locationsRepository(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TaskCreateActivity activity) {
      injectTaskCreateActivity(activity);
    }

    @Override
    public void inject(TaskUpdateActivity activity) {
      injectTaskUpdateActivity(activity);
    }

    @Override
    public void inject(TaskManagementActivity activity) {
      injectTaskManagementActivity(activity);
    }

    /**
     * Goes through TaskManagementActivity's injector, which the type check permits only if
     * TaskCreateActivity is assignable to the type that injector accepts. The presenter field is
     * therefore declared there.
     */
    private TaskCreateActivity injectTaskCreateActivity(TaskCreateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TaskManagementActivity_MembersInjector.injectPresenter(instance, taskCreateUpdateActivityPresenter());
      return instance;
    }

    /**
     * Builds a new presenter for each activity instance, exactly as the create and management
     * screens do.
     */
    private TaskUpdateActivity injectTaskUpdateActivity(TaskUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TaskManagementActivity_MembersInjector.injectPresenter(instance, taskCreateUpdateActivityPresenter());
      return instance;
    }

    private TaskManagementActivity injectTaskManagementActivity(TaskManagementActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TaskManagementActivity_MembersInjector.injectPresenter(instance, taskCreateUpdateActivityPresenter());
      return instance;
    }
  }

  private static final class TagListComponentImpl implements TagListComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TagListComponentImpl tagListComponentImpl = this;

    private final TagListModule tagListModule;

    TagListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, TagListModule tagListModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.tagListModule = tagListModuleParam;

    }

    /**
     * Combines the tags repository, feature router, user and account into a new presenter on every
     * call.
     */
    TagListPresenter tagListPresenter() {
      return TagListModule_ProvidesTagListPresenterFactory.providesTagListPresenter(tagListModule, userComponentImpl.tagsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(TagListActivity activity) {
      injectTagListActivity(activity);
    }

    private TagListActivity injectTagListActivity(TagListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      TagListActivity_MembersInjector.injectPresenter(instance, tagListPresenter());
      return instance;
    }
  }

  private static final class TagCreateUpdateComponentImpl implements TagCreateUpdateComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final TagCreateUpdateComponentImpl tagCreateUpdateComponentImpl = this;

    private final TagCreateUpdateModule tagCreateUpdateModule;

    TagCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, TagCreateUpdateModule tagCreateUpdateModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.tagCreateUpdateModule = tagCreateUpdateModuleParam;

    }

    /**
     * Builds a new presenter on each call from the tags repository, account and coroutine context
     * provider.
     */
    TagCreateUpdatePresenter tagCreateUpdatePresenter() {
      return TagCreateUpdateModule_ProvidesTagCreateUpdatePresenterFactory.providesTagCreateUpdatePresenter(tagCreateUpdateModule, userComponentImpl.tagsRepository(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

  }
}
