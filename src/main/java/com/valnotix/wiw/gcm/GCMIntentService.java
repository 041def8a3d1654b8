/*
 * Handles GCM callbacks for the app. On registration it posts the token to the REST API, saves the
 * returned device and gives the token to the analytics client. On unregistration it asks the
 * server to drop the device id kept under "device_id" in default preferences, unless the callback
 * is to be ignored. Messages with text become a notification whose tap opens ScheduleActivity;
 * open shifts add a Take button and newly created requests add Accept and Cancel buttons, all
 * routed to NotificationHandlerActivity. Server calls run on the io scheduler and deliver their
 * results on the main thread.
 */
package com.valnotix.wiw.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.segment.analytics.Analytics;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.model.Device;
import com.valnotix.core.model.DeviceRequestBody;
import com.valnotix.core.model.DeviceResponse;
import com.valnotix.core.model.User;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.db.models.Request;
import com.valnotix.wiw.db.models.Shift;
import com.valnotix.wiw.ui.scheduler.ScheduleActivity;
import com.valnotix.wiw.util.UIUtils;
import com.valnotix.wiw.util.UriUtils;

import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The IntentService that handles the GCM messages sent to the application via
 * GoogleServiceFramework
 */
public class GCMIntentService extends GCMBaseIntentService
{
	private static final String  		LOGTAG = GCMIntentService.class.getSimpleName();

	/** Upper bound, in milliseconds, of the random jitter computed for messages without text */
	private static final int TRIGGER_SYNC_MAX_JITTER_MILLIS = 3 * 60 * 1000;

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

	/**
	 * One generator is shared by every message, so successive messages draw from one sequence
	 * instead of seeding a new generator each time.
	 */
	private static final Random sRandom = new Random();

	public GCMIntentService()
	{
		super(GCM_SENDER_ID);
	}


