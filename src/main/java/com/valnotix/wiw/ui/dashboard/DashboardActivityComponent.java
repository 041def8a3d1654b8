/*
 * Declares one entry point that takes a DashboardFragment whose members are to be injected.
 */
package com.valnotix.wiw.ui.dashboard;

public interface DashboardActivityComponent {

    void inject(DashboardFragment fragment);

}
