/*
 * Dagger provider for ConfirmationRepository, which ShiftConfirmationModule builds from seven
 * dependencies. Those are the user, the FullyAuthAPI and ShiftsApi clients, the shifts and
 * requests repositories, the start date and the application. get resolves every provider in one
 * pass and hands the values to the static provideShiftConfirmationRepository, which makes the
 * module call. No instance is kept between calls, so each get asks the module again.
 */
package com.valnotix.wiw.scheduler.confirmation;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.ShiftsApi;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.joda.time.DateTime;

public final class ShiftConfirmationModule_ProvideShiftConfirmationRepositoryFactory implements Provider<ConfirmationRepository> {
  private final ShiftConfirmationModule module;

  private final Provider<User> userProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  /**
   * Both FullyAuthAPI and ShiftsApi are handed to the module, which decides how each is used.
   */
  private final Provider<ShiftsApi> shiftsApiProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<DateTime> startDateProvider;

  private final Provider<CynoVioApplication> contextProvider;

  /**
   * The constructor only stores the module and providers; no dependency is resolved until get.
   */
  public ShiftConfirmationModule_ProvideShiftConfirmationRepositoryFactory(
      ShiftConfirmationModule module, Provider<User> userProvider,
      Provider<FullyAuthAPI> apiProvider, Provider<ShiftsApi> shiftsApiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<DateTime> startDateProvider, Provider<CynoVioApplication> contextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.apiProvider = apiProvider;
    this.shiftsApiProvider = shiftsApiProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.startDateProvider = startDateProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfirmationRepository get() {
    // Providers are resolved in parameter order, user through application; if one throws, the
    // later providers are not called and the module is not reached.
    return provideShiftConfirmationRepository(module, userProvider.get(), apiProvider.get(), shiftsApiProvider.get(), shiftsRepositoryProvider.get(), requestsRepositoryProvider.get(), startDateProvider.get(), contextProvider.get());
  }

  public static ShiftConfirmationModule_ProvideShiftConfirmationRepositoryFactory create(
      ShiftConfirmationModule module, Provider<User> userProvider,
      Provider<FullyAuthAPI> apiProvider, Provider<ShiftsApi> shiftsApiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<DateTime> startDateProvider, Provider<CynoVioApplication> contextProvider) {
    // create is a static shorthand for the constructor and takes the same argument order.
    return new ShiftConfirmationModule_ProvideShiftConfirmationRepositoryFactory(module, userProvider, apiProvider, shiftsApiProvider, shiftsRepositoryProvider, requestsRepositoryProvider, startDateProvider, contextProvider);
  }

  /**
   * The CynoVioApplication arrives through contextProvider. The argument order must match the
   * module's provideShiftConfirmationRepository. A null repository throws NullPointerException.
   */
  public static ConfirmationRepository provideShiftConfirmationRepository(
      ShiftConfirmationModule instance, User user, FullyAuthAPI api, ShiftsApi shiftsApi,
      ShiftsRepository shiftsRepository, RequestsRepository requestsRepository,
      DateTime startDate, CynoVioApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideShiftConfirmationRepository(user, api, shiftsApi, shiftsRepository, requestsRepository, startDate, application));
  }
}
