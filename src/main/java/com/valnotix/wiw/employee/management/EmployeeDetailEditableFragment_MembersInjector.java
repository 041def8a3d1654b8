/*
 * Fills the presenter field of an EmployeeDetailEditableFragment from a Dagger provider. The
 * fragment object is made outside the object graph. injectMembers takes one presenter from the
 * stored provider and hands it to the static injectPresenter. The field has to be set this way
 * before the fragment uses its presenter.
 */
package com.valnotix.wiw.employee.management;

import com.valnotix.wiw.employee.EmployeeDetailEditablePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmployeeDetailEditableFragment_MembersInjector implements MembersInjector<EmployeeDetailEditableFragment> {
    private final Provider<EmployeeDetailEditablePresenter> presenterProvider;

    public EmployeeDetailEditableFragment_MembersInjector(
            Provider<EmployeeDetailEditablePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EmployeeDetailEditableFragment> create(
            Provider<EmployeeDetailEditablePresenter> presenterProvider) {
        return new EmployeeDetailEditableFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EmployeeDetailEditableFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(EmployeeDetailEditableFragment instance,
            EmployeeDetailEditablePresenter presenter) {
        // Because this is a direct field write, presenter cannot be private. No null check is
        // made, so a null argument is stored as is.
        instance.presenter = presenter;
    }
}
