/*
 * Downloads an image from the URL carried in an intent, writes it to a randomly named file in the
 * external cache directory, and adds that file to the gallery, all as queued background work. A
 * static field records the URL in flight so other code can call isSaving(). It is set before the
 * download and cleared when the gallery step emits or when any step fails. Success posts a
 * SaveCompletedEvent on RxBus, and failure shows a toast.
 */
package com.valnotix.wiw.chat.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.bus.SaveCompletedEvent;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.services.UniqueIntentServiceIDs;
import com.valnotix.wiw.util.FileObservable;
import com.cynovio.core.api.UnauthAPI;
import com.cynovio.core.rx.AppScheduler;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Service to handle image saving from chat messages
 */
public class ChatImageIntentService extends JobIntentService {
    /**
     * Every enqueue of this service uses this same job ID, so all save requests share one
     * JobIntentService queue.
     */
    private static final int UNIQUE_JOB_ID = UniqueIntentServiceIDs.CHAT_IMAGE.getId();

    private static final String EXTRA_URL = "url";

    @Inject
    UnauthAPI unauthApi;

    /**
     * This field is static, so all instances share it and it holds one URL at a time; a second
     * save overwrites the first.
     */
    private static String saveImageUrl;

    public static void enqueueWork(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, ChatImageIntentService.class, UNIQUE_JOB_ID, intent);
    }

    public static Intent newSaveImageIntent(Context context, String imageUrl) {
        Intent intent = new Intent(context, ChatImageIntentService.class);
        intent.putExtra(EXTRA_URL, imageUrl);
        return intent;
    }

    /**
     * Returns true only while the given URL is the one in flight. A null url gives false, because
     * a null saveImageUrl fails the first check and equals(null) is false.
     */
    public static boolean isSaving(String url) {
        return saveImageUrl != null && saveImageUrl.equals(url);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Injection has to run before unauthApi is used below.
        Injector.INSTANCE.getApplicationComponent().inject(this);

        // An intent without the url extra is dropped without touching saveImageUrl.
        if (!intent.hasExtra(EXTRA_URL)) return;

        // Remember the image being saved so isSaving() can report it
        saveImageUrl = intent.getStringExtra(EXTRA_URL);

        // The UUID name keeps repeated saves of the same URL from writing to one file.
        File targetFile = new File(getExternalCacheDir(), UUID.randomUUID().toString());

        // Each stage feeds the next: the response body stream goes to a file, the file goes to the
        // gallery, and the gallery step emits a string that is parsed as a URI. The chain is
        // subscribed but not awaited, so onHandleWork can return before the download ends.
        unauthApi.downloadFile(intent.getStringExtra(EXTRA_URL))
                .map(ResponseBody::byteStream)
                .flatMap(inStream -> FileObservable.save(inStream, targetFile))
                .flatMap(file -> FileObservable.addToGallery(getContentResolver(), file))
                .doOnNext(s -> saveImageUrl = null)
                .doOnError(e -> saveImageUrl = null)
                .compose(new AppScheduler<String>())
                .subscribe(s -> {
                    // An empty result string posts no event and shows no toast.
                    if (!TextUtils.isEmpty(s)) {
                        RxBus.send(new SaveCompletedEvent(Uri.parse(s)));
                    }
                }, e -> Toast.makeText(this, R.string.unable_to_save_image, Toast.LENGTH_LONG).show());
    }
}
