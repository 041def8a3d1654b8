/*
 * Sends one chat message to a Twilio Channel as queued background work, uploading the attached
 * image first when the message has one. onHandleWork injects user-scoped dependencies, reads the
 * PendingMessage extra and calls sendMessage. sendMessage subscribes to the send and then blocks
 * on a CountDownLatch until handleMessageSent or handleError counts it down. Both outcomes mark a
 * MessageSendEvent and post it on RxBus, so listeners learn the result; success also logs an
 * analytics event.
 */
package com.valnotix.wiw.chat.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.valnotix.wiw.bus.RxBus;
import com.valnotix.wiw.chat.MercuryMetadata;
import com.valnotix.wiw.chat.MessageSendEvent;
import com.valnotix.wiw.chat.PendingMessage;
import com.valnotix.wiw.chat.twilio.rx.MessageSendObservable;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.services.UniqueIntentServiceIDs;
import com.valnotix.wiw.ui.chat.widget.MessageAttachmentUploader;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.twilio.chat.Channel;
import com.twilio.chat.Message;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.rx.AppScheduler;
import com.cynovio.core.rx.ImmediateScheduler;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;

public class MessageSendIntentService extends JobIntentService {
    private static final int UNIQUE_JOB_ID = UniqueIntentServiceIDs.MESSAGE_SEND.getId();

    static final String EXTRA_PENDING_MESSAGE = "pending_message";

    private static final String LOGTAG = MessageSendIntentService.class.getSimpleName();

    @Inject
    User currentUser;
    @Inject
    AppPreferences prefs;
    @Inject
    MessageAttachmentUploader attachmentUploader;
    @Inject
    AnalyticsLogger analyticsLogger;
    @Inject
    Account account;

    /**
     * The public constructor sets AppScheduler and the package-private one sets
     * ImmediateScheduler; sendMessage applies it to the send Observable.
     */
    private Observable.Transformer<Message, Message> scheduleTransformer;
    /**
     * sendMessage makes a new latch with count one on each call, before it subscribes. With an
     * immediate scheduler the send can finish inside subscribe, so a handler would count down a
     * latch that did not exist yet.
     */
    private CountDownLatch doneSignal;
    /**
     * Uploader passed to the package-private constructor; kept so injection does not replace it.
     */
    private MessageAttachmentUploader suppliedUploader;

    /**
     * Enqueues work with the JobIntentService
     * NOTE: for API <26, the JobIntentService acts as a simple Service
     */
    public static void enqueueWork(Context context, Intent work) {
        JobIntentService.enqueueWork(
                context,
                MessageSendIntentService.class,
                UNIQUE_JOB_ID,
                work
        );
    }

    /**
     * The PendingMessage travels as a Parcelable extra and is read back with getParcelableExtra in
     * onHandleWork.
     */
    public static Intent newMessageSendIntent(Context context, PendingMessage message) {
        Intent i = new Intent(context, MessageSendIntentService.class);
        i.putExtra(EXTRA_PENDING_MESSAGE, message);
        return i;
    }

    /**
     * The system uses this constructor to create the service. No uploader is supplied, so the
     * injected one is used.
     */
    public MessageSendIntentService() {
        scheduleTransformer = new AppScheduler<>();
    }

    /**
     * Uses an immediate scheduler so the send runs synchronously.
     */
    MessageSendIntentService(MessageAttachmentUploader attachmentUploader) {
        this.attachmentUploader = attachmentUploader;
        this.suppliedUploader = attachmentUploader;
        this.scheduleTransformer = new ImmediateScheduler<>();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Injector.INSTANCE.getUserComponent().inject(this);
        // Injection overwrites attachmentUploader, so a supplied uploader is put back afterwards.
        // Swapping these two steps would lose it.
        if (suppliedUploader != null) {
            attachmentUploader = suppliedUploader;
        }

        // sendMessage uses message at once, so the intent is expected to carry this extra.
        PendingMessage message = intent.getParcelableExtra(EXTRA_PENDING_MESSAGE);

        sendMessage(message);
    }

    /**
     * Send a message to Twilio and block until it has been sent or has failed.
     */
    void sendMessage(PendingMessage message) {
        MessageSendEvent messageSendEvent = new MessageSendEvent(message);
        Channel channel = message.getChannel();

        // The metadata carries the account ID, user ID and login ID, each turned to text with
        // String.valueOf, plus the platform string.
        JSONObject metadata = new MercuryMetadata(
                String.valueOf(account.getId()),
                String.valueOf(currentUser.getId()),
                String.valueOf(currentUser.getLoginId()),
                "android"
        ).getJsonObject();

        Observable<Message> twilioMessageObservable;

        // With an image, the upload runs first and its media is sent with null text. Without one,
        // the text is sent with null media.
        if (message.getPendingImageUri() != null) {
            Log.d(LOGTAG, "Uploading image...");

            twilioMessageObservable = attachmentUploader.observeUpload(message.getPendingImageUri())
                    .flatMap(media -> MessageSendObservable.send(channel, null, media, message, metadata));
        } else {
            twilioMessageObservable =
                    MessageSendObservable.send(channel, message.getText(), null, message, metadata);
        }

        this.doneSignal = new CountDownLatch(1);

        // Nothing is returned from here; callers learn the result only through the RxBus events
        // that the two handlers post.
        twilioMessageObservable.compose(scheduleTransformer)
                .subscribe(
                        response -> handleMessageSent(messageSendEvent),
                        error -> handleError(messageSendEvent, error)
                );

        // Block thread while IntentService handles all work
        try {
            // This keeps onHandleWork from returning, so JobIntentService does not treat the work
            // as finished until a handler counts down. If the wait is interrupted, handleError
            // posts a failure and releases the latch.
            doneSignal.await();
        } catch (InterruptedException e) {
            handleError(messageSendEvent, e);
        }
    }

    /**
     * The event is marked sent before it is posted, so listeners see the final state. The latch is
     * released last, after the analytics call logs the channel SID.
     */
    private void handleMessageSent(MessageSendEvent sendEvent) {
        sendEvent.setSent();
        RxBus.send(sendEvent);

        Channel ch = sendEvent.getPendingMessage().getChannel();

        analyticsLogger.logChatMessageSentEvent(ch.getSid(), currentUser);

        Log.d(LOGTAG, "Message sent successfully");
        doneSignal.countDown();
    }

    /**
     * Reports to Crashlytics and logcat, marks the event failed and posts it. This is also reached
     * from an interrupted await, and it releases the latch each time it runs.
     */
    private void handleError(MessageSendEvent sendEvent, Throwable e) {
        CrashlyticsLog.e(LOGTAG, e.getMessage(), e);
        sendEvent.setFailed();
        RxBus.send(sendEvent);

        Log.e(LOGTAG, "Message send failed: "+e.getMessage());
        doneSignal.countDown();
    }
}
