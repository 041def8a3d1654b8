/*
 * Fills seven fields of a SelectPositionFragment, one Provider each: presenter, picker adapter,
 * MixpanelDispatcher, toolbar title, admin hint, and two Action0 callbacks. injectMembers resolves
 * every provider once per call and routes each value through its own static inject method, each of
 * which assigns a single field. Those static methods can also be called on their own to set one
 * field without touching the rest.
 */
package com.valnotix.wiw.onboarding.positions;

import com.valnotix.wiw.MixpanelDispatcher;
import com.valnotix.wiw.picker.ItemPickerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action0;

public final class SelectPositionFragment_MembersInjector implements MembersInjector<SelectPositionFragment> {
  private final Provider<SelectPositionPresenter> presenterProvider;

  private final Provider<ItemPickerAdapter> positionsAdapterProvider;

  private final Provider<MixpanelDispatcher> mixpanelDispatcherProvider;

  /**
   * toolbarTitleProvider and adminHintProvider share the type Provider<String>, so only their
   * position in the constructor and in create() tells them apart. Swapping those two arguments
   * still compiles but puts the hint in the title field and the title in the hint field.
   */
  private final Provider<String> toolbarTitleProvider;

  private final Provider<String> adminHintProvider;

  /**
   * Both action providers are Provider<Action0>. The sixth argument feeds logSaveAction and the
   * seventh feeds logCancelAction, and the compiler cannot catch them being exchanged.
   */
  private final Provider<Action0> logSaveActionProvider;

  private final Provider<Action0> logCancelActionProvider;

  public SelectPositionFragment_MembersInjector(Provider<SelectPositionPresenter> presenterProvider,
      Provider<ItemPickerAdapter> positionsAdapterProvider,
      Provider<MixpanelDispatcher> mixpanelDispatcherProvider,
      Provider<String> toolbarTitleProvider, Provider<String> adminHintProvider,
      Provider<Action0> logSaveActionProvider, Provider<Action0> logCancelActionProvider) {
    this.presenterProvider = presenterProvider;
    this.positionsAdapterProvider = positionsAdapterProvider;
    this.mixpanelDispatcherProvider = mixpanelDispatcherProvider;
    this.toolbarTitleProvider = toolbarTitleProvider;
    this.adminHintProvider = adminHintProvider;
    this.logSaveActionProvider = logSaveActionProvider;
    this.logCancelActionProvider = logCancelActionProvider;
  }

  public static MembersInjector<SelectPositionFragment> create(
      Provider<SelectPositionPresenter> presenterProvider,
      Provider<ItemPickerAdapter> positionsAdapterProvider,
      Provider<MixpanelDispatcher> mixpanelDispatcherProvider,
      Provider<String> toolbarTitleProvider, Provider<String> adminHintProvider,
      Provider<Action0> logSaveActionProvider, Provider<Action0> logCancelActionProvider) {
    return new SelectPositionFragment_MembersInjector(presenterProvider, positionsAdapterProvider,
        mixpanelDispatcherProvider, toolbarTitleProvider, adminHintProvider, logSaveActionProvider, logCancelActionProvider);
  }

  /**
   * Fields are set in declaration order with no checks between steps. If a provider throws, the
   * fields before it have already been written and the ones after it stay unset.
   */
  @Override
  public void injectMembers(SelectPositionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPositionsAdapter(instance, positionsAdapterProvider.get());
    injectMixpanelDispatcher(instance, mixpanelDispatcherProvider.get());
    injectToolbarTitle(instance, toolbarTitleProvider.get());
    injectAdminHint(instance, adminHintProvider.get());
    injectLogSaveAction(instance, logSaveActionProvider.get());
    // Every provider's get() runs on each injection, so a fragment injected twice receives
    // whatever values the providers hand out the second time.
    injectLogCancelAction(instance, logCancelActionProvider.get());
  }

  public static void injectPresenter(SelectPositionFragment instance,
      SelectPositionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPositionsAdapter(SelectPositionFragment instance,
      ItemPickerAdapter positionsAdapter) {
    instance.positionsAdapter = positionsAdapter;
  }

  public static void injectMixpanelDispatcher(SelectPositionFragment instance,
      MixpanelDispatcher mixpanelDispatcher) {
    instance.mixpanelDispatcher = mixpanelDispatcher;
  }

  public static void injectToolbarTitle(SelectPositionFragment instance, String toolbarTitle) {
    instance.toolbarTitle = toolbarTitle;
  }

  public static void injectAdminHint(SelectPositionFragment instance, String adminHint) {
    instance.adminHint = adminHint;
  }

  public static void injectLogSaveAction(SelectPositionFragment instance, Action0 logSaveAction) {
    instance.logSaveAction = logSaveAction;
  }

  public static void injectLogCancelAction(SelectPositionFragment instance,
      Action0 logCancelAction) {
    instance.logCancelAction = logCancelAction;
  }
}
