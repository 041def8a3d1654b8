/*
 * Narrows the parent's shift list to unassigned, actionable shifts and supplies the text shown
 * when none remain.
 */
package com.valnotix.wiw.ui.shift.fragment;

import com.valnotix.core.model.Shift;
import com.valnotix.wiw.R;

import java.util.List;

import rx.Observable;

public class OpenShiftsFragment extends ShiftListFragment {

    @Override
    public String getEmptyMessage() {
        return getResources().getString(R.string.no_openshifts);
    }

    @Override
    protected Observable<List<Shift>> getShiftListObservable() {
        // open shifts are the ones with no assigned user
        return super.getShiftListObservable()
                .flatMap(Observable::from)
                .filter(shift -> shift.isActionable() &&
                                 shift.getUserId() == 0L)
                .toList();
    }
}
