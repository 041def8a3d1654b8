/*
 * Wraps the inflated activity_hire_application_detail layout in an object whose public final
 * fields point straight at its views, so callers skip repeated findViewById calls. Both inflate
 * overloads end in bind. bind is the only caller of the private constructor, so every instance has
 * passed bind's checks. bind searches the view tree once per field in a fixed order and stops at
 * the first view it cannot find, throwing instead of returning a partial object. Of the 34 public
 * fields, 33 are found by id. The last, rootHireApplicationDetail, is the root itself cast, so it
 * and rootView are one object.
 */
package com.valnotix.wiw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valnotix.wiw.R;

public final class ActivityHireApplicationDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the constructor and already has the type bind checked at
   * lookup, so callers use it without casting.
   */
  @NonNull
  public final View addNotesDivider;

  @NonNull
  public final ConstraintLayout addNotesLayout;

  @NonNull
  public final AppCompatEditText addNotesText;

  @NonNull
  public final TextView applicantDate;

  @NonNull
  public final LinearLayout applicantInfoLayout;

  @NonNull
  public final TextView applicantStatus;

  @NonNull
  public final Toolbar applicantToolbar;

  @NonNull
  public final LinearLayout applicationNotesLayout;

  @NonNull
  public final TextView availabilityHeader;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final CollapsingToolbarLayout collapseAppbarLayout;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView defaultQuestionHeader;

  @NonNull
  public final TextView defaultQuestionText;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final ConstraintLayout docLayout;

  @NonNull
  public final TextView docText;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final AppBarLayout hireAppBar;

  @NonNull
  public final View lineBreakBeforeApplicantInfo;

  @NonNull
  public final View lineBreakBeforeNotes;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ImageButton newNoteMessageSend;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RecyclerView recyclerCustomQuestions;

  @NonNull
  public final RecyclerView recyclerNotes;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so
   * changes through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout rootHireApplicationDetail;

  @NonNull
  public final TextView workHistoryHeader;

  @NonNull
  public final TextView workHistoryText;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check; the constructor itself checks nothing.
   */
  private ActivityHireApplicationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addNotesDivider, @NonNull ConstraintLayout addNotesLayout,
      @NonNull AppCompatEditText addNotesText, @NonNull TextView applicantDate,
      @NonNull LinearLayout applicantInfoLayout, @NonNull TextView applicantStatus,
      @NonNull Toolbar applicantToolbar, @NonNull LinearLayout applicationNotesLayout,
      @NonNull TextView availabilityHeader, @NonNull TextView availabilityText,
      @NonNull CollapsingToolbarLayout collapseAppbarLayout, @NonNull LinearLayout contents,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView defaultQuestionHeader,
      @NonNull TextView defaultQuestionText, @NonNull ImageView docIcon,
      @NonNull ConstraintLayout docLayout, @NonNull TextView docText, @NonNull ImageView emailIcon,
      @NonNull ConstraintLayout emailLayout, @NonNull TextView emailText,
      @NonNull AppBarLayout hireAppBar, @NonNull View lineBreakBeforeApplicantInfo,
      @NonNull View lineBreakBeforeNotes, @NonNull LottieAnimationView lottieLoading,
      @NonNull ImageButton newNoteMessageSend, @NonNull ImageView phoneIcon,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextView phoneText,
      @NonNull RecyclerView recyclerCustomQuestions, @NonNull RecyclerView recyclerNotes,
      @NonNull ConstraintLayout rootHireApplicationDetail, @NonNull TextView workHistoryHeader,
      @NonNull TextView workHistoryText) {
    this.rootView = rootView;
    this.addNotesDivider = addNotesDivider;
    this.addNotesLayout = addNotesLayout;
    this.addNotesText = addNotesText;
    this.applicantDate = applicantDate;
    this.applicantInfoLayout = applicantInfoLayout;
    this.applicantStatus = applicantStatus;
    this.applicantToolbar = applicantToolbar;
    this.applicationNotesLayout = applicationNotesLayout;
    this.availabilityHeader = availabilityHeader;
    this.availabilityText = availabilityText;
    this.collapseAppbarLayout = collapseAppbarLayout;
    this.contents = contents;
    this.coordinator = coordinator;
    this.defaultQuestionHeader = defaultQuestionHeader;
    this.defaultQuestionText = defaultQuestionText;
    this.docIcon = docIcon;
    this.docLayout = docLayout;
    this.docText = docText;
    this.emailIcon = emailIcon;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.hireAppBar = hireAppBar;
    this.lineBreakBeforeApplicantInfo = lineBreakBeforeApplicantInfo;
    this.lineBreakBeforeNotes = lineBreakBeforeNotes;
    this.lottieLoading = lottieLoading;
    this.newNoteMessageSend = newNoteMessageSend;
    this.phoneIcon = phoneIcon;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.recyclerCustomQuestions = recyclerCustomQuestions;
    this.recyclerNotes = recyclerNotes;
    this.rootHireApplicationDetail = rootHireApplicationDetail;
    this.workHistoryHeader = workHistoryHeader;
    this.workHistoryText = workHistoryText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to take layout params from for the
   * root; suited to callers that place the root themselves.
   */
  @NonNull
  public static ActivityHireApplicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHireApplicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_hire_application_detail, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind throws, the root is already inside parent.
      parent.addView(root);
    }
    // bind does all view lookups and throws on the first missing one, so inflate never returns a
    // partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityHireApplicationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block stands in for a chain of early returns: a failed lookup breaks out to the
    // throw below with id still naming that lookup, while full success returns from inside the
    // block. Example: if both applicant_date and doc_text are absent, the break at applicant_date
    // fires first, so only applicant_date is reported.
    missingId: {
      id = R.id.add_notes_divider;
      // findViewById searches rootView and all its descendants and yields null when no view has
      // the id. Assigning to a typed local also casts, so a view of another class under this id
      // fails with ClassCastException, not the NullPointerException below.
      View addNotesDivider = rootView.findViewById(R.id.add_notes_divider);
      if (addNotesDivider == null) {
        break missingId;
      }

      id = R.id.add_notes_layout;
      ConstraintLayout addNotesLayout = rootView.findViewById(R.id.add_notes_layout);
      if (addNotesLayout == null) {
        break missingId;
      }

      id = R.id.add_notes_text;
      AppCompatEditText addNotesText = rootView.findViewById(R.id.add_notes_text);
      if (addNotesText == null) {
        break missingId;
      }

      id = R.id.applicant_date;
      TextView applicantDate = rootView.findViewById(R.id.applicant_date);
      if (applicantDate == null) {
        break missingId;
      }

      id = R.id.applicant_info_layout;
      LinearLayout applicantInfoLayout = rootView.findViewById(R.id.applicant_info_layout);
      if (applicantInfoLayout == null) {
        break missingId;
      }

      id = R.id.applicant_status;
      TextView applicantStatus = rootView.findViewById(R.id.applicant_status);
      if (applicantStatus == null) {
        break missingId;
      }

      id = R.id.applicant_toolbar;
      Toolbar applicantToolbar = rootView.findViewById(R.id.applicant_toolbar);
      if (applicantToolbar == null) {
        break missingId;
      }

      id = R.id.application_notes_layout;
      LinearLayout applicationNotesLayout = rootView.findViewById(R.id.application_notes_layout);
      if (applicationNotesLayout == null) {
        break missingId;
      }

      id = R.id.availability_header;
      TextView availabilityHeader = rootView.findViewById(R.id.availability_header);
      if (availabilityHeader == null) {
        break missingId;
      }

      id = R.id.availability_text;
      TextView availabilityText = rootView.findViewById(R.id.availability_text);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.collapse_appbar_layout;
      CollapsingToolbarLayout collapseAppbarLayout = rootView.findViewById(R.id.collapse_appbar_layout);
      if (collapseAppbarLayout == null) {
        break missingId;
      }

      id = R.id.contents;
      LinearLayout contents = rootView.findViewById(R.id.contents);
      if (contents == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.default_question_header;
      TextView defaultQuestionHeader = rootView.findViewById(R.id.default_question_header);
      if (defaultQuestionHeader == null) {
        break missingId;
      }

      id = R.id.default_question_text;
      TextView defaultQuestionText = rootView.findViewById(R.id.default_question_text);
      if (defaultQuestionText == null) {
        break missingId;
      }

      id = R.id.doc_icon;
      ImageView docIcon = rootView.findViewById(R.id.doc_icon);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.doc_layout;
      ConstraintLayout docLayout = rootView.findViewById(R.id.doc_layout);
      if (docLayout == null) {
        break missingId;
      }

      id = R.id.doc_text;
      TextView docText = rootView.findViewById(R.id.doc_text);
      if (docText == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = rootView.findViewById(R.id.email_icon);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_layout;
      ConstraintLayout emailLayout = rootView.findViewById(R.id.email_layout);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = rootView.findViewById(R.id.email_text);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.hire_app_bar;
      AppBarLayout hireAppBar = rootView.findViewById(R.id.hire_app_bar);
      if (hireAppBar == null) {
        break missingId;
      }

      id = R.id.line_break_before_applicant_info;
      View lineBreakBeforeApplicantInfo = rootView.findViewById(R.id.line_break_before_applicant_info);
      if (lineBreakBeforeApplicantInfo == null) {
        break missingId;
      }

      id = R.id.line_break_before_notes;
      View lineBreakBeforeNotes = rootView.findViewById(R.id.line_break_before_notes);
      if (lineBreakBeforeNotes == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = rootView.findViewById(R.id.lottie_loading);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.new_note_message_send;
      ImageButton newNoteMessageSend = rootView.findViewById(R.id.new_note_message_send);
      if (newNoteMessageSend == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = rootView.findViewById(R.id.phone_icon);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = rootView.findViewById(R.id.phone_layout);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(R.id.phone_text);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.recycler_custom_questions;
      RecyclerView recyclerCustomQuestions = rootView.findViewById(R.id.recycler_custom_questions);
      if (recyclerCustomQuestions == null) {
        break missingId;
      }

      id = R.id.recycler_notes;
      RecyclerView recyclerNotes = rootView.findViewById(R.id.recycler_notes);
      if (recyclerNotes == null) {
        break missingId;
      }

      // Not a lookup, so id keeps its last value and there is no null check. The root must itself
      // be a ConstraintLayout, or this cast throws ClassCastException, and it does so only after
      // the 31 lookups above have succeeded.
      ConstraintLayout rootHireApplicationDetail = (ConstraintLayout) rootView;

      // The two work-history lookups come after the root cast, so a wrong root type is reported
      // before a missing work_history_header or work_history_text.
      id = R.id.work_history_header;
      TextView workHistoryHeader = rootView.findViewById(R.id.work_history_header);
      if (workHistoryHeader == null) {
        break missingId;
      }

      id = R.id.work_history_text;
      TextView workHistoryText = rootView.findViewById(R.id.work_history_text);
      if (workHistoryText == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view; this second cast of the root cannot fail
      // once the one above succeeded.
      return new ActivityHireApplicationDetailBinding((ConstraintLayout) rootView, addNotesDivider,
          addNotesLayout, addNotesText, applicantDate, applicantInfoLayout, applicantStatus,
          applicantToolbar, applicationNotesLayout, availabilityHeader, availabilityText,
          collapseAppbarLayout, contents, coordinator, defaultQuestionHeader, defaultQuestionText,
          docIcon, docLayout, docText, emailIcon, emailLayout, emailText, hireAppBar,
          lineBreakBeforeApplicantInfo, lineBreakBeforeNotes, lottieLoading, newNoteMessageSend,
          phoneIcon, phoneLayout, phoneText, recyclerCustomQuestions, recyclerNotes,
          rootHireApplicationDetail, workHistoryHeader, workHistoryText);
    }
    // id holds the value assigned just before the break, which is the lookup that came back null;
    // getResourceName expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind and both inflate overloads never hand back a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
