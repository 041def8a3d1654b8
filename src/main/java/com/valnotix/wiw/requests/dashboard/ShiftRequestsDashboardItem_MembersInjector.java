/*
 * Places a ShiftRequestsDashboardPresenter into the presenter field of a
 * ShiftRequestsDashboardItem that already exists. injectMembers takes one presenter from the
 * provider per call. The static injectPresenter writes the field directly, so that field must stay
 * visible within this package.
 */
package com.valnotix.wiw.requests.dashboard;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftRequestsDashboardItem_MembersInjector implements MembersInjector<ShiftRequestsDashboardItem> {
    private final Provider<ShiftRequestsDashboardPresenter> presenterProvider;

    public ShiftRequestsDashboardItem_MembersInjector(
        Provider<ShiftRequestsDashboardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShiftRequestsDashboardItem> create(
        Provider<ShiftRequestsDashboardPresenter> presenterProvider) {
        return new ShiftRequestsDashboardItem_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ShiftRequestsDashboardItem instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ShiftRequestsDashboardItem instance,
        ShiftRequestsDashboardPresenter presenter) {
        instance.presenter = presenter;
    }
}
