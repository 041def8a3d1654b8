/*
 * Shows an indeterminate progress dialog that an outside touch cannot cancel. Its message comes
 * from either a string resource or a literal string in the fragment arguments. The static
 * factories fill the arguments and onCreateDialog reads them back. Show and dismiss are paired
 * through one tag, the class's simple name, so dismiss finds whatever instance show added.
 */
package com.valnotix.wiw.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

@Deprecated
public class ProgressFragment extends AppCompatDialogFragment {

  private static final String MESSAGE_LOOKUP_KEY = "Progress.Message.Key";
  private static final String MESSAGE_RESOURCE_LOOKUP_KEY = "Progress.Message.ResourceKey";

  public static ProgressFragment newInstance(int messageResId) {
    Bundle args = new Bundle();
    args.putInt(MESSAGE_RESOURCE_LOOKUP_KEY, messageResId);

    ProgressFragment progressFragment = new ProgressFragment();
    progressFragment.setArguments(args);
    return progressFragment;
  }

  public static ProgressFragment newInstance(String message) {
    Bundle args = new Bundle();
    args.putString(MESSAGE_LOOKUP_KEY, message);

    ProgressFragment progressFragment = new ProgressFragment();
    progressFragment.setArguments(args);
    return progressFragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();

    ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setIndeterminate(true);

    // A missing int key reads as 0, so a fragment built with newInstance(String) takes the else
    // branch. For example, newInstance("Saving") leaves the resource key absent, and the dialog
    // shows "Saving".
    int messageRes = args.getInt(MESSAGE_RESOURCE_LOOKUP_KEY);
    if (messageRes != 0) {
      dialog.setMessage(getString(messageRes));
    } else {
      dialog.setMessage(args.getString(MESSAGE_LOOKUP_KEY, ""));
    }

    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }

  public void show(FragmentManager fragmentManager) {
    // A null manager makes both show and dismiss silent no-ops.
    if (fragmentManager == null) {
      return;
    }

    show(fragmentManager, ProgressFragment.class.getSimpleName());
  }

  public static void dismiss(FragmentManager fragmentManager) {
    if (fragmentManager == null) {
      return;
    }

    Fragment progressFragment = fragmentManager.findFragmentByTag(ProgressFragment.class.getSimpleName());
    if (progressFragment != null) {
      ((DialogFragment) progressFragment).dismiss();
    }
  }
}
