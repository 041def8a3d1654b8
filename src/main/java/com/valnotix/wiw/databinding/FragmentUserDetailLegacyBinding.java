/*
 * Holds direct references to the named views of the fragment_user_detail_legacy layout, so callers
 * read them as fields instead of searching the view tree again. Either inflate overload builds the
 * tree from that layout and passes its root to bind. bind looks up each required id in a fixed
 * order, and either builds an instance through the private constructor or throws an exception
 * naming the first id it could not find. Because bind is the only caller of the constructor, every
 * public field refers to a view that was present under the root when bind ran. The root itself
 * must be a RelativeLayout, because bind casts it.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valnotix.wiw.R;
import com.valnotix.wiw.ui.widget.ExpandableHeightListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances never change after construction: every field is final and is set once by the private
 * constructor.
 */
public final class FragmentUserDetailLegacyBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. It is the same object passed to bind, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonAvailability;

  @NonNull
  public final ImageButton buttonEmail;

  @NonNull
  public final ImageButton buttonPhone;

  @NonNull
  public final TextView emailLabel;

  /**
   * Typed as the circle image widget from the imported library, so the view at this id must be
   * that class or a subclass. Otherwise the assignment from findViewById in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imageviewAvatarDetail;

  @NonNull
  public final ImageView imageviewLocation;

  @NonNull
  public final ImageView imageviewNotes;

  @NonNull
  public final ImageView imageviewPosition;

  @NonNull
  public final RelativeLayout layoutUserDetailAvailability;

  @NonNull
  public final ExpandableHeightListView listviewLocation;

  @NonNull
  public final ExpandableHeightListView listviewPosition;

  @NonNull
  public final TextView locationsLabel;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView positionsLabel;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RelativeLayout tablerowEmail;

  @NonNull
  public final RelativeLayout tablerowLocation;

  @NonNull
  public final RelativeLayout tablerowNotes;

  @NonNull
  public final RelativeLayout tablerowPhone;

  @NonNull
  public final RelativeLayout tablerowPosition;

  @NonNull
  public final TextView textviewEmail;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewNotes;

  @NonNull
  public final TextView textviewPhone;

  @NonNull
  public final LinearLayout userHeader;

  /**
   * Private, so bind is the only way to create an instance. The arguments are stored without
   * checks because bind has already rejected every null lookup.
   */
  private FragmentUserDetailLegacyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonAvailability, @NonNull ImageButton buttonEmail,
      @NonNull ImageButton buttonPhone, @NonNull TextView emailLabel,
      @NonNull CircleImageView imageviewAvatarDetail, @NonNull ImageView imageviewLocation,
      @NonNull ImageView imageviewNotes, @NonNull ImageView imageviewPosition,
      @NonNull RelativeLayout layoutUserDetailAvailability,
      @NonNull ExpandableHeightListView listviewLocation,
      @NonNull ExpandableHeightListView listviewPosition, @NonNull TextView locationsLabel,
      @NonNull TextView notesLabel, @NonNull TextView phoneLabel, @NonNull TextView positionsLabel,
      @NonNull NestedScrollView scrollview, @NonNull RelativeLayout tablerowEmail,
      @NonNull RelativeLayout tablerowLocation, @NonNull RelativeLayout tablerowNotes,
      @NonNull RelativeLayout tablerowPhone, @NonNull RelativeLayout tablerowPosition,
      @NonNull TextView textviewEmail, @NonNull TextView textviewName,
      @NonNull TextView textviewNotes, @NonNull TextView textviewPhone,
      @NonNull LinearLayout userHeader) {
    this.rootView = rootView;
    this.buttonAvailability = buttonAvailability;
    this.buttonEmail = buttonEmail;
    this.buttonPhone = buttonPhone;
    this.emailLabel = emailLabel;
    this.imageviewAvatarDetail = imageviewAvatarDetail;
    this.imageviewLocation = imageviewLocation;
    this.imageviewNotes = imageviewNotes;
    this.imageviewPosition = imageviewPosition;
    this.layoutUserDetailAvailability = layoutUserDetailAvailability;
    this.listviewLocation = listviewLocation;
    this.listviewPosition = listviewPosition;
    this.locationsLabel = locationsLabel;
    this.notesLabel = notesLabel;
    this.phoneLabel = phoneLabel;
    this.positionsLabel = positionsLabel;
    this.scrollview = scrollview;
    this.tablerowEmail = tablerowEmail;
    this.tablerowLocation = tablerowLocation;
    this.tablerowNotes = tablerowNotes;
    this.tablerowPhone = tablerowPhone;
    this.tablerowPosition = tablerowPosition;
    this.textviewEmail = textviewEmail;
    this.textviewName = textviewName;
    this.textviewNotes = textviewNotes;
    this.textviewPhone = textviewPhone;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams. Code that later adds this root to a container must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs. A non-null parent is still used to build LayoutParams from
    // the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_user_detail_legacy, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root pointing at the layout root, not at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailLegacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id whose view
      // was not found.
      id = R.id.button_availability;
      ImageView buttonAvailability = rootView.findViewById(id);
      if (buttonAvailability == null) {
        break missingId;
      }

      // Example: if the layout has no button_email, the button_availability lookup succeeds and
      // this one returns null. The exception then names button_email, and button_phone and the
      // later ids are never checked.
      id = R.id.button_email;
      ImageButton buttonEmail = rootView.findViewById(id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.button_phone;
      ImageButton buttonPhone = rootView.findViewById(id);
      if (buttonPhone == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.imageview_avatar_detail;
      CircleImageView imageviewAvatarDetail = rootView.findViewById(id);
      if (imageviewAvatarDetail == null) {
        break missingId;
      }

      id = R.id.imageview_location;
      ImageView imageviewLocation = rootView.findViewById(id);
      if (imageviewLocation == null) {
        break missingId;
      }

      id = R.id.imageview_notes;
      ImageView imageviewNotes = rootView.findViewById(id);
      if (imageviewNotes == null) {
        break missingId;
      }

      id = R.id.imageview_position;
      ImageView imageviewPosition = rootView.findViewById(id);
      if (imageviewPosition == null) {
        break missingId;
      }

      id = R.id.layout_user_detail_availability;
      RelativeLayout layoutUserDetailAvailability = rootView.findViewById(id);
      if (layoutUserDetailAvailability == null) {
        break missingId;
      }

      // Both list fields are declared as ExpandableHeightListView, so the views at these ids must
      // be that class or a subclass for the assignment to succeed.
      id = R.id.listview_location;
      ExpandableHeightListView listviewLocation = rootView.findViewById(id);
      if (listviewLocation == null) {
        break missingId;
      }

      id = R.id.listview_position;
      ExpandableHeightListView listviewPosition = rootView.findViewById(id);
      if (listviewPosition == null) {
        break missingId;
      }

      id = R.id.locations_label;
      TextView locationsLabel = rootView.findViewById(id);
      if (locationsLabel == null) {
        break missingId;
      }

      id = R.id.notes_label;
      TextView notesLabel = rootView.findViewById(id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.positions_label;
      TextView positionsLabel = rootView.findViewById(id);
      if (positionsLabel == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tablerow_email;
      RelativeLayout tablerowEmail = rootView.findViewById(id);
      if (tablerowEmail == null) {
        break missingId;
      }

      id = R.id.tablerow_location;
      RelativeLayout tablerowLocation = rootView.findViewById(id);
      if (tablerowLocation == null) {
        break missingId;
      }

      id = R.id.tablerow_notes;
      RelativeLayout tablerowNotes = rootView.findViewById(id);
      if (tablerowNotes == null) {
        break missingId;
      }

      id = R.id.tablerow_phone;
      RelativeLayout tablerowPhone = rootView.findViewById(id);
      if (tablerowPhone == null) {
        break missingId;
      }

      id = R.id.tablerow_position;
      RelativeLayout tablerowPosition = rootView.findViewById(id);
      if (tablerowPosition == null) {
        break missingId;
      }

      id = R.id.textview_email;
      TextView textviewEmail = rootView.findViewById(id);
      if (textviewEmail == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = rootView.findViewById(id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_notes;
      TextView textviewNotes = rootView.findViewById(id);
      if (textviewNotes == null) {
        break missingId;
      }

      id = R.id.textview_phone;
      TextView textviewPhone = rootView.findViewById(id);
      if (textviewPhone == null) {
        break missingId;
      }

      id = R.id.user_header;
      LinearLayout userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore throws ClassCastException, not the missing-view exception.
      return new FragmentUserDetailLegacyBinding((RelativeLayout) rootView, buttonAvailability,
          buttonEmail, buttonPhone, emailLabel, imageviewAvatarDetail, imageviewLocation,
          imageviewNotes, imageviewPosition, layoutUserDetailAvailability, listviewLocation,
          listviewPosition, locationsLabel, notesLabel, phoneLabel, positionsLabel, scrollview,
          tablerowEmail, tablerowLocation, tablerowNotes, tablerowPhone, tablerowPosition,
          textviewEmail, textviewName, textviewNotes, textviewPhone, userHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message ends in id/ followed by the entry name, for example
    // id/button_email.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers that want to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
