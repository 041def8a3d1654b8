/*
 * Gives typed access to the list_item_motivation layout, which holds a label, a check ImageView, a
 * divider and a nested RecyclerView. inflate creates the tree and passes its root to bind, which
 * looks up the four views by id in order. Only when all four are found does it build the binding;
 * otherwise it throws a NullPointerException carrying the resource name of the first id missing.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemMotivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any kind of view that carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView motivationLabel;

  /**
   * The nested RecyclerView is bound like any other view; its adapter and layout manager are not
   * set in this class.
   */
  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final ImageView selectedCheck;

  /**
   * Only bind calls this constructor, after all four lookups succeed, so no field is null.
   */
  private ListItemMotivationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView motivationLabel, @NonNull RecyclerView relatedList,
      @NonNull ImageView selectedCheck) {
    this.rootView = rootView;
    this.divider = divider;
    this.motivationLabel = motivationLabel;
    this.relatedList = relatedList;
    this.selectedCheck = selectedCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the ConstraintLayout root; attaching, if
    // requested, needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_motivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMotivationBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block with id still naming that view; the lookups
    // that follow it are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.motivationLabel;
      TextView motivationLabel = ViewBindings.findChildViewById(rootView, id);
      if (motivationLabel == null) {
        break missingId;
      }

      id = R.id.relatedList;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      // This lookup uses the snake-case id selected_check while the field is named selectedCheck;
      // the error would name the id form.
      id = R.id.selected_check;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemMotivationBinding((ConstraintLayout) rootView, divider, motivationLabel,
          relatedList, selectedCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
