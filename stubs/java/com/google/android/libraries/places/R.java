// Stand-in for the Places SDK's resource class (com.google.android.libraries.places.R): its ids are the app's ids of the same name.
package com.google.android.libraries.places;

public final class R {
    public static final class id {
        public static final int message = com.valnotix.wiw.R.id.message;
    }
}
