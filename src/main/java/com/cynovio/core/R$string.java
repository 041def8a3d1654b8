/*
 * Holds constant int identifiers named for text labels: request states, swap or drop outcomes,
 * location and position placeholders, open items and shift wording. Code refers to these names
 * rather than to the raw numbers.
 */
package com.cynovio.core;

public abstract class R$string {
    public static final int all_locations = 2132082830;
    public static final int no_position = 2132084270;
    public static final int open = 2132084345;
    public static final int request_accepted = 2132084727;
    public static final int request_canceled = 2132084729;
    public static final int request_denied = 2132084736;
    public static final int request_expired = 2132084738;
    public static final int request_pending = 2132084740;
    public static final int request_waiting = 2132084757;
    public static final int shift = 2132084913;
    public static final int swap_drop_completed = 2132085316;
    public static final int swap_drop_declined = 2132085317;
}
