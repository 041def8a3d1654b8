/*
 * Callbacks around a Refreshable's refresh; onRefresh also receives a minimum cache age.
 */
package com.valnotix.core.event;

public interface RefreshListener
{
    public void onRefresh( Refreshable aObject, long aMinCacheAge );
    public void onWillRefresh( Refreshable aObject );
}
