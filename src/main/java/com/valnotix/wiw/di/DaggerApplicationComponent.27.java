package com.valnotix.wiw.di;

import com.valnotix.wiw.attendance.paystubs.CheckOnboardingActivity;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingActivity_MembersInjector;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingComponent;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingModule;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingModule_ProvidesCheckOnboardingPresenterFactory;
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingPresenter;
import com.valnotix.wiw.clockin.ClockInBottomSheet;
import com.valnotix.wiw.clockin.ClockInBottomSheetComponent;
import com.valnotix.wiw.clockin.ClockInBottomSheetModule;
import com.valnotix.wiw.clockin.ClockInBottomSheetModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.ClockInBottomSheetPresenter;
import com.valnotix.wiw.clockin.ClockInBottomSheet_MembersInjector;
import com.valnotix.wiw.clockin.ClockOutActivity;
import com.valnotix.wiw.clockin.ClockOutActivity_MembersInjector;
import com.valnotix.wiw.clockin.ClockOutComponent;
import com.valnotix.wiw.clockin.ClockOutFragment;
import com.valnotix.wiw.clockin.ClockOutFragment_MembersInjector;
import com.valnotix.wiw.clockin.ClockOutModule;
import com.valnotix.wiw.clockin.ClockOutModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.ClockOutPresenter;
import com.valnotix.wiw.clockin.button.ClockinButton;
import com.valnotix.wiw.clockin.button.ClockinButtonComponent;
import com.valnotix.wiw.clockin.button.ClockinButtonModule;
import com.valnotix.wiw.clockin.button.ClockinButtonModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.button.ClockinButtonPresenter;
import com.valnotix.wiw.clockin.button.ClockinButton_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockInErrorBottomSheetFragment;
import com.valnotix.wiw.clockin.fragment.ClockInErrorBottomSheetFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockInErrorComponent;
import com.valnotix.wiw.clockin.fragment.ClockInErrorFragment;
import com.valnotix.wiw.clockin.fragment.ClockInErrorFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockInErrorModule;
import com.valnotix.wiw.clockin.fragment.ClockInErrorModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ClockInErrorPresenter;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorBottomSheetFragment;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorBottomSheetFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorComponent;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorFragment;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorModule;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ClockOutErrorPresenter;
import com.valnotix.wiw.shiftbreaks.BreakAttestationComponent;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.workchat.ChannelDetailComponent;
import com.valnotix.wiw.workchat.ChannelDetailFragment;
import com.valnotix.wiw.workchat.ChannelDetailFragment_MembersInjector;
import com.valnotix.wiw.workchat.ChannelDetailModule;
import com.valnotix.wiw.workchat.ChannelDetailModule_ProvidesChannelPresenterFactory;
import com.valnotix.wiw.workchat.ChannelDetailPresenter;
import com.valnotix.wiw.workchat.ChannelListComponent;
import com.valnotix.wiw.workchat.ChannelListFragment;
import com.valnotix.wiw.workchat.ChannelListFragment_MembersInjector;
import com.valnotix.wiw.workchat.ChannelListModule;
import com.valnotix.wiw.workchat.ChannelListModule_ProvidesChannelListPresenterFactory;
import com.valnotix.wiw.workchat.ChannelListPresenter;
import dagger.internal.Preconditions;

/**
 * Holds the concrete component classes. Each nested *ComponentImpl keeps references to its
 * user-level and application-level parents and pulls dependencies from them on demand.
 */
public final class DaggerApplicationComponent {
  /**
   * Serves one CheckOnboardingActivity per inject call. User-bound objects such as user() and
   * paystubRepository() come from userComponentImpl, and the coroutine context comes from the
   * application level.
   */
  private static final class CheckOnboardingComponentImpl implements CheckOnboardingComponent {
    private final CheckOnboardingModule checkOnboardingModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final CheckOnboardingComponentImpl checkOnboardingComponentImpl = this;

