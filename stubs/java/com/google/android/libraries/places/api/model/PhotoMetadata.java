// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.model;

import android.graphics.Bitmap;

/** A photo of a place; here it holds the bitmap itself. */
public final class PhotoMetadata {
    private final Bitmap bitmap;

    public PhotoMetadata(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getBitmap() { return bitmap; }
}
