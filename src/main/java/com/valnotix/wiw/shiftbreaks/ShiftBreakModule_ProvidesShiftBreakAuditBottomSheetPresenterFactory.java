/*
 * Builds the BreakReminderDialogPresenter that Dagger binds through ShiftBreakModule's
 * audit-bottom-sheet provider method. Each get() reads the repository and user providers, passes
 * both to the module, and fails with NullPointerException if the module returns null.
 */
package com.valnotix.wiw.shiftbreaks;

import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftBreakModule_ProvidesShiftBreakAuditBottomSheetPresenterFactory implements Provider<BreakReminderDialogPresenter> {
  private final ShiftBreakModule module;

  private final Provider<ShiftBreaksRepository> shiftBreakRepositoryProvider;

  private final Provider<User> userProvider;

  public ShiftBreakModule_ProvidesShiftBreakAuditBottomSheetPresenterFactory(
      ShiftBreakModule module, Provider<ShiftBreaksRepository> shiftBreakRepositoryProvider,
      Provider<User> userProvider) {
    this.module = module;
    this.shiftBreakRepositoryProvider = shiftBreakRepositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public BreakReminderDialogPresenter get() {
    // The user is read on every call, so each new presenter is tied to the user the provider
    // returns at that time, not at construction.
    return providesShiftBreakAuditBottomSheetPresenter(module, shiftBreakRepositoryProvider.get(), userProvider.get());
  }

  public static ShiftBreakModule_ProvidesShiftBreakAuditBottomSheetPresenterFactory create(
      ShiftBreakModule module, Provider<ShiftBreaksRepository> shiftBreakRepositoryProvider,
      Provider<User> userProvider) {
    return new ShiftBreakModule_ProvidesShiftBreakAuditBottomSheetPresenterFactory(module, shiftBreakRepositoryProvider, userProvider);
  }

  public static BreakReminderDialogPresenter providesShiftBreakAuditBottomSheetPresenter(
      ShiftBreakModule instance, ShiftBreaksRepository shiftBreakRepository, User user) {
    // A null return is caught here, before it can reach the dialog code.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftBreakAuditBottomSheetPresenter(shiftBreakRepository, user));
  }
}
