/*
 * Exposes the AnnotationsDatabase as a RoomDatabase. get() resolves the concrete database from
 * annotationsDatabaseProvider, hands it to DatabaseModule's providesAnnotationsDatabaseIntoSet and
 * returns that result.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.data.annotations.AnnotationsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesAnnotationsDatabaseIntoSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<AnnotationsDatabase> annotationsDatabaseProvider;

  public DatabaseModule_ProvidesAnnotationsDatabaseIntoSetFactory(DatabaseModule module,
      Provider<AnnotationsDatabase> annotationsDatabaseProvider) {
    this.module = module;
    this.annotationsDatabaseProvider = annotationsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The annotations database is resolved on every call, so any sharing of a single instance
    // depends on the supplied provider.
    return providesAnnotationsDatabaseIntoSet(module, annotationsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesAnnotationsDatabaseIntoSetFactory create(
      DatabaseModule module, Provider<AnnotationsDatabase> annotationsDatabaseProvider) {
    return new DatabaseModule_ProvidesAnnotationsDatabaseIntoSetFactory(module, annotationsDatabaseProvider);
  }

  public static RoomDatabase providesAnnotationsDatabaseIntoSet(DatabaseModule instance,
      AnnotationsDatabase annotationsDatabase) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAnnotationsDatabaseIntoSet(annotationsDatabase));
  }
}
