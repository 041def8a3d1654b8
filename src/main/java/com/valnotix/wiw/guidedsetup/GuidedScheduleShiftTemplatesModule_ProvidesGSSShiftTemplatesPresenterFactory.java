/*
 * Builds GuidedScheduleShiftTemplatesPresenter instances by delegating to the module's
 * providesGSSShiftTemplatesPresenter method. The factory keeps the module plus providers for the
 * shift templates repository, the application and the coroutine context provider. Each get()
 * resolves all three and passes them, with the module, to the static helper. That helper calls the
 * module and rejects a null result. Nothing is cached here, so every get() returns whatever the
 * module method produces for that call.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuidedScheduleShiftTemplatesModule_ProvidesGSSShiftTemplatesPresenterFactory implements Provider<GuidedScheduleShiftTemplatesPresenter> {
    /**
     * Module instance whose method does the actual construction. It is held directly rather than
     * behind a provider, so every presenter comes from this one object.
     */
    private final GuidedScheduleShiftTemplatesModule module;

    private final Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider;

    private final Provider<CynoVioApplication> applicationProvider;

    private final Provider<CoroutineContextProvider> contextProvider;

    public GuidedScheduleShiftTemplatesModule_ProvidesGSSShiftTemplatesPresenterFactory(
            GuidedScheduleShiftTemplatesModule module,
            Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider,
            Provider<CynoVioApplication> applicationProvider,
            Provider<CoroutineContextProvider> contextProvider) {
        this.module = module;
        this.shiftTemplatesRepositoryProvider = shiftTemplatesRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public GuidedScheduleShiftTemplatesPresenter get() {
        // Dependencies are resolved in parameter order on each call: repository, application, then
        // context. If an earlier provider throws, the later ones are never queried.
        return providesGSSShiftTemplatesPresenter(module, shiftTemplatesRepositoryProvider.get(), applicationProvider.get(), contextProvider.get());
    }

    public static GuidedScheduleShiftTemplatesModule_ProvidesGSSShiftTemplatesPresenterFactory create(
            GuidedScheduleShiftTemplatesModule module,
            javax.inject.Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider,
            javax.inject.Provider<CynoVioApplication> applicationProvider,
            javax.inject.Provider<CoroutineContextProvider> contextProvider) {
        // Overload for javax.inject providers, adapted by Providers.asDaggerProvider; the module
        // is passed through unchanged.
        return new GuidedScheduleShiftTemplatesModule_ProvidesGSSShiftTemplatesPresenterFactory(module, Providers.asDaggerProvider(shiftTemplatesRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(contextProvider));
    }

    public static GuidedScheduleShiftTemplatesModule_ProvidesGSSShiftTemplatesPresenterFactory create(
            GuidedScheduleShiftTemplatesModule module,
            Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider,
            Provider<CynoVioApplication> applicationProvider,
            Provider<CoroutineContextProvider> contextProvider) {
        return new GuidedScheduleShiftTemplatesModule_ProvidesGSSShiftTemplatesPresenterFactory(module, shiftTemplatesRepositoryProvider, applicationProvider, contextProvider);
    }

    public static GuidedScheduleShiftTemplatesPresenter providesGSSShiftTemplatesPresenter(
            GuidedScheduleShiftTemplatesModule instance,
            ShiftTemplatesRepository shiftTemplatesRepository, CynoVioApplication application,
            CoroutineContextProvider contextProvider) {
        // Preconditions.checkNotNullFromProvides throws if the module returns null, so callers of
        // get() never receive a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.providesGSSShiftTemplatesPresenter(shiftTemplatesRepository, application, contextProvider));
    }
}
