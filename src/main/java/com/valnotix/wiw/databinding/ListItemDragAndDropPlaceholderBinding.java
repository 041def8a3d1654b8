/*
 * Wraps a drag-and-drop placeholder row whose layout exposes no child views, so the binding holds
 * only its CardView root. Both inflate methods hand the new view to bind, which just checks for
 * null and casts.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ListItemDragAndDropPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ListItemDragAndDropPlaceholderBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDragAndDropPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDragAndDropPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card itself rather than the parent because attach is false. Any requested
    // attachment happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_drag_and_drop_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDragAndDropPlaceholderBinding bind(@NonNull View rootView) {
    // This is the only check, because there are no children to look up; a null root fails here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout root to be a CardView; any other type throws ClassCastException.
    return new ListItemDragAndDropPlaceholderBinding((CardView) rootView);
  }
}
