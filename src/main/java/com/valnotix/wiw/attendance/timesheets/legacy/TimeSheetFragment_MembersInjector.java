/*
 * Fills the fragment's five injected fields from Dagger providers. The providers are only stored
 * when the injector is built; each injectMembers call asks every provider for a value and writes
 * it straight into the fragment's package-visible field, in the order preferences, current user,
 * account, repository, feature router. The fragment needs these fields before onViewCreated and
 * onCreateOptionsMenu read them, which it arranges by injecting in onCreate.
 */
package com.valnotix.wiw.attendance.timesheets.legacy;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeSheetFragment_MembersInjector implements MembersInjector<TimeSheetFragment> {

    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<User> currentUserProvider;
    private final Provider<Account> accountProvider;
    private final Provider<TimeSheetRepository> repositoryProvider;
    private final Provider<FeatureRouter> featureRouterProvider;

    public TimeSheetFragment_MembersInjector(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<User> currentUserProvider,
            Provider<Account> accountProvider,
            Provider<TimeSheetRepository> repositoryProvider,
            Provider<FeatureRouter> featureRouterProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.currentUserProvider = currentUserProvider;
        this.accountProvider = accountProvider;
        this.repositoryProvider = repositoryProvider;
        this.featureRouterProvider = featureRouterProvider;
    }

    /**
     * Static factory that does the same as the constructor and takes the providers in the same
     * order.
     */
    public static MembersInjector<TimeSheetFragment> create(
            Provider<AppPreferences> appPreferencesProvider,
            Provider<User> currentUserProvider,
            Provider<Account> accountProvider,
            Provider<TimeSheetRepository> repositoryProvider,
            Provider<FeatureRouter> featureRouterProvider) {
        return new TimeSheetFragment_MembersInjector(
                appPreferencesProvider,
                currentUserProvider,
                accountProvider,
                repositoryProvider,
                featureRouterProvider);
    }

    /**
     * A value is fetched on every call, so whether two fragments share an instance depends on how
     * each provider is scoped, not on this class.
     */
    @Override
    public void injectMembers(TimeSheetFragment instance) {
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectCurrentUser(instance, currentUserProvider.get());
        injectAccount(instance, accountProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectFeatureRouter(instance, featureRouterProvider.get());
    }

    /**
     * These static setters let one field be set on its own, and they store whatever value they are
     * given, null included.
     */
    public static void injectAppPreferences(TimeSheetFragment instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectCurrentUser(TimeSheetFragment instance, User currentUser) {
        instance.currentUser = currentUser;
    }

    public static void injectAccount(TimeSheetFragment instance, Account account) {
        instance.account = account;
    }

    public static void injectRepository(TimeSheetFragment instance, TimeSheetRepository repository) {
        instance.repository = repository;
    }

    public static void injectFeatureRouter(TimeSheetFragment instance, FeatureRouter featureRouter) {
        instance.featureRouter = featureRouter;
    }
}
