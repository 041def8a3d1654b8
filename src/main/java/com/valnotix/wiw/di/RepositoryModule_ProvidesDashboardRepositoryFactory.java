/*
 * Builds a DashboardRepository from ten dependencies through
 * RepositoryModule.providesDashboardRepository. The dependencies are the TimesV2Api, the shifts,
 * annotations, users, times and feedback repositories, a SchedulerProviderV2, the FeatureRouter,
 * the CynoVioApplication and the current User. The FeedbackRepository it consumes is the same type
 * that RepositoryModule_ProvidesFeedbackRepositoryFactory produces. Providers are stored at
 * construction and resolved only inside get(), which then calls the static helper. The helper also
 * serves callers that already hold every dependency, and it rejects a null module result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.data.annotations.AnnotationsRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.feedback.FeedbackRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.dashboard.DashboardRepository;
import com.cynovio.core.api.TimesV2Api;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesDashboardRepositoryFactory implements Provider<DashboardRepository> {
    private final RepositoryModule module;

    /**
     * Resolved first in get(). It is passed alongside timesRepositoryProvider's value, so the
     * module receives both the raw times API and the times repository.
     */
    private final Provider<TimesV2Api> timesV2ApiProvider;

    private final Provider<ShiftsRepository> shiftsRepositoryProvider;

    private final Provider<AnnotationsRepository> annotationsRepositoryProvider;

    private final Provider<UsersRepository> usersRepositoryProvider;

    private final Provider<TimesRepository> timesRepositoryProvider;

    private final Provider<FeedbackRepository> feedbackRepositoryProvider;

    /**
     * Its value reaches the module as the schedulerProvider argument.
     */
    private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

    private final Provider<FeatureRouter> featureRouterProvider;

    /**
     * Provides the application object, passed to the module as app, second to last.
     */
    private final Provider<CynoVioApplication> appProvider;

    private final Provider<User> currentUserProvider;

    /**
     * Records the ten providers without calling them, so construction succeeds even if a
     * dependency could not yet be built.
     */
    public RepositoryModule_ProvidesDashboardRepositoryFactory(RepositoryModule module,
            Provider<TimesV2Api> timesV2ApiProvider,
            Provider<ShiftsRepository> shiftsRepositoryProvider,
            Provider<AnnotationsRepository> annotationsRepositoryProvider,
            Provider<UsersRepository> usersRepositoryProvider,
            Provider<TimesRepository> timesRepositoryProvider,
            Provider<FeedbackRepository> feedbackRepositoryProvider,
            Provider<SchedulerProviderV2> schedulerProviderV2Provider,
            Provider<FeatureRouter> featureRouterProvider, Provider<CynoVioApplication> appProvider,
            Provider<User> currentUserProvider) {
        this.module = module;
        this.timesV2ApiProvider = timesV2ApiProvider;
        this.shiftsRepositoryProvider = shiftsRepositoryProvider;
        this.annotationsRepositoryProvider = annotationsRepositoryProvider;
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.timesRepositoryProvider = timesRepositoryProvider;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        this.schedulerProviderV2Provider = schedulerProviderV2Provider;
        this.featureRouterProvider = featureRouterProvider;
        this.appProvider = appProvider;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public DashboardRepository get() {
        // Arguments are evaluated left to right, from the TimesV2Api through the current User. If
        // one provider throws, the remaining ones are skipped and the module is not called. No
        // result is kept, so each call builds anew.
        return providesDashboardRepository(module, timesV2ApiProvider.get(), shiftsRepositoryProvider.get(), annotationsRepositoryProvider.get(), usersRepositoryProvider.get(), timesRepositoryProvider.get(), feedbackRepositoryProvider.get(), schedulerProviderV2Provider.get(), featureRouterProvider.get(), appProvider.get(), currentUserProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking identical parameters in the same order.
     */
    public static RepositoryModule_ProvidesDashboardRepositoryFactory create(
            RepositoryModule module, Provider<TimesV2Api> timesV2ApiProvider,
            Provider<ShiftsRepository> shiftsRepositoryProvider,
            Provider<AnnotationsRepository> annotationsRepositoryProvider,
            Provider<UsersRepository> usersRepositoryProvider,
            Provider<TimesRepository> timesRepositoryProvider,
            Provider<FeedbackRepository> feedbackRepositoryProvider,
            Provider<SchedulerProviderV2> schedulerProviderV2Provider,
            Provider<FeatureRouter> featureRouterProvider, Provider<CynoVioApplication> appProvider,
            Provider<User> currentUserProvider) {
        return new RepositoryModule_ProvidesDashboardRepositoryFactory(module, timesV2ApiProvider, shiftsRepositoryProvider, annotationsRepositoryProvider, usersRepositoryProvider, timesRepositoryProvider, feedbackRepositoryProvider, schedulerProviderV2Provider, featureRouterProvider, appProvider, currentUserProvider);
    }

    /**
     * Takes already-resolved dependencies in the exact order get() supplies them and forwards them
     * to the module.
     */
    public static DashboardRepository providesDashboardRepository(RepositoryModule instance,
            TimesV2Api timesV2Api, ShiftsRepository shiftsRepository,
            AnnotationsRepository annotationsRepository, UsersRepository usersRepository,
            TimesRepository timesRepository, FeedbackRepository feedbackRepository,
            SchedulerProviderV2 schedulerProvider, FeatureRouter router,
            CynoVioApplication app, User currentUser) {
        // A null DashboardRepository from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesDashboardRepository(timesV2Api, shiftsRepository, annotationsRepository, usersRepository, timesRepository, feedbackRepository, schedulerProvider, router, app, currentUser));
    }
}
