/*
 * Provides an experiment logger as a Kotlin Function3 whose arguments are a String, a List<String>
 * and a String and which returns Unit. get() resolves the MercuryLogger and passes it to
 * LDModule.providesExperimentLogger, whose non-null function is returned.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.mercury.MercuryLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LDModule_ProvidesExperimentLoggerFactory implements Provider<Function3<String, List<String>, String, Unit>> {
  private final LDModule module;

  private final Provider<MercuryLogger> loggerProvider;

  public LDModule_ProvidesExperimentLoggerFactory(LDModule module,
      Provider<MercuryLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Function3<String, List<String>, String, Unit> get() {
    return providesExperimentLogger(module, loggerProvider.get());
  }

  public static LDModule_ProvidesExperimentLoggerFactory create(LDModule module,
      Provider<MercuryLogger> loggerProvider) {
    return new LDModule_ProvidesExperimentLoggerFactory(module, loggerProvider);
  }

  /**
   * Java callers invoke the returned function as invoke(String, List, String) and get
   * Unit.INSTANCE back. A null from the module causes a NullPointerException here.
   */
  public static Function3<String, List<String>, String, Unit> providesExperimentLogger(
      LDModule instance, MercuryLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.providesExperimentLogger(logger));
  }
}
