package com.valnotix.wiw.ui.chat.widget;

import android.net.Uri;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.FileObservable;
import com.cynovio.core.api.WorkChatApi;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class MessageAttachmentUploader {

  private CynoVioApplication app;
  private WorkChatApi api;

  public MessageAttachmentUploader(CynoVioApplication app, WorkChatApi api) {
    this.app = app;
    this.api = api;
  }

  public Observable<Map<String, String>> observeUpload(Uri imageUri) {
    // fromCallable delays the upload until subscription. runBlocking then blocks the subscribing
    // thread until the suspend call returns, so the scheduler decides which thread waits.
    return FileObservable.getBitmapBytesObservable(app, imageUri, 90)
        .map(bytes -> RequestBody.create(MediaType.parse("image/*"), bytes))
        .flatMap(body -> Observable.fromCallable(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.uploadImage(body, cont))));
  }
}
