/*
 * Assembles a ConflictsRepository from eight dependencies by delegating to
 * RepositoryModule.providesConflictRepository: the Account, a FeatureRouter, and the employee,
 * users, scheduling-rules, availability, shifts and requests repositories. The constructor and
 * create() only store providers, and nothing is resolved until get(). get() takes one value from
 * each provider and routes them through the static helper, where a null module result becomes a
 * NullPointerException. Callers that already hold all eight objects can call the static helper
 * directly and skip the providers.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesConflictRepositoryFactory implements Provider<ConflictsRepository> {
    /**
     * Module instance whose providesConflictRepository does the construction; it is the first
     * argument passed to the static helper.
     */
    private final RepositoryModule module;

    private final Provider<Account> accountProvider;

    private final Provider<EmployeeRepository> employeeRepositoryProvider;

    private final Provider<UsersRepository> usersRepositoryProvider;

    private final Provider<SchedulingRulesRepository> schedulingRulesRepositoryProvider;

    private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

    private final Provider<ShiftsRepository> shiftsRepositoryProvider;

    private final Provider<RequestsRepository> requestsRepositoryProvider;

    /**
     * Resolved last in get() and passed to the module as its router argument.
     */
    private final Provider<FeatureRouter> featureRouterProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory does not require
     * any dependency to be ready yet.
     */
    public RepositoryModule_ProvidesConflictRepositoryFactory(RepositoryModule module,
            Provider<Account> accountProvider, Provider<EmployeeRepository> employeeRepositoryProvider,
            Provider<UsersRepository> usersRepositoryProvider,
            Provider<SchedulingRulesRepository> schedulingRulesRepositoryProvider,
            Provider<AvailabilityRepository> availabilityRepositoryProvider,
            Provider<ShiftsRepository> shiftsRepositoryProvider,
            Provider<RequestsRepository> requestsRepositoryProvider,
            Provider<FeatureRouter> featureRouterProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.employeeRepositoryProvider = employeeRepositoryProvider;
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.schedulingRulesRepositoryProvider = schedulingRulesRepositoryProvider;
        this.availabilityRepositoryProvider = availabilityRepositoryProvider;
        this.shiftsRepositoryProvider = shiftsRepositoryProvider;
        this.requestsRepositoryProvider = requestsRepositoryProvider;
        this.featureRouterProvider = featureRouterProvider;
    }

    @Override
    public ConflictsRepository get() {
        // Providers are read in declaration order, from account through router. If one of their
        // get() calls throws, the later providers are never touched and the module method does not
        // run. A new repository is requested from the module on every call.
        return providesConflictRepository(module, accountProvider.get(), employeeRepositoryProvider.get(), usersRepositoryProvider.get(), schedulingRulesRepositoryProvider.get(), availabilityRepositoryProvider.get(), shiftsRepositoryProvider.get(), requestsRepositoryProvider.get(), featureRouterProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking the same nine arguments in the same order.
     */
    public static RepositoryModule_ProvidesConflictRepositoryFactory create(RepositoryModule module,
            Provider<Account> accountProvider, Provider<EmployeeRepository> employeeRepositoryProvider,
            Provider<UsersRepository> usersRepositoryProvider,
            Provider<SchedulingRulesRepository> schedulingRulesRepositoryProvider,
            Provider<AvailabilityRepository> availabilityRepositoryProvider,
            Provider<ShiftsRepository> shiftsRepositoryProvider,
            Provider<RequestsRepository> requestsRepositoryProvider,
            Provider<FeatureRouter> featureRouterProvider) {
        return new RepositoryModule_ProvidesConflictRepositoryFactory(module, accountProvider, employeeRepositoryProvider, usersRepositoryProvider, schedulingRulesRepositoryProvider, availabilityRepositoryProvider, shiftsRepositoryProvider, requestsRepositoryProvider, featureRouterProvider);
    }

    public static ConflictsRepository providesConflictRepository(RepositoryModule instance,
            Account account, EmployeeRepository employeeRepository, UsersRepository usersRepository,
            SchedulingRulesRepository schedulingRulesRepository,
            AvailabilityRepository availabilityRepository, ShiftsRepository shiftsRepository,
            RequestsRepository requestsRepository, FeatureRouter router) {
        // checkNotNullFromProvides turns a null return from the module into a NullPointerException
        // at this point.
        return Preconditions.checkNotNullFromProvides(instance.providesConflictRepository(account, employeeRepository, usersRepository, schedulingRulesRepository, availabilityRepository, shiftsRepository, requestsRepository, router));
    }
}
