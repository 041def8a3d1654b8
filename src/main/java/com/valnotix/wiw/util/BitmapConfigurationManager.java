package com.valnotix.wiw.util;

import android.graphics.Bitmap;

/*
Returns the bitmap's config, falling back to ARGB_8888 when the bitmap's config is null.
 */
public class BitmapConfigurationManager {

    /**
     * Callers can rely on a non-null config from this method.
     */
    public static Bitmap.Config getConfig(Bitmap bitmap) {

       return bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();



    }
}
