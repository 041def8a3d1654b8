/*
 * Injects an EmployeePickerListPresenter into the qualifiedPresenter field of a
 * QualifiedEmployeePickerListFragment. The injector holds one provider and resolves it on each
 * injectMembers call. It then delegates the assignment to the static injectQualifiedPresenter,
 * which can also be called with a ready presenter.
 */
package com.valnotix.wiw.employee.picker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QualifiedEmployeePickerListFragment_MembersInjector implements MembersInjector<QualifiedEmployeePickerListFragment> {
  private final Provider<EmployeePickerListPresenter> qualifiedPresenterProvider;

  public QualifiedEmployeePickerListFragment_MembersInjector(
      Provider<EmployeePickerListPresenter> qualifiedPresenterProvider) {
    this.qualifiedPresenterProvider = qualifiedPresenterProvider;
  }

  public static MembersInjector<QualifiedEmployeePickerListFragment> create(
      Provider<EmployeePickerListPresenter> qualifiedPresenterProvider) {
    return new QualifiedEmployeePickerListFragment_MembersInjector(qualifiedPresenterProvider);
  }

  @Override
  public void injectMembers(QualifiedEmployeePickerListFragment instance) {
    // The presenter is resolved at injection time, so the provider behind it decides whether each
    // fragment gets its own instance.
    injectQualifiedPresenter(instance, qualifiedPresenterProvider.get());
  }

  public static void injectQualifiedPresenter(QualifiedEmployeePickerListFragment instance,
      EmployeePickerListPresenter qualifiedPresenter) {
    // The field is written without a null check and must be visible from this package.
    instance.qualifiedPresenter = qualifiedPresenter;
  }
}
