/*
 * Binds the work chat message action bottom sheet, a LinearLayout root, to typed fields for its
 * add-reaction, copy-text, edit and delete rows plus a separate delete label TextView. Either
 * inflate overload inflates the layout detached and passes it to bind. bind resolves all five
 * children by ID in a fixed order and constructs the holder only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing ID, so callers can use the
 * fields without null checks.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BottomSheetWorkchatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addReactionButton;

  @NonNull
  public final LinearLayout copyTextButton;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final LinearLayout deleteMessageButton;

  @NonNull
  public final LinearLayout editMessageButton;

  /**
   * Private so that bind, which validates each view first, is the only way to build an instance.
   */
  private BottomSheetWorkchatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addReactionButton, @NonNull LinearLayout copyTextButton,
      @NonNull TextView deleteButtonText, @NonNull LinearLayout deleteMessageButton,
      @NonNull LinearLayout editMessageButton) {
    this.rootView = rootView;
    this.addReactionButton = addReactionButton;
    this.copyTextButton = copyTextButton;
    this.deleteButtonText = deleteButtonText;
    this.deleteMessageButton = deleteMessageButton;
    this.editMessageButton = editMessageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWorkchatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWorkchatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root stays detached, so the root itself is what
    // bind receives.
    View root = inflater.inflate(R.layout.bottom_sheet_workchat_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWorkchatMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Checks run in order: addReactionButton, copyTextButton, deleteButtonText,
    // deleteMessageButton, editMessageButton. If both delete views are missing, only
    // deleteButtonText is reported, since it comes first.
    missingId: {
      id = R.id.addReactionButton;
      LinearLayout addReactionButton = ViewBindings.findChildViewById(rootView, id);
      if (addReactionButton == null) {
        break missingId;
      }

      id = R.id.copyTextButton;
      LinearLayout copyTextButton = ViewBindings.findChildViewById(rootView, id);
      if (copyTextButton == null) {
        break missingId;
      }

      id = R.id.deleteButtonText;
      TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.deleteMessageButton;
      LinearLayout deleteMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessageButton == null) {
        break missingId;
      }

      id = R.id.editMessageButton;
      LinearLayout editMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (editMessageButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different type throws
      // ClassCastException.
      return new BottomSheetWorkchatMessageBinding((LinearLayout) rootView, addReactionButton,
          copyTextButton, deleteButtonText, deleteMessageButton, editMessageButton);
    }
    // Converts the failing numeric ID into its full resource name, for example one ending in
    // :id/editMessageButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
