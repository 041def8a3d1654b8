/*
 * Wraps the dialog_fragment_message_attachment layout, a TableLayout root that must contain two
 * TableRow children, attach_camera_row and attach_gallery_row. inflate builds the tree, adds it to
 * a parent only when asked, and then calls bind. bind finds the camera row before the gallery row
 * and builds the binding only if both exist. A missing row raises NullPointerException with that
 * row's resource name, and a root that is not a TableLayout fails at the cast at the end of bind.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class DialogFragmentMessageAttachmentBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * Both rows are handed out as they are; this class sets no listeners or content on them, so any
   * behaviour must be added by the caller.
   */
  @NonNull
  public final TableRow attachCameraRow;

  @NonNull
  public final TableRow attachGalleryRow;

  private DialogFragmentMessageAttachmentBinding(@NonNull TableLayout rootView,
      @NonNull TableRow attachCameraRow, @NonNull TableRow attachGalleryRow) {
    this.rootView = rootView;
    this.attachCameraRow = attachCameraRow;
    this.attachGalleryRow = attachGalleryRow;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_message_attachment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it before
    // bind checks the rows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMessageAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error names the last id tried.
    int id;
    missingId: {
      id = R.id.attach_camera_row;
      // Only descendants of the root are searched, so the TableLayout's own id cannot satisfy this
      // lookup.
      TableRow attachCameraRow = ViewBindings.findChildViewById(rootView, id);
      if (attachCameraRow == null) {
        break missingId;
      }

      id = R.id.attach_gallery_row;
      TableRow attachGalleryRow = ViewBindings.findChildViewById(rootView, id);
      if (attachGalleryRow == null) {
        break missingId;
      }

      // The root is cast to TableLayout only here, after both rows were found.
      return new DialogFragmentMessageAttachmentBinding((TableLayout) rootView, attachCameraRow,
          attachGalleryRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
