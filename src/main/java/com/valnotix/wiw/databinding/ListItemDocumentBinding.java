/*
 * Wraps a document row in typed references to its RelativeLayout root and a single name text. Both
 * inflate paths pass the new view to bind, which requires the name view to be present before it
 * builds the binding, and throws otherwise.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Holds the row root plus one text view and no other state, so a binding can be kept with its row
 * for as long as the row is in use.
 */
public final class ListItemDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView documentName;

  private ListItemDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView documentName) {
    this.rootView = rootView;
    this.documentName = documentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the row itself. Attaching is done afterwards
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, id names it in the error.
    int id;
    // With only one lookup, a break here can only mean documentName is absent.
    missingId: {
      id = R.id.documentName;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout at the layout root; any other type throws
      // ClassCastException.
      return new ListItemDocumentBinding((RelativeLayout) rootView, documentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
