/*
 * Supplies an AccountsRepository to the dependency graph by passing eight dependencies, each
 * fetched from its own provider, to ApplicationModule.providesAccountsRepository. The constructor,
 * or create, only stores the module and the providers. Nothing is resolved until get runs. get
 * then resolves every provider and hands the values, with the module, to the static
 * providesAccountsRepository, which calls the module and rejects a null result. The factory keeps
 * no built repository, so each get call builds a new one unless something holding this factory
 * reuses a result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsDatabase;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.CurrentAccountProvider;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.AccountsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesAccountsRepositoryFactory implements Provider {
    /**
     * Module instance whose providesAccountsRepository method does the actual construction; it is
     * received rather than created here, so whatever state it holds belongs to the caller that
     * built this factory.
     */
    private final ApplicationModule module;
    /**
     * Each dependency is held as an unresolved Provider, so creating this factory builds none of
     * them; they are fetched only inside get.
     */
    private final Provider<CynoVioApplication> appProvider;
    private final Provider<AccountsApi> accountsApiProvider;
    private final Provider<AccountsDatabase> accountsDatabaseProvider;
    private final Provider<UsersRepository> usersRepositoryProvider;
    private final Provider<WorkChatPreferences> workChatPreferencesProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<CurrentAccountProvider> currentAccountProvider;
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public ApplicationModule_ProvidesAccountsRepositoryFactory(ApplicationModule module, Provider<CynoVioApplication> appProvider, Provider<AccountsApi> accountsApiProvider, Provider<AccountsDatabase> accountsDatabaseProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<WorkChatPreferences> workChatPreferencesProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CurrentAccountProvider> currentAccountProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.accountsApiProvider = accountsApiProvider;
        this.accountsDatabaseProvider = accountsDatabaseProvider;
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.workChatPreferencesProvider = workChatPreferencesProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.currentAccountProvider = currentAccountProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public AccountsRepository get() {
        // Java evaluates these arguments left to right, so the application is fetched first and
        // the analytics logger last; if any provider throws, the later providers are not asked and
        // the module method is never reached.
        return providesAccountsRepository(module, appProvider.get(), accountsApiProvider.get(), accountsDatabaseProvider.get(), usersRepositoryProvider.get(), workChatPreferencesProvider.get(), appPreferencesProvider.get(), currentAccountProvider.get(), analyticsLoggerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; no argument is null-checked here, so a
     * null provider only fails later, when get dereferences it.
     */
    public static ApplicationModule_ProvidesAccountsRepositoryFactory create(ApplicationModule module, Provider<CynoVioApplication> appProvider, Provider<AccountsApi> accountsApiProvider, Provider<AccountsDatabase> accountsDatabaseProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<WorkChatPreferences> workChatPreferencesProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CurrentAccountProvider> currentAccountProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new ApplicationModule_ProvidesAccountsRepositoryFactory(module, appProvider, accountsApiProvider, accountsDatabaseProvider, usersRepositoryProvider, workChatPreferencesProvider, appPreferencesProvider, currentAccountProvider, analyticsLoggerProvider);
    }

    /**
     * Lets a caller that already holds the dependencies build the repository without a factory
     * instance; checkNotNullFromProvides throws a NullPointerException when the module returns
     * null, so this method never returns a null repository.
     */
    public static AccountsRepository providesAccountsRepository(ApplicationModule instance, CynoVioApplication app, AccountsApi accountsApi, AccountsDatabase accountsDatabase, UsersRepository usersRepository, WorkChatPreferences workChatPreferences, AppPreferences appPreferences, CurrentAccountProvider currentAccountProvider, AnalyticsLogger analyticsLogger) {
        return Preconditions.checkNotNullFromProvides(instance.providesAccountsRepository(app, accountsApi, accountsDatabase, usersRepository, workChatPreferences, appPreferences, currentAccountProvider, analyticsLogger));
    }
}
