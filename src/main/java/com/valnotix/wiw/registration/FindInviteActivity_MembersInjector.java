/*
 * Fills the injectable fields of a FindInviteActivity from two Dagger providers. The base-class
 * presenter factory is set first, then the FindInvitePresenter field declared on the activity
 * itself.
 */
package com.valnotix.wiw.registration;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FindInviteActivity_MembersInjector implements MembersInjector<FindInviteActivity> {
    private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;
    private final Provider<FindInvitePresenter> presenterProvider;

    public FindInviteActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider, Provider<FindInvitePresenter> presenterProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FindInviteActivity> create(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider, Provider<FindInvitePresenter> presenterProvider) {
        return new FindInviteActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(FindInviteActivity instance) {
        // The parent-class field is written through the parent's own injector before the subclass
        // field. Each provider is asked once per injectMembers call, so the providers' scoping
        // decides whether activities share a presenter.
        BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Plain field write with no null check; being static, it needs no injector object to be
     * called.
     */
    public static void injectPresenter(FindInviteActivity instance, FindInvitePresenter presenter) {
        instance.presenter = presenter;
    }
}
