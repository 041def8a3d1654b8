/*
 * Builds a ClockInOutRepository from a TimesV2Api by delegating to
 * RepositoryModule.providesClockInOutRepository. The API provider is read only when get() runs,
 * and a null result from the module is rejected.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.clockin.ClockInOutRepository;
import com.cynovio.core.api.TimesV2Api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesClockInOutRepositoryFactory implements Provider<ClockInOutRepository> {
    private final RepositoryModule module;

    private final Provider<TimesV2Api> timesV2ApiProvider;

    public RepositoryModule_ProvidesClockInOutRepositoryFactory(RepositoryModule module,
            Provider<TimesV2Api> timesV2ApiProvider) {
        this.module = module;
        this.timesV2ApiProvider = timesV2ApiProvider;
    }

    @Override
    public ClockInOutRepository get() {
        // The TimesV2Api provider is queried on every call, since this class keeps no built
        // repository between calls.
        return providesClockInOutRepository(module, timesV2ApiProvider.get());
    }

    public static RepositoryModule_ProvidesClockInOutRepositoryFactory create(RepositoryModule module,
            Provider<TimesV2Api> timesV2ApiProvider) {
        return new RepositoryModule_ProvidesClockInOutRepositoryFactory(module, timesV2ApiProvider);
    }

    public static ClockInOutRepository providesClockInOutRepository(RepositoryModule instance,
            TimesV2Api timesV2Api) {
        // A null return from the module method raises NullPointerException here instead of being
        // handed to the injection site.
        return Preconditions.checkNotNullFromProvides(instance.providesClockInOutRepository(timesV2Api));
    }
}
