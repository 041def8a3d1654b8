/*
 * Builds a map from each loaded Typeface's hash code to the font family names that AssetManager
 * associates with that font's resource ID. Returns null when AssetManager has no such map.
 * Resources that throw while loading are logged by hex ID and skipped, and those that yield a null
 * Typeface are skipped silently.
 */
package com.bravemex.core.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.bravemex.core.AssetManager;
import com.bravemex.core.util.logging.TaggedLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ResourceMappingHandler {
    public static Map<Integer, Set<String>> getTypefaceFontFamilies(Context context, TaggedLogger logger) {
        AssetManager assetManager = AssetManager.getInstance();
        Map<Integer, Set<String>> typefaceFontFamilies = new HashMap<>();
        Map<Integer, Set<String>> resourceToFontFamilies = assetManager.getResourceToFontFamilies();
        if (resourceToFontFamilies == null) {
            return null;
        }
        for (Map.Entry<Integer, Set<String>> entry : resourceToFontFamilies.entrySet()) {
            Integer resourceId = entry.getKey();
            try {
                Typeface typeface = ResourcesCompat.getFont(context, resourceId);
                if (typeface != null) {
                    // If two resources give the same Typeface hash code, the later entry replaces
                    // the earlier one.
                    typefaceFontFamilies.put(typeface.hashCode(), entry.getValue());
                }
            } catch (Exception exception) {
                logger.error(String.format("Did not find resource 0x%X", resourceId));
            }
        }
        return typefaceFontFamilies;
    }

}
