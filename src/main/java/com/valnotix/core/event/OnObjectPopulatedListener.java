/*
 * Generic single-method callback that receives a populated object of type T.
 */
package com.valnotix.core.event;

public interface OnObjectPopulatedListener<T>
{
    public void onObjectPopulated( T aObject );
}
