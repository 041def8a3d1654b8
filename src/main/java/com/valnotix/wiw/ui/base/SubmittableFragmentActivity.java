/*
 * Base activity for screens with a single save action. Its options menu gets one always-visible
 * save item whose click calls submit(). submit() runs submitData() in an AsyncTask when the
 * connectivity check passes. An in-progress flag, set before the task starts and cleared in
 * onPostExecute, decides whether the save item shows a spinner. The activity has no refresh or
 * delete support and does not listen to the fragment back stack.
 */
package com.valnotix.wiw.ui.base;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.valnotix.core.event.SubmitListener;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A version of {@link EditableFragmentActivity} that only uses a submit button
 */
public abstract class SubmittableFragmentActivity extends BaseActivity implements SubmittableUIController {
    private static final String LOGTAG = SubmittableFragmentActivity.class.getSimpleName();
    /**
     * Null until onCreateOptionsMenu runs; ensureSubmitProgressSet checks for null, but the setup
     * and visibility methods are reached only after the field is set.
     */
    private Menu mOptionsMenu;
    private boolean mSubmitInProgress = false;
    private List<SubmitListener> mSubmitListeners = new ArrayList<>();

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);

        // This check only logs; a null user does not stop the activity from being created.
        if (getApp().getUser() != null) {
            CrashlyticsLog.d(LOGTAG, "onCreate() called in " + LOGTAG);
        }
        else {
            CrashlyticsLog.e(LOGTAG, "Current user is null, this is unexpected.");
        }
    }
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Stored before setup, because setupOptionsMenuForAllModes and determineActionVisibility
        // dereference it without a null check.
        mOptionsMenu = menu;

        setupOptionsMenuForAllModes();

        return true;
    }

    @Override
    public void submit() {
        // If the connectivity check fails, nothing happens: the flag stays false and no task
        // starts.
        if (isDataReadyForSubmission()) {
            mSubmitInProgress = true;
            AsyncTask<Void, Void, Void> submitTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    performUIUpdateBeforeSubmission();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    submitData();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aResult) {
                    // Cleared before the hook so ensureSubmitProgressSet reads false and removes
                    // the spinner from the save item.
                    mSubmitInProgress = false;
                    performUIUpdateAfterSubmission();
                }
            };

            submitTask.execute();
        }
    }

    @Override
    public void addSubmitListener(SubmitListener submitListener) {
        mSubmitListeners.add(submitListener);
    }

    @Override
    public void removeSubmitListener(SubmitListener submitListener) {
        mSubmitListeners.remove(submitListener);
    }

    @Override
    public void removeAllSubmitListeners() {
        mSubmitListeners.clear();
    }

    @Override
    public void performUIUpdateBeforeSubmission() {
        // Only shows the spinner; the displayed fragment is notified in the after-hook, not here.
        ensureSubmitProgressSet();
    }

    @Override
    public void performUIUpdateAfterSubmission() {
        ensureSubmitProgressSet();

        // Forwards the hook only when the displayed fragment implements SubmittableUIController;
        // other fragments get no call.
        Fragment curFrag = getCurrentlyDisplayedFragment();
        if (curFrag instanceof SubmittableUIController) {
            SubmittableUIController submittableFrag = (SubmittableUIController) curFrag;
            submittableFrag.performUIUpdateAfterSubmission();
        }
    }

    @Override
    public boolean isSubmitInProgress() {
        return mSubmitInProgress;
    }

    /**
     * Called once, from menu setup; no back-stack listener re-runs it when fragments change.
     */
    private void determineActionVisibility() {
        // the submit button is always shown
        mOptionsMenu.findItem(R.id.menu_save).setVisible(true);
    }


    /**
     * True sets the indeterminate progress layout as the save item's action view; false clears it
     * so the plain save icon returns.
     */
    private void ensureSubmitProgressSet() {
        if (mOptionsMenu != null) {
            MenuItem submitItem = mOptionsMenu.findItem(R.id.menu_save);

            // don't try to set the progress state if this action item is not present
            if (submitItem != null) {
                if (isSubmitInProgress()) {
                    submitItem.setActionView(R.layout.actionbar_indeterminate_progress);
                }
                else {
                    submitItem.setActionView(null);
                }
            }
        }
    }

    private void setupOptionsMenuForAllModes() {
        // Uses the same id, order value and icon as the save item in EditableFragmentActivity, so
        // the save action looks the same in both activities.
        MenuItem submitItem = mOptionsMenu.add(Menu.NONE, R.id.menu_save, 131072, R.string.description_save);
        submitItem.setIcon(getResources().getDrawable(R.drawable.ic_action_submit));
        submitItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        submitItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem aItem) {
                submit();
                return true;
            }
        });

        determineActionVisibility();
    }


    /**
     * Submission proceeds only when the inherited connectivity check passes; the error string
     * resource id is passed to that check.
     */
    public boolean isDataReadyForSubmission() {
        return isInternetConnectivityAvailable(R.string.error_connectivity);
    }


}

// TODO: listeners are not being called
