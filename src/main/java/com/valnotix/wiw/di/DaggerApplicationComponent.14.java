package com.valnotix.wiw.di;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.clockin.fragment.StartBreakComponent;
import com.valnotix.wiw.clockin.fragment.StartBreakFragment;
import com.valnotix.wiw.clockin.fragment.StartBreakFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.StartBreakModule;
import com.valnotix.wiw.clockin.fragment.StartBreakModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.StartBreakPresenter;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailComponent;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailFragment;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailFragment_MembersInjector;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailModule;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailModule_ProvidesStepUpAuthEmailPresenterFactory;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthEmailPresenter;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordComponent;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordFragment;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordFragment_MembersInjector;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordModule;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordModule_ProvidesStepUpAuthPasswordPresenterFactory;
import com.valnotix.wiw.login.stepuptoken.StepUpAuthPasswordPresenter;
import com.valnotix.wiw.sites.SiteDetailComponent;
import com.valnotix.wiw.sites.SiteDetailModule;
import com.valnotix.wiw.sites.SiteDetailModule_ProvidesSiteDetailPresenterFactory;
import com.valnotix.wiw.sites.SiteDetailPresenter;
import com.valnotix.wiw.sites.SiteListActivity;
import com.valnotix.wiw.sites.SiteListActivity_MembersInjector;
import com.valnotix.wiw.sites.SiteListComponent;
import com.valnotix.wiw.sites.SiteListModule;
import com.valnotix.wiw.sites.SiteListModule_ProvidesSiteListPresenterFactory;
import com.valnotix.wiw.sites.SiteListPresenter;
import com.valnotix.wiw.tags.TagCreateUpdateActivity;
import com.valnotix.wiw.tags.TagCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.tags.TagCreateUpdateComponent;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.ChannelSharedViewModelFactory;
import com.valnotix.wiw.workchat.StreamChannelDetailComponent;
import com.valnotix.wiw.workchat.StreamChannelDetailFragment;
import com.valnotix.wiw.workchat.StreamChannelDetailFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamChannelDetailModule;
import com.valnotix.wiw.workchat.StreamChannelDetailModule_ProvidesPresenterFactory;
import com.valnotix.wiw.workchat.StreamChannelDetailPresenter;
import com.valnotix.wiw.workchat.StreamChannelListComponent;
import com.valnotix.wiw.workchat.StreamChannelListFragment;
import com.valnotix.wiw.workchat.StreamChannelListFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamChannelListModule;
import com.valnotix.wiw.workchat.StreamChannelListModule_ProvidesPresenterFactory;
import com.valnotix.wiw.workchat.StreamChannelListPresenter;
import com.valnotix.wiw.workchat.StreamCreateChannelViewModelFactory;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelComponent;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelFragment;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelModule;
import com.valnotix.wiw.workchat.StreamCreateUpdateChannelModule_ProvideStreamCreateChannelFactoryFactory;
import com.valnotix.wiw.workchat.StreamSelectMembersComponent;
import com.valnotix.wiw.workchat.StreamSelectMembersFragment;
import com.valnotix.wiw.workchat.StreamSelectMembersFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamSelectMembersModule;
import com.valnotix.wiw.workchat.StreamSelectMembersModule_ProvideStreamSelectMembersFactoryFactory;
import com.valnotix.wiw.workchat.StreamSelectMembersViewModelFactory;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersComponent;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersFragment;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersFragment_MembersInjector;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersModule;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersModule_ProvideStreamWorkChatViewMembersFactoryFactory;
import com.valnotix.wiw.workchat.StreamWorkChatViewMembersViewModelFactory;

/**
 * Root that wires each screen's presenter or view-model factory. Every nested component takes the
 * application-level graph and one user-level graph, and reads user-bound values (user, account,
 * repositories, document logger) only from the latter. A component built for one UserComponentImpl
 * keeps serving that user's objects until a new component is built.
 */
public final class DaggerApplicationComponent {
  private static final class SiteDetailComponentImpl implements SiteDetailComponent {
    private final SiteDetailComponentImpl siteDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SiteDetailModule siteDetailModule;

    /**
     * References are stored as given, with no null check. A null argument fails only later, when a
     * presenter or factory is first requested.
     */
    SiteDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SiteDetailModule siteDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.siteDetailModule = siteDetailModule;
    }

