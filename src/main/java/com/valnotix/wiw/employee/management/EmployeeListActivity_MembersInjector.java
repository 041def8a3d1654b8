/*
 * Injects two fields of an EmployeeListActivity: the presenter factory field, set through
 * BaseAppCompatActivity_MembersInjector, and the activity's own EmployeeListActivityPresenter.
 * injectMembers draws one value from each stored provider and hands it to the matching static
 * setter.
 */
package com.valnotix.wiw.employee.management;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmployeeListActivity_MembersInjector implements MembersInjector<EmployeeListActivity> {
    private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

    private final Provider<EmployeeListActivityPresenter> presenterProvider;

    public EmployeeListActivity_MembersInjector(
            Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
            Provider<EmployeeListActivityPresenter> presenterProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EmployeeListActivity> create(
            Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
            Provider<EmployeeListActivityPresenter> presenterProvider) {
        return new EmployeeListActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(EmployeeListActivity instance) {
        // The base-class field is set first, following Dagger's rule that supertype members are
        // injected before subtype members. The activity's own presenter is assigned only after it.
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(EmployeeListActivity instance,
            EmployeeListActivityPresenter presenter) {
        // No null check is made, so a null argument is stored as is.
        instance.presenter = presenter;
    }
}
