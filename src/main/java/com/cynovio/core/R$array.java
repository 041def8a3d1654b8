/*
 * Holds one constant int identifier, named for request type options.
 */
package com.cynovio.core;

public abstract class R$array {
    public static final int request_type_options = 2130903059;
}
