/*
 * Supplies PhoneNumberUtil by calling UtilitiesModule.providePhoneNumberUtil on each get. That
 * call returns the library's shared instance from getInstance, so every get hands back the same
 * object. Dagger's checkNotNullFromProvides throws if the result is null.
 */
package com.valnotix.wiw.di;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilitiesModule_ProvidePhoneNumberUtilFactory implements Provider<PhoneNumberUtil> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvidePhoneNumberUtilFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil(module);
  }

  public static UtilitiesModule_ProvidePhoneNumberUtilFactory create(UtilitiesModule module) {
    return new UtilitiesModule_ProvidePhoneNumberUtilFactory(module);
  }

  public static PhoneNumberUtil providePhoneNumberUtil(UtilitiesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil());
  }
}
