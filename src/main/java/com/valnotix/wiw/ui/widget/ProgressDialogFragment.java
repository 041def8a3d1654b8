/*
 * Shows an indeterminate progress dialog whose message and optional cancel id travel through the
 * fragment arguments, so they survive re-creation. The newInstance overloads build those
 * arguments, and onCreateDialog reads them back. With a positive cancel id the dialog can be
 * cancelled, and the cancel reports that id to a parent BaseDetailFragment; otherwise it stays up
 * until dismissed in code.
 */
package com.valnotix.wiw.ui.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.BaseDetailFragment;

@Deprecated
public class ProgressDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_CANCEL_ID = "cancel_id";

    public static ProgressDialogFragment newInstance() {
        return newInstance(null);
    }

    public static ProgressDialogFragment newInstance(String message) {
        return newInstance(message, 0);
    }

    /**
     * An empty message or a non-positive id is left out of the bundle, so newInstance("", -3)
     * builds the same dialog as newInstance(): the loading text, not cancelable.
     */
    public static ProgressDialogFragment newInstance(String message, int cancelId) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(message)) {
            args.putString(ARG_MESSAGE, message);
        }
        if (cancelId > 0) {
            args.putInt(ARG_CANCEL_ID, cancelId);
        }
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; the default applies whenever no message key was
        // stored.
        String message = getArguments().getString(ARG_MESSAGE, getString(R.string.loading));
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(message);
        dialog.setIndeterminate(true);

        final int cancelId = getArguments().getInt(ARG_CANCEL_ID, 0);
        if (cancelId > 0) {
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Only a parent fragment of type BaseDetailFragment hears the cancel; with any
                    // other host the dialog simply closes.
                    Fragment f = getParentFragment();
                    if (f instanceof BaseDetailFragment) {
                        ((BaseDetailFragment) f).onProgressCancel(cancelId);
                    }
                }
            });
        } else {
            dialog.setCancelable(false);
        }
        // Back key is always consumed; it only cancels the dialog when a cancel id was given
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (cancelId > 0) {
                        dialog.cancel();
                    }
                    return true;
                }
                // Keys other than back fall through to the dialog's default handling.
                return false;
            }
        });
        return dialog;
    }
}
