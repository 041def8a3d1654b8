/*
 * Dagger module that builds BreakReminderDialogPresenter from the shift-breaks repository and a
 * new SchedulerProviderV2.
 */
package com.valnotix.wiw.shiftbreaks

import com.valnotix.wiw.rx.SchedulerProviderV2
import com.cynovio.core.model.User
import dagger.Module
import dagger.Provides

@Module
class ShiftBreakModule {

    /**
     * Scoped to ShiftBreakScope, so one presenter instance is shared within that scope.
     */
    @Provides
    @ShiftBreakScope
    fun providesShiftBreakAuditBottomSheetPresenter(
        shiftBreakRepository: ShiftBreaksRepository,
        user: User
    ): BreakReminderDialogPresenter = BreakReminderDialogPresenter(
        SchedulerProviderV2(),
        shiftBreakRepository
    )
}
