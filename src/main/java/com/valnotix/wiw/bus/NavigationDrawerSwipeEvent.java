package com.valnotix.wiw.bus;

/**
 * Bus event for telling the navigation drawer fragment to auto-open or close
 */
public class NavigationDrawerSwipeEvent {
}
