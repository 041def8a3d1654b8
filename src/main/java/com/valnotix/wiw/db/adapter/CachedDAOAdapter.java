package com.valnotix.wiw.db.adapter;

import com.valnotix.core.timing.RefreshDriver;
import com.valnotix.wiw.db.models.Base;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * CachedDAOAdapter
 *
 * Represents a cached DAO adapter
 */
public interface CachedDAOAdapter<T extends Base> extends RefreshDriver {

    /**
     * Get a list of all available objects of type
     *
     * @return list of all objects in local cached database
     */
    public List<T> getAll();

    /**
     * Locks the current thread until the adapter database refresh has completed
     *
     * @throws InterruptedException exception thrown when this thread is interrupted while waiting for
     * the database refresh to complete
     */
    public void waitForRefresh() throws InterruptedException;

    /**
     * Locks the current thread until the adapter database refresh has completed, or the timeout is
     * exceeded
     *
     * @param aTimeout the timeout length amount
     * @param aUnit the timeout units
     * @throws InterruptedException exception thrown when this thread is interrupted while waiting for
     * the database refresh to complete
     */
    public void waitForRefresh(long aTimeout, TimeUnit aUnit) throws InterruptedException;

}
