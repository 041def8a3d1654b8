/*
 * Hosts the participant picker for starting a chat and returns the outcome to the caller as an
 * activity result. A participant list fragment can hand off to a new-conversation fragment. While
 * the activity is resumed it registers a receiver that swallows every chat push notification, and
 * it unregisters that receiver on pause. Filter usage reported by the fragments accumulates in a
 * FilterTrackingData object, which survives recreation through the saved state. That object is
 * attached to the result intent whether the user cancels, picks an existing conversation or
 * creates a new one.
 */
package com.valnotix.wiw.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valnotix.wiw.R;
import com.valnotix.wiw.chat.NewConversationParams;
import com.valnotix.wiw.ui.BaseAppCompatActivity;
import com.valnotix.wiw.ui.chat.conversation.NewConversationFragment;
import com.valnotix.wiw.ui.chat.fragment.ChatParticipantListFragment;
import com.valnotix.wiw.ui.chat.fragment.FilterTrackingData;
import com.valnotix.wiw.util.CrashlyticsLog;
import com.twilio.chat.NotificationPayload;
import com.cynovio.core.model.chat.Filter;

import java.util.List;

import rx.functions.Func1;

public class ChatParticipantListActivity extends BaseAppCompatActivity implements ChatParticipantListFragment.ParticipantsListener, NewConversationFragment.NewConversationListener {

  private static final String LOGTAG = ChatParticipantListActivity.class.getSimpleName();

  public static final String EXTRA_EXISTING_CONVERSATION_ID = "existing_conversation_id";
  public static String EXTRA_NEW_CONVERSATION_PARAMS = "new_conversation_params";
  public static final String EXTRA_FILTER_TRACKING_DATA = "filter_tracking_data";

  private FilterTrackingData filterTrackingData;
  /**
   * The predicate returns true for any payload, so no chat notification gets past this receiver
   * while the activity is in the foreground.
   */
  private ChatNotificationAbortReceiver receiver = new ChatNotificationAbortReceiver(
          new Func1<NotificationPayload, Boolean>() {
            @Override
            public Boolean call(NotificationPayload notificationPayload) {
              return true;
            }
          });

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat_participant_list);

    // On recreation the FragmentManager restores the fragment itself, so adding one only on a
    // fresh start avoids stacking a duplicate.
    if (savedInstanceState == null) {
      showChatParticipantListFragment();
    } else {
      Parcelable parcelable = savedInstanceState.getParcelable(EXTRA_FILTER_TRACKING_DATA);
      this.filterTrackingData = (FilterTrackingData) parcelable;
    }

    // Covers both a fresh start and a saved state that lacked the entry; the setters and
    // setResultAndFinish rely on this field being non-null.
    if (this.filterTrackingData == null) {
      this.filterTrackingData = new FilterTrackingData(false, false, true);
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(EXTRA_FILTER_TRACKING_DATA, filterTrackingData);
  }

  @Override
  protected void onResume() {
    super.onResume();
    startAbortingChatNotifications();
  }

  @Override protected void onPause() {
    super.onPause();
    stopAbortingChatNotifications();
  }

  private void startAbortingChatNotifications() {
    receiver.registerReceiver(this);
  }

  private void stopAbortingChatNotifications() {
    // unregisterReceiver throws IllegalArgumentException when the receiver is not registered; that
    // case is logged so onPause does not crash.
    try {
      unregisterReceiver(receiver);
    } catch (IllegalArgumentException illegalArgumentException) {
      CrashlyticsLog.e(LOGTAG, "Failed to unregister receiver");
    }
  }

  private void showChatParticipantListFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    ChatParticipantListFragment chatParticipantListFragment = new ChatParticipantListFragment();
    transaction.replace(R.id.fragment_container, chatParticipantListFragment);
    transaction.commit();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

    // The list fragment gets the first look at every touch. When it reports the event as handled,
    // returning true keeps the normal view hierarchy from also receiving it.
    if (fragment != null && fragment instanceof ChatParticipantListFragment &&
            ((ChatParticipantListFragment) fragment).onTouchEventDispatched(ev)) {
      return true;
    }

    return super.dispatchTouchEvent(ev);
  }

  @Override public void onBackPressed() {
    final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

    // Back from the new-conversation step returns to the list, while back from the list cancels
    // the whole activity.
    if (fragment != null && fragment instanceof NewConversationFragment) {
      onConversationCreationCanceled();
    } else {
      onParticipantSelectionCanceled();
    }
  }

  @Override
  public void onParticipantSelectionCanceled() {
    filterTrackingData.setIsChannelCreated(false);
    // A cancel still carries an Intent so that the tracking data can be attached to it.
    setResultAndFinish(RESULT_CANCELED, new Intent());
    overridePendingTransition(R.anim.hold, R.anim.slide_out_to_right);
  }

  public void setUsedFilters(List<Filter> positionFilters, List<Filter> locationFilters) {
    this.filterTrackingData.addPositionFilters(positionFilters);
    this.filterTrackingData.addLocationFilters(locationFilters);
  }

  public void setFilterHasOpened() {
    this.filterTrackingData.setIsFilterOpened(true);
  }

  @Override
  public void onNewConversationParams(NewConversationParams newConversationParams) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    Fragment newConversationFragment = NewConversationFragment.newInstance(newConversationParams);
    transaction.replace(R.id.fragment_container, newConversationFragment);
    // Putting this step on the back stack is what lets onConversationCreationCanceled pop back to
    // the participant list.
    transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override
  public void onConversationExists(String channelId) {
    filterTrackingData.setIsChannelCreated(true);
    Intent data = new Intent();
    data.putExtra(EXTRA_EXISTING_CONVERSATION_ID, channelId);
    setResultAndFinish(RESULT_OK, data);
  }

  @Override
  public void onConversationCreationCanceled() {
    // Runs the pop synchronously, so the list fragment is showing again by the time this returns.
    getSupportFragmentManager().popBackStackImmediate();
  }

  @Override
  public void onConversationCreate(NewConversationParams newConversationParams) {
    filterTrackingData.setIsChannelCreated(true);
    Intent data = new Intent();
    data.putExtra(EXTRA_NEW_CONVERSATION_PARAMS, newConversationParams);
    setResultAndFinish(RESULT_OK, data);
    overridePendingTransition(R.anim.hold, R.anim.hold);
  }

  /**
   * Every exit path goes through here, so the caller gets the filter tracking data under
   * EXTRA_FILTER_TRACKING_DATA alongside the result code.
   */
  private void setResultAndFinish(int resultCode, Intent data) {
    data.putExtra(EXTRA_FILTER_TRACKING_DATA, this.filterTrackingData);
    setResult(resultCode, data);
    finish();
  }
}
