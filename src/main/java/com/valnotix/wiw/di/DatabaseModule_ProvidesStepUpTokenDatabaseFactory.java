/*
 * Exposes the StepUpTokenDatabase as a plain RoomDatabase: get() obtains a StepUpTokenDatabase
 * from its provider, and DatabaseModule.providesStepUpTokenDatabase turns it into the returned
 * RoomDatabase. Callers that want only the RoomDatabase type depend on this factory rather than on
 * the concrete database class.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesStepUpTokenDatabaseFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<StepUpTokenDatabase> stepUpTokenDatabaseProvider;

  public DatabaseModule_ProvidesStepUpTokenDatabaseFactory(DatabaseModule module,
      Provider<StepUpTokenDatabase> stepUpTokenDatabaseProvider) {
    this.module = module;
    this.stepUpTokenDatabaseProvider = stepUpTokenDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The concrete database is fetched anew on every call, because this factory keeps no instance
    // of its own.
    return providesStepUpTokenDatabase(module, stepUpTokenDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesStepUpTokenDatabaseFactory create(DatabaseModule module,
      Provider<StepUpTokenDatabase> stepUpTokenDatabaseProvider) {
    return new DatabaseModule_ProvidesStepUpTokenDatabaseFactory(module, stepUpTokenDatabaseProvider);
  }

  public static RoomDatabase providesStepUpTokenDatabase(DatabaseModule instance,
      StepUpTokenDatabase stepUpTokenDatabase) {
    // The module's result must be non-null; otherwise checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStepUpTokenDatabase(stepUpTokenDatabase));
  }
}
