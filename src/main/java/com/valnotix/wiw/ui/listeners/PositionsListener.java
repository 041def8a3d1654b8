/*
 * Callback contract that delivers a loaded list of position view models.
 */
package com.valnotix.wiw.ui.listeners;

import com.valnotix.wiw.onboarding.positions.PositionVM;

import java.util.List;

public interface PositionsListener {
    public void onPositionsLoaded (List<PositionVM> positionsVM);
}
