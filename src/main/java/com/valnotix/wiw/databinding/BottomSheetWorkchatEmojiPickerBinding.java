/*
 * Binds the work chat emoji picker bottom sheet, a ScrollView wrapping one EmojiPickerView, to a
 * typed field. Both inflate overloads reach bind, which checks for the picker by ID and throws
 * with its resource name when it is absent.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

public final class BottomSheetWorkchatEmojiPickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EmojiPickerView emojiPicker;

  private BottomSheetWorkchatEmojiPickerBinding(@NonNull ScrollView rootView,
      @NonNull EmojiPickerView emojiPicker) {
    this.rootView = rootView;
    this.emojiPicker = emojiPicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWorkchatEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWorkchatEmojiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while leaving it detached gives the root proper layout params and keeps the
    // return value the root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_workchat_emoji_picker, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWorkchatEmojiPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The resource ID is emoji_picker while the field is emojiPicker; renaming the ID in the
      // layout needs the matching change here.
      id = R.id.emoji_picker;
      EmojiPickerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicker == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new BottomSheetWorkchatEmojiPickerBinding((ScrollView) rootView, emojiPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
