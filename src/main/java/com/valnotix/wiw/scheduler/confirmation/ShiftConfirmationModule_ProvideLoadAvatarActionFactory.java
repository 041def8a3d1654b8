/*
 * Dagger provider for the Action2 that takes an Avatar and an ImageView, built by
 * ShiftConfirmationModule.provideLoadAvatarAction. get delegates to the static method, which calls
 * the module anew each time. A null result is rejected with NullPointerException through
 * checkNotNullFromProvides.
 */
package com.valnotix.wiw.scheduler.confirmation;

import android.widget.ImageView;

import com.cynovio.core.model.Avatar;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rx.functions.Action2;

public final class ShiftConfirmationModule_ProvideLoadAvatarActionFactory implements Provider<Action2<Avatar, ImageView>> {
  private final ShiftConfirmationModule module;

  public ShiftConfirmationModule_ProvideLoadAvatarActionFactory(ShiftConfirmationModule module) {
    this.module = module;
  }

  @Override
  public Action2<Avatar, ImageView> get() {
    return provideLoadAvatarAction(module);
  }

  public static ShiftConfirmationModule_ProvideLoadAvatarActionFactory create(
      ShiftConfirmationModule module) {
    return new ShiftConfirmationModule_ProvideLoadAvatarActionFactory(module);
  }

  public static Action2<Avatar, ImageView> provideLoadAvatarAction(ShiftConfirmationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadAvatarAction());
  }
}
