/*
 * Callback contract for receiving one loaded Location.
 */
package com.valnotix.wiw.ui.listeners;

import com.valnotix.core.model.Location;

public interface LocationListener {
  public void onLocationLoaded(Location locations);
}
