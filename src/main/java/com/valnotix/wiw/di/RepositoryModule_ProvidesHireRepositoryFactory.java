/*
 * Builds the HireRepository from eleven dependencies: APIs for hiring, document downloads, users
 * and availability, the application, the current Account, the users and locations repositories,
 * the job posting and hire application databases, and a TimeToLiveRepository. These are passed to
 * RepositoryModule.providesHireRepository. The constructor and create only keep the providers, so
 * nothing is resolved until get() runs. The static providesHireRepository holds the only null
 * check and can be called directly with values that are already resolved.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.hire.HireApplicationDatabase;
import com.valnotix.wiw.data.hire.JobPostingDatabase;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.documents.DocumentDownloadApi;
import com.valnotix.wiw.hire.HireRepository;
import com.cynovio.core.api.AvailabilityApi;
import com.cynovio.core.api.HireApi;
import com.cynovio.core.api.UsersApi;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesHireRepositoryFactory implements Provider<HireRepository> {
  private final RepositoryModule module;

  private final Provider<HireApi> hireApiProvider;

  private final Provider<DocumentDownloadApi> downloadApiProvider;

  private final Provider<UsersApi> usersApiProvider;

  private final Provider<AvailabilityApi> availabilityApiProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  /**
   * The Account is resolved on each get() call, so every new HireRepository receives whatever
   * Account the provider returns at that time.
   */
  private final Provider<Account> accountProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Each database comes from its own provider, so the repository shares an instance with other
   * users of these databases only when those providers return a shared one.
   */
  private final Provider<JobPostingDatabase> jobPostingDatabaseProvider;

  private final Provider<HireApplicationDatabase> hireApplicationDatabaseProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  /**
   * Every parameter type here is different, so putting the arguments in the wrong order in the
   * constructor, create, get or the static method fails to compile instead of silently swapping
   * values.
   */
  public RepositoryModule_ProvidesHireRepositoryFactory(RepositoryModule module,
      Provider<HireApi> hireApiProvider, Provider<DocumentDownloadApi> downloadApiProvider,
      Provider<UsersApi> usersApiProvider, Provider<AvailabilityApi> availabilityApiProvider,
      Provider<CynoVioApplication> applicationProvider, Provider<Account> accountProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<JobPostingDatabase> jobPostingDatabaseProvider,
      Provider<HireApplicationDatabase> hireApplicationDatabaseProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    this.module = module;
    this.hireApiProvider = hireApiProvider;
    this.downloadApiProvider = downloadApiProvider;
    this.usersApiProvider = usersApiProvider;
    this.availabilityApiProvider = availabilityApiProvider;
    this.applicationProvider = applicationProvider;
    this.accountProvider = accountProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.jobPostingDatabaseProvider = jobPostingDatabaseProvider;
    this.hireApplicationDatabaseProvider = hireApplicationDatabaseProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
  }

  @Override
  public HireRepository get() {
    // The providers are asked left to right in parameter order. If one throws, the later ones are
    // not asked and the module method is not called. Because nothing is cached, each call yields a
    // repository built anew by the module.
    return providesHireRepository(module, hireApiProvider.get(), downloadApiProvider.get(), usersApiProvider.get(), availabilityApiProvider.get(), applicationProvider.get(), accountProvider.get(), usersRepositoryProvider.get(), locationsRepositoryProvider.get(), jobPostingDatabaseProvider.get(), hireApplicationDatabaseProvider.get(), timeToLiveRepositoryProvider.get());
  }

  /**
   * create passes its arguments to the constructor unchanged and resolves none of them.
   */
  public static RepositoryModule_ProvidesHireRepositoryFactory create(RepositoryModule module,
      Provider<HireApi> hireApiProvider, Provider<DocumentDownloadApi> downloadApiProvider,
      Provider<UsersApi> usersApiProvider, Provider<AvailabilityApi> availabilityApiProvider,
      Provider<CynoVioApplication> applicationProvider, Provider<Account> accountProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<JobPostingDatabase> jobPostingDatabaseProvider,
      Provider<HireApplicationDatabase> hireApplicationDatabaseProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    return new RepositoryModule_ProvidesHireRepositoryFactory(module, hireApiProvider, downloadApiProvider, usersApiProvider, availabilityApiProvider, applicationProvider, accountProvider, usersRepositoryProvider, locationsRepositoryProvider, jobPostingDatabaseProvider, hireApplicationDatabaseProvider, timeToLiveRepositoryProvider);
  }

  public static HireRepository providesHireRepository(RepositoryModule instance, HireApi hireApi,
      DocumentDownloadApi downloadApi, UsersApi usersApi, AvailabilityApi availabilityApi,
      CynoVioApplication application, Account account, UsersRepository usersRepository,
      LocationsRepository locationsRepository, JobPostingDatabase jobPostingDatabase,
      HireApplicationDatabase hireApplicationDatabase, TimeToLiveRepository timeToLiveRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get() never hands out a null HireRepository.
    return Preconditions.checkNotNull(instance.providesHireRepository(hireApi, downloadApi, usersApi, availabilityApi, application, account, usersRepository, locationsRepository, jobPostingDatabase, hireApplicationDatabase, timeToLiveRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