    /**
     * The parent components and the module are stored as given, with no null check. A null module
     * only surfaces later, when a presenter factory is called.
     */
    CheckOnboardingComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        CheckOnboardingModule checkOnboardingModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.checkOnboardingModule = checkOnboardingModuleParam;
    }

    /**
     * Builds a new presenter on every call because nothing is cached here. Injecting two
     * activities therefore gives each its own presenter.
     */
    CheckOnboardingPresenter checkOnboardingPresenter() {
      return CheckOnboardingModule_ProvidesCheckOnboardingPresenterFactory.providesCheckOnboardingPresenter(
          checkOnboardingModule,
          userComponentImpl.user(),
          userComponentImpl.paystubRepository(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(CheckOnboardingActivity app) {
      injectCheckOnboardingActivity(app);
    }

    private CheckOnboardingActivity injectCheckOnboardingActivity(CheckOnboardingActivity instance)
       {
      // The base-class presenter factory is set before the subclass presenter, the order members
      // injection uses for supertypes.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      CheckOnboardingActivity_MembersInjector.injectPresenter(instance, checkOnboardingPresenter());
      return instance;
    }
  }

  private static final class ChannelDetailComponentImpl implements ChannelDetailComponent {
    private final ChannelDetailModule channelDetailModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ChannelDetailComponentImpl channelDetailComponentImpl = this;

    ChannelDetailComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ChannelDetailModule channelDetailModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.channelDetailModule = channelDetailModuleParam;
    }

    /**
     * Arguments are passed by position and must stay in the exact order of the module's
     * providesChannelPresenter parameters. Two adjacent repositories of similar type could be
     * swapped without a compile error if their types match.
     */
    ChannelDetailPresenter channelDetailPresenter() {
      return ChannelDetailModule_ProvidesChannelPresenterFactory.providesChannelPresenter(
          channelDetailModule,
          userComponentImpl.user(),
          userComponentImpl.account(),
          applicationComponentImpl.coroutineContextProvider.get(),
          userComponentImpl.workchatChannelRepository(),
          userComponentImpl.providesParticipantRepositoryProvider.get(),
          userComponentImpl.providesMessageRepositoryProvider.get(),
          userComponentImpl.documentsRepository(),
          applicationComponentImpl.providesUsersRepositoryProvider.get(),
          userComponentImpl.documentsLoggerFunction2OfStringAndStringAndUnit(),
          userComponentImpl.provideFeatureRouterProvider.get(),
          applicationComponentImpl.aPIEnvironment()
      );
    }

    @Override
    public void inject(ChannelDetailFragment app) {
      injectChannelDetailFragment(app);
    }

    /**
     * Each Provider.get() here is a separate call, so the fragment and the presenter receive
     * whatever instance each provider hands out at that moment. Sharing depends on the provider's
     * scope, not on this method.
     */
    private ChannelDetailFragment injectChannelDetailFragment(ChannelDetailFragment instance) {
      ChannelDetailFragment_MembersInjector.injectContextProvider(instance, applicationComponentImpl.coroutineContextProvider.get());
      ChannelDetailFragment_MembersInjector.injectWorkChatDatabase(instance, userComponentImpl.providesWorkchatDatabaseProvider.get());
      // The presenter is built only at this step, after the context provider and database fields
      // are already set, and before workChatLifecycleOwner is assigned.
      ChannelDetailFragment_MembersInjector.injectPresenter(instance, channelDetailPresenter());
      ChannelDetailFragment_MembersInjector.injectWorkChatLifecycleOwner(instance, userComponentImpl.providesWorkChatConversationsManagerProvider.get());
      return instance;
    }
  }

  private static final class ChannelListComponentImpl implements ChannelListComponent {
    private final ChannelListModule channelListModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ChannelListComponentImpl channelListComponentImpl = this;

    ChannelListComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ChannelListModule channelListModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.channelListModule = channelListModuleParam;
    }

    /**
     * A new presenter is made per call. Its account() and cache-manager values are fetched
     * independently of the ones injected into the fragment below.
     */
    ChannelListPresenter channelListPresenter() {
      return ChannelListModule_ProvidesChannelListPresenterFactory.providesChannelListPresenter(
          channelListModule,
          applicationComponentImpl.coroutineContextProvider.get(),
          userComponentImpl.providesWorkChatCacheManagerProvider.get(),
          userComponentImpl.workchatChannelRepository(),
          applicationComponentImpl.providesAppPreferencesProvider.get(),
          userComponentImpl.account()
      );
    }

    @Override
    public void inject(ChannelListFragment app) {
      injectChannelListFragment(app);
    }

    /**
     * The presenter is created first. The fragment's own account, cache manager, lifecycle owner
     * and coroutine context are then fetched again, so matching instances rely on the providers'
     * scoping.
     */
    private ChannelListFragment injectChannelListFragment(ChannelListFragment instance) {
      ChannelListFragment_MembersInjector.injectPresenter(instance, channelListPresenter());
      ChannelListFragment_MembersInjector.injectAccount(instance, userComponentImpl.account());
      ChannelListFragment_MembersInjector.injectWorkChatCacheManager(instance, userComponentImpl.providesWorkChatCacheManagerProvider.get());
      ChannelListFragment_MembersInjector.injectWorkChatLifecycleOwner(instance, userComponentImpl.providesWorkChatConversationsManagerProvider.get());
      ChannelListFragment_MembersInjector.injectCoroutineContextProvider(instance, applicationComponentImpl.coroutineContextProvider.get());
      return instance;
    }
  }

