package com.bravemex.core.encoders;

import com.bravemex.core.AssetManager;

import java.util.Arrays;

import lr.mobile.Mobile$CustomFonts;

/**
 * An encoder that transforms the custom font assets provided at runtime by the AssetManager to a
 * `Mobile.CustomFonts` object.
 */
public abstract class CustomFontAssetsEncoder {

  /**
   * Converts the asset path and related content hashes to a `Mobile.CustomFonts` object.
   *
   * @return a mutable `Mobile.CustomFonts.Builder`, or null if the base href or the content hashes
   *     are missing
   */
  public static Mobile$CustomFonts.Builder encode() {
    AssetManager assetManager = AssetManager.getInstance();
    String baseHref = assetManager.getBaseHref();
    String[] contentHashes = assetManager.getContentHashes();
    if (baseHref != null && contentHashes != null) {
      // Both values must be present. An empty hash array still produces a builder, just one with
      // no content hashes.
      return Mobile$CustomFonts.newBuilder()
          .setBaseHref(baseHref)
          .addAllContentHashes(Arrays.asList(contentHashes));
    }
    // Null when either the base href or the content hashes are missing, so callers must check
    // before using the result.
    return null;
  }
}
