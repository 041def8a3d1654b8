/*
 * Sets the presenter field of a TimeOffRequestsDashboardItem after the item has been created.
 * injectMembers pulls one TimeOffRequestsDashboardPresenter from the provider per call and passes
 * it to the static injectPresenter. That method assigns the field directly and can also be called
 * on its own with a presenter already in hand.
 */
package com.valnotix.wiw.requests.dashboard;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TimeOffRequestsDashboardItem_MembersInjector implements MembersInjector<TimeOffRequestsDashboardItem> {
    private final Provider<TimeOffRequestsDashboardPresenter> presenterProvider;

    public TimeOffRequestsDashboardItem_MembersInjector(
        Provider<TimeOffRequestsDashboardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TimeOffRequestsDashboardItem> create(
        Provider<TimeOffRequestsDashboardPresenter> presenterProvider) {
        return new TimeOffRequestsDashboardItem_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TimeOffRequestsDashboardItem instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TimeOffRequestsDashboardItem instance,
        TimeOffRequestsDashboardPresenter presenter) {
        instance.presenter = presenter;
    }
}
