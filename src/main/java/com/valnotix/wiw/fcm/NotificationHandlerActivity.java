/*
 * Routes an opened push notification to a matching screen. UriUtils resolves the intent's data URI
 * into a model class and an id, and the class picks which detail or list activity to start with
 * that id. Routing runs on first creation and for every intent delivered to a running instance,
 * but not when the activity is recreated from saved state. For shift and position targets the
 * activity finishes after launching; for the other types it stays open behind the started screen.
 */
package com.valnotix.wiw.fcm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.valnotix.wiw.R;
import com.valnotix.wiw.analytics.values.ShiftValues;
import com.valnotix.wiw.data.shifts.ShiftViewModel;
import com.valnotix.wiw.di.Injector;
import com.valnotix.wiw.positions.PositionDetailActivity;
import com.valnotix.wiw.requests.list.RequestsListFragment;
import com.valnotix.wiw.schedules.detail.ScheduleDetailActivity;
import com.valnotix.wiw.shift.read.ShiftDetailActivity;
import com.valnotix.wiw.sites.SiteDetailActivity;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.util.UriUtils;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Location;
import com.cynovio.core.model.PositionDataModel;
import com.cynovio.core.model.Request;
import com.cynovio.core.model.Site;
import com.cynovio.core.model.Swap;

import javax.inject.Inject;

public class NotificationHandlerActivity extends BaseAppCompatActivity  {


  @Inject
  FullyAuthAPI api;

  private PositionDetailActivity mPositionFragment;

  public static final String FCM_ACTION_TYPE = "fcm.action";
  public static final String ACTION_REFRESH_KEY = "refresh";

  /**
   * Action types that can travel in the intent under FCM_ACTION_TYPE; NO_ACTION is used when the
   * extra is absent.
   */
  public enum FcmResponseActionType {
    APPROVE_REQUEST,
    DENY_REQUEST,
    TAKE_OPEN_SHIFT,
    NO_ACTION
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fields are injected from the user-scoped component right after super.onCreate, before the
    // layout is set.
    Injector.INSTANCE.getUserComponent().inject(this);

    setTitle(R.string.app_name);

    setContentView(R.layout.activity_gcm_intent);
    // A null saved state means a fresh launch. On recreation the intent was already routed, so
    // routing is skipped to avoid opening the target screen a second time.
    if (savedInstanceState == null) {
      beginLoadFragment(getIntent());
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Handles intents that reach the existing instance, so each later notification is routed as
    // well.
    beginLoadFragment(intent);
  }

  public void beginLoadFragment(Intent intent) {
    Uri uri = intent.getData();

    // An intent without a data URI is ignored, and the activity stays on its own layout.
    if (uri != null) {
      FragmentManager fm = getSupportFragmentManager();
      fm.beginTransaction();
      Bundle fragmentBundle = new Bundle();

      if (intent.getBooleanExtra(ACTION_REFRESH_KEY, false)) {
        fragmentBundle.putBoolean(ACTION_REFRESH_KEY, true);
      }
      if (intent.hasExtra(FCM_ACTION_TYPE)) {
        fragmentBundle.putSerializable(
            FCM_ACTION_TYPE,
            (FcmResponseActionType) intent.getSerializableExtra(FCM_ACTION_TYPE)
        );
      } else {
        fragmentBundle.putSerializable(FCM_ACTION_TYPE, FcmResponseActionType.NO_ACTION);
      }

      Class clazz = UriUtils.objectFromUri(uri);
      long id = UriUtils.idFromUri(uri);

      // A URI that resolves to no class closes the activity without opening anything.
      if (clazz == null) {
        finish();
        return;
      }

      // isAssignableFrom is true when the resolved class is the model class or a supertype of it.
      // The checks are separate ifs, so every matching branch starts its activity. For example, a
      // URI resolving to Location reaches only the schedule branch, starts ScheduleDetailActivity
      // with the parsed id, and leaves this activity open.
      if (clazz.isAssignableFrom(ShiftViewModel.class)) {
        startActivity(new ShiftDetailActivity.IntentBuilder(
                this, id, ShiftValues.ShiftSourceValues.PushNotificationShift.INSTANCE.getValue()).build());
        finish();
      }
      if (clazz.isAssignableFrom(PositionDataModel.class)) {
        startActivity(new PositionDetailActivity.IntentBuilder(this, id).build());
        finish();
      }

      if (clazz.isAssignableFrom(Location.class)) {
        startActivity(new ScheduleDetailActivity.IntentBuilder(this, id).build());
      }

      if (clazz.isAssignableFrom(Site.class)) {
        startActivity(new SiteDetailActivity.IntentBuilder(this, id).build());
      }

      if (clazz.isAssignableFrom(Request.class)) {
        startActivity(new RequestsListFragment.RequestsListIntentBuilder(this, null, null).showTimeOffRequest(id).build());
      }

      if (clazz.isAssignableFrom(Swap.class)) {
        RequestsListFragment.RequestsListIntentBuilder listIntentBuilder = new RequestsListFragment.RequestsListIntentBuilder(this, null,null);
        // With an id of 0 the list opens on all shift requests; any other id opens that single
        // request.
        if (id != 0) {
          listIntentBuilder.showShiftRequest(id);
        } else {
          listIntentBuilder.showShiftRequests();
        }
        startActivity(listIntentBuilder.build());
      }
    }
  }
}
