package com.bravemex.core.encoders;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.bravemex.core.AssetManager;
import com.bravemex.core.graphics.FlatOperationType;
import com.bravemex.core.graphics.ViewBinaryEncoder;
import com.bravemex.core.util.ReflectionUtils;
import com.bravemex.core.util.logging.Logger;
import com.bravemex.core.util.logging.TaggedLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reports the font family names behind a TextView's typeface. Names come from the provided map,
 * then from React Native's font manager, read by reflection.
 */
public class DrawOperationFontEncoder {

  private static DrawOperationFontEncoder instance;

  private final Map fontFamilyMap;
  private final RNFontManager rnFontManager;
  /**
   * Typeface hash code to resolved family name. Only successful lookups are stored, so a miss is
   * searched again on every draw.
   */
  private final Map familyCache = new HashMap<>();
  private final Logger logger = new TaggedLogger("shim-canvas");

  private DrawOperationFontEncoder(Map fontFamilyMap) {
    this.fontFamilyMap = fontFamilyMap;
    this.rnFontManager = new RNFontManager();
  }

  /**
   * Returns the shared instance, creating it with the given map on the first call.
   *
   * @param fontFamilyMap typeface hash codes mapped to sets of font family names
   * @return the shared instance
   */
  public static DrawOperationFontEncoder getInstance(Map fontFamilyMap) {
    // The first call's map is kept for good. Later calls ignore their argument, and a null first
    // map makes every encode return early.
    if (instance == null) {
      instance = new DrawOperationFontEncoder(fontFamilyMap);
    }
    return instance;
  }

  /**
   * Writes the font families of the paint's typeface to the encoder when the view is a
   * [TextView].
   *
   * @param encoder the encoder to write to
   * @param view the view being drawn
   * @param paint the paint used to draw the text
   */
  public void encode(ViewBinaryEncoder encoder, View view, Paint paint) {
    if (!(view instanceof TextView)) {
      return;
    }

    // A null map disables font reporting entirely, including the React Native lookup below.
    if (fontFamilyMap == null || paint.getTypeface() == null) {
      return;
    }

    List encodedFontFamilies =
        this.getFontFamiliesFromLRCoreMap(paint.getTypeface());
    if (!encodedFontFamilies.isEmpty()) {
      encoder.buildStream(FlatOperationType.fontFamilies, encodedFontFamilies);
    }
  }

  public List getFontFamiliesFromLRCoreMap(Typeface typeface) {

    List encodedFontFamilies = new ArrayList<>();

    // All lookups are keyed by hash code, so typefaces with equal hash codes share map entries and
    // cache entries.
    int typefaceHash = typeface.hashCode();

    Set fontFamilies =
        (Set) fontFamilyMap.get(typefaceHash);

    if (fontFamilies != null) {
      encodedFontFamilies.addAll(fontFamilies);
    }

    // The list holds the map's families first, followed by at most one name from the cache or from
    // React Native.
    String cachedFontFamilyName = (String) familyCache.get(typefaceHash);

    if (cachedFontFamilyName != null) {
      encodedFontFamilies.add(cachedFontFamilyName);
      return encodedFontFamilies;
    }

    String fontFamilyName =
        rnFontManager.findFamilyName(typefaceHash);

    if (fontFamilyName != null) {
      logger.info(String.format("Found font %s", fontFamilyName));

      // Replace the detected font name with the first font family the asset manager
      // registered for that file name.
      Map fontMap = AssetManager.getInstance().getFileNamesToFontFamilies();
      if (fontMap != null && fontMap.containsKey(fontFamilyName)) {
        Set availableFonts = (Set) fontMap.get(fontFamilyName);
        if (availableFonts != null && !availableFonts.isEmpty()) {
          // Takes whichever element the set's iterator yields first.
          fontFamilyName = (String) availableFonts.iterator().next();
          logger.info(String.format("Remapping font name to %s", fontFamilyName));
        }
      }

      // The cache stores the remapped name, so later hits skip both the reflection search and the
      // remapping.
      familyCache.put(typefaceHash, fontFamilyName);

      encodedFontFamilies.add(fontFamilyName);
    }
    return encodedFontFamilies;
  }

