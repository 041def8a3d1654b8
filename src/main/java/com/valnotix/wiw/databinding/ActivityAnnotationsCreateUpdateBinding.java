/*
 * Builds the create-or-update annotation screen from its layout resource and holds a typed
 * reference to each of its views, so that callers do not look views up by id. Callers use one of
 * the two inflate methods, or call bind on a view they already inflated. Both inflate paths end in
 * bind, which finds every required child view in a fixed order and only then calls the private
 * constructor. If any view is missing, bind throws a NullPointerException that names the resource,
 * so a binding object only ever exists when all of its views were found. The root view is exposed
 * through getRoot.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotix.wiw.R;

/**
 * All fields are final and are set once by the constructor, so a binding stays tied to the single
 * view tree that bind was given.
 */
public final class ActivityAnnotationsCreateUpdateBinding implements ViewBinding {
  /**
   * Private, unlike the other view fields, and exposed only through getRoot, which returns it
   * typed as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView annotationTypeHeader;

  /**
   * A SwitchCompat toggle. The announcement, business-closed and no-time-off rows each follow the
   * same pattern of a ConstraintLayout row, an AppCompatTextView label and a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat announcementTypeCheckmark;

  @NonNull
  public final ConstraintLayout announcementTypeLayout;

  @NonNull
  public final AppCompatTextView announcementTypeText;

  @NonNull
  public final SwitchCompat businessClosedTypeCheckmark;

  @NonNull
  public final ConstraintLayout businessClosedTypeLayout;

  @NonNull
  public final AppCompatTextView businessClosedTypeText;

  @NonNull
  public final AppCompatImageView calendarIcon;

  /**
   * Typed as a plain View, so only View methods such as setBackgroundColor are available on it
   * without a cast.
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
  public final AppCompatImageView endCalendarIcon;

  @NonNull
  public final AppCompatTextView endDateHeader;

  @NonNull
  public final ConstraintLayout endDateLayout;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final AppCompatTextView messageHeader;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final ConstraintLayout messageLayout;

  /**
   * messageText and titleText are the only AppCompatEditText fields here and so the only editable
   * inputs. The schedule, date and colour rows show their values in AppCompatTextView fields
   * instead.
   */
  @NonNull
  public final AppCompatEditText messageText;

  @NonNull
  public final SwitchCompat noTimeOffTypeCheckmark;

  @NonNull
  public final ConstraintLayout noTimeOffTypeLayout;

  @NonNull
  public final AppCompatTextView noTimeOffTypeText;

  @NonNull
  public final AppCompatTextView scheduleHeader;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final AppCompatTextView scheduleText;

  @NonNull
  public final AppCompatImageView startCalendarIcon;

  @NonNull
  public final AppCompatTextView startDateHeader;

  @NonNull
  public final ConstraintLayout startDateLayout;

  @NonNull
  public final AppCompatTextView startDateText;

  @NonNull
  public final AppCompatTextView titleHeader;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatEditText titleText;

  /**
   * Holds the nested binding for the included toolbar layout rather than the raw view, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAnnotationsCreateUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView annotationTypeHeader, @NonNull SwitchCompat announcementTypeCheckmark,
      @NonNull ConstraintLayout announcementTypeLayout,
      @NonNull AppCompatTextView announcementTypeText,
      @NonNull SwitchCompat businessClosedTypeCheckmark,
      @NonNull ConstraintLayout businessClosedTypeLayout,
      @NonNull AppCompatTextView businessClosedTypeText,
      @NonNull AppCompatImageView calendarIcon, @NonNull View colorBar,
      @NonNull AppCompatTextView colorHeader, @NonNull AppCompatImageView colorIcon,
      @NonNull ConstraintLayout colorLayout, @NonNull AppCompatTextView colorText,
      @NonNull AppCompatImageView endCalendarIcon, @NonNull AppCompatTextView endDateHeader,
      @NonNull ConstraintLayout endDateLayout, @NonNull AppCompatTextView endDateText,
      @NonNull AppCompatTextView messageHeader, @NonNull AppCompatImageView messageIcon,
      @NonNull ConstraintLayout messageLayout, @NonNull AppCompatEditText messageText,
      @NonNull SwitchCompat noTimeOffTypeCheckmark,
      @NonNull ConstraintLayout noTimeOffTypeLayout,
      @NonNull AppCompatTextView noTimeOffTypeText, @NonNull AppCompatTextView scheduleHeader,
      @NonNull ConstraintLayout scheduleLayout, @NonNull AppCompatTextView scheduleText,
      @NonNull AppCompatImageView startCalendarIcon, @NonNull AppCompatTextView startDateHeader,
      @NonNull ConstraintLayout startDateLayout, @NonNull AppCompatTextView startDateText,
      @NonNull AppCompatTextView titleHeader, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatEditText titleText, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.annotationTypeHeader = annotationTypeHeader;
    this.announcementTypeCheckmark = announcementTypeCheckmark;
    this.announcementTypeLayout = announcementTypeLayout;
    this.announcementTypeText = announcementTypeText;
    this.businessClosedTypeCheckmark = businessClosedTypeCheckmark;
    this.businessClosedTypeLayout = businessClosedTypeLayout;
    this.businessClosedTypeText = businessClosedTypeText;
    this.calendarIcon = calendarIcon;
    this.colorBar = colorBar;
    this.colorHeader = colorHeader;
    this.colorIcon = colorIcon;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.endCalendarIcon = endCalendarIcon;
    this.endDateHeader = endDateHeader;
    this.endDateLayout = endDateLayout;
    this.endDateText = endDateText;
    this.messageHeader = messageHeader;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.noTimeOffTypeCheckmark = noTimeOffTypeCheckmark;
    this.noTimeOffTypeLayout = noTimeOffTypeLayout;
    this.noTimeOffTypeText = noTimeOffTypeText;
    this.scheduleHeader = scheduleHeader;
    this.scheduleLayout = scheduleLayout;
    this.scheduleText = scheduleText;
    this.startCalendarIcon = startCalendarIcon;
    this.startDateHeader = startDateHeader;
    this.startDateLayout = startDateLayout;
    this.startDateText = startDateText;
    this.titleHeader = titleHeader;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout on every call. This is the view to pass to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no LayoutParams from a parent
   * and is not added to any view group.
   */
  @NonNull
  public static ActivityAnnotationsCreateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnotationsCreateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate with true would return the parent instead
    // of the inflated root, and bind needs the layout's own top view. The parent, when given, only
    // supplies the LayoutParams that the root is inflated with.
    View root = inflater.inflate(R.layout.activity_annotations_create_update, parent, false);
    // Attaching is a separate step after inflation. A true flag requires a non-null parent,
    // because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root returned by inflate, attached or not, is handed to bind, so both inflate overloads
    // share bind's missing-view check.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, because it is cast to ConstraintLayout and a
   * different view type throws ClassCastException. ViewBindings.findChildViewById searches the
   * views below rootView and not rootView itself.
   */
  @NonNull
  public static ActivityAnnotationsCreateUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    // id is overwritten before each lookup, so when the block is left early it still holds the id
    // that failed. For example, if calendarIcon is absent, the first seven views are found, id
    // ends as R.id.calendarIcon, and no later view is looked up.
    missingId: {
      id = R.id.annotationTypeHeader;
      TextView annotationTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (annotationTypeHeader == null) {
        break missingId;
      }

      id = R.id.announcementTypeCheckmark;
      SwitchCompat announcementTypeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (announcementTypeCheckmark == null) {
        break missingId;
      }

      id = R.id.announcementTypeLayout;
      ConstraintLayout announcementTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementTypeLayout == null) {
        break missingId;
      }

