/*
 * Injects a JoinOrCreateWorkplaceActivity with three dependencies: the base presenter factory, an
 * AnalyticsDispatcher and a FeatureRouter. The providers are captured once in the constructor, and
 * injectMembers pulls one value from each and writes it into the activity's fields, base class
 * first.
 */
package com.valnotix.wiw.registration;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class JoinOrCreateWorkplaceActivity_MembersInjector implements MembersInjector<JoinOrCreateWorkplaceActivity> {
    private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    private final Provider<FeatureRouter> featureRouterProvider;

    public JoinOrCreateWorkplaceActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
            Provider<FeatureRouter> featureRouterProvider) {
        // Only stores providers; nothing is resolved until injectMembers runs.
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
        this.featureRouterProvider = featureRouterProvider;
    }

    public static MembersInjector<JoinOrCreateWorkplaceActivity> create(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
            Provider<FeatureRouter> featureRouterProvider) {
        return new JoinOrCreateWorkplaceActivity_MembersInjector(presenterFactoryProvider, analyticsDispatcherProvider, featureRouterProvider);
    }

    @Override
    public void injectMembers(JoinOrCreateWorkplaceActivity instance) {
        // Order of writes: base-class factory, then analytics, then router. The two setters in
        // this class only assign their own field and read no other.
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
        injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
        injectFeatureRouter(instance, featureRouterProvider.get());
    }

    /**
     * Each setter is a static single-field write with no null check, usable on its own when just
     * one field must be set.
     */
    public static void injectAnalyticsDispatcher(JoinOrCreateWorkplaceActivity instance,
            AnalyticsDispatcher analyticsDispatcher) {
        instance.analyticsDispatcher = analyticsDispatcher;
    }

    public static void injectFeatureRouter(JoinOrCreateWorkplaceActivity instance,
            FeatureRouter featureRouter) {
        instance.featureRouter = featureRouter;
    }
}