  /**
   * Wrapper entity for the retrieval of font family names from a Typeface using cached React Native
   * Font Manager internals. If any of the internals fail to load (due to naming or structure
   * changes to React Native) then no further internals will be loaded.
   */
  private static class RNFontManager {

    private final Logger logger = new TaggedLogger("asset-manager");
    private Map reactFontCache = null;
    private Field typefaceArrayField = null;

    RNFontManager() {
      // Legacy versions use the older class location and the m-prefixed field names below.
      boolean legacyVersion = false;
      String fontManagerClassName = "com.facebook.react.common.assets.ReactFontManager";
      Class<?> reactFontManagerClass;
      // Tries the current class location first and falls back to the older one.
      try {
        try {
          reactFontManagerClass =
              ReflectionUtils.getClass(fontManagerClassName);
        } catch (ClassNotFoundException clsNotFoundExc) {
          logger.debug(
              "New version of ReactFontManager could not be found. Checking for deprecated version"
                  + " instead.");
          fontManagerClassName = "com.facebook.react.views.text.ReactFontManager";
          reactFontManagerClass =
              ReflectionUtils.getClass(
                  "com.facebook.react.views.text.ReactFontManager");
          legacyVersion = true;
        }
      } catch (Throwable exc) {
        // No font manager is available, so there is nothing to report.
        return;
      }
      try {
        Method getInstance = reactFontManagerClass.getMethod("getInstance");
        Object fontManager = getInstance.invoke(null);
        Field fontCacheField =
            reactFontManagerClass.getDeclaredField(legacyVersion ? "mFontCache" : "fontCache");
        fontCacheField.setAccessible(true);
        reactFontCache = (Map) fontCacheField.get(fontManager);

        // The nested class name is built from whichever outer class was found, keeping both
        // lookups on the same version.
        fontManagerClassName = fontManagerClassName + "$AssetFontFamily";

        Class<?> assetFontFamilyClass =
            ReflectionUtils.getClass(fontManagerClassName);
        typefaceArrayField =
            assetFontFamilyClass.getDeclaredField(
                legacyVersion ? "mTypefaceSparseArray" : "typefaceSparseArray");
        typefaceArrayField.setAccessible(true);
      } catch (Throwable exc) {
        // The font manager was found but its internals could not be read.
        logger.error("Failed to detect React Native asset fonts", exc);
      }
    }

    /**
     * Returns a font family name for a Typeface
     *
     * @param typefaceHash hash code of the typeface
     * @return the font family name, or null if none was found
     */
    String findFamilyName(int typefaceHash) {
      // A null here means setup or an earlier lookup failed.
      if (reactFontCache == null || typefaceArrayField == null) {
        return null;
      }

      try {
        Iterator iterator = reactFontCache.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry entry = (Map.Entry) iterator.next();
          String fontFamily = (String) entry.getKey();
          Object typefaceCache = entry.getValue();
          // Each cache value is an AssetFontFamily instance. Its typeface array is read through
          // the reflected field.
          SparseArray typefaceArray = (SparseArray) typefaceArrayField.get(typefaceCache);

          if (typefaceArray == null) {
            continue;
          }
          for (int i = 0; i < typefaceArray.size(); i++) {
            Typeface typeface = (Typeface) typefaceArray.valueAt(i);
            if (typeface != null && typeface.hashCode() == typefaceHash) {
              return fontFamily;
            }
          }
        }

      } catch (Throwable exc) {
        // The internals could not be read; stop any further lookups.
        logger.error("Failed to detect React Native asset fonts", exc);
        // After any failure both fields are cleared, so every later call returns null without
        // retrying the reflection.
        reactFontCache = null;
        typefaceArrayField = null;
      }

      return null;
    }
  }
}
