/*
 * Listener interface with two callbacks, onWillDelete and onDelete, each receiving the Deletable
 * involved.
 */
package com.valnotix.core.event;

public interface DeleteListener
{
    public void onDelete( Deletable aObject );
    public void onWillDelete( Deletable aObject );
}