	/**
	 * Method called on device registered
	 **/
	@Override
	protected void onRegistered(Context context, String regId) {
		Log.i(LOGTAG, "Device registered: regId=" + regId);
		User currentUser = CynoVioApplication.getInstance().getUser();

        final CynoVioApplication app = (CynoVioApplication) CynoVioApplication.getInstance();

        final String deviceToken = regId;

        // The server call is not awaited: the analytics token below is set at once, whatever the
        // server answers. map unwraps the response to its Device, the request runs on an io thread
        // and saveDevice runs on the main thread.
        CynoVioRestAdapter.getApi().registerDevice(currentUser.getToken(), currentUser.getId(), new DeviceRequestBody(deviceToken))
            .map(new Func1<DeviceResponse, Device>() {
                @Override
                public Device call(DeviceResponse deviceResponse) {
                    return deviceResponse.getDevice();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Device>() {
                @Override
                public void call(Device device) {
                    Log.d(LOGTAG, "Device registered on server");
                    app.saveDevice(device);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // A failed server registration is only logged and is not retried here.
                    Log.d(LOGTAG, "Error registering device on server");
                }
            });

        Analytics analytics = Analytics.with(CynoVioApplication.getInstance());
        analytics.getAnalyticsContext().putDeviceToken(regId);
	
	}


	/**
	 * Method called on device unregistered
	 * */
	@Override
	protected void onUnregistered(Context context, String regId) {
		Log.i(LOGTAG, "Device unregistered");
		final CynoVioApplication app = (CynoVioApplication) CynoVioApplication.getInstance();
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		/*
		 * Ignore the unregister callback, if and when:
		 *
		 * - we are already registered again
		 *
		 * - or, the application says it should not unregister
		 */
		if (GCMRegistrar.isRegisteredOnServer(context) || !app.shouldUnregister())
		{
	        Log.d(LOGTAG, "Ignoring unregister callback");
		}
		else
		{
			// -1 is the default when no id is stored; with no stored id there is nothing to remove
			// on the server, so no call is made.
			long deviceId = preferences.getLong("device_id",-1);
	        if ( deviceId != -1){
	            // The app's previous-user token and id authorize the call. Success removes the
	            // stored id, while a failure leaves it in place.
	            CynoVioRestAdapter.getApi().unregisterDevice(app.getPreviousUserToken(), app.getPreviousUserId(), deviceId)
	                    .subscribeOn(Schedulers.io())
	                    .observeOn(AndroidSchedulers.mainThread())
	                    .subscribe(new Action1<Void>() {
	                        @Override
	                        public void call(Void aVoid) {
	                            Log.d(LOGTAG, "Device unregistered on server");
	                            preferences.edit().remove("device_id").apply();
	                        }
	                    }, new Action1<Throwable>() {
	                        @Override
	                        public void call(Throwable throwable) {
	                            Log.d(LOGTAG, "Error unregistering device on server");
	                        }
	                    });
	        }
		}
	}


	/**
	 * Method called on message received from server
	 * */
	@Override
	protected void onMessage(Context context, Intent intent)
	{
		// Google TV devices get neither a notification nor the sync log; the message is dropped.
		if ( UIUtils.isGoogleTV(context) )
		{
			return;
		}

		String message = intent.getStringExtra("message");
		/*
		 * GCM messages carrying text are shown in the notification area.
		 */
		if (null != message)
		{
			displayNotification(context, message, intent);
		}
		else
		{
			// Messages without text only log the jitter computed for them
			int jitterMillis = (int) (TRIGGER_SYNC_MAX_JITTER_MILLIS * sRandom.nextFloat());
			String debugMessage = "Received message to trigger sync; jitter = " + jitterMillis + "ms";
			Log.i(LOGTAG, debugMessage);
		}
	}

	/**
	 * With an intent present, type and title are taken from the extras as they are and replace the
	 * defaults. Action falls back to "notify" when absent, and id stays 0 when absent or invalid.
	 */
	private void displayNotification(Context context, String message, Intent intent)
	{
		// currentUser only feeds the log line below; a null user still gets the notification.
		User currentUser = CynoVioApplication.getInstance().getUser();

        String notification_type = "n/a";
        String title = context.getString(R.string.app_name);
        String action = "notify";
        long id=0;

		if (intent != null)
		{
			notification_type = intent.getStringExtra("type");
			title = intent.getStringExtra("title");
			action = intent.getStringExtra("action");
            // The fallback keeps action non-null, so the action.equalsIgnoreCase call further down
            // has a value to compare.
            action = action == null ? "notify" : action;

			// The "id" extra must be a decimal string. A missing or non-numeric value leaves id at 0.
			try {
				id = Long.parseLong(intent.getStringExtra("id"));
			} catch (NumberFormatException e) {
				Log.w(LOGTAG, "Invalid notification id: " + intent.getStringExtra("id"));
			}

		}

        NotificationCompat.Builder mBuilder;
        NotificationManager mNotifyMgr;

        if (currentUser != null){
            CrashlyticsLog.d(LOGTAG, "Creating notification for user with id "+currentUser.getId()+"with TYPE_ID: "+notification_type+": "+String.valueOf(id)+" with action: "+action);

        }else{
            CrashlyticsLog.d(LOGTAG, "Creating notification for null user"+"with TYPE_ID: "+notification_type+": "+String.valueOf(id)+" with action: "+action);

        }



		// CLEAR_TOP together with SINGLE_TOP reuses a ScheduleActivity already in the task and
		// clears the activities above it, so that instance receives the type and id through
		// onNewIntent.
		Intent i = new Intent(context, ScheduleActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
				.putExtra("type",notification_type)
                .putExtra("id",id);

        // The request code is derived from type and id, so each object gets its own pending
        // intent; FLAG_UPDATE_CURRENT only refreshes one for the same type and id.
        final PendingIntent pending = PendingIntent.getActivity(context, (notification_type + ":" + id).hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);

		// setAutoCancel removes the notification once it is tapped. The ticker and the content
		// text both show the message, and the title is null when an intent arrives without a
		// "title" extra.
		mBuilder = new NotificationCompat.Builder(context)
				.setWhen(System.currentTimeMillis())
				.setSmallIcon(R.drawable.ic_notify)
				.setTicker(message)
				.setContentTitle(title)
				.setContentText(message)
				.setContentIntent(pending)
				.setAutoCancel(true);

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(notification);
        // Android reads this pattern as alternating off and on times, starting with off: 0 ms
        // wait, 300 ms buzz, 200 ms pause, 300 ms buzz, 200 ms pause.
        mBuilder.setVibrate(new long[] { 0, 300, 200, 300, 200 });

        // BigTextStyle lets the whole message show when the notification is expanded, instead of a
        // single truncated line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        mBuilder.setStyle(bigTextStyle);

        //action handling
        if ( "openshift".equalsIgnoreCase(notification_type) ) {

            // Putting the literal first means a null type simply does not match and adds no
            // button. The shift's Uri becomes the intent data that NotificationHandlerActivity
            // resolves.
            Intent j = new Intent(context, NotificationHandlerActivity.class)
                    .setData(UriUtils.buildUri(new Shift(id)))
                    .putExtra("take", true)
                    .putExtra("refresh", true);

            final PendingIntent take_pending = PendingIntent.getActivity(context, 0, j, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.addAction(R.drawable.ic_actionmode_publish,"Take", take_pending);
        }

        // Only requests with action "create" get Accept and Cancel buttons; any other request
        // action still shows a plain notification.
        if ( "request".equalsIgnoreCase(notification_type) && action.equalsIgnoreCase("create") ) {

            Intent j = new Intent(context, NotificationHandlerActivity.class)
                    .setData(UriUtils.buildUri(new Request(id)))
                    .putExtra("accept", true)
                    .putExtra("refresh", true);

            final PendingIntent accept_pending = PendingIntent.getActivity(context, 0, j, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.addAction(R.drawable.ic_actionmode_accept, "Accept", accept_pending);

            // Reassigning i does not change the content intent, which was already wrapped in
            // pending above.
            i = new Intent(context, NotificationHandlerActivity.class)
                    .setData(UriUtils.buildUri(new Request(id)))
                    .putExtra("cancel", true)
                    .putExtra("refresh", true);

            // Accept and Cancel are built from the same request and differ only in extras, which
            // PendingIntent matching ignores. Request codes 0 and 1 keep them apart, so
            // FLAG_UPDATE_CURRENT cannot let one overwrite the other.
            final PendingIntent cancel_pending = PendingIntent.getActivity(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.addAction(R.drawable.ic_actionmode_cancel, "Cancel", cancel_pending);

        }

        // The object id doubles as the notification id, so a later notification with the same id
        // replaces this one. All messages without a valid id share id 0.
        int nid = Integer.parseInt( String.valueOf(id) );
        mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(nid, mBuilder.build());
	}


	/**
	 * GCM Registration Error
	 */
	@Override
	public void onError(Context context, String errorId) {
		// The error is only logged; nothing else here reacts to registration errors.
		Log.e(LOGTAG, "Received GCM error: " + errorId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.e(LOGTAG, "Received GCM recoverable error: " + errorId);
		// Returning the base result keeps the library's own decision on whether to retry.
		return super.onRecoverableError(context, errorId);
	}

}
