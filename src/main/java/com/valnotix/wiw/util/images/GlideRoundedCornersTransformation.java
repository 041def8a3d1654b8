/*
 * Glide transformation that copies the image into a pooled bitmap of the same size, drawn as a
 * rounded rectangle through a shader. Radius and margin are converted from dp to pixels once, in
 * the constructor. equals, hashCode and updateDiskCacheKey all depend on those pixel values, so
 * Glide's caches keep different settings apart.
 */
package com.valnotix.wiw.util.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that draws the image with rounded corners. Radius and margin are given in
 * dp; the margin insets the drawn image from the bitmap's edges, leaving them transparent.
 */
public class GlideRoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.valnotix.wiw.util.images.GlideRoundedCornersTransformation";

    private final int radius;
    private final int margin;

    public GlideRoundedCornersTransformation(Context context, int radiusDp, int marginDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.75, 8 dp becomes 22 px and 4 dp becomes 11 px. Math.round rounds halves up.
        this.radius = Math.round(radiusDp * density);
        this.margin = Math.round(marginDp * density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the input's own size rather than outWidth and outHeight. ARGB_8888 is
        // used so the corners and the margin can be transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // A reused pooled bitmap may carry an opaque flag; this marks it as having transparency,
        // so the undrawn corners count as transparent.
        bitmap.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransformation
                && ((GlideRoundedCornersTransformation) o).radius == radius
                && ((GlideRoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This string must include every value that changes the output, for example radius=22,
        // margin=11. Without that, a cached result made with other settings would be reused.
        messageDigest.update((ID + "(radius=" + radius + ", margin=" + margin + ")").getBytes(Charset.forName("UTF-8")));
    }
}
