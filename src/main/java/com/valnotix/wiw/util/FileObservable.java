/*
 * RxJava 1 observables that save a stream to a file, insert an image into the device gallery, or
 * turn an image into JPEG bytes. Each create body runs on the subscribing thread when subscribed,
 * uses BUFFER backpressure, and either emits one value and completes or signals onError. Images
 * that could be too large go through getMemoryFriendlyBitmap, which samples them down to fit in a
 * quarter of the heap before decoding.
 */
package com.valnotix.wiw.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import rx.Emitter;
import rx.Observable;

public class FileObservable {

    private static final String LOGTAG = "FileObservable";

    public static Observable<File> save(final InputStream inputStream, final File outputFile) {
        return Observable.create(emitter -> {
            try {
                outputFile.getParentFile().mkdirs();
                // Closing the buffered source also closes the given input stream, and both
                // resources are closed even if copying fails.
                try (BufferedSource source = Okio.buffer(Okio.source(inputStream));
                     Sink sink = Okio.sink(outputFile)) {
                    source.readAll(sink);
                }
                emitter.onNext(outputFile);
                emitter.onCompleted();
            } catch (Exception cae) {
                Log.d(LOGTAG, cae.getMessage(), cae);
                emitter.onError(cae);
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    public static Observable<String> addToGallery(final ContentResolver contentResolver, final File outputFile) {
        return Observable.create(emitter -> {
            Bitmap bitmap = null;
            try {
                bitmap = getMemoryFriendlyBitmap(contentResolver, Uri.fromFile(outputFile));
                // Inserts the sampled-down bitmap, not the original file, and emits the string the
                // media store returns.
                String path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "", "");
                emitter.onNext(path);
                emitter.onCompleted();
            } catch (Throwable e) {
                Log.d(LOGTAG, e.getMessage(), e);
                emitter.onError(e);
            } finally {
                if (bitmap != null) bitmap.recycle();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Unlike the other methods, this one decodes the image right away, on the caller's thread, and
     * only compression waits for subscription. An IOException is returned as an error observable
     * rather than thrown.
     */
    public static Observable<ByteArrayOutputStream> getMediaStoreResizedBitmapStream(ContentResolver contentResolver, Uri mediaStoreUri, int jpegQuality) {
        try {
            Bitmap bitmap = getMemoryFriendlyBitmap(contentResolver, mediaStoreUri);
            return getByteArrayOutputStreamObservable(bitmap, jpegQuality);
        } catch (IOException e) {
            return Observable.error(e);
        }
    }

    public static Observable<byte[]> getBitmapBytesObservable(Context context, Uri mediaStoreUri, int jpegQuality) {
        return Observable.create(emitter -> {
            try {
                // Requests the image for a 2000 by 2000 target; get() blocks the subscribing
                // thread until Glide finishes the load.
                FutureTarget<Bitmap> bitmap = Glide
                        .with(context)
                        .asBitmap()
                        .load(mediaStoreUri)
                        .submit(2000, 2000);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.get().compress(Bitmap.CompressFormat.JPEG, jpegQuality, bytes);
                emitter.onNext(bytes.toByteArray());
                emitter.onCompleted();
            } catch (Throwable t) {
                emitter.onError(t);
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    private static Observable<ByteArrayOutputStream> getByteArrayOutputStreamObservable(Bitmap bitmap, int jpegQuality) {
        return Observable.create(emitter -> {
            try {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, result);
                emitter.onNext(result);
                emitter.onCompleted();
            } catch (Throwable e) {
                CrashlyticsLog.e(LOGTAG, e.getMessage(), e);
                emitter.onError(e);
            } finally {
                // The bitmap is recycled whether compression succeeds or fails. Because the same
                // bitmap is captured, only the first subscription compresses a bitmap that has not
                // been recycled.
                if (bitmap != null) bitmap.recycle();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Scales the image so its longer side equals maxSideLength while keeping the aspect ratio. A
     * limit of zero, or an image already within the limit, returns the original bitmap. Example:
     * 4000x3000 with limit 1000 gives ratio 1.33 and a result of 1000x750; 3000x4000 gives
     * 750x1000.
     */
    public static Bitmap getResizedBitmap(ContentResolver contentResolver, Uri mediaStoreUri, int maxSideLength) throws IOException {
        // Load the bitmap from our media store item.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, mediaStoreUri);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (maxSideLength == 0 || (width <= maxSideLength && height <= maxSideLength)) {
            return bitmap;
        }

        float ratio = (float) width / height;
        if (ratio > 1) {
            width = maxSideLength;
            height = (int) (width / ratio);
        } else {
            height = maxSideLength;
            width = (int) (height * ratio);
        }
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        // createScaledBitmap can return the same object when the size is unchanged, so the source
        // is recycled only when a new bitmap was made.
        if (!bitmap.equals(resizedBitmap)) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Decodes twice: first only the bounds, then the pixels with a power-of-two sample size.
     * Example: an 8000x6000 image needs 192,000,000 bytes at 4 bytes per pixel. With a 256 MiB
     * heap the limit is 67,108,864 bytes, so one halving to 4000x3000 (48,000,000 bytes) fits and
     * sampleSize becomes 2.
     */
    public static Bitmap getMemoryFriendlyBitmap(ContentResolver contentResolver, Uri imageUri) throws IOException {
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;
            is = contentResolver.openInputStream(imageUri);
            BitmapFactory.decodeStream(is, null, options);
            // The bounds pass consumes this stream, so a fresh stream is opened for the real
            // decode.
            is.close();

            int width = options.outWidth;
            int height = options.outHeight;
            int sampleSize = 1;
            while (!bitmapFitsInMemory(width, height)) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }

            //second decode, with sampleSize
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            is = contentResolver.openInputStream(imageUri);
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    private static boolean bitmapFitsInMemory(long bmpwidth, long bmpheight) {
        // Using long keeps width times height times 4 from overflowing int on very large images.
        long bmpSize = bmpwidth * bmpheight * 4; //4 is size of ARGB_8888 assumed
        long maxmem = Runtime.getRuntime().maxMemory() / 4;
        return (bmpSize < maxmem);
    }

}