  private static final class ClockInErrorComponentImpl implements ClockInErrorComponent {
    private final ClockInErrorModule clockInErrorModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ClockInErrorComponentImpl clockInErrorComponentImpl = this;

    ClockInErrorComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ClockInErrorModule clockInErrorModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.clockInErrorModule = clockInErrorModuleParam;
    }

    /**
     * Shared by both error fragment types. Each call yields a separate presenter with the same
     * dependency list.
     */
    ClockInErrorPresenter clockInErrorPresenter() {
      return ClockInErrorModule_ProvidesPresenterFactory.providesPresenter(
          clockInErrorModule,
          userComponentImpl.shiftsRepository(),
          userComponentImpl.user(),
          userComponentImpl.account(),
          applicationComponentImpl.providesAppPreferencesProvider.get(),
          applicationComponentImpl.providesLocationProvider.get(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockInErrorFragment app) {
      injectClockInErrorFragment(app);
    }

    @Override
    public void inject(ClockInErrorBottomSheetFragment app) {
      injectClockInErrorBottomSheetFragment(app);
    }

    /**
     * ClockInErrorFragment and ClockInErrorBottomSheetFragment are injected by separate paths, and
     * each gets its own presenter from clockInErrorPresenter(). They never share one through this
     * component.
     */
    private ClockInErrorFragment injectClockInErrorFragment(ClockInErrorFragment instance) {
      ClockInErrorFragment_MembersInjector.injectPresenter(instance, clockInErrorPresenter());
      return instance;
    }

    private ClockInErrorBottomSheetFragment injectClockInErrorBottomSheetFragment(
        ClockInErrorBottomSheetFragment instance) {
      ClockInErrorBottomSheetFragment_MembersInjector.injectPresenter(instance, clockInErrorPresenter());
      return instance;
    }
  }

  private static final class ClockInBottomSheetComponentImpl implements ClockInBottomSheetComponent {
    private final ClockInBottomSheetModule clockInBottomSheetModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ClockInBottomSheetComponentImpl clockInBottomSheetComponentImpl = this;

    ClockInBottomSheetComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ClockInBottomSheetModule clockInBottomSheetModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.clockInBottomSheetModule = clockInBottomSheetModuleParam;
    }

    /**
     * The argument list matches clockinButtonPresenter() entry for entry. A change to one module's
     * parameters does not update the other.
     */
    ClockInBottomSheetPresenter clockInBottomSheetPresenter() {
      return ClockInBottomSheetModule_ProvidesPresenterFactory.providesPresenter(
          clockInBottomSheetModule,
          userComponentImpl.punchStateRepository(),
          userComponentImpl.shiftBreaksRepository(),
          userComponentImpl.shiftsRepository(),
          userComponentImpl.user(),
          userComponentImpl.provideFeatureRouterProvider.get(),
          userComponentImpl.account(),
          userComponentImpl.mercuryLogger(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockInBottomSheet app) {
      injectClockInBottomSheet(app);
    }

    private ClockInBottomSheet injectClockInBottomSheet(ClockInBottomSheet instance) {
      ClockInBottomSheet_MembersInjector.injectPresenter(instance, clockInBottomSheetPresenter());
      return instance;
    }
  }

  private static final class ClockOutComponentImpl implements ClockOutComponent {
    private final ClockOutModule clockOutModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ClockOutComponentImpl clockOutComponentImpl = this;

    ClockOutComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ClockOutModule clockOutModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.clockOutModule = clockOutModuleParam;
    }

    ClockOutPresenter clockOutPresenter() {
      return ClockOutModule_ProvidesPresenterFactory.providesPresenter(
          clockOutModule,
          userComponentImpl.punchStateRepository(),
          userComponentImpl.shiftsRepository(),
          userComponentImpl.timesRepository(),
          applicationComponentImpl.providesUsersRepositoryProvider.get(),
          applicationComponentImpl.providesAppPreferencesProvider.get(),
          userComponentImpl.account(),
          userComponentImpl.user(),
          applicationComponentImpl.providesLocationProvider.get(),
          userComponentImpl.mercuryLogger(),
          applicationComponentImpl.providesAnalyticsDispatcherProvider.get(),
          userComponentImpl.provideFeatureRouterProvider.get(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockOutActivity app) {
      injectClockOutActivity(app);
    }

    @Override
    public void inject(ClockOutFragment app) {
      injectClockOutFragment(app);
    }

    /**
     * The activity and fragment paths each call clockOutPresenter() once, so an activity hosting a
     * ClockOutFragment ends up with two distinct presenter objects.
     */
    private ClockOutActivity injectClockOutActivity(ClockOutActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ClockOutActivity_MembersInjector.injectPresenter(instance, clockOutPresenter());
      return instance;
    }

    /**
     * Unlike the activity path, no base presenter factory is injected here; only the presenter
     * field is set.
     */
    private ClockOutFragment injectClockOutFragment(ClockOutFragment instance) {
      ClockOutFragment_MembersInjector.injectPresenter(instance, clockOutPresenter());
      return instance;
    }
  }

  private static final class ClockOutErrorComponentImpl implements ClockOutErrorComponent {
    private final ClockOutErrorModule clockOutErrorModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final ClockOutErrorComponentImpl clockOutErrorComponentImpl = this;

    ClockOutErrorComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ClockOutErrorModule clockOutErrorModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.clockOutErrorModule = clockOutErrorModuleParam;
    }

    /**
     * Takes the same inputs as clockInErrorPresenter() plus punchStateRepository(), in this order.
     * Reordering must follow the module's providesPresenter signature.
     */
    ClockOutErrorPresenter clockOutErrorPresenter() {
      return ClockOutErrorModule_ProvidesPresenterFactory.providesPresenter(
          clockOutErrorModule,
          userComponentImpl.punchStateRepository(),
          userComponentImpl.shiftsRepository(),
          userComponentImpl.user(),
          userComponentImpl.account(),
          applicationComponentImpl.providesAppPreferencesProvider.get(),
          applicationComponentImpl.providesLocationProvider.get(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockOutErrorFragment app) {
      injectClockOutErrorFragment(app);
    }

    @Override
    public void inject(ClockOutErrorBottomSheetFragment app) {
      injectClockOutErrorBottomSheetFragment(app);
    }

    private ClockOutErrorFragment injectClockOutErrorFragment(ClockOutErrorFragment instance) {
      ClockOutErrorFragment_MembersInjector.injectPresenter(instance, clockOutErrorPresenter());
      return instance;
    }

    private ClockOutErrorBottomSheetFragment injectClockOutErrorBottomSheetFragment(
        ClockOutErrorBottomSheetFragment instance) {
      ClockOutErrorBottomSheetFragment_MembersInjector.injectPresenter(instance, clockOutErrorPresenter());
      return instance;
    }
  }

  private static final class ClockinButtonComponentImpl implements ClockinButtonComponent {
    private final ClockinButtonModule clockinButtonModule;

    private final UserComponentImpl userComponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    ClockinButtonComponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ClockinButtonModule clockinButtonModuleParam) {
      this.userComponentImpl = userComponentImpl;
      this.applicationComponentImpl = applicationComponentImpl;
      this.clockinButtonModule = clockinButtonModuleParam;
    }

    /**
     * A fresh presenter is created per inject call, so every ClockinButton instance gets its own
     * presenter.
     */
    ClockinButtonPresenter clockinButtonPresenter() {
      return ClockinButtonModule_ProvidesPresenterFactory.providesPresenter(
          clockinButtonModule,
          userComponentImpl.punchStateRepository(),
          userComponentImpl.shiftBreaksRepository(),
          userComponentImpl.shiftsRepository(),
          userComponentImpl.user(),
          userComponentImpl.provideFeatureRouterProvider.get(),
          userComponentImpl.account(),
          userComponentImpl.mercuryLogger(),
          applicationComponentImpl.coroutineContextProvider.get()
      );
    }

    @Override
    public void inject(ClockinButton app) {
      injectClockinButton(app);
    }

    private ClockinButton injectClockinButton(ClockinButton instance) {
      ClockinButton_MembersInjector.injectPresenter(instance, clockinButtonPresenter());
      return instance;
    }
  }

  private static final class BreakAttestationComponentImpl implements BreakAttestationComponent {
    private final BreakAttestationComponentImpl breakAttestationComponentImpl = this;
  }

  /**
   * Collects the three top-level modules before the application component is built. Each setter
   * returns this so the calls can be chained in any order.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private ApplicationModule applicationModule;

    private UtilitiesModule utilitiesModule;

    /**
     * The constructor is private, so instances come only from code inside
     * DaggerApplicationComponent.
     */
    private Builder() {
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException. Passing null here cannot be
     * used to fall back to the default module; leaving the setter uncalled does that.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Null is rejected here. Leaving this setter uncalled instead makes build() fail, because this
     * module has no default.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder utilitiesModule(UtilitiesModule utilitiesModule) {
      this.utilitiesModule = Preconditions.checkNotNull(utilitiesModule);
      return this;
    }

    /**
     * Only applicationModule is mandatory. apiModule and utilitiesModule fall back to new default
     * instances when their setters were never called, so a caller that sets only applicationModule
     * still gets a complete graph.
     */
    public ApplicationComponent build() {
      // Checked on each build(), so a module set earlier on this Builder is kept and not replaced.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Throws IllegalStateException naming ApplicationModule when applicationModule was never
      // supplied. It runs after the apiModule default is filled in, but that default has no effect
      // on the outcome.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (utilitiesModule == null) {
        this.utilitiesModule = new UtilitiesModule();
      }
      // Every build() call creates a separate ApplicationComponentImpl. Calling build() twice on
      // one Builder gives two graphs that share the same module objects.
      return new ApplicationComponentImpl(apiModule, applicationModule, utilitiesModule);
    }
  }
}
