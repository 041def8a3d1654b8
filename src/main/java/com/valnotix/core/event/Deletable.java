/*
 * Contract for objects that can be deleted, with listener registration, removal and an in-progress
 * query.
 */
package com.valnotix.core.event;

public interface Deletable
{
    public void addDeleteListener( DeleteListener aListener );
    public void delete();
    public boolean isDeleteInProgress();
    public void removeAllDeleteListeners();
    public void removeDeleteListener( DeleteListener aListener );
}