    /**
     * Has no inject method. The presenter is reachable only by calling this accessor from within
     * this file. Arguments are positional and follow the provider method's parameter list, so the
     * order must change together with that list.
     */
    SiteDetailPresenter siteDetailPresenter() {
      // The coroutine provider is read through get() and cast. A binding of another type fails
      // with ClassCastException here, not when the component is built.
      return SiteDetailModule_ProvidesSiteDetailPresenterFactory.providesSiteDetailPresenter(this.siteDetailModule, this.userComponentImpl.sitesRepository(), this.userComponentImpl.locationsRepository(), this.userComponentImpl.documentsRepository(), this.userComponentImpl.user(), this.userComponentImpl.documentsLoggerFunction2OfStringAndStringAndUnit(), this.applicationComponentImpl.aPIEnvironment(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }
  }

  /**
   * Wires SiteListActivity. Both the base-activity presenter factory and the list presenter are
   * set inside one inject call.
   */
  private static final class SiteListComponentImpl implements SiteListComponent {
    private final SiteListComponentImpl siteListComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SiteListModule siteListModule;

    SiteListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SiteListModule siteListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.siteListModule = siteListModule;
    }

    /**
     * This component keeps no instance. Each call goes back to the module's provider method, so
     * two inject calls each receive whatever that method returns at that time.
     */
    SiteListPresenter siteListPresenter() {
      return SiteListModule_ProvidesSiteListPresenterFactory.providesSiteListPresenter(this.siteListModule, this.userComponentImpl.sitesRepository(), this.userComponentImpl.user(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(SiteListActivity activity) {
      injectSiteListActivity(activity);
    }

    /**
     * Fields declared on the base activity are set before the subclass's own presenter, the usual
     * supertype-first order. The activity must call inject before reading either field, because
     * neither is set beforehand.
     */
    private SiteListActivity injectSiteListActivity(SiteListActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, this.applicationComponentImpl.baseAppCompatPresenterFactory());
      SiteListActivity_MembersInjector.injectPresenter(instance, siteListPresenter());
      return instance;
    }
  }

  private static final class StartBreakComponentImpl implements StartBreakComponent {
    private final StartBreakComponentImpl startBreakComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StartBreakModule startBreakModule;

    StartBreakComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StartBreakModule startBreakModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.startBreakModule = startBreakModule;
    }

    /**
     * Feeds the user and the punch-state repository from the user graph. A break screen injected
     * under one user therefore never sees another user's punch state.
     */
    StartBreakPresenter startBreakPresenter() {
      return StartBreakModule_ProvidesPresenterFactory.providesPresenter(this.startBreakModule, this.userComponentImpl.user(), this.userComponentImpl.punchStateRepository(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StartBreakFragment fragment) {
      injectStartBreakFragment(fragment);
    }

    /**
     * Only the presenter is set. The fragment receives no base-class injection through this path.
     */
    private StartBreakFragment injectStartBreakFragment(StartBreakFragment instance) {
      StartBreakFragment_MembersInjector.injectPresenter(instance, startBreakPresenter());
      return instance;
    }
  }

  private static final class StepUpAuthEmailComponentImpl implements StepUpAuthEmailComponent {
    private final StepUpAuthEmailComponentImpl stepUpAuthEmailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StepUpAuthEmailModule stepUpAuthEmailModule;

    StepUpAuthEmailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StepUpAuthEmailModule stepUpAuthEmailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.stepUpAuthEmailModule = stepUpAuthEmailModule;
    }

    /**
     * Unlike the other presenters, this one takes only application-level bindings plus the
     * coroutine provider. The user component is held but not read here.
     */
    StepUpAuthEmailPresenter stepUpAuthEmailPresenter() {
      // The application object comes from providesWIWApplicationProvider and is cast the same way
      // as the coroutine provider. A mismatched binding throws at this call.
      return StepUpAuthEmailModule_ProvidesStepUpAuthEmailPresenterFactory.providesStepUpAuthEmailPresenter(this.stepUpAuthEmailModule, this.applicationComponentImpl.stepUpTokenRepository(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StepUpAuthEmailFragment fragment) {
      injectStepUpAuthEmailFragment(fragment);
    }

    private StepUpAuthEmailFragment injectStepUpAuthEmailFragment(StepUpAuthEmailFragment instance) {
      StepUpAuthEmailFragment_MembersInjector.injectPresenter(instance, stepUpAuthEmailPresenter());
      return instance;
    }
  }

  private static final class StepUpAuthPasswordComponentImpl implements StepUpAuthPasswordComponent {
    private final StepUpAuthPasswordComponentImpl stepUpAuthPasswordComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StepUpAuthPasswordModule stepUpAuthPasswordModule;

    StepUpAuthPasswordComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StepUpAuthPasswordModule stepUpAuthPasswordModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.stepUpAuthPasswordModule = stepUpAuthPasswordModule;
    }

    /**
     * Takes the current user from the user graph, and the login API and step-up token repository
     * from the application graph. Both graphs must still be live when the fragment injects.
     */
    StepUpAuthPasswordPresenter stepUpAuthPasswordPresenter() {
      return StepUpAuthPasswordModule_ProvidesStepUpAuthPasswordPresenterFactory.providesStepUpAuthPasswordPresenter(this.stepUpAuthPasswordModule, this.userComponentImpl.user(), this.applicationComponentImpl.loginApi(), this.applicationComponentImpl.stepUpTokenRepository(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StepUpAuthPasswordFragment fragment) {
      injectStepUpAuthPasswordFragment(fragment);
    }

    private StepUpAuthPasswordFragment injectStepUpAuthPasswordFragment(
        StepUpAuthPasswordFragment instance) {
      StepUpAuthPasswordFragment_MembersInjector.injectPresenter(instance, stepUpAuthPasswordPresenter());
      return instance;
    }
  }

  private static final class StreamChannelDetailComponentImpl implements StreamChannelDetailComponent {
    private final StreamChannelDetailComponentImpl streamChannelDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamChannelDetailModule streamChannelDetailModule;

    StreamChannelDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StreamChannelDetailModule streamChannelDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamChannelDetailModule = streamChannelDetailModule;
    }

    /**
     * Shares the document logger and documents repository with SiteDetailComponentImpl, since both
     * read them from the same user graph. Whether they are the same instances depends on how that
     * graph scopes them.
     */
    StreamChannelDetailPresenter streamChannelDetailPresenter() {
      return StreamChannelDetailModule_ProvidesPresenterFactory.providesPresenter(this.streamChannelDetailModule, this.applicationComponentImpl.aPIEnvironment(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), this.userComponentImpl.documentsLoggerFunction2OfStringAndStringAndUnit(), this.userComponentImpl.documentsRepository(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StreamChannelDetailFragment fragment) {
      injectStreamChannelDetailFragment(fragment);
    }

    private StreamChannelDetailFragment injectStreamChannelDetailFragment(
        StreamChannelDetailFragment instance) {
      // The injector method is named inject_presenter here and in the channel-list injector, not
      // injectPresenter. Calls must use that exact name.
      StreamChannelDetailFragment_MembersInjector.inject_presenter(instance, streamChannelDetailPresenter());
      return instance;
    }
  }

  private static final class StreamChannelListComponentImpl implements StreamChannelListComponent {
    private final StreamChannelListComponentImpl streamChannelListComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamChannelListModule streamChannelListModule;

    StreamChannelListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StreamChannelListModule streamChannelListModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamChannelListModule = streamChannelListModule;
    }

    /**
     * The participant-filter repository comes from the user graph, so any filter state it carries
     * follows the user component rather than the fragment.
     */
    StreamChannelListPresenter streamChannelListPresenter() {
      return StreamChannelListModule_ProvidesPresenterFactory.providesPresenter(this.streamChannelListModule, this.userComponentImpl.user(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get(), this.userComponentImpl.workchatParticipantFilterRepository(), (CoroutineContextProvider) this.applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(StreamChannelListFragment fragment) {
      injectStreamChannelListFragment(fragment);
    }

    /**
     * The presenter is set first, then the shared factory. Neither is read during injection, so
     * the order has no effect inside this method.
     */
    private StreamChannelListFragment injectStreamChannelListFragment(
        StreamChannelListFragment instance) {
      StreamChannelListFragment_MembersInjector.inject_presenter(instance, streamChannelListPresenter());
      // A new ChannelSharedViewModelFactory is created for every injection and not retained here.
      // Each fragment instance owns its own factory object, even though the same type is handed to
      // three different fragments.
      StreamChannelListFragment_MembersInjector.injectSharedFactory(instance, new ChannelSharedViewModelFactory());
      return instance;
    }
  }

  private static final class StreamSelectMembersComponentImpl implements StreamSelectMembersComponent {
    private final StreamSelectMembersComponentImpl streamSelectMembersComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamSelectMembersModule streamSelectMembersModule;

    StreamSelectMembersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, StreamSelectMembersModule streamSelectMembersModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamSelectMembersModule = streamSelectMembersModule;
    }

    /**
     * Builds a view-model factory instead of a presenter, from the account and the application. A
     * new factory is requested from the module on every call.
     */
    StreamSelectMembersViewModelFactory streamSelectMembersViewModelFactory() {
      return StreamSelectMembersModule_ProvideStreamSelectMembersFactoryFactory.provideStreamSelectMembersFactory(this.streamSelectMembersModule, this.userComponentImpl.account(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(StreamSelectMembersFragment fragment) {
      injectStreamSelectMembersFragment(fragment);
    }

    /**
     * Sets the screen factory and then its own new shared factory. The shared factory is not the
     * same object as the one given to StreamChannelListFragment or
     * StreamCreateUpdateChannelFragment.
     */
    private StreamSelectMembersFragment injectStreamSelectMembersFragment(
        StreamSelectMembersFragment instance) {
      StreamSelectMembersFragment_MembersInjector.injectFactory(instance, streamSelectMembersViewModelFactory());
      StreamSelectMembersFragment_MembersInjector.injectSharedFactory(instance, new ChannelSharedViewModelFactory());
      return instance;
    }
  }

  private static final class StreamCreateUpdateChannelComponentImpl implements StreamCreateUpdateChannelComponent {
    private final StreamCreateUpdateChannelComponentImpl streamCreateUpdateChannelComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamCreateUpdateChannelModule streamCreateUpdateChannelModule;

    StreamCreateUpdateChannelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        StreamCreateUpdateChannelModule streamCreateUpdateChannelModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamCreateUpdateChannelModule = streamCreateUpdateChannelModule;
    }

    /**
     * Needs both the user and the account from the user graph. Both must be available when this
     * fragment injects.
     */
    StreamCreateChannelViewModelFactory streamCreateChannelViewModelFactory() {
      return StreamCreateUpdateChannelModule_ProvideStreamCreateChannelFactoryFactory.provideStreamCreateChannelFactory(this.streamCreateUpdateChannelModule, this.userComponentImpl.user(), this.userComponentImpl.account(), (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(StreamCreateUpdateChannelFragment fragment) {
      injectStreamCreateUpdateChannelFragment(fragment);
    }

    /**
     * Same two-step injection as the select-members screen: the screen factory first, then a new
     * shared factory created only for this fragment.
     */
    private StreamCreateUpdateChannelFragment injectStreamCreateUpdateChannelFragment(
        StreamCreateUpdateChannelFragment instance) {
      StreamCreateUpdateChannelFragment_MembersInjector.injectFactory(instance, streamCreateChannelViewModelFactory());
      StreamCreateUpdateChannelFragment_MembersInjector.injectSharedFactory(instance, new ChannelSharedViewModelFactory());
      return instance;
    }
  }

  private static final class StreamWorkChatViewMembersComponentImpl implements StreamWorkChatViewMembersComponent {
    private final StreamWorkChatViewMembersComponentImpl streamWorkChatViewMembersComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final StreamWorkChatViewMembersModule streamWorkChatViewMembersModule;

    StreamWorkChatViewMembersComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        StreamWorkChatViewMembersModule streamWorkChatViewMembersModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.streamWorkChatViewMembersModule = streamWorkChatViewMembersModule;
    }

    /**
     * Only the application object reaches this factory. No user-level binding is passed, although
     * the user component is held.
     */
    StreamWorkChatViewMembersViewModelFactory streamWorkChatViewMembersViewModelFactory() {
      return StreamWorkChatViewMembersModule_ProvideStreamWorkChatViewMembersFactoryFactory.provideStreamWorkChatViewMembersFactory(this.streamWorkChatViewMembersModule, (CynoVioApplication) this.applicationComponentImpl.providesWIWApplicationProvider.get());
    }

    @Override
    public void inject(StreamWorkChatViewMembersFragment fragment) {
      injectStreamWorkChatViewMembersFragment(fragment);
    }

    /**
     * Only the view-model factory is injected. This fragment receives no
     * ChannelSharedViewModelFactory from this component.
     */
    private StreamWorkChatViewMembersFragment injectStreamWorkChatViewMembersFragment(
        StreamWorkChatViewMembersFragment instance) {
      StreamWorkChatViewMembersFragment_MembersInjector.injectFactory(instance, streamWorkChatViewMembersViewModelFactory());
      return instance;
    }
  }

  private static final class TagCreateUpdateComponentImpl implements TagCreateUpdateComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    @Override
    public void inject(TagCreateUpdateActivity activity) {
      injectTagCreateUpdateActivity(activity);
    }

    private TagCreateUpdateActivity injectTagCreateUpdateActivity(TagCreateUpdateActivity instance
        ) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, this.applicationComponentImpl.baseAppCompatPresenterFactory());
      TagCreateUpdateActivity_MembersInjector.injectPresenter(instance, tagCreateUpdatePresenter());
      return instance;
    }
  }
}
