package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionBottomFragment;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionBottomFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionComponent;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionFragment;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionFragment_MembersInjector;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionModule;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.fragment.ShiftListSelectionPresenter;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.create.ShiftDropCreateActivity;
import com.valnotix.wiw.requests.create.ShiftDropCreateComponent;
import com.valnotix.wiw.requests.create.ShiftDropCreateModule;
import com.valnotix.wiw.requests.create.ShiftDropCreateModule_ProvidesShiftDropCreatePresenterFactory;
import com.valnotix.wiw.requests.create.ShiftDropCreatePresenter;
import com.valnotix.wiw.requests.create.ShiftSwapCreateActivity;
import com.valnotix.wiw.requests.create.ShiftSwapCreateActivity_MembersInjector;
import com.valnotix.wiw.requests.create.ShiftSwapCreateComponent;
import com.valnotix.wiw.requests.create.ShiftSwapCreateModule;
import com.valnotix.wiw.requests.create.ShiftSwapCreateModule_ProvidesShiftSwapCreatePresenterFactory;
import com.valnotix.wiw.requests.create.ShiftSwapCreatePresenter;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItem;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItemComponent;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItemModule;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItemModule_ProvidesPresenterFactory;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardItem_MembersInjector;
import com.valnotix.wiw.requests.dashboard.ShiftRequestsDashboardPresenter;
import com.valnotix.wiw.requests.detail.CoworkersDeclinedSwapsActivity;
import com.valnotix.wiw.requests.detail.CoworkersDeclinedSwapsActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.CoworkersDeclinedSwapsPresenter;
import com.valnotix.wiw.requests.detail.CoworkersPendingSwapsActivity;
import com.valnotix.wiw.requests.detail.CoworkersPendingSwapsActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.CoworkersPendingSwapsPresenter;
import com.valnotix.wiw.requests.detail.DeclinedCoworkersActivity;
import com.valnotix.wiw.requests.detail.DeclinedCoworkersActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.DeclinedCoworkersPresenter;
import com.valnotix.wiw.requests.detail.PendingCoworkersActivity;
import com.valnotix.wiw.requests.detail.PendingCoworkersActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.PendingCoworkersPresenter;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity_MembersInjector;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailComponent;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesCoworkersDeclinedSwapsPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesCoworkersPendingSwapsPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesDeclinedCoworkersPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesPendingCoworkersPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailModule_ProvidesShiftDetailPresenterFactory;
import com.valnotix.wiw.requests.detail.ShiftRequestDetailPresenter;
import com.valnotix.wiw.sites.SiteCreateUpdateActivity;
import com.valnotix.wiw.sites.SiteCreateUpdateActivity_MembersInjector;
import com.valnotix.wiw.sites.SiteCreateUpdateComponent;
import com.valnotix.wiw.sites.SiteCreateUpdateModule;
import com.valnotix.wiw.sites.SiteCreateUpdateModule_ProvidesSiteCreateUpdatePresenterFactory;
import com.valnotix.wiw.sites.SiteCreateUpdatePresenter;
import com.valnotix.wiw.sites.SiteDetailActivity;
import com.valnotix.wiw.sites.SiteDetailActivity_MembersInjector;
import com.valnotix.wiw.sites.SiteDetailComponent;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

/**
 * Holds the per-screen injector classes; each one wires a screen from the application-wide and
 * user-level graphs it is handed.
 */
public final class DaggerApplicationComponent {

  /**
   * Injects the site detail screen; the application component supplies the base presenter factory.
   */
  private static final class SiteDetailComponentImpl implements SiteDetailComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    @Override
    public void inject(SiteDetailActivity target) {
      injectSiteDetailActivity(target);
    }

