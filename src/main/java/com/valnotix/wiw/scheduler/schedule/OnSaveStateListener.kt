/*
 * Callback contract for writing the holder's current state into an outgoing Bundle.
 */
package com.valnotix.wiw.scheduler.schedule

import android.os.Bundle

interface OnSaveStateListener {
  fun saveState(outState: Bundle)
}
