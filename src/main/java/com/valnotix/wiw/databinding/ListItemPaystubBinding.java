/*
 * Holds a paystub row with one PhotoView inside a RelativeLayout root. bind looks the PhotoView up
 * by id and stores it with the root.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.valnotix.wiw.R;

public final class ListItemPaystubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as PhotoView, so callers reach its zoom and pan features without a cast.
   */
  @NonNull
  public final PhotoView pdfView;

  private ListItemPaystubBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaystubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaystubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only. Attaching is a separate step, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.list_item_paystub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaystubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If pdfView is absent, the block breaks and the code below throws. A view with this id that
      // is not a PhotoView fails at the assignment with ClassCastException instead.
      id = R.id.pdfView;
      PhotoView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new ListItemPaystubBinding((RelativeLayout) rootView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
