/*
 * Supplies the ViewPager page-change listener through Dagger: get() pulls the current Resources,
 * MercuryLogger, logged-in User and SchedulerVM from their providers and hands them to
 * SchedulerModule.provideOnPageChangeListener. The static create and provideOnPageChangeListener
 * methods let a caller build the factory, or run the module method directly with values it already
 * has.
 */
package com.valnotix.wiw.scheduler.schedule;

import android.content.res.Resources;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvideOnPageChangeListenerFactory implements Provider<OnPageChangeListener> {
  private final SchedulerModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<User> loggedInUserProvider;

  private final Provider<SchedulerVM> modelProvider;

  public SchedulerModule_ProvideOnPageChangeListenerFactory(SchedulerModule module,
      Provider<Resources> resourcesProvider, Provider<MercuryLogger> loggerProvider,
      Provider<User> loggedInUserProvider, Provider<SchedulerVM> modelProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.loggerProvider = loggerProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public OnPageChangeListener get() {
    // Java evaluates arguments left to right, so the four providers are asked in this order on
    // every call; if one throws, the later ones are not asked and the module method never runs.
    // Nothing is cached, so each call runs the module method again.
    return provideOnPageChangeListener(module, resourcesProvider.get(), loggerProvider.get(), loggedInUserProvider.get(), modelProvider.get());
  }

  public static SchedulerModule_ProvideOnPageChangeListenerFactory create(SchedulerModule module,
      Provider<Resources> resourcesProvider, Provider<MercuryLogger> loggerProvider,
      Provider<User> loggedInUserProvider, Provider<SchedulerVM> modelProvider) {
    return new SchedulerModule_ProvideOnPageChangeListenerFactory(module, resourcesProvider, loggerProvider, loggedInUserProvider, modelProvider);
  }

  public static OnPageChangeListener provideOnPageChangeListener(SchedulerModule instance,
      Resources resources, MercuryLogger logger, User loggedInUser, SchedulerVM model) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // listener obtained through this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnPageChangeListener(resources, logger, loggedInUser, model));
  }
}
