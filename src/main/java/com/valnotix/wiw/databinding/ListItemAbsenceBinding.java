/*
 * Binds the absence list item layout: a RelativeLayout root and seven required child views,
 * including an avatar, a status chip and the containers around them. inflate loads
 * R.layout.list_item_absence and passes the root to bind. bind resolves the children by id in
 * field order and stops at the first missing one. Callers read the public final fields of the
 * returned binding and can get the root through getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ListItemAbsenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view with this id must be that class or a subclass, or
   * assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView attributionText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h2;

  @NonNull
  public final ConstraintLayout innerStatusLayout;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Typed as AppCompatTextView like attributionText, with the same type requirement on the view
   * behind the id.
   */
  @NonNull
  public final AppCompatTextView statusChip;

  /**
   * Private, so instances exist only after bind has confirmed that all seven views were found.
   */
  private ListItemAbsenceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView attributionText, @NonNull ImageView avatar,
      @NonNull TextView h1, @NonNull TextView h2, @NonNull ConstraintLayout innerStatusLayout,
      @NonNull LinearLayout mainContainer, @NonNull AppCompatTextView statusChip) {
    this.rootView = rootView;
    this.attributionText = attributionText;
    this.avatar = avatar;
    this.h1 = h1;
    this.h2 = h2;
    this.innerStatusLayout = innerStatusLayout;
    this.mainContainer = mainContainer;
    this.statusChip = statusChip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation; attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.list_item_absence, parent, false);
    // parent must be non-null whenever attachToParent is true, or this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAbsenceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so when several views are absent only the first one is reported;
    // for example, if both avatar and statusChip are missing, the message names avatar.
    missingId: {
      id = R.id.attributionText;
      AppCompatTextView attributionText = ViewBindings.findChildViewById(rootView, id);
      if (attributionText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.innerStatusLayout;
      ConstraintLayout innerStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerStatusLayout == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.statusChip;
      AppCompatTextView statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all lookups have passed.
      return new ListItemAbsenceBinding((RelativeLayout) rootView, attributionText, avatar, h1, h2,
          innerStatusLayout, mainContainer, statusChip);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
