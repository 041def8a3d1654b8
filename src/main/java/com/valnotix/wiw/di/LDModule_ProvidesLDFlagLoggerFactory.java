/*
 * Provides the flag logger as a Kotlin Function2 that takes a Flag and a String and returns Unit.
 * get() resolves the MercuryLogger, FeatureRouter and LDConfig providers in that order and passes
 * them to LDModule.providesLDFlagLogger, whose result must be non-null.
 */
package com.valnotix.wiw.di;

import com.launchdarkly.sdk.android.LDConfig;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.Flag;
import com.valnotix.wiw.mercury.MercuryLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LDModule_ProvidesLDFlagLoggerFactory implements Provider<Function2<Flag, String, Unit>> {
  private final LDModule module;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<LDConfig> ldConfigProvider;

  public LDModule_ProvidesLDFlagLoggerFactory(LDModule module,
      Provider<MercuryLogger> loggerProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<LDConfig> ldConfigProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.ldConfigProvider = ldConfigProvider;
  }

  @Override
  public Function2<Flag, String, Unit> get() {
    // The argument order is logger, router, config in both get() and the static helper, and all
    // three providers are asked on each call.
    return providesLDFlagLogger(module, loggerProvider.get(), featureRouterProvider.get(), ldConfigProvider.get());
  }

  public static LDModule_ProvidesLDFlagLoggerFactory create(LDModule module,
      Provider<MercuryLogger> loggerProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<LDConfig> ldConfigProvider) {
    return new LDModule_ProvidesLDFlagLoggerFactory(module, loggerProvider, featureRouterProvider, ldConfigProvider);
  }

  /**
   * From Java the function is called as invoke(Flag, String) and returns Unit.INSTANCE. A null
   * from the module raises a NullPointerException in checkNotNullFromProvides.
   */
  public static Function2<Flag, String, Unit> providesLDFlagLogger(LDModule instance,
      MercuryLogger logger, FeatureRouter featureRouter, LDConfig ldConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesLDFlagLogger(logger, featureRouter, ldConfig));
  }
}
