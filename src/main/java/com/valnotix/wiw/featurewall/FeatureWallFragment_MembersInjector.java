/*
 * Injects FeatureWallFragment's MercuryLogger and current User by assigning them directly to its
 * fields. injectMembers resolves each provider once per call and delegates to the two static
 * setters, which can also be used alone. Those fields must be visible within this package, because
 * they are written from outside the fragment.
 */
package com.valnotix.wiw.featurewall;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureWallFragment_MembersInjector implements MembersInjector<FeatureWallFragment> {
  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<User> userProvider;

  public FeatureWallFragment_MembersInjector(Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<User> userProvider) {
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<FeatureWallFragment> create(
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<User> userProvider) {
    return new FeatureWallFragment_MembersInjector(mercuryLoggerProvider, userProvider);
  }

  @Override
  public void injectMembers(FeatureWallFragment instance) {
    // The logger is assigned before the user, and each provider is asked for a value on every
    // injection.
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectMercuryLogger(FeatureWallFragment instance,
      MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }

  public static void injectUser(FeatureWallFragment instance, User user) {
    instance.user = user;
  }
}
