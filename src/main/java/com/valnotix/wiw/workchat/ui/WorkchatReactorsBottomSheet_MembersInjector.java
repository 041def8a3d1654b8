/*
 * Supplies a WorkchatReactorsBottomSheet with its users repository, coroutine context provider,
 * current user and feature router by assigning its fields. The constructor and create only keep
 * the four providers; injectMembers then takes one value from each and passes it to the matching
 * static setter. Each static setter writes one field and can be called on its own, for example to
 * set a test value. The fields are assigned directly, so all four must stay reachable from this
 * package.
 */
package com.valnotix.wiw.workchat.ui;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkchatReactorsBottomSheet_MembersInjector
    implements MembersInjector<WorkchatReactorsBottomSheet> {
  /**
   * Providers are held rather than values, so each dependency is read at injection time, not at
   * construction.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public WorkchatReactorsBottomSheet_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider, Provider<CoroutineContextProvider> contextProvider,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.contextProvider = contextProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<WorkchatReactorsBottomSheet> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<CoroutineContextProvider> contextProvider,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider) {
    return new WorkchatReactorsBottomSheet_MembersInjector(usersRepositoryProvider, contextProvider, currentUserProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(WorkchatReactorsBottomSheet instance) {
    // Values are fetched and assigned in this order: repository, context, user, router. If one
    // provider throws, the fields before it are already set and the rest are not.
    injectUsersRepository(instance, usersRepositoryProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectUsersRepository(WorkchatReactorsBottomSheet instance,
      UsersRepository usersRepository) {
    instance.usersRepository = usersRepository;
  }

  public static void injectContextProvider(WorkchatReactorsBottomSheet instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectCurrentUser(WorkchatReactorsBottomSheet instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectFeatureRouter(WorkchatReactorsBottomSheet instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
