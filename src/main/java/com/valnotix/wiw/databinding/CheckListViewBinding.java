/*
 * Binds the check_list_view layout, whose LinearLayout root must contain a RecyclerView with id
 * check_list_recycler. inflate creates the tree and passes it to bind. bind throws a
 * NullPointerException naming that id if the list is absent, or a ClassCastException if the root
 * is not a LinearLayout.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class CheckListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkListRecycler;

  private CheckListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checkListRecycler) {
    this.rootView = rootView;
    this.checkListRecycler = checkListRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only provides layout params; the root is added to parent
   * afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static CheckListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_list_recycler;
      RecyclerView checkListRecycler = rootView.findViewById(id);
      if (checkListRecycler == null) {
        break missingId;
      }

      return new CheckListViewBinding((LinearLayout) rootView, checkListRecycler);
    }
    // Only one lookup exists, so when this line runs id is always R.id.check_list_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
