/*
 * Exposes EmployeePickerModule.providesActivityVM as a Dagger Provider of
 * EmployeePickerActivityVM. get() simply delegates to the static method with the stored module.
 */
package com.valnotix.wiw.employee.picker;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmployeePickerModule_ProvidesActivityVMFactory implements Provider<EmployeePickerActivityVM> {
  private final EmployeePickerModule module;

  public EmployeePickerModule_ProvidesActivityVMFactory(EmployeePickerModule module) {
    this.module = module;
  }

  @Override
  public EmployeePickerActivityVM get() {
    return providesActivityVM(module);
  }

  public static EmployeePickerModule_ProvidesActivityVMFactory create(EmployeePickerModule module) {
    return new EmployeePickerModule_ProvidesActivityVMFactory(module);
  }

  public static EmployeePickerActivityVM providesActivityVM(EmployeePickerModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // view model is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.providesActivityVM());
  }
}
