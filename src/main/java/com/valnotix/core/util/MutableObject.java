package com.valnotix.core.util;

/**
 * A <code>MutableObject</code> wraps any object. The object can be retrieved or set
 * at any time, so it is mutable.
 * <p>
 * In other words, this is a generified wrapper for an object.
 */
public class MutableObject <T> {

    /**
     * Both accessors lock on this instance, so a value set on one thread is seen by a later get on
     * another. The value is null until set.
     */
    private T mMember = null;

    public MutableObject()
    {
    }

    /** @return The wrapped object. Null if none has been set. Synchronized. */
    public synchronized T get()
    {
        return mMember;
    }

    /** @param aObject The object to wrap. Synchronized. */
    public synchronized void set(T aObject)
    {
        mMember = aObject;
    }
}
