/*
 * Wraps blocking image I/O in cold flows: copying a stream into a file, publishing a file into the
 * shared Pictures collection, and loading an image as bytes through Glide. On failure each flow
 * logs the error and then either completes without emitting (save, addToGallery) or emits null
 * (getBitmapByteFlow), so collectors must handle both an empty flow and a null value. addToGallery
 * decodes the file into a bitmap and passes it to saveImageInQ, which inserts a pending MediaStore
 * row, writes a JPEG into it, and then clears the pending flag. No dispatcher is set here, so the
 * collector's context decides which thread does the blocking work.
 */
package com.valnotix.wiw.chat.services

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.valnotix.wiw.util.FileObservable
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okio.buffer
import okio.sink
import okio.source
import timber.log.Timber

object FileFlow {

    fun save(
        inputStream: InputStream,
        file: File,
    ): Flow<File?> {
        return flow {
            Timber.v("ChatImageWorker.FileFlow.save()")
            try {
                // Creates any missing parent directories first; the result is ignored, so a
                // failure here shows up as an exception from the sink.
                file.parentFile.mkdirs()
                inputStream.source().buffer().use { source ->
                    file.sink().use { sink ->
                        source.readAll(sink)
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e)
                // Completing without an emit means a failed copy yields no value at all rather
                // than null.
                return@flow
            }

            emit(file)
        }
    }

    fun addToGallery(
        resolver: ContentResolver,
        file: File,
    ): Flow<String?> {
        return flow {
            var bm: Bitmap? = null

            val savedImageURL =
                try {
                    bm = FileObservable.getMemoryFriendlyBitmap(resolver, Uri.fromFile(file))

                    saveImageInQ(resolver, bm!!)
                } catch (e: Throwable) {
                    Timber.e(e)
                    return@flow
                } finally {
                    // Recycles the bitmap whether compression succeeded or threw, which frees its
                    // pixel memory before the emit.
                    bm?.recycle()
                }

            emit(savedImageURL?.toString())
        }
    }

    fun getBitmapByteFlow(
        context: Context,
        uri: Uri,
    ): Flow<ByteArray?> =
        flow {
            var dataArray: ByteArray? = null
            try {
                dataArray =
                    Glide
                        .with(context)
                        .`as`(ByteArray::class.java)
                        .load(uri)
                        .submit(2000, 2000)
                        .get()
            } catch (e: Throwable) {
                Timber.e(e)
            }
            // Unlike save, an error still emits a value here, and that value is null.
            emit(dataArray)
        }

    @Throws(FileNotFoundException::class)
    fun saveImageInQ(
        resolver: ContentResolver,
        bitmap: Bitmap,
    ): Uri? {
        val filename = "IMG_" + System.currentTimeMillis() + ".jpg"
        val fos: OutputStream?

        var imageUri: Uri?

        val contentValues =
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // While IS_PENDING is 1, other apps cannot see the row until the bytes are
                // written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

        imageUri =
            resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues,
            )

        try {
            // If insert returned null, no stream is opened, nothing is written, and null is
            // returned.
            fos = imageUri?.run { resolver.openOutputStream(this) }

            fos?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
            }
        } catch (e: Throwable) {
            // Deletes the inserted row so a failed write leaves no half-written entry, then
            // rethrows to the caller.
            imageUri?.let { resolver.delete(it, null, null) }
            throw e
        }

        // Only IS_PENDING is left in the values, so the update publishes the image without
        // rewriting its other columns.
        contentValues.clear()
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        imageUri?.also { resolver.update(it, contentValues, null, null) }

        return imageUri
    }

    @Throws(FileNotFoundException::class)
    @Suppress("unused")
    fun saveTheImageLegacyStyle(bitmap: Bitmap): Uri {
        val filename = "IMG_" + System.currentTimeMillis() + ".jpg"
        val imagesFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File(imagesFolder, filename)

        SentryFileOutputStream.Factory.create(FileOutputStream(image), image).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }

        return Uri.fromFile(image)
    }
}