      id = R.id.announcementTypeText;
      AppCompatTextView announcementTypeText = ViewBindings.findChildViewById(rootView, id);
      if (announcementTypeText == null) {
        break missingId;
      }

      id = R.id.businessClosedTypeCheckmark;
      SwitchCompat businessClosedTypeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (businessClosedTypeCheckmark == null) {
        break missingId;
      }

      id = R.id.businessClosedTypeLayout;
      ConstraintLayout businessClosedTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessClosedTypeLayout == null) {
        break missingId;
      }

      id = R.id.businessClosedTypeText;
      AppCompatTextView businessClosedTypeText = ViewBindings.findChildViewById(rootView, id);
      if (businessClosedTypeText == null) {
        break missingId;
      }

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

      id = R.id.endCalendarIcon;
      AppCompatImageView endCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (endCalendarIcon == null) {
        break missingId;
      }

      id = R.id.endDateHeader;
      AppCompatTextView endDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (endDateHeader == null) {
        break missingId;
      }

      id = R.id.endDateLayout;
      ConstraintLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.endDateText;
      AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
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
      AppCompatEditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.noTimeOffTypeCheckmark;
      SwitchCompat noTimeOffTypeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (noTimeOffTypeCheckmark == null) {
        break missingId;
      }

      id = R.id.noTimeOffTypeLayout;
      ConstraintLayout noTimeOffTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTimeOffTypeLayout == null) {
        break missingId;
      }

      id = R.id.noTimeOffTypeText;
      AppCompatTextView noTimeOffTypeText = ViewBindings.findChildViewById(rootView, id);
      if (noTimeOffTypeText == null) {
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

      id = R.id.startCalendarIcon;
      AppCompatImageView startCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (startCalendarIcon == null) {
        break missingId;
      }

      id = R.id.startDateHeader;
      AppCompatTextView startDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (startDateHeader == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      ConstraintLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.startDateText;
      AppCompatTextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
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
      AppCompatEditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View, because ToolbarDefaultBinding.bind takes a View
      // and does its own typing of the included layout's children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built only after the toolbar view is known to be non-null. It
      // replaces the raw view in the constructor call.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The cast matches the field type returned by getRoot. The argument order must match the
      // constructor's parameter order exactly, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new ActivityAnnotationsCreateUpdateBinding((ConstraintLayout) rootView,
          annotationTypeHeader, announcementTypeCheckmark, announcementTypeLayout,
          announcementTypeText, businessClosedTypeCheckmark, businessClosedTypeLayout,
          businessClosedTypeText, calendarIcon, colorBar, colorHeader, colorIcon, colorLayout,
          colorText, endCalendarIcon, endDateHeader, endDateLayout, endDateText, messageHeader,
          messageIcon, messageLayout, messageText, noTimeOffTypeCheckmark, noTimeOffTypeLayout,
          noTimeOffTypeText, scheduleHeader, scheduleLayout, scheduleText, startCalendarIcon,
          startDateHeader, startDateLayout, startDateText, titleHeader, titleLayout, titleText,
          binding_toolbar);
    }
    // Only reached through a break. getResourceName gives the full name in package:type/entry
    // form, for example com.valnotix.wiw:id/titleText for a missing titleText, which makes the
    // failure message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
