/*
 * Draws an ImageView onto a ShimCanvas. A VectorDrawable is rendered once into a bitmap, handed to
 * the frame processor for a texture id, and its id and size are cached per drawable; any other
 * drawable is drawn by the view's own onDraw. The cache holds its keys weakly, so entries can drop
 * once a drawable is no longer referenced elsewhere, and clear() empties it.
 */
package com.bravemex.core.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.view.OverrideProtectView;
import android.widget.ImageView;

import java.util.WeakHashMap;

class VectorDrawableProcessor {

  static class BitmapDetails {
    public int textureId;

    public int width;

    public int height;

    BitmapDetails(int pTextureId, int pWidth, int pHeight) {
      textureId = pTextureId;
      width = pWidth;
      height = pHeight;
    }
  }

  private final WeakHashMap detailsCache = new WeakHashMap<>();
  private final FrameProcessor frameProcessor;

  public VectorDrawableProcessor(FrameProcessor frameProcessor) {
    this.frameProcessor = frameProcessor;
  }

  /**
   * Uses the intrinsic size, so Bitmap.createBitmap throws when either dimension is zero or
   * negative.
   */
  private Bitmap renderToBitmap(VectorDrawable vectorDrawable) {
    Bitmap bitmap =
        Bitmap.createBitmap(
            vectorDrawable.getIntrinsicWidth(),
            vectorDrawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    vectorDrawable.draw(canvas);
    return bitmap;
  }

  protected void drawView(ImageView view, ShimCanvas canvas) {
    Drawable drawable = view.getDrawable();
    if (drawable instanceof VectorDrawable) {
      VectorDrawable vectorDrawable = (VectorDrawable) drawable;
      // A cache hit skips both rendering and re-encoding the drawable.
      BitmapDetails details = (BitmapDetails) detailsCache.get(vectorDrawable);
      if (details != null) {
        drawBitmap(details, view, canvas);
        return;
      }

      Bitmap bitmap = renderToBitmap(vectorDrawable);
      int textureId = frameProcessor.encodeBitmap(bitmap);
      BitmapDetails details2 = new BitmapDetails(textureId, bitmap.getWidth(), bitmap.getHeight());
      detailsCache.put(vectorDrawable, details2);
      drawBitmap(details2, view, canvas);
    } else {
      OverrideProtectView.overrideOnDraw(canvas, view);
    }
  }

  private void drawBitmap(BitmapDetails details, ImageView view, ShimCanvas canvas) {
    // An id of 0 draws nothing, and because the details stay cached, that drawable keeps drawing
    // nothing until clear().
    if (details.textureId == 0) {
      return;
    }
    // With no image matrix and no top or left padding there is nothing to translate or
    // concatenate, so the bitmap is drawn as is.
    if (view.getImageMatrix() == null
        && view.getPaddingTop() == 0
        && view.getPaddingLeft() == 0) {
      canvas.drawBitmap(details.textureId, details.width, details.height, view);
      return;
    }
    // The count is taken before save() so that restoreToCount undoes the clip, translate and
    // concat together.
    int drawableSaveCount = canvas.getSaveCount();
    canvas.save();
    if (view.getCropToPadding()) {
      int scrollX = view.getScrollX();
      int scrollY = view.getScrollY();
      // For example, scroll (0,0), a 100x50 view and padding of 8 on every side give the clip (8,
      // 8, 92, 42).
      canvas.clipRect(
          scrollX + view.getPaddingLeft(),
          scrollY + view.getPaddingTop(),
          (scrollX + view.getWidth()) - view.getPaddingRight(),
          (scrollY + view.getHeight()) - view.getPaddingBottom());
    }
    canvas.translate((float) view.getPaddingLeft(), (float) view.getPaddingTop());
    if (view.getImageMatrix() != null) {
      canvas.concat(view.getImageMatrix());
    }
    canvas.drawBitmap(details.textureId, details.width, details.height, view);
    canvas.restoreToCount(drawableSaveCount);
  }

  public void clear() {
    detailsCache.clear();
  }
}
