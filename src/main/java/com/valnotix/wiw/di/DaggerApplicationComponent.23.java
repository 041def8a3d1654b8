package com.valnotix.wiw.di;

import com.valnotix.wiw.clockin.ClockInActivity;
import com.valnotix.wiw.clockin.ClockInFragment;
import com.valnotix.wiw.clockin.ClockInModule;
import com.valnotix.wiw.clockin.ClockInModule_ProvidesPresenterFactory;
import com.valnotix.wiw.clockin.ClockInPresenter;
import com.valnotix.wiw.clockin.LegacyClockInComponent;
import com.valnotix.wiw.login.LoginActivity;
import com.valnotix.wiw.login.LoginActivity_MembersInjector;
import com.valnotix.wiw.login.LoginComponent;
import com.valnotix.wiw.login.LoginModule;
import com.valnotix.wiw.login.LoginModule_ProvidesLoginPresenterFactory;
import com.valnotix.wiw.login.LoginPresenter;
import com.valnotix.wiw.mfa.MfaConfigurationActivity;
import com.valnotix.wiw.mfa.MfaConfigurationActivity_MembersInjector;
import com.valnotix.wiw.mfa.MfaConfigurationComponent;
import com.valnotix.wiw.mfa.MfaConfigurationModule;
import com.valnotix.wiw.mfa.MfaConfigurationModule_ProvidesMfaConfigurationPresenterFactory;
import com.valnotix.wiw.mfa.MfaConfigurationPresenter;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupComponent;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupFragment;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupFragment_MembersInjector;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupModule;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupModule_ProvidesMfaAuthenticatorSetupPresenterFactory;
import com.valnotix.wiw.mfa.authapp.MfaAuthenticatorSetupPresenter;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingComponent;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingFragment;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingFragment_MembersInjector;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingModule;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingModule_ProvidesMfaVerifyCodeLoadingPresenterFactory;
import com.valnotix.wiw.mfa.authapp.MfaVerifyCodeLoadingPresenter;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeActivity;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeActivity_MembersInjector;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeComponent;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeModule;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeModule_ProvidesMfaVerifyCodeLoginPresenterFactory;
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodePresenter;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingComponent;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingFragment;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingFragment_MembersInjector;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingModule;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingModule_ProvideMfaSmsSetupLoadingPresenterFactory;
import com.valnotix.wiw.mfa.sms.MfaSmsSetupLoadingPresenter;
import com.valnotix.wiw.missedpunch.MissedPunchComponent;
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment;
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment_MembersInjector;
import com.valnotix.wiw.missedpunch.MissedPunchModule;
import com.valnotix.wiw.missedpunch.MissedPunchModule_ProvidesMissedPunchPresenterFactory;
import com.valnotix.wiw.missedpunch.MissedPunchPresenter;
import com.valnotix.wiw.navigation.more.MoreNavigationComponent;
import com.valnotix.wiw.navigation.more.MoreNavigationFragment;
import com.valnotix.wiw.navigation.more.MoreNavigationFragment_MembersInjector;
import com.valnotix.wiw.navigation.more.MoreNavigationModule;
import com.valnotix.wiw.navigation.more.MoreNavigationModule_ProvidesMoreNavigationPresenterFactory;
import com.valnotix.wiw.navigation.more.MoreNavigationPresenter;
import com.valnotix.wiw.navigation.more.MoreNavigationVisibilityAccess;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;

public final class DaggerApplicationComponent {
  /**
   * Child component for the More navigation screen. It keeps references to the application
   * component and to one user component, and takes its bindings from both.
   */
  private static final class MoreNavigationComponentImpl implements MoreNavigationComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MoreNavigationModule moreNavigationModule;

