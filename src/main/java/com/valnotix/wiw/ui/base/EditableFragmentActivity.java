/*
 * Base activity that hosts editing fragments and runs three background operations: refresh, submit
 * and delete. Each operation sets an in-progress flag, runs its data step in an AsyncTask, and
 * clears the flag in onPostExecute. The flag decides whether the matching action bar item shows an
 * indeterminate spinner. The options menu is built in onCreateOptionsMenu with a save item and a
 * delete item. Their visibility is recomputed from the currently displayed fragment whenever the
 * fragment back stack changes. The menu field stays null until the menu is created, so every
 * helper that uses it either checks for null or is reached only after it is set.
 */
package com.valnotix.wiw.ui.base;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.valnotix.core.event.DeleteListener;
import com.cynovio.core.event.RefreshListener;
import com.valnotix.core.event.SubmitListener;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class EditableFragmentActivity extends BaseActivity implements RefreshableUIController, SubmittableUIController, DeletableUIController, FragmentManager.OnBackStackChangedListener {
    private static final String LOGTAG = EditableFragmentActivity.class.getSimpleName();
    /**
     * Null until onCreateOptionsMenu runs; the visibility and progress helpers below depend on it.
     */
    private Menu mOptionsMenu;
    /**
     * Each flag is set before its AsyncTask starts and cleared in that task's onPostExecute; the
     * ensure*ProgressSet helpers read these flags to choose between the spinner and the plain
     * item.
     */
    private boolean mRefreshInProgress = false;
    private boolean mSubmitInProgress = false;
    private boolean mDeleteInProgress = false;
    /**
     * One list per operation, managed through the add, remove and removeAll methods; ArrayList.add
     * accepts duplicates, and remove drops only the first equal entry.
     */
    private List<RefreshListener> mRefreshListeners = new ArrayList<>();
    private List<SubmitListener> mSubmitListeners = new ArrayList<>();
    private List<DeleteListener> mDeleteListeners = new ArrayList<>();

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

        // Registered here and removed in onDestroy, so menu visibility is recomputed on back-stack
        // changes only while the activity is alive.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    public void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Stored before setup, because setupOptionsMenuForAllModes and the later visibility and
        // progress helpers all read this field.
        mOptionsMenu = menu;

        setupOptionsMenuForAllModes();

        return true;
    }

    /**
     * Runs from the refresh task's onPreExecute, after refresh() has already set the flag to true,
     * so the refresh item shows the spinner.
     */
    public void performUIUpdateBeforeRefresh() {
        ensureRefreshProgressSet();
    }

    /**
     * Runs after onPostExecute has cleared the flag, so the spinner is removed before invalidate()
     * is called.
     */
    public void performUIUpdateAfterRefresh() {
        ensureRefreshProgressSet();
        invalidate();
    }

    public void refresh(long aTimeMs) {
        // A call made while a refresh is running is dropped, not queued: only a log line is
        // written and no second task starts.
        if (mRefreshInProgress) {
            Log.d(LOGTAG, "Coalesced subsequent refresh request since one is already in progress");
        }
        else {
            // Set before execute() so that onPreExecute sees true and any call that follows is
            // coalesced.
            mRefreshInProgress = true;

            AsyncTask<Void, Void, Void> refreshTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    performUIUpdateBeforeRefresh();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    // Runs on the AsyncTask worker thread; onPreExecute and onPostExecute run on
                    // the main thread, so all menu changes stay on the UI thread.
                    refreshData();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aResult) {
                    // Cleared before the UI hook so that ensureRefreshProgressSet reads false and
                    // removes the spinner; in the opposite order the spinner would remain.
                    mRefreshInProgress = false;
                    performUIUpdateAfterRefresh();
                }
            };

            refreshTask.execute();
        }
    }

    public void addRefreshListener(RefreshListener refreshListener) {
        mRefreshListeners.add(refreshListener);
    }

    public void removeRefreshListener(RefreshListener refreshListener) {
        mRefreshListeners.remove(refreshListener);
    }

    public void removeAllRefreshListeners() {
        mRefreshListeners.clear();
    }

    @Override
    public boolean isRefreshInProgress() {
        return mRefreshInProgress;
    }

    public void submit() {
        // If the readiness check fails, nothing happens: the flag stays false and no task starts.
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
                    mSubmitInProgress = false;
                    performUIUpdateAfterSubmission();
                }
            };

            submitTask.execute();
        }
    }

    public void addSubmitListener(SubmitListener submitListener) {
        mSubmitListeners.add(submitListener);
    }

    public void removeSubmitListener(SubmitListener submitListener) {
        mSubmitListeners.remove(submitListener);
    }

    public void removeAllSubmitListeners() {
        mSubmitListeners.clear();
    }

    public void performUIUpdateBeforeSubmission() {
        ensureSubmitProgressSet();

        // Forwards the hook only when the displayed fragment itself implements
        // SubmittableUIController; a fragment that implements only SubmitUIControllable is not
        // called.
        Fragment curFrag = getCurrentlyDisplayedFragment();
        if (curFrag instanceof SubmittableUIController) {
            SubmittableUIController submittableFrag = (SubmittableUIController) curFrag;
            submittableFrag.performUIUpdateBeforeSubmission();
        }
    }

    public void performUIUpdateAfterSubmission() {
        ensureSubmitProgressSet();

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
     * Makes the item visible only when a fragment is displayed, is assignable to aType and reports
     * isUserActionEnabled() as true. If the displayed fragment is of another type, the visibility
     * is left unchanged; the callers have already reset it to hidden. With no menu yet, the method
     * does nothing.
     */
    private void determineActionVisibilityForFragmentType(int aMenuItemId, Class<? extends UIControllable> aType) {
        if (mOptionsMenu != null) {
            MenuItem item = mOptionsMenu.findItem(aMenuItemId);
            Fragment currentFrag = getCurrentlyDisplayedFragment();
            if (currentFrag == null) {
                item.setVisible(false);
            }
            else {
                boolean fragmentCorrectType = aType.isAssignableFrom(currentFrag.getClass());
                if (fragmentCorrectType) {
                    boolean operationEnabled = aType.cast(currentFrag).isUserActionEnabled();
                    item.setVisible(operationEnabled);
                }
            }
        }
    }

    private void determineActionVisibility() {
        determinePrimaryActionVisibility();
        determineSecondaryActionVisibility();
    }

    /**
     * Hiding the item first means the save item ends up hidden when no fragment is displayed or
     * the fragment is not submittable.
     */
    private void determinePrimaryActionVisibility() {
        // reset the submit button visibility
        mOptionsMenu.findItem(R.id.menu_save).setVisible(false);

        if (isInSubmitMode()) {
            determineActionVisibilityForFragmentType(R.id.menu_save, SubmitUIControllable.class);
        }
    }

    private void determineSecondaryActionVisibility() {
        // reset the delete button visibility
        mOptionsMenu.findItem(R.id.menu_delete).setVisible(false);

        // Delete can appear only when three conditions hold: the fragment is a
        // SubmitUIControllable, the activity allows deletion, and the fragment is also a
        // DeleteUIControllable with user actions enabled. A fragment that implements both
        // interfaces, such as a SubmittableDeletableFragment subclass, can meet the first and last
        // conditions.
        if (isInSubmitMode() && isDeleteAllowed()) {
            determineActionVisibilityForFragmentType(R.id.menu_delete, DeleteUIControllable.class);
        }
    }

    /**
     * Maps the refresh flag onto the refresh item: true sets the indeterminate progress layout as
     * the item's action view, and false clears the action view so the plain item returns.
     */
    private void ensureRefreshProgressSet() {
        if (mOptionsMenu != null) {
            MenuItem refreshItem = mOptionsMenu.findItem(R.id.menu_refresh);

            // don't try to set the progress state if this action item is not present
            if (refreshItem != null) {
                if (isRefreshInProgress()) {
                    refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
                }
                else {
                    refreshItem.setActionView(null);
                }
            }
        }
    }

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

    private void ensureDeleteProgressSet() {
        if (mOptionsMenu != null) {
            MenuItem deleteItem = mOptionsMenu.findItem(R.id.menu_delete);

            // don't try to set the progress state if this action item is not present
            if (deleteItem != null) {
                if (isDeleteInProgress()) {
                    deleteItem.setActionView(R.layout.actionbar_indeterminate_progress);
                }
                else {
                    deleteItem.setActionView(null);
                }
            }
        }
    }

    @Override
    public void onBackStackChanged() {
        // make sure the options menu has been created first
        if (mOptionsMenu != null) {
            determineActionVisibility();
        }
    }

    /**
     * Adds both items each time the menu is created. A click on save calls submit(). A click on
     * delete calls promptUserForDeleteConfirmation() rather than delete(). Visibility is then
     * computed for the fragment shown at that moment.
     */
    private void setupOptionsMenuForAllModes() {
        // order values place the save action before the delete action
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

        MenuItem deleteItem = mOptionsMenu.add(Menu.NONE, R.id.menu_delete, 196608, R.string.description_delete);
        deleteItem.setIcon(getResources().getDrawable(R.drawable.ic_action_delete));
        deleteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        deleteItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem aItem) {
                promptUserForDeleteConfirmation();
                return true;
            }
        });

        determineActionVisibility();
    }

    /**
     * False when no fragment is displayed, because instanceof on null is false.
     */
    public boolean isInSubmitMode() {
        return getCurrentlyDisplayedFragment() instanceof SubmitUIControllable;
    }

    /**
     * Follows the same AsyncTask pattern as refresh and submit: the flag is set first and
     * deleteData() runs in the background. The flag is cleared before the after-hook, so
     * ensureDeleteProgressSet removes the delete item's spinner.
     */
    @Override
    public void delete() {
        mDeleteInProgress = true;

        AsyncTask<Void, Void, Void> deleteTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                performUIUpdateBeforeDeletion();
            }

            @Override
            protected Void doInBackground(Void... params) {
                deleteData();
                return null;
            }

            @Override
            protected void onPostExecute(Void aResult) {
                mDeleteInProgress = false;
                performUIUpdateAfterDeletion();
            }
        };

        deleteTask.execute();
    }

    @Override
    public void addDeleteListener(DeleteListener deleteListener) {
        mDeleteListeners.add(deleteListener);
    }

    @Override
    public void removeDeleteListener(DeleteListener deleteListener) {
        mDeleteListeners.remove(deleteListener);
    }

    @Override
    public void removeAllDeleteListeners() {
        mDeleteListeners.clear();
    }

    @Override
    public void performUIUpdateBeforeDeletion() {
        ensureDeleteProgressSet();
    }

    @Override
    public void performUIUpdateAfterDeletion() {
        ensureDeleteProgressSet();
    }

    @Override
    public boolean isDeleteInProgress() {
        return mDeleteInProgress;
    }

    /**
     * Lets subclasses set the flag directly, outside delete(). The menu is not updated here; the
     * spinner state changes only the next time ensureDeleteProgressSet runs through a before or
     * after hook.
     */
    protected void setIsDeleteInProgress(boolean isDeleteInProgress) {
        mDeleteInProgress = isDeleteInProgress;
    }

    /**
     * The activity always reports user actions as enabled; menu visibility uses the displayed
     * fragment's own isUserActionEnabled instead.
     */
    @Override
    public boolean isUserActionEnabled() {
        return true;
    }

    /**
     * Submission proceeds only when the inherited connectivity check passes; the error string
     * resource id is passed to that check.
     */
    @Override
    public boolean isDataReadyForSubmission() {
        return isInternetConnectivityAvailable(R.string.error_connectivity);
    }
}
