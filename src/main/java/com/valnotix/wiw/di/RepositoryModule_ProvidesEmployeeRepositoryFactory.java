/*
 * Creates an EmployeeRepository from nine dependencies via
 * RepositoryModule.providesEmployeeRepository. The dependencies are the current User, the Account,
 * the FeatureRouter, the availability, requests, shifts and users repositories, the APIEnvironment
 * and a WorkalyticsRepository. EmployeeRepository is also one of the inputs
 * RepositoryModule_ProvidesConflictRepositoryFactory passes to its module method. get() resolves
 * each provider once per call and delegates to the static helper, which null-checks the module's
 * result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.employee.WorkalyticsRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesEmployeeRepositoryFactory implements Provider<EmployeeRepository> {
    /**
     * Module whose providesEmployeeRepository performs the construction on every get() call.
     */
    private final RepositoryModule module;

    private final Provider<User> currentUserProvider;

    private final Provider<Account> accountProvider;

    /**
     * Resolved third and passed to the module under the name router.
     */
    private final Provider<FeatureRouter> featureRouterProvider;

    private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

    private final Provider<RequestsRepository> requestsRepositoryProvider;

    private final Provider<ShiftsRepository> shiftsRepositoryProvider;

    private final Provider<UsersRepository> usersRepositoryProvider;

    /**
     * Supplies the APIEnvironment value, passed eighth, just before the workalytics repository.
     */
    private final Provider<APIEnvironment> apiEnvironmentProvider;

    private final Provider<WorkalyticsRepository> workalyticsRepositoryProvider;

    /**
     * Only assigns the providers and resolves none of them, so no dependency is created when the
     * factory is built.
     */
    public RepositoryModule_ProvidesEmployeeRepositoryFactory(RepositoryModule module,
            Provider<User> currentUserProvider, Provider<Account> accountProvider,
            Provider<FeatureRouter> featureRouterProvider,
            Provider<AvailabilityRepository> availabilityRepositoryProvider,
            Provider<RequestsRepository> requestsRepositoryProvider,
            Provider<ShiftsRepository> shiftsRepositoryProvider,
            Provider<UsersRepository> usersRepositoryProvider,
            Provider<APIEnvironment> apiEnvironmentProvider,
            Provider<WorkalyticsRepository> workalyticsRepositoryProvider) {
        this.module = module;
        this.currentUserProvider = currentUserProvider;
        this.accountProvider = accountProvider;
        this.featureRouterProvider = featureRouterProvider;
        this.availabilityRepositoryProvider = availabilityRepositoryProvider;
        this.requestsRepositoryProvider = requestsRepositoryProvider;
        this.shiftsRepositoryProvider = shiftsRepositoryProvider;
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.apiEnvironmentProvider = apiEnvironmentProvider;
        this.workalyticsRepositoryProvider = workalyticsRepositoryProvider;
    }

    @Override
    public EmployeeRepository get() {
        // Providers are read in parameter order, current user first and workalytics repository
        // last. A failure in any of them skips the rest and the module call. A fresh repository is
        // returned each time.
        return providesEmployeeRepository(module, currentUserProvider.get(), accountProvider.get(), featureRouterProvider.get(), availabilityRepositoryProvider.get(), requestsRepositoryProvider.get(), shiftsRepositoryProvider.get(), usersRepositoryProvider.get(), apiEnvironmentProvider.get(), workalyticsRepositoryProvider.get());
    }

    /**
     * Static alias for the constructor with the same nine parameters in the same order.
     */
    public static RepositoryModule_ProvidesEmployeeRepositoryFactory create(RepositoryModule module,
            Provider<User> currentUserProvider, Provider<Account> accountProvider,
            Provider<FeatureRouter> featureRouterProvider,
            Provider<AvailabilityRepository> availabilityRepositoryProvider,
            Provider<RequestsRepository> requestsRepositoryProvider,
            Provider<ShiftsRepository> shiftsRepositoryProvider,
            Provider<UsersRepository> usersRepositoryProvider,
            Provider<APIEnvironment> apiEnvironmentProvider,
            Provider<WorkalyticsRepository> workalyticsRepositoryProvider) {
        return new RepositoryModule_ProvidesEmployeeRepositoryFactory(module, currentUserProvider, accountProvider, featureRouterProvider, availabilityRepositoryProvider, requestsRepositoryProvider, shiftsRepositoryProvider, usersRepositoryProvider, apiEnvironmentProvider, workalyticsRepositoryProvider);
    }

    /**
     * Lets a caller that already holds resolved dependencies build the repository without
     * providers, keeping the same null check.
     */
    public static EmployeeRepository providesEmployeeRepository(RepositoryModule instance,
            User currentUser, Account account, FeatureRouter router,
            AvailabilityRepository availabilityRepository, RequestsRepository requestsRepository,
            ShiftsRepository shiftsRepository, UsersRepository usersRepository,
            APIEnvironment apiEnvironment, WorkalyticsRepository workalyticsRepository) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesEmployeeRepository(currentUser, account, router, availabilityRepository, requestsRepository, shiftsRepository, usersRepository, apiEnvironment, workalyticsRepository));
    }
}