    /**
     * The module is stored as given; nothing here checks it for null. Every presenter built later
     * uses this same module instance.
     */
    MoreNavigationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, MoreNavigationModule moreNavigationModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.moreNavigationModule = moreNavigationModuleParam;
    }

    /**
     * A new access object is created on every call, reading the user, account, API environment and
     * feature router as they stand at that moment.
     */
    MoreNavigationVisibilityAccess moreNavigationVisibilityAccess() {
      return new MoreNavigationVisibilityAccess(userComponentImpl.user(), userComponentImpl.account(), applicationComponentImpl.aPIEnvironment(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    /**
     * Each call builds a new presenter and a new MoreNavigationVisibilityAccess, so two injections
     * of the same fragment never share a presenter. The user and account come from the user
     * component this instance was created with, so the presenter always sees that user's data.
     */
    MoreNavigationPresenter moreNavigationPresenter() {
      // The twelve arguments are positional and must follow the parameter order of
      // providesMoreNavigationPresenter. The visibility access passed here is built just for this
      // presenter, not shared with other callers.
      return MoreNavigationModule_ProvidesMoreNavigationPresenterFactory.providesMoreNavigationPresenter(moreNavigationModule, userComponentImpl.user(), userComponentImpl.account(), userComponentImpl.requestsRepository(), applicationComponentImpl.providesAccountsRepositoryProvider.get(), userComponentImpl.provideFeatureRouterProvider.get(), moreNavigationVisibilityAccess(), applicationComponentImpl.providesWIWApplicationProvider.get(), applicationComponentImpl.aPIEnvironment(), applicationComponentImpl.cynoVioAPIEndpoint(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(MoreNavigationFragment fragment) {
      injectMoreNavigationFragment(fragment);
    }

    /**
     * Returns the same instance it received. The public inject ignores that return value.
     */
    private MoreNavigationFragment injectMoreNavigationFragment(MoreNavigationFragment instance) {
      MoreNavigationFragment_MembersInjector.injectPresenter(instance, moreNavigationPresenter());
      return instance;
    }
  }

  /**
   * Child component for the missed-punch dialog. It lives as long as whoever holds it and is bound
   * to a single user component.
   */
  private static final class MissedPunchComponentImpl implements MissedPunchComponent {
    private final MissedPunchComponentImpl missedPunchComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MissedPunchModule missedPunchModule;

    MissedPunchComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, MissedPunchModule missedPunchModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.missedPunchModule = missedPunchModuleParam;
    }

    MissedPunchPresenter missedPunchPresenter() {
      // A fresh presenter is created per call. The repositories and logger are taken from the user
      // component, so they belong to whichever user this component was opened under.
      return MissedPunchModule_ProvidesMissedPunchPresenterFactory.providesMissedPunchPresenter(missedPunchModule, userComponentImpl.user(), userComponentImpl.timesRepository(), userComponentImpl.locationsRepository(), userComponentImpl.positionsRepository(), userComponentImpl.sitesRepository(), userComponentImpl.mercuryLogger(), applicationComponentImpl.coroutineContextProvider.get());
    }

    @Override
    public void inject(MissedPunchDialogFragment fragment) {
      injectMissedPunchDialogFragment(fragment);
    }

    /**
     * Only the presenter field is set. A dialog fragment has no base-class members to fill here.
     */
    private MissedPunchDialogFragment injectMissedPunchDialogFragment(
        MissedPunchDialogFragment instance) {
      MissedPunchDialogFragment_MembersInjector.injectPresenter(instance, missedPunchPresenter());
      return instance;
    }
  }

  /**
   * Child component for verifying a login MFA code. It injects an activity, so it also fills the
   * base activity's presenter factory.
   */
  private static final class MfaVerifyLoginCodeComponentImpl implements MfaVerifyLoginCodeComponent {
    private final MfaVerifyLoginCodeComponentImpl mfaVerifyLoginCodeComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaVerifyLoginCodeModule mfaVerifyLoginCodeModule;

    MfaVerifyLoginCodeComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaVerifyLoginCodeModule mfaVerifyLoginCodeModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaVerifyLoginCodeModule = mfaVerifyLoginCodeModuleParam;
    }

    MfaVerifyLoginCodePresenter mfaVerifyLoginCodePresenter() {
      // Login controller, authentication storage and analytics are application-wide. Only the
      // feature router is taken from the user component.
      return MfaVerifyLoginCodeModule_ProvidesMfaVerifyCodeLoginPresenterFactory.providesMfaVerifyCodeLoginPresenter(mfaVerifyLoginCodeModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.providesLoginControllerProvider.get(), applicationComponentImpl.authenticationDataStorage(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(MfaVerifyLoginCodeActivity activity) {
      injectMfaVerifyLoginCodeActivity(activity);
    }

    /**
     * Two members are set, in a fixed order: the base class first, then this activity's presenter.
     */
    private MfaVerifyLoginCodeActivity injectMfaVerifyLoginCodeActivity(
        MfaVerifyLoginCodeActivity instance) {
      // The base class's presenter factory is set before the screen's own presenter, so both
      // fields are filled by the time inject returns. Keep this order when adding members so that
      // superclass members are always assigned first.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaVerifyLoginCodeActivity_MembersInjector.injectPresenter(instance, mfaVerifyLoginCodePresenter());
      return instance;
    }
  }

  /**
   * Child component for the fragment that loads while an MFA code is being verified.
   */
  private static final class MfaVerifyCodeLoadingComponentImpl implements MfaVerifyCodeLoadingComponent {
    private final MfaVerifyCodeLoadingComponentImpl mfaVerifyCodeLoadingComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaVerifyCodeLoadingModule mfaVerifyCodeLoadingModule;

    MfaVerifyCodeLoadingComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaVerifyCodeLoadingModule mfaVerifyCodeLoadingModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaVerifyCodeLoadingModule = mfaVerifyCodeLoadingModuleParam;
    }

    MfaVerifyCodeLoadingPresenter mfaVerifyCodeLoadingPresenter() {
      // Only application-level objects are used here, even though a user component is held.
      return MfaVerifyCodeLoadingModule_ProvidesMfaVerifyCodeLoadingPresenterFactory.providesMfaVerifyCodeLoadingPresenter(mfaVerifyCodeLoadingModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.mfaRepository());
    }

    @Override
    public void inject(MfaVerifyCodeLoadingFragment fragment) {
      injectMfaVerifyCodeLoadingFragment(fragment);
    }

    private MfaVerifyCodeLoadingFragment injectMfaVerifyCodeLoadingFragment(
        MfaVerifyCodeLoadingFragment instance) {
      MfaVerifyCodeLoadingFragment_MembersInjector.injectPresenter(instance, mfaVerifyCodeLoadingPresenter());
      return instance;
    }
  }

  /**
   * Child component for the SMS MFA setup loading fragment.
   */
  private static final class MfaSmsSetupLoadingComponentImpl implements MfaSmsSetupLoadingComponent {
    private final MfaSmsSetupLoadingComponentImpl mfaSmsSetupLoadingComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaSmsSetupLoadingModule mfaSmsSetupLoadingModule;

    MfaSmsSetupLoadingComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaSmsSetupLoadingModule mfaSmsSetupLoadingModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaSmsSetupLoadingModule = mfaSmsSetupLoadingModuleParam;
    }

    MfaSmsSetupLoadingPresenter mfaSmsSetupLoadingPresenter() {
      // The reCAPTCHA client comes from an application-level provider. Whether each get() returns
      // a shared instance depends on that provider's scope, not on this class.
      return MfaSmsSetupLoadingModule_ProvideMfaSmsSetupLoadingPresenterFactory.provideMfaSmsSetupLoadingPresenter(mfaSmsSetupLoadingModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.recaptchaClientProvider.get(), applicationComponentImpl.mfaRepository(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(MfaSmsSetupLoadingFragment fragment) {
      injectMfaSmsSetupLoadingFragment(fragment);
    }

    private MfaSmsSetupLoadingFragment injectMfaSmsSetupLoadingFragment(
        MfaSmsSetupLoadingFragment instance) {
      MfaSmsSetupLoadingFragment_MembersInjector.injectPresenter(instance, mfaSmsSetupLoadingPresenter());
      return instance;
    }
  }

  /**
   * Child component for the MFA configuration activity.
   */
  private static final class MfaConfigurationComponentImpl implements MfaConfigurationComponent {
    private final MfaConfigurationComponentImpl mfaConfigurationComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaConfigurationModule mfaConfigurationModule;

    MfaConfigurationComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaConfigurationModule mfaConfigurationModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaConfigurationModule = mfaConfigurationModuleParam;
    }

    MfaConfigurationPresenter mfaConfigurationPresenter() {
      // Like the code-loading presenter, this one draws only on application-level objects: the
      // coroutine context and the MFA repository.
      return MfaConfigurationModule_ProvidesMfaConfigurationPresenterFactory.providesMfaConfigurationPresenter(mfaConfigurationModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.mfaRepository());
    }

    @Override
    public void inject(MfaConfigurationActivity activity) {
      injectMfaConfigurationActivity(activity);
    }

    /**
     * The base-class presenter factory is set before this activity's presenter, the same order
     * used for every activity here.
     */
    private MfaConfigurationActivity injectMfaConfigurationActivity(
        MfaConfigurationActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      MfaConfigurationActivity_MembersInjector.injectPresenter(instance, mfaConfigurationPresenter());
      return instance;
    }
  }

  /**
   * Child component for setting up an authenticator-app MFA.
   */
  private static final class MfaAuthenticatorSetupComponentImpl implements MfaAuthenticatorSetupComponent {
    private final MfaAuthenticatorSetupComponentImpl mfaAuthenticatorSetupComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MfaAuthenticatorSetupModule mfaAuthenticatorSetupModule;

    MfaAuthenticatorSetupComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl,
        MfaAuthenticatorSetupModule mfaAuthenticatorSetupModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mfaAuthenticatorSetupModule = mfaAuthenticatorSetupModuleParam;
    }

    MfaAuthenticatorSetupPresenter mfaAuthenticatorSetupPresenter() {
      // The argument order differs from the SMS setup presenter (repository first, coroutine
      // context third). Each call must follow its own factory's signature.
      return MfaAuthenticatorSetupModule_ProvidesMfaAuthenticatorSetupPresenterFactory.providesMfaAuthenticatorSetupPresenter(mfaAuthenticatorSetupModule, applicationComponentImpl.mfaRepository(), applicationComponentImpl.recaptchaClientProvider.get(), applicationComponentImpl.coroutineContextProvider.get(), userComponentImpl.provideFeatureRouterProvider.get());
    }

    @Override
    public void inject(MfaAuthenticatorSetupFragment fragment) {
      injectMfaAuthenticatorSetupFragment(fragment);
    }

    private MfaAuthenticatorSetupFragment injectMfaAuthenticatorSetupFragment(
        MfaAuthenticatorSetupFragment instance) {
      MfaAuthenticatorSetupFragment_MembersInjector.injectPresenter(instance, mfaAuthenticatorSetupPresenter());
      return instance;
    }
  }

  /**
   * Child component for the login activity. It still takes a user component, and the feature
   * router is read from it.
   */
  private static final class LoginComponentImpl implements LoginComponent {
    private final LoginComponentImpl loginComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final LoginModule loginModule;

    LoginComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, LoginModule loginModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.loginModule = loginModuleParam;
    }

    LoginPresenter loginPresenter() {
      // The Google sign-in client and app preferences are application-level. Each call creates a
      // new LoginPresenter.
      return LoginModule_ProvidesLoginPresenterFactory.providesLoginPresenter(loginModule, applicationComponentImpl.coroutineContextProvider.get(), applicationComponentImpl.providesLoginControllerProvider.get(), applicationComponentImpl.authenticationDataStorage(), applicationComponentImpl.providesGoogleSignInClientProvider.get(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The base presenter factory must be set before the login presenter is assigned, the same
      // order as the other activity injectors. A LoginActivity injected by any other path than
      // this method would be left without either field.
      BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, applicationComponentImpl.baseAppCompatPresenterFactory());
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }
  }

  /**
   * Child component for the clock-in activity and fragment. Both are built from the same
   * ClockInModule.
   */
  private static final class LegacyClockInComponentImpl implements LegacyClockInComponent {
    private final LegacyClockInComponentImpl legacyClockInComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final ClockInModule clockInModule;

    LegacyClockInComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        UserComponentImpl userComponentImpl, ClockInModule clockInModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.clockInModule = clockInModuleParam;
    }

    /**
     * Builds a new clock-in presenter per call. The punch state, account, user and logger come
     * from the bound user component.
     */
    ClockInPresenter clockInPresenter() {
      // The factory takes its arguments by position. Several of them come from the same component,
      // so a reorder that still compiles can pass a value to the wrong parameter. Keep this list
      // in the exact order of providesPresenter's parameters.
      return ClockInModule_ProvidesPresenterFactory.providesPresenter(clockInModule, userComponentImpl.punchStateRepository(), applicationComponentImpl.providesUsersRepositoryProvider.get(), userComponentImpl.account(), userComponentImpl.user(), applicationComponentImpl.providesLocationProvider.get(), userComponentImpl.mercuryLogger(), applicationComponentImpl.providesAnalyticsDispatcherProvider.get(), applicationComponentImpl.providesAppPreferencesProvider.get(), userComponentImpl.provideFeatureRouterProvider.get(), applicationComponentImpl.coroutineContextProvider.get());
    }

    /**
     * The activity and the fragment have separate entry points, but both are backed by this one
     * component.
     */
    @Override
    public void inject(ClockInActivity activity) {
      injectClockInActivity(activity);
    }

    @Override
    public void inject(ClockInFragment fragment) {
      injectClockInFragment(fragment);
    }
  }
}
