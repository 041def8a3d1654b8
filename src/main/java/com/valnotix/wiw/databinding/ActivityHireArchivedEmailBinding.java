/*
 * Binds activity_hire_archived_email, whose root is a ScrollView, to typed fields for its text
 * box, switch, label and row, plus a nested binding for the included toolbar. bind finds each view
 * by id, stops at the first one missing, and builds the instance only when all succeed. Both
 * inflate overloads pass through it. The root is exposed twice, as rootView behind getRoot and as
 * rootHireEmail, one and the same ScrollView.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;

public final class ActivityHireArchivedEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatEditText archiveSendMessage;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ScrollView rootHireEmail;

  @NonNull
  public final SwitchCompat saveChangesEmailSwitch;

  @NonNull
  public final AppCompatTextView saveChangesLabel;

  @NonNull
  public final LinearLayout switchLayout;

  /**
   * Holds a binding object, not a View: bind finds the toolbar view by id and hands it to
   * ToolbarCancelButtonBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarCancelButtonBinding toolbar;

  private ActivityHireArchivedEmailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText archiveSendMessage, @NonNull ScrollView rootHireEmail,
      @NonNull SwitchCompat saveChangesEmailSwitch, @NonNull AppCompatTextView saveChangesLabel,
      @NonNull LinearLayout switchLayout, @NonNull ToolbarCancelButtonBinding toolbar) {
    this.rootView = rootView;
    this.archiveSendMessage = archiveSendMessage;
    this.rootHireEmail = rootHireEmail;
    this.saveChangesEmailSwitch = saveChangesEmailSwitch;
    this.saveChangesLabel = saveChangesLabel;
    this.switchLayout = switchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHireArchivedEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHireArchivedEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false and attaches by hand, so inflate returns this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_hire_archived_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHireArchivedEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks to the throw below, with id naming that lookup.
    missingId: {
      id = R.id.archive_send_message;
      AppCompatEditText archiveSendMessage = rootView.findViewById(R.id.archive_send_message);
      if (archiveSendMessage == null) {
        break missingId;
      }

      // Cast right after the first lookup, so a root that is not a ScrollView throws
      // ClassCastException before the switch, label, row or toolbar are checked; id is left as is
      // because nothing is looked up.
      ScrollView rootHireEmail = (ScrollView) rootView;

      id = R.id.save_changes_email_switch;
      SwitchCompat saveChangesEmailSwitch = rootView.findViewById(R.id.save_changes_email_switch);
      if (saveChangesEmailSwitch == null) {
        break missingId;
      }

      id = R.id.save_changes_label;
      AppCompatTextView saveChangesLabel = rootView.findViewById(R.id.save_changes_label);
      if (saveChangesLabel == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = rootView.findViewById(R.id.switch_layout);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the field holds a binding, not a widget; this null check
      // covers only the outer toolbar view.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // An exception from the nested bind propagates directly rather than through the throw below,
      // which only runs after a break in this block.
      ToolbarCancelButtonBinding binding_toolbar = ToolbarCancelButtonBinding.bind(toolbar);

      return new ActivityHireArchivedEmailBinding((ScrollView) rootView, archiveSendMessage,
          rootHireEmail, saveChangesEmailSwitch, saveChangesLabel, switchLayout, binding_toolbar);
    }
    // id still holds the lookup that failed, expanded here to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
