/*
 * Contract for objects that can be submitted, with listener registration, removal and an
 * in-progress query.
 */
package com.valnotix.core.event;

public interface Submittable
{
    public void addSubmitListener( SubmitListener aListener );
    public boolean isSubmitInProgress();
    public void removeAllSubmitListeners();
    public void removeSubmitListener( SubmitListener aListener );
    public void submit();
}
