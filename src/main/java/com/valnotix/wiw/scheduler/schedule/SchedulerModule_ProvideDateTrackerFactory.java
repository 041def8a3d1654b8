/*
 * Builds a CalendarRangeTracker through SchedulerModule.provideDateTracker from seven inputs: a
 * PublishProcessor, ScheduleSettings, a StateSaver, a MercuryLogger, the Account, the User and an
 * AnalyticsDispatcher. get() resolves every provider once and forwards the values to the static
 * provideDateTracker, which calls the module and throws a NullPointerException if the module
 * returns null. The output type matches the CalendarRangeTracker taken by
 * SchedulerFragment_MembersInjector and SchedulerModule_ProvideEmptyMessageBuilderFactory.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.model.settings.ScheduleSettings;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.processors.PublishProcessor;

public final class SchedulerModule_ProvideDateTrackerFactory implements Provider<CalendarRangeTracker> {
  private final SchedulerModule module;

  /**
   * Raw PublishProcessor, the type that SchedulerModule_ProvideDateRangePublishProcessorFactory
   * supplies.
   */
  private final Provider<PublishProcessor> publisherProvider;

  private final Provider<ScheduleSettings> settingsProvider;

  private final Provider<StateSaver> stateSaverProvider;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> userProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public SchedulerModule_ProvideDateTrackerFactory(
      SchedulerModule module,
      Provider<PublishProcessor> publisherProvider,
      Provider<ScheduleSettings> settingsProvider,
      Provider<StateSaver> stateSaverProvider,
      Provider<MercuryLogger> loggerProvider,
      Provider<Account> accountProvider,
      Provider<User> userProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.publisherProvider = publisherProvider;
    this.settingsProvider = settingsProvider;
    this.stateSaverProvider = stateSaverProvider;
    this.loggerProvider = loggerProvider;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * The provider order here (publisher, settings, state saver, logger, account, user, analytics)
   * matches the parameter order of provideDateTracker. Each type is distinct, so a mismatch fails
   * to compile.
   */
  @Override
  public CalendarRangeTracker get() {
    return provideDateTracker(
        module, publisherProvider.get(), settingsProvider.get(), stateSaverProvider.get(), loggerProvider.get(), accountProvider.get(), userProvider.get(), analyticsDispatcherProvider.get());
  }

  public static SchedulerModule_ProvideDateTrackerFactory create(
      SchedulerModule module,
      Provider<PublishProcessor> publisherProvider,
      Provider<ScheduleSettings> settingsProvider,
      Provider<StateSaver> stateSaverProvider,
      Provider<MercuryLogger> loggerProvider,
      Provider<Account> accountProvider,
      Provider<User> userProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new SchedulerModule_ProvideDateTrackerFactory(
        module, publisherProvider, settingsProvider, stateSaverProvider, loggerProvider, accountProvider, userProvider, analyticsDispatcherProvider);
  }

  /**
   * The User argument is named model here but reaches the module in the user position. The module
   * receives the values in the same order they arrive.
   */
  public static CalendarRangeTracker provideDateTracker(
      SchedulerModule instance,
      PublishProcessor dateRangePublishProcessor,
      ScheduleSettings scheduleSettings,
      StateSaver stateSaver,
      MercuryLogger mercuryLogger,
      Account account,
      User model,
      AnalyticsDispatcher analyticsDispatcher) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDateTracker(
            dateRangePublishProcessor, scheduleSettings, stateSaver, mercuryLogger, account, model, analyticsDispatcher));
  }
}
