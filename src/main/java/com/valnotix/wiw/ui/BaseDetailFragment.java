package com.valnotix.wiw.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.wiw.db.DatabaseHelper;
import com.valnotix.wiw.db.models.User;
import com.valnotix.wiw.ui.widget.ProgressDialogFragment;

import java.sql.SQLException;

/**
 * Base for the detail screens: gives them activity-style helpers that act on their host, a
 * progress dialog that can be cancelled by id, and one running background task (mTask).
 */
public abstract class BaseDetailFragment extends Fragment {
    private static final String PROGRESS_DIALOG_TAG = "BaseDetailFragment.progress";

    /**
     * The background call in flight, if any; subclasses cancel it from onProgressCancel.
     */
    protected AsyncTask mTask;

    /**
     * Called when the user cancels a progress dialog shown with a positive cancel id.
     */
    public void onProgressCancel(int cancelId) {
    }

    /**
     * Key presses forwarded by the host; not handled by default.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void showProgressDialog(String aMessage) {
        showProgressDialog(aMessage, 0);
    }

    public void showProgressDialog(String aMessage, int aCancelId) {
        if (isAdded()) {
            dismissProgressDialog();
            ProgressDialogFragment.newInstance(aMessage, aCancelId).show(getChildFragmentManager(), PROGRESS_DIALOG_TAG);
        }
    }

    public void dismissProgressDialog() {
        if (isAdded()) {
            Fragment dialog = getChildFragmentManager().findFragmentByTag(PROGRESS_DIALOG_TAG);
            if (dialog instanceof DialogFragment) {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Finds a view in this fragment's view, or null before the view exists.
     */
    public <T extends View> T findViewById(int aId) {
        View root = getView();
        return root != null ? (T) root.findViewById(aId) : null;
    }

    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public boolean isFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    public void setTitle(String aTitle) {
        if (getActivity() != null) {
            getActivity().setTitle(aTitle);
        }
    }

    public void invalidateOptionsMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    public void runOnUiThread(Runnable aAction) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(aAction);
        }
    }

    public Context getApplicationContext() {
        return requireContext().getApplicationContext();
    }

    public DatabaseHelper getDatabaseHelper() {
        return DatabaseHelper.getDatabaseHelper(requireContext());
    }

    /**
     * The logged-in user's row in the local database, or null when no one is logged in or the row
     * is not stored.
     */
    public User getCurrentUser() {
        com.valnotix.core.model.User user = CynoVioBaseApplication.getInstance().getUser_2();
        if (user == null) {
            return null;
        }
        try {
            return getDatabaseHelper().getUserDao().queryForId(user.getId());
        } catch (SQLException e) {
            return null;
        }
    }
}
