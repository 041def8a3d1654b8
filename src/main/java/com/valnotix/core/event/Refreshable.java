/*
 * Contract for objects refreshed with a cache-age argument, with listener registration, bulk or
 * single removal and an in-progress flag.
 */
package com.valnotix.core.event;

public interface Refreshable
{
    public void addRefreshListener( RefreshListener aListener );
    public boolean isRefreshInProgress();
    public void refresh( long aCacheAge );
    public void removeAllRefreshListeners();
    public void removeRefreshListener( RefreshListener aListener );
}
