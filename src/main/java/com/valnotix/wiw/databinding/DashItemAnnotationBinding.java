/*
 * Binds a dashboard item whose relative layout root holds a header label, a constraint layout
 * named datesLayout, a recycler view, and a text view named emptyText. inflate builds the item and
 * passes its root to bind. bind locates the four children by ID and throws with the resource name
 * of the first one not found.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DashItemAnnotationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout datesLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recycler;

  private DashItemAnnotationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout datesLayout, @NonNull TextView emptyText,
      @NonNull TextView header, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.datesLayout = datesLayout;
    this.emptyText = emptyText;
    this.header = header;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashItemAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and receives no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashItemAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dash_item_annotation, parent, false);
    // parent must be non-null here. The inflater was told not to attach, so this is the only place
    // the view joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashItemAnnotationBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, and id then holds its ID.
    int id;
    missingId: {
      // These IDs are written in camelCase in the resources, so the R.id names match the field
      // names exactly.
      id = R.id.datesLayout;
      ConstraintLayout datesLayout = ViewBindings.findChildViewById(rootView, id);
      if (datesLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four views are found. Any other root
      // type throws ClassCastException here.
      return new DashItemAnnotationBinding((RelativeLayout) rootView, datesLayout, emptyText,
          header, recycler);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
