/*
 * Assembles an IdentityRepository by passing four dependencies to the module's
 * providesIdentityRepository method: a MetaDataApi, the IdentityDatabase, a TimeToLiveRepository
 * and an LDAttributesProvider. Each dependency arrives through its own provider, stored when the
 * factory is built. Every get call resolves all four in that order, casts them, and delegates to a
 * static helper that rejects a null repository. The IdentityDatabase normally comes from a binding
 * such as the providesIdentityDatabase factory, though this class only sees an untyped provider.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.identity.IdentityDatabase;
import com.valnotix.wiw.data.identity.IdentityRepository;
import com.valnotix.wiw.data.identity.LDAttributesProvider;
import com.cynovio.core.api.MetaDataApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesIdentityRepositoryFactory implements Provider {
  private final ApplicationModule module;

  private final Provider metaDataApiProvider;

  private final Provider identityDatabaseProvider;

  private final Provider timeToLiveRepositoryProvider;

  /**
   * Despite its name, this field holds a Provider that yields an LDAttributesProvider, not an
   * LDAttributesProvider itself.
   */
  private final Provider ldAttributesProvider;

  public ApplicationModule_ProvidesIdentityRepositoryFactory(ApplicationModule module,
      Provider metaDataApiProvider, Provider identityDatabaseProvider,
      Provider timeToLiveRepositoryProvider, Provider ldAttributesProvider) {
    this.module = module;
    this.metaDataApiProvider = metaDataApiProvider;
    this.identityDatabaseProvider = identityDatabaseProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.ldAttributesProvider = ldAttributesProvider;
  }

  /**
   * Resolves the four providers positionally; swapping two arguments in the constructor call would
   * surface as a ClassCastException on this line.
   */
  public IdentityRepository get() {
    return providesIdentityRepository(module, (MetaDataApi) metaDataApiProvider.get(), (IdentityDatabase) identityDatabaseProvider.get(), (TimeToLiveRepository) timeToLiveRepositoryProvider.get(), (LDAttributesProvider) ldAttributesProvider.get());
  }

  public static ApplicationModule_ProvidesIdentityRepositoryFactory create(ApplicationModule module,
      Provider metaDataApiProvider, Provider identityDatabaseProvider,
      Provider timeToLiveRepositoryProvider, Provider ldAttributesProvider) {
    return new ApplicationModule_ProvidesIdentityRepositoryFactory(module, metaDataApiProvider, identityDatabaseProvider, timeToLiveRepositoryProvider, ldAttributesProvider);
  }

  public static IdentityRepository providesIdentityRepository(ApplicationModule instance,
      MetaDataApi metaDataApi, IdentityDatabase identityDatabase,
      TimeToLiveRepository timeToLiveRepository, LDAttributesProvider ldAttributesProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesIdentityRepository(metaDataApi, identityDatabase, timeToLiveRepository, ldAttributesProvider));
  }
}
