/*
 * Declares one method, invalidate(), for types whose state can be marked invalid.
 */
package com.valnotix.wiw.ui.base;

public interface Invalidatable {

    void invalidate();
}
