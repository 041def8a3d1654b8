/*
 * Binds the view_message_system layout, a ConstraintLayout root holding an attribution text, a
 * header text and a RelativeLayout with id line. inflate builds the tree and passes the root to
 * bind. bind finds the three children by id and returns them with the root, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class ViewMessageSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView attribution;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final RelativeLayout line;

  private ViewMessageSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView attribution, @NonNull AppCompatTextView header,
      @NonNull RelativeLayout line) {
    this.rootView = rootView;
    this.attribution = attribution;
    this.header = header;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that container
    // without adding it; addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageSystemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run attribution, header, line. If header is missing, id becomes R.id.header and line
    // is not looked up.
    missingId: {
      AppCompatTextView attribution = ViewBindings.findChildViewById(rootView, R.id.attribution);
      if (attribution == null) {
        id = R.id.attribution;
        break missingId;
      }
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      RelativeLayout line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }
      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewMessageSystemBinding((ConstraintLayout) rootView, attribution, header, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
