/*
 * Holds constant int identifiers named for a default shift color and four status colors.
 */
package com.cynovio.core;

public abstract class R$color {
    public static final int shift_default_color = 2131101283;
    public static final int status_gray = 2131101288;
    public static final int status_green = 2131101289;
    public static final int status_red = 2131101290;
    public static final int status_yellow = 2131101291;
}