    /**
     * The base class field is set before the screen's own presenter. If building the presenter
     * throws, the base factory is already in place.
     */
    private SiteDetailActivity injectSiteDetailActivity(SiteDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      SiteDetailActivity_MembersInjector.injectPresenter(instance, siteDetailPresenter());
      return instance;
    }
  }

  /**
   * Injector for the site create/update screen. It holds the application graph, the user graph and
   * the screen's module, and never replaces them after construction.
   */
  private static final class SiteCreateUpdateComponentImpl implements SiteCreateUpdateComponent {
    private final SiteCreateUpdateComponentImpl siteCreateUpdateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final SiteCreateUpdateModule siteCreateUpdateModule;

    /**
     * Arguments are stored as given, with no null check. A null graph or module only fails later,
     * when a presenter is built.
     */
    SiteCreateUpdateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, SiteCreateUpdateModule siteCreateUpdateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.siteCreateUpdateModule = siteCreateUpdateModule;
    }

    /**
     * Calls the module's provider method on every call, and nothing here keeps the result. Each
     * injection therefore asks the module again. Repositories, user and account come from the user
     * graph; the place provider and coroutine context come from the application graph. The casts
     * narrow each provider's get() result to the parameter type the module method declares.
     */
    SiteCreateUpdatePresenter siteCreateUpdatePresenter() {
      return SiteCreateUpdateModule_ProvidesSiteCreateUpdatePresenterFactory.providesSiteCreateUpdatePresenter(siteCreateUpdateModule, userComponentImpl.sitesRepository(), userComponentImpl.locationsRepository(), (PlaceProvider) applicationComponentImpl.providesPlaceProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(SiteCreateUpdateActivity target) {
      injectSiteCreateUpdateActivity(target);
    }

    /**
     * Sets the base presenter factory before the screen presenter, so the base class field is
     * filled even if building the presenter fails.
     */
    private SiteCreateUpdateActivity injectSiteCreateUpdateActivity(SiteCreateUpdateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      SiteCreateUpdateActivity_MembersInjector.injectPresenter(instance, siteCreateUpdatePresenter());
      return instance;
    }
  }

  /**
   * Injector for the swap-creation screen. It has the same three dependencies as the other screen
   * injectors.
   */
  private static final class ShiftSwapCreateComponentImpl implements ShiftSwapCreateComponent {
    private final ShiftSwapCreateComponentImpl shiftSwapCreateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftSwapCreateModule shiftSwapCreateModule;

    ShiftSwapCreateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftSwapCreateModule shiftSwapCreateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftSwapCreateModule = shiftSwapCreateModule;
    }

    /**
     * The argument order must follow the module method's parameter list. Several repositories
     * share this call, so any change to that signature has to be mirrored here. The analytics
     * dispatcher and coroutine context come from the application graph; everything else comes from
     * the user graph.
     */
    ShiftSwapCreatePresenter shiftSwapCreatePresenter() {
      return ShiftSwapCreateModule_ProvidesShiftSwapCreatePresenterFactory.providesShiftSwapCreatePresenter(shiftSwapCreateModule, userComponentImpl.requestsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.conflictsRepository(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.user(), userComponentImpl.account(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    @Override
    public void inject(ShiftSwapCreateActivity target) {
      injectShiftSwapCreateActivity(target);
    }

    /**
     * The feature router is fetched twice: once for the presenter and once for the activity field.
     * Whether both get the same instance depends on the provider, not on this method.
     */
    private ShiftSwapCreateActivity injectShiftSwapCreateActivity(ShiftSwapCreateActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftSwapCreateActivity_MembersInjector.injectPresenter(instance, shiftSwapCreatePresenter());
      // Injected after the presenter. The presenter call above has already made its own router
      // request by then.
      ShiftSwapCreateActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      return instance;
    }
  }

  /**
   * Injector for the dashboard item. This target receives only its presenter; no base presenter
   * factory is set on it.
   */
  private static final class ShiftRequestsDashboardItemComponentImpl implements ShiftRequestsDashboardItemComponent {
    private final ShiftRequestsDashboardItemComponentImpl shiftRequestsDashboardItemComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftRequestsDashboardItemModule shiftRequestsDashboardItemModule;

    ShiftRequestsDashboardItemComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        ShiftRequestsDashboardItemModule shiftRequestsDashboardItemModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftRequestsDashboardItemModule = shiftRequestsDashboardItemModule;
    }

    /**
     * Needs only the user and the requests repository, both from the user graph. The module is
     * passed so its own state can shape the presenter.
     */
    ShiftRequestsDashboardPresenter shiftRequestsDashboardPresenter() {
      return ShiftRequestsDashboardItemModule_ProvidesPresenterFactory.providesPresenter(shiftRequestsDashboardItemModule, userComponentImpl.user(), userComponentImpl.requestsRepository());
    }

    @Override
    public void inject(ShiftRequestsDashboardItem target) {
      injectShiftRequestsDashboardItem(target);
    }

    /**
     * Sets a single member. Unlike the activity injectors, there is no base class step here.
     */
    private ShiftRequestsDashboardItem injectShiftRequestsDashboardItem(
        ShiftRequestsDashboardItem instance) {
      ShiftRequestsDashboardItem_MembersInjector.injectPresenter(instance, shiftRequestsDashboardPresenter());
      return instance;
    }
  }

  /**
   * One injector covers the request detail screen and its four coworker list screens. All five
   * share this module and the user graph.
   */
  private static final class ShiftRequestDetailComponentImpl implements ShiftRequestDetailComponent {
    private final ShiftRequestDetailComponentImpl shiftRequestDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftRequestDetailModule shiftRequestDetailModule;

    ShiftRequestDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftRequestDetailModule shiftRequestDetailModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftRequestDetailModule = shiftRequestDetailModule;
    }

    /**
     * Builds the detail presenter from requests, employee and conflicts repositories plus user,
     * account, router, coroutine context and analytics. The provider method is called again on
     * every use.
     */
    ShiftRequestDetailPresenter shiftRequestDetailPresenter() {
      return ShiftRequestDetailModule_ProvidesShiftDetailPresenterFactory.providesShiftDetailPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.employeeRepository(), userComponentImpl.conflictsRepository(), userComponentImpl.user(), userComponentImpl.account(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get());
    }

    /**
     * Each list presenter below is built from the same module and requests repository; only the
     * user and account arguments differ. The two swap lists take the user but not the account.
     */
    CoworkersPendingSwapsPresenter coworkersPendingSwapsPresenter() {
      return ShiftRequestDetailModule_ProvidesCoworkersPendingSwapsPresenterFactory.providesCoworkersPendingSwapsPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.user());
    }

    CoworkersDeclinedSwapsPresenter coworkersDeclinedSwapsPresenter() {
      return ShiftRequestDetailModule_ProvidesCoworkersDeclinedSwapsPresenterFactory.providesCoworkersDeclinedSwapsPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.user());
    }

    /**
     * The two coworker lists take the account as well as the user.
     */
    PendingCoworkersPresenter pendingCoworkersPresenter() {
      return ShiftRequestDetailModule_ProvidesPendingCoworkersPresenterFactory.providesPendingCoworkersPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.user(), userComponentImpl.account());
    }

    DeclinedCoworkersPresenter declinedCoworkersPresenter() {
      return ShiftRequestDetailModule_ProvidesDeclinedCoworkersPresenterFactory.providesDeclinedCoworkersPresenter(shiftRequestDetailModule, userComponentImpl.requestsRepository(), userComponentImpl.user(), userComponentImpl.account());
    }

    @Override
    public void inject(ShiftRequestDetailActivity target) {
      injectShiftRequestDetailActivity(target);
    }

    @Override
    public void inject(CoworkersPendingSwapsActivity target) {
      injectCoworkersPendingSwapsActivity(target);
    }

    @Override
    public void inject(CoworkersDeclinedSwapsActivity target) {
      injectCoworkersDeclinedSwapsActivity(target);
    }

    @Override
    public void inject(PendingCoworkersActivity target) {
      injectPendingCoworkersActivity(target);
    }

    @Override
    public void inject(DeclinedCoworkersActivity target) {
      injectDeclinedCoworkersActivity(target);
    }

    /**
     * Order here is: base factory, presenter, feature router, API environment. Only the detail
     * activity receives the router and API environment; the four list activities get just their
     * presenter.
     */
    private ShiftRequestDetailActivity injectShiftRequestDetailActivity(
        ShiftRequestDetailActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      ShiftRequestDetailActivity_MembersInjector.injectPresenter(instance, shiftRequestDetailPresenter());
      ShiftRequestDetailActivity_MembersInjector.injectFeatureRouter(instance, (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
      // The API environment comes from the application graph, so it is the same value for every
      // user session served by that graph.
      ShiftRequestDetailActivity_MembersInjector.injectApiEnvironment(instance, applicationComponentImpl.aPIEnvironment());
      return instance;
    }

    private CoworkersPendingSwapsActivity injectCoworkersPendingSwapsActivity(
        CoworkersPendingSwapsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      CoworkersPendingSwapsActivity_MembersInjector.injectPresenter(instance, coworkersPendingSwapsPresenter());
      return instance;
    }

    private CoworkersDeclinedSwapsActivity injectCoworkersDeclinedSwapsActivity(
        CoworkersDeclinedSwapsActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      CoworkersDeclinedSwapsActivity_MembersInjector.injectPresenter(instance, coworkersDeclinedSwapsPresenter());
      return instance;
    }

    private PendingCoworkersActivity injectPendingCoworkersActivity(PendingCoworkersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      PendingCoworkersActivity_MembersInjector.injectPresenter(instance, pendingCoworkersPresenter());
      return instance;
    }

    private DeclinedCoworkersActivity injectDeclinedCoworkersActivity(
        DeclinedCoworkersActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      DeclinedCoworkersActivity_MembersInjector.injectPresenter(instance, declinedCoworkersPresenter());
      return instance;
    }
  }

  /**
   * One injector serves both the full and the bottom-sheet shift list fragments. Each inject call
   * runs the presenter provider separately, so the two fragments do not share a presenter
   * reference through this class.
   */
  private static final class ShiftListSelectionComponentImpl implements ShiftListSelectionComponent {
    private final ShiftListSelectionComponentImpl shiftListSelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftListSelectionModule shiftListSelectionModule;

    ShiftListSelectionComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftListSelectionModule shiftListSelectionModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftListSelectionModule = shiftListSelectionModule;
    }

    /**
     * App preferences come from the application graph; the shifts repository, user and account
     * come from the user graph. Argument order must match the module method.
     */
    ShiftListSelectionPresenter shiftListSelectionPresenter() {
      return ShiftListSelectionModule_ProvidesPresenterFactory.providesPresenter(shiftListSelectionModule, userComponentImpl.shiftsRepository(), userComponentImpl.user(), userComponentImpl.account(), (AppPreferences) applicationComponentImpl.providesAppPreferencesProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(ShiftListSelectionFragment target) {
      injectShiftListSelectionFragment(target);
    }

    @Override
    public void inject(ShiftListSelectionBottomFragment target) {
      injectShiftListSelectionBottomFragment(target);
    }

    /**
     * Fragments receive only the presenter; no base presenter factory is set.
     */
    private ShiftListSelectionFragment injectShiftListSelectionFragment(
        ShiftListSelectionFragment instance) {
      ShiftListSelectionFragment_MembersInjector.injectPresenter(instance, shiftListSelectionPresenter());
      return instance;
    }

    /**
     * Same wiring as the full fragment, with a separate call to the presenter provider.
     */
    private ShiftListSelectionBottomFragment injectShiftListSelectionBottomFragment(
        ShiftListSelectionBottomFragment instance) {
      ShiftListSelectionBottomFragment_MembersInjector.injectPresenter(instance, shiftListSelectionPresenter());
      return instance;
    }
  }

  /**
   * Injector for the drop-creation screen. It follows the same construction rules as the other
   * screen injectors.
   */
  private static final class ShiftDropCreateComponentImpl implements ShiftDropCreateComponent {
    private final ShiftDropCreateComponentImpl shiftDropCreateComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ShiftDropCreateModule shiftDropCreateModule;

    ShiftDropCreateComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ShiftDropCreateModule shiftDropCreateModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.shiftDropCreateModule = shiftDropCreateModule;
    }

    /**
     * Takes the widest set of inputs in this file: seven user-level repositories, then user,
     * account, coroutine context, analytics and router. A change to the module method's parameter
     * list must be reflected here in the same order.
     */
    ShiftDropCreatePresenter shiftDropCreatePresenter() {
      return ShiftDropCreateModule_ProvidesShiftDropCreatePresenterFactory.providesShiftDropCreatePresenter(shiftDropCreateModule, userComponentImpl.requestsRepository(), userComponentImpl.employeeRepository(), userComponentImpl.shiftsRepository(), userComponentImpl.locationsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.positionsRepository(), userComponentImpl.conflictsRepository(), userComponentImpl.user(), userComponentImpl.account(), (CoroutineContextProvider) applicationComponentImpl.coroutineContextProvider.get(), (AnalyticsDispatcher) applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), (FeatureRouter) userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(ShiftDropCreateActivity target) {
      injectShiftDropCreateActivity(target);
    }
  }
}
