/*
 * Wraps the view tree of the annotation detail layout, giving typed, non-null fields for its
 * title, date, schedule, message and color rows and for the included toolbar. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * existing root to bind directly. bind looks up every required child by its ID. It stops at the
 * first missing one and throws; otherwise it builds the holder through the private constructor.
 * Once built, the fields and getRoot keep returning the same view instances for the holder's
 * lifetime.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * Every field is final and set once in the constructor, and instances come only from inflate or
 * bind, so each field refers to a view found under the same root.
 */
public final class ActivityAnnotationDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView calendarIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final AppCompatTextView colorHeader;

  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final AppCompatTextView colorText;

  @NonNull
  public final AppCompatImageView dateCalendarIcon;

  @NonNull
  public final AppCompatTextView dateHeader;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView messageHeader;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView scheduleHeader;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final AppCompatTextView scheduleText;

  @NonNull
  public final ConstraintLayout startDateLayout;

  @NonNull
  public final AppCompatTextView titleHeader;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A nested binding rather than a view: bind wraps the included toolbar's root in
   * ToolbarDefaultBinding, so its children are reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Private so instances only come from bind, which has already checked every view argument for
   * null; the parameter order must match the call at the end of bind.
   */
  private ActivityAnnotationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView calendarIcon, @NonNull View colorBar,
      @NonNull AppCompatTextView colorHeader, @NonNull AppCompatImageView colorIcon,
      @NonNull ConstraintLayout colorLayout, @NonNull AppCompatTextView colorText,
      @NonNull AppCompatImageView dateCalendarIcon, @NonNull AppCompatTextView dateHeader,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView messageHeader,
      @NonNull AppCompatImageView messageIcon, @NonNull ConstraintLayout messageLayout,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView scheduleHeader,
      @NonNull ConstraintLayout scheduleLayout, @NonNull AppCompatTextView scheduleText,
      @NonNull ConstraintLayout startDateLayout, @NonNull AppCompatTextView titleHeader,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleText,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.colorBar = colorBar;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.dateCalendarIcon = dateCalendarIcon;
    this.dateHeader = dateHeader;
    this.dateText = dateText;
    this.messageHeader = messageHeader;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.scheduleHeader = scheduleHeader;
    this.scheduleLayout = scheduleLayout;
    this.scheduleText = scheduleText;
    this.startDateLayout = startDateLayout;
    this.titleHeader = titleHeader;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityAnnotationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is passed to the inflater only so the root's layout params are
   * generated for that parent, and attaching happens separately afterwards. attachToParent set to
   * true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityAnnotationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_annotation_detail, parent, false);
    // Attaching after inflation, instead of passing attachToParent to the inflater, keeps the
    // returned view equal to the layout's own root rather than the parent, which bind relies on
    // when it casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A labeled block replaces a chain of nested ifs: a failed lookup breaks out to the shared error
   * path with id still holding that lookup's ID, while success returns from inside the block. For
   * example, if colorHeader is absent, the two earlier lookups succeed, id ends as
   * R.id.colorHeader, and that resource's name appears in the exception.
   */
  @NonNull
  public static ActivityAnnotationDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.calendarIcon;
      AppCompatImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.colorHeader;
      AppCompatTextView colorHeader = ViewBindings.findChildViewById(rootView, id);
      if (colorHeader == null) {
        break missingId;
      }

      id = R.id.colorIcon;
      AppCompatImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      ConstraintLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.colorText;
      AppCompatTextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.dateCalendarIcon;
      AppCompatImageView dateCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateCalendarIcon == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      AppCompatTextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      AppCompatTextView messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.scheduleHeader;
      AppCompatTextView scheduleHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeader == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      ConstraintLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.scheduleText;
      AppCompatTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      ConstraintLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      AppCompatTextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of the included toolbar layout, not a
      // widget used directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside ToolbarDefaultBinding.bind surfaces from that call, not from this
      // method's missing-ID message.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast requires the passed root to be a RelativeLayout; any other type ends in a
      // ClassCastException even when every child was found.
      return new ActivityAnnotationDetailBinding((RelativeLayout) rootView, calendarIcon, colorBar,
          colorHeader, colorIcon, colorLayout, colorText, dateCalendarIcon, dateHeader, dateText,
          messageHeader, messageIcon, messageLayout, messageText, scheduleHeader, scheduleLayout,
          scheduleText, startDateLayout, titleHeader, titleLayout, titleText, binding_toolbar);
    }
    // Only reached by a break; getResourceName converts the numeric ID into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
