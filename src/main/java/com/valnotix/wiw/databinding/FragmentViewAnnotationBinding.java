/*
 * Binds the eleven named child views of the fragment_view_annotation layout to final typed fields,
 * so callers get typed access without repeated searches. inflate builds the view tree and passes
 * its root to bind. bind resolves each id in order: if one is missing, it throws an exception
 * naming the first missing id; otherwise it constructs the instance. The root must be a
 * RelativeLayout.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;

public final class FragmentViewAnnotationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies bind.
   */
  @NonNull
  public final View color;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageDate;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final RelativeLayout layoutLocations;

  @NonNull
  public final RelativeLayout layoutMessage;

  @NonNull
  public final ExpandableHeightListView listLocations;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and it passes only lookups that were non-null.
   */
  private FragmentViewAnnotationBinding(@NonNull RelativeLayout rootView, @NonNull View color,
      @NonNull TextView date, @NonNull ImageView imageDate, @NonNull ImageView imageLocation,
      @NonNull ImageView imageMessage, @NonNull ImageView imageTitle,
      @NonNull RelativeLayout layoutLocations, @NonNull RelativeLayout layoutMessage,
      @NonNull ExpandableHeightListView listLocations, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.color = color;
    this.date = date;
    this.imageDate = imageDate;
    this.imageLocation = imageLocation;
    this.imageMessage = imageMessage;
    this.imageTitle = imageTitle;
    this.layoutLocations = layoutLocations;
    this.layoutMessage = layoutMessage;
    this.listLocations = listLocations;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects. A null
    // parent combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_view_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAnnotationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if image_title is absent, the lookups from color through image_message succeed
      // and id is left holding R.id.image_title. The exception names image_title, and
      // layout_locations and the ids after it are never looked up.
      id = R.id.color;
      View color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_date;
      ImageView imageDate = rootView.findViewById(id);
      if (imageDate == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = rootView.findViewById(id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = rootView.findViewById(id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.layout_locations;
      RelativeLayout layoutLocations = rootView.findViewById(id);
      if (layoutLocations == null) {
        break missingId;
      }

      id = R.id.layout_message;
      RelativeLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.list_locations;
      ExpandableHeightListView listLocations = rootView.findViewById(id);
      if (listLocations == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException.
      return new FragmentViewAnnotationBinding((RelativeLayout) rootView, color, date, imageDate,
          imageLocation, imageMessage, imageTitle, layoutLocations, layoutMessage, listLocations,
          message, title);
    }
    // Converts the id kept from the failed lookup into its full package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
