/*
 * Callbacks onWillSubmit and onSubmit, each given the Submittable involved.
 */
package com.valnotix.core.event;

public interface SubmitListener
{
    public void onSubmit( Submittable aObject );
    public void onWillSubmit( Submittable aObject );
}
