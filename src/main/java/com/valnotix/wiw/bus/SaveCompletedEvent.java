/*
 * Event holding the Uri passed at construction; getUri returns it unchanged.
 */
package com.valnotix.wiw.bus;

import android.net.Uri;

public class SaveCompletedEvent {

    private Uri uri;
    public SaveCompletedEvent(Uri insertedUriShift) {
        uri = insertedUriShift;
    }

    public Uri getUri() {
        return uri;
    }
}
