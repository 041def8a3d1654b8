/*
 * Supplies TaskHideCompletedCache through UserModule.providesTaskHideCompletedCache, which takes
 * no dependencies, so the factory holds only the module. Dagger's checkNotNullFromProvides throws
 * if the module returns null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.tasks.TaskHideCompletedCache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvidesTaskHideCompletedCacheFactory implements Provider<TaskHideCompletedCache> {
  private final UserModule module;

  public UserModule_ProvidesTaskHideCompletedCacheFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public TaskHideCompletedCache get() {
    return providesTaskHideCompletedCache(module);
  }

  public static UserModule_ProvidesTaskHideCompletedCacheFactory create(UserModule module) {
    return new UserModule_ProvidesTaskHideCompletedCacheFactory(module);
  }

  public static TaskHideCompletedCache providesTaskHideCompletedCache(UserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTaskHideCompletedCache());
  }
}
