/*
 * Runs background work for two user actions carried by intents: approving a pending employee and
 * uploading the current user's avatar. Static builders pack an action flag and data into an
 * intent, enqueueWork submits it under this service's fixed job id, and onHandleWork reads the
 * flags back to choose one Rx pipeline. The avatar path shares a static volatile flag with
 * callers. The flag is set when an upload starts and cleared by onUploadCompleted just before an
 * AvatarUploadCompletedEvent is posted on SharedEventFlow.
 */
package com.valnotix.wiw.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.valnotix.wiw.R;
import com.valnotix.wiw.bus.SharedEventFlow;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.fcm.NotificationsReceiver;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.valnotix.wiw.util.FileObservable;
import com.valnotix.wiw.util.NotificationSharedPreferences;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.rx.AppScheduler;
import com.cynovio.core.users.UserResponse;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserIntentService extends NotificationIntentService {

    private static final String LOGTAG = "UserIntentService";

    @Inject
    FullyAuthAPI api;
    @Inject AppPreferences appPreferences;
    @Inject NotificationSharedPreferences notificationSharedPreferences;

    private static final String EXTRA_ACTION_APPROVE = "approve";
    private static final String EXTRA_ACTION_UPLOAD_AVATAR = "upload_avatar";
    private static final String EXTRA_USER_ID = "user_id";
    private static final String EXTRA_AVATAR_URL = "avatar_url";

    /**
     * Every intent enqueued here shares this one job id, read from UniqueIntentServiceIDs.USER
     * when the class loads.
     */
    private static final int UNIQUE_JOB_ID = UniqueIntentServiceIDs.USER.getId();
    /**
     * Static so callers can poll isUploadRunning() without an instance, and volatile so a write on
     * one thread is seen by reads on others.
     */
    private static volatile boolean isUploadRunning = false;

    public UserIntentService() {
        // Injection runs in the constructor, so api and the preference fields are set before
        // onHandleWork can use them.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, UserIntentService.class, UNIQUE_JOB_ID, work);
    }

    public static Intent newApproveEmployeeIntent(Context context, long userId) {
        // The intent is addressed to NotificationsReceiver, not to this service. It carries the
        // approve flag, the user id and an action read from a string resource.
        Intent intent = new Intent(context, NotificationsReceiver.class);
        intent.putExtra(EXTRA_ACTION_APPROVE, true);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.setAction(context.getString(R.string.fcm_action_approve_employee));
        return intent;
    }

    public static Intent newUploadAvatarIntent(Context context, Uri imageUri, String imagePath) {
        Intent intent = new Intent(context, UserIntentService.class);
        intent.putExtra(EXTRA_ACTION_UPLOAD_AVATAR, true);
        intent.putExtra(EXTRA_AVATAR_URL, imagePath);
        // The content Uri travels as the intent data, and that is what onHandleWork passes to
        // uploadAvatar.
        intent.setData(imageUri);
        return intent;
    }

    public static boolean isUploadRunning() {
        return isUploadRunning;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // A missing user id reads as -1, which fails the userId > 0 test, so approval is skipped
        // even when the flag is set. Approval is tested first, so an intent carrying both flags
        // only approves.
        long userId = intent.getLongExtra(EXTRA_USER_ID, -1);
        if (intent.getBooleanExtra(EXTRA_ACTION_APPROVE, false) && userId > 0) {

            approveEmployee(userId);

        } else if (intent.getBooleanExtra(EXTRA_ACTION_UPLOAD_AVATAR, false)) {

            uploadAvatar(intent.getData());

        }
    }

    private void approveEmployee(long userId) {
        // Fetches the user, marks that object activated in place, then sends the same object back
        // through updateUser under the same id. A failure in either request lands in the error
        // handler.
        api.getUserById(userId)
                .map(UserResponse::getUser)
                .doOnNext((user) -> user.setActivated(true))
                .flatMap((userToUpdate) -> api.updateUser(userId, userToUpdate))
                .compose(new AppScheduler<>())
                .subscribe(
                        (user) -> {
                            // We don't really care about the result here, just dismiss the
                            // notification and show the user a toast
                            dismissNotification(notificationSharedPreferences.id());
                            showToast(R.string.toast_message_employee_approved);
                        },
                        (error) -> {
                            CrashlyticsLog.e(LOGTAG, error.getMessage(), error);
                            showToast(R.string.toast_message_error_approve_employee);
                        }
                );
    }

    private void uploadAvatar(Uri imageUri) {
        isUploadRunning = true;

        // The resized stream's bytes become a request body typed image/jpg, which uploadUserAvatar
        // sends. Success and failure both reach onUploadCompleted, so the flag set above is
        // cleared either way.
        FileObservable.getMediaStoreResizedBitmapStream(getContentResolver(), imageUri, 25)
                .map((stream) -> RequestBody.create(MediaType.parse("image/jpg"), stream.toByteArray()))
                .flatMap((fileToUpload) -> api.uploadUserAvatar(fileToUpload))
                .compose(new AppScheduler<>())
                .subscribe(
                        avatarSuccessResponse -> onUploadCompleted(true),
                        (throwable -> onUploadCompleted(false)));
    }

    private void onUploadCompleted(boolean wasSuccessful) {
        // The flag is cleared before the event is sent, so a listener that calls isUploadRunning()
        // in response already sees false.
        isUploadRunning = false;
        SharedEventFlow.INSTANCE.sendEvent(new AvatarUploadCompletedEvent(wasSuccessful));
    }

    /**
     * Holds only whether the upload succeeded; one is posted per upload attempt.
     */
    public static class AvatarUploadCompletedEvent {

        private boolean successful;

        public AvatarUploadCompletedEvent(boolean successful) {
            this.successful = successful;
        }

        public boolean isSuccessful() {
            return successful;
        }
    }
}
