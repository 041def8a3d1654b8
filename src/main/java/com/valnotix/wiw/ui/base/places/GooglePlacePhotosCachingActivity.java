/*
 * Keeps an in-memory, least-recently-used cache of attributed Google place photos for the life of
 * an activity, sized in kilobytes against the process heap limit. The cache is built in onCreate
 * and emptied in onDestroy, so the add and get methods work only between those two calls; before
 * onCreate the field is still null.
 */
package com.valnotix.wiw.ui.base.places;

import android.os.Bundle;

import androidx.collection.LruCache;

import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.workplaces.GooglePlacePhotoLoader;

public class GooglePlacePhotosCachingActivity extends BaseAppCompatActivity {
    private LruCache googlePlacesPhotoCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //In kilobytes
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/12th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 12;

        // The budget is in kilobytes: with a 256 MB heap, maxMemory is 262144 and cacheSize 21845,
        // so least recently used entries are evicted once the summed bitmap sizes pass that
        // figure.
        googlePlacesPhotoCache = new LruCache<String, GooglePlacePhotoLoader.AttributedPhoto>(cacheSize) {
            @Override
            protected int sizeOf(String key, GooglePlacePhotoLoader.AttributedPhoto attributedPhoto) {
                // Integer division makes a bitmap under 1024 bytes count as zero, while a
                // 4,194,304-byte bitmap counts as 4096, the same kilobyte unit as cacheSize.
                final int bitmapSize = attributedPhoto.getBitmap().getByteCount() / 1024;
                return bitmapSize;
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        googlePlacesPhotoCache.evictAll();
    }

    public void addAttributedPhotoToCache(String key, GooglePlacePhotoLoader.AttributedPhoto attributedPhoto) {
        // An existing entry wins, so a second photo under the same key is dropped; the lookup also
        // marks the existing entry as recently used.
        if (getGooglePlacePhotoFromCache(key) == null) {
            googlePlacesPhotoCache.put(key, attributedPhoto);
        }
    }

    public GooglePlacePhotoLoader.AttributedPhoto getGooglePlacePhotoFromCache(String key) {
        // Returns null on a miss, and the cast is needed because the field has the raw LruCache
        // type.
        return (GooglePlacePhotoLoader.AttributedPhoto) googlePlacesPhotoCache.get(key);
    }
}
