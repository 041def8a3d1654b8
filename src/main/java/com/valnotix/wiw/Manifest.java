/*
 * Holds the name of the app's C2D_MESSAGE permission as a string constant.
 */
package com.valnotix.wiw;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.valnotix.wiw.permission.C2D_MESSAGE";
    }
}
