/*
 * Same Flurry session start and stop as WiwActivity, for screens that extend the support library's
 * FragmentActivity and so cannot extend WiwActivity.
 */
package com.valnotix.wiw;

import android.support.v4.app.FragmentActivity;

import com.flurry.android.FlurryAgent;

public class WiwFragmentActivity extends FragmentActivity {

    @Override
    public void onStart() {
      super.onStart();
      // Begin logging session
      FlurryAgent.onStartSession(this, getString(R.string.flurry_id));
    }

    @Override
    public void onStop() {
      super.onStop();
      // End logging session
      FlurryAgent.onEndSession(this);
    }
}
