/*
 * Dagger MembersInjector that fills ConfirmationActivity's injectable fields from six providers.
 * The constructor and create only store the providers. injectMembers fetches one value from each:
 * first the presenter factory through the base activity's injector, then the presenter, shift
 * adapter, item decoration, remind-me-later action and feature router through the static setters
 * below. Each static setter writes one field, so other Dagger code can reuse them without an
 * injector instance.
 */
package com.valnotix.wiw.scheduler.confirmation;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

import rx.functions.Action0;

public final class ConfirmationActivity_MembersInjector implements MembersInjector<ConfirmationActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ShiftConfirmPresenter> presenterProvider;

  private final Provider<ShiftsAdapter> adapterProvider;

  private final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

  /**
   * An RxJava 1 Action0 callback; this injector only passes it through and never calls it.
   */
  private final Provider<Action0> remindMeLaterLoggerProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public ConfirmationActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftConfirmPresenter> presenterProvider,
      Provider<ShiftsAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider,
      Provider<Action0> remindMeLaterLoggerProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.remindMeLaterLoggerProvider = remindMeLaterLoggerProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<ConfirmationActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ShiftConfirmPresenter> presenterProvider,
      Provider<ShiftsAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider,
      Provider<Action0> remindMeLaterLoggerProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new ConfirmationActivity_MembersInjector(presenterFactoryProvider, presenterProvider, adapterProvider, itemDecorationProvider, remindMeLaterLoggerProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(ConfirmationActivity instance) {
    // Inherited base-class state goes first, so the activity's own fields are set after it; a
    // provider that throws stops injection with the later fields still unset.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    // The presenter and the adapter come from separate provider gets, so whether the adapter was
    // built around this same presenter depends on how those bindings are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
    injectRemindMeLaterLogger(instance, remindMeLaterLoggerProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectPresenter(ConfirmationActivity instance,
      ShiftConfirmPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ConfirmationActivity instance, ShiftsAdapter adapter) {
    // Stored as given, with no null check of its own.
    instance.adapter = adapter;
  }

  public static void injectItemDecoration(ConfirmationActivity instance,
      RecyclerView.ItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectRemindMeLaterLogger(ConfirmationActivity instance,
      Action0 remindMeLaterLogger) {
    instance.remindMeLaterLogger = remindMeLaterLogger;
  }

  public static void injectFeatureRouter(ConfirmationActivity instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
