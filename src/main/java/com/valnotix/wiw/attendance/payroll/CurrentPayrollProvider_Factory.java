/*
 * Dagger factory that creates a new CurrentPayrollProvider on every get() call, while the factory
 * itself is one shared instance.
 */
package com.valnotix.wiw.attendance.payroll;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrentPayrollProvider_Factory implements Provider<CurrentPayrollProvider> {
  @Override
  public CurrentPayrollProvider get() {
    return newInstance();
  }

  public static CurrentPayrollProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentPayrollProvider newInstance() {
    return new CurrentPayrollProvider();
  }

  // Holder class that creates the shared factory the first time create() is called.
  private static final class InstanceHolder {
    static final CurrentPayrollProvider_Factory INSTANCE = new CurrentPayrollProvider_Factory();
  }
}
