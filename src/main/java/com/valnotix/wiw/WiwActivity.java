/*
 * Base activity that opens a Flurry analytics session when the screen starts and closes it when
 * the screen stops.
 */
package com.valnotix.wiw;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

public class WiwActivity extends Activity {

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
